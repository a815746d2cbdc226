/*
 * Lists a channel's program guide entries with start times and an order button, keeping orders in
 * VodDao and system alarms in step with that button. Row 0 is treated as the program playing now:
 * it is styled as live and its button does nothing. For the other rows, the button's style and
 * Boolean tag depend on whether the database holds an order for the channel code and start time. A
 * click flips that state, saves or deletes the order through updateOrder, then restyles the
 * button. The channel name, alias and type given to the constructor are copied into each saved
 * order.
 */
package com.fenrelia.evvorix.adapter;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.db.LiveOrder;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.AlarmUtil;
import com.fenrelia.evvorix.util.DateUtils;
import com.fenrelia.evvorix.util.Logger;

import java.util.List;

import swl.com.requestframe.entity.ProgramGuide;

/**
 * Function: 直播节目预约列表 适配器
 */

public class LivePopOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final private String tag = "LivePopOrderAdapter";
    private String type;
    private String channelName;
    private List<ProgramGuide> guides;
    private Context context;
    private VodDao vodDao;
    private String alias; // 频道别名

    /** 预约状态转换为 样式(预约) */
    public void setOrderedStyle(TextView textView) {
        textView.setText(R.string.live_has_ordered);
        textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        textView.setBackgroundResource(R.drawable.bg_live_has_order);
        // A true tag is what the click handler and toggleOrderState read as ordered.
        textView.setTag(true);
    }

    /** 预约状态转换为 样式(未预约) */
    private void setUnorderedStyle(TextView textView) {
        textView.setText(R.string.program_order);
        textView.setTextColor(context.getResources().getColor(R.color.color_303030));
        textView.setBackgroundResource(R.drawable.bg_live_order);
        textView.setTag(false);
    }

    /**
     * 更新预约状态 (取消预约,或者重新预约)
     * @param guide 节目信息
     * @param orderTime 节目开始时间
     * @param type 预约类型
     * @param isOrdered 是否预约
     * @return true 预约, false 未预约
     */
    public boolean updateOrder(ProgramGuide guide, String orderTime, String type, boolean isOrdered) {
        // 获取闹钟服务
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The result is true for the order branch even when an order for the same channel code and
        // time already existed and nothing was saved. Cancelling always returns false.
        boolean isOrder = false;
        if (isOrdered) { // 预约,设置预约闹钟
            // Checking the count first stops repeated order requests from storing duplicate rows
            // or alarms for the same channel code and start time.
            if (queryOrderCount(guide.getChannelCode(), orderTime) == 0) { // 查询数据库中是否已加入节目的预约
                LiveOrder item = new LiveOrder();
                item.setProgramName(guide.getProgramName());
                // An empty or null channelName leaves the order's channel name unset.
                if (!TextUtils.isEmpty(channelName)) {
                    item.setChannelName(channelName);
                }
                item.setEndTime(guide.getEndTime());
                item.setStartTime(orderTime);
                item.setArias(alias);
                item.setChannelCode(guide.getChannelCode());
                item.setContentId(guide.getId());
                item.setType(type);
                vodDao.saveLiveOrder(item);
                Logger.log(tag, "添加预约成功");
                // The alarm is set only for a newly saved order, after it is stored.
                AlarmUtil.setAlarm(context, alarmManager, item); // 闹钟提示
            }
            isOrder = true;

        } else { // 取消预约,取消预约闹钟
            // Cancelling deletes by channel code and start time, the same key the count query
            // uses.
            vodDao.deleteLiveOrderByCodeAndTime(guide.getChannelCode(), orderTime);
            // The alarm id is the hash of the channel code joined to the order time string, so it
            // must match the id AlarmUtil.setAlarm gives the saved order for the cancel to reach
            // it.
            final String guidId = guide.getChannelCode() + orderTime;
            AlarmUtil.cancelAlarm(context, alarmManager, guidId.hashCode());
            Logger.log(tag, "删除预约成功");
        }
        return isOrder;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_program_time)
        TextView mTvProgramTime;
        @BindView(R.id.tv_program_order)
        TextView mTvProgramOrder;
        @BindView(R.id.tv_program_name)
        TextView mTvProgramName;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /** 查询该节目是否已在数据库中加入了预约 */
    private int queryOrderCount(String channelCode, String orderTime) {
        return vodDao.queryLiveOrderByCodeAndTime(channelCode, orderTime);
    }

    /** 点击预约按钮后转变按钮状态 */
    private void toggleOrderState(TextView textView) {
        // The tag must be a Boolean set by one of the style methods; the unboxing cast throws if
        // it is null.
        boolean isChecked = (boolean) textView.getTag(); // false代表未预约
        if (isChecked) {
            setUnorderedStyle(textView);
        } else {
            setOrderedStyle(textView);
        }
    }

    /**
     * vodDao must be usable before the first bind, since binding and clicks query and change
     * orders through it.
     */
    public LivePopOrderAdapter(Context context, List<ProgramGuide> guides, String channelName
            , VodDao vodDao, String type, String alias) {
        this.context = context;
        this.guides = guides;
        this.vodDao = vodDao;
        this.type = type;
        this.channelName = channelName;
        this.alias = alias;
    }

    @Override
    public int getItemCount() {
        return guides != null ? guides.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder hold = (ItemViewHolder) holder;
        final ProgramGuide guide = guides.get(position);
        // Row 0 gets the live look. Other rows reset only the name and time colours here; their
        // button is styled further down.
        if (position == 0) { // 第一个显示正在播放
            hold.mTvProgramName.setTextColor(context.getResources().getColor(R.color.color_ff8400));
            hold.mTvProgramTime.setTextColor(context.getResources().getColor(R.color.color_ff8400));
            hold.mTvProgramOrder.setBackgroundResource(R.drawable.bg_live_order_living);
            hold.mTvProgramOrder.setText(R.string.live_living);
            hold.mTvProgramOrder.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        } else {
            hold.mTvProgramName.setTextColor(context.getResources().getColor(R.color.color_969696));
            hold.mTvProgramTime.setTextColor(context.getResources().getColor(R.color.color_969696));
        }
        hold.mTvProgramName.setText(guide.getProgramName());
        // Both strings come from the same start time: HH:mm for display, and the longer pattern as
        // the key under which orders are stored, looked up and cancelled.
        final String programTime = DateUtils.convertToLocalTime(guide.getStartTime(), "HH:mm");
        final String orderTime = DateUtils.convertToLocalTime(guide.getStartTime(), "yyyyMMddHHmmSS");
        hold.mTvProgramTime.setText(programTime);
        // Row 0 keeps the live button set above and is never checked against the database.
        if (position != 0) {
            if (queryOrderCount(guide.getChannelCode(), orderTime) > 0) { // 查询数据库中是否已加入节目的预约
                setOrderedStyle(hold.mTvProgramOrder);
            } else { // 不存在,未预约
                setUnorderedStyle(hold.mTvProgramOrder);
            }
        }
        hold.mTvProgramOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 第0个是正在播放,不需要预约
                if (position != 0) {
                    // The tag holds the current state, so its negation is the request: a false tag
                    // (not ordered) becomes an order, and a true tag becomes a cancel.
                    boolean isOrdered = !(boolean) v.getTag(); // tag false 为未预约
                    updateOrder(guide, orderTime, type, isOrdered);
                    // The button is restyled after the database and alarm change; updateOrder's
                    // result is not used for this.
                    toggleOrderState((TextView) v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_live_pop_order_item, parent, false);
        return new ItemViewHolder(view);
    }
}
