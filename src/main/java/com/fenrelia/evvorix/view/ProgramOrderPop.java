/*
 * Shows a popup listing today's upcoming programs for one channel and keeps that list current. The
 * constructor inflates the layout, sizes the window and binds the views, then requests today's
 * guide for the given category and channel. A non-empty pruned result is stored, bound to a new
 * adapter, and starts a repeating timer. Each timer tick posts a message to the handler, which
 * drops expired entries from the same list object and refreshes the adapter. Dismissing
 * unsubscribes the request, cancels the timer and hides the caller's background view, so nothing
 * fires after the popup closes.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.LivePopOrderAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.DateUtils;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import swl.com.requestframe.entity.ProgramGuide;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.TodayProgramChannel;
import swl.com.requestframe.entity.TodayProgramData;

public class ProgramOrderPop extends PopupWindow {

    // refresh interval in minutes
    private final int UPDATE_TIME = 3;
    /**
     * Identifies the refresh message; UpdateAdvanceTask sends it and the handler's switch reacts
     * only to this value.
     */
    private final int MSG_UPDATE_ADVANCE = 10010;
    private final String TAG = "ProgramOrderPop";
    private Context context;
    private View rootView;
    private View view_shade;
    private LivePopOrderAdapter livePopOrderAdapter;
    private RecyclerView recyclerView_channel_order;
    private TextView mOrderChannelName;
    private View bgView;
    private TextView mEmptyView;
    private RelativeLayout no_advance_reminder_rl;
    private RelativeLayout mContentRl;
    private String channelName;
    /**
     * Null until a non-empty guide arrives. After that it is only changed in place, so the object
     * handed to the adapter's constructor stays the one being pruned.
     */
    private List<ProgramGuide> liveProgramBean;
    private int categoryCode;
    private String channelCode;
    /**
     * Non-null only while a refresh schedule is active; cancelUpdateAdvanceTask resets it to null.
     */
    private Timer timer;
    private VodDao vodDao;
    private String liveType;
    private String alias;
    /**
     * Holds the guide request so dismiss can unsubscribe it before the window closes.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Runs on the thread that built the popup, so the list is pruned and the adapter notified off
     * the timer thread; returning false lets other handling continue.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_UPDATE_ADVANCE:
                    // The entries are copied first because the list is cleared before the result
                    // is added back, so removeExpiredPrograms reads a copy the clear cannot empty.
                    // Example: if it keeps three of four entries, the same list object ends with
                    // three.
                    List<ProgramGuide> tmpBeanAdv = new ArrayList<>();
                    tmpBeanAdv.addAll(liveProgramBean);
                    liveProgramBean.clear();
                    liveProgramBean.addAll(DateUtils.removeExpiredPrograms(tmpBeanAdv));
                    Logger.info(TAG, "mData size:" + liveProgramBean.size());
                    Logger.info(TAG, "updateChannelData");
                    livePopOrderAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }

    });

    /**
     * The order matters. The layout is inflated before initPop sets it as the content view and
     * before views are looked up. loadingData runs last because its callbacks write into those
     * views. bg is hidden again in dismiss.
     */
    public ProgramOrderPop(Context context, int categoryCode, String channelCode,
                           String channelName, VodDao vodDao, String liveType, String alias, int displayHeight, View bg) {
        this.context = context;
        this.vodDao = vodDao;
        this.liveType = liveType;
        this.bgView = bg;
        this.channelName = channelName;
        this.categoryCode = categoryCode;
        this.channelCode = channelCode;
        this.alias = alias;
        mSubscriptions = new CompositeSubscription();
        initRootView();
        initPop(displayHeight);
        initView();
        loadingData();
    }

    /**
     * Does nothing when no timer is active. Otherwise it stops all future ticks and nulls the
     * field so updateAdvance can create a new timer.
     */
    private void cancelUpdateAdvanceTask() {
        Logger.info(TAG, "cancelUpdateAdvanceTask");
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reached from onNext only after liveProgramBean holds a non-empty list. It switches between
     * the content and empty layouts, binds a fresh adapter over that list, then restarts the
     * refresh schedule.
     */
    private void initData() {
        if (liveProgramBean.size() > 0) {
            no_advance_reminder_rl.setVisibility(View.GONE);
            mContentRl.setVisibility(View.VISIBLE);
            mOrderChannelName.setText(channelName);
            livePopOrderAdapter = new LivePopOrderAdapter(context, liveProgramBean, channelName,
                    vodDao, liveType, alias);
            recyclerView_channel_order.setAdapter(livePopOrderAdapter);
        } else {
            mContentRl.setVisibility(View.GONE);
            no_advance_reminder_rl.setVisibility(View.VISIBLE);
        }
        updateAdvance();
    }

    /**
     * The height comes from the caller instead of wrapping the content; the window is focusable
     * and gets an empty bitmap background.
     */
    private void initPop(int displayHeight) {
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(displayHeight);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.OrderPopupAnimation);
    }

    private void initRootView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.pop_program_order, null);
        initView();
    }


    /**
     * Every lookup reads rootView, so it must already be inflated. Tapping the shade area
     * dismisses the popup, which also runs the cleanup in dismiss.
     */
    private void initView() {
        view_shade = rootView.findViewById(R.id.view_shade);
        view_shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentRl = rootView.findViewById(R.id.content_ll);
        no_advance_reminder_rl = rootView.findViewById(R.id.no_advance_reminder_rl);
        mOrderChannelName = rootView.findViewById(R.id.order_channel_name);
        mEmptyView = rootView.findViewById(R.id.loading);
        recyclerView_channel_order = rootView.findViewById(R.id.recyclerView_channel_order);
        // Gives a vertical, non-reversed list through LinearLayoutManagerWrapper.
        recyclerView_channel_order.setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Requests today's guide and keeps only the data payload of the response. The subscription is
     * stored so that dismiss can cancel a request that is still pending.
     */
    private void loadingData() {
        Subscription subscription = ApiClient.Companion.getInstance().getTodayProgram(categoryCode, channelCode)
                .map(new Func1<TodayProgramBean, TodayProgramData>() {
                    @Override
                    public TodayProgramData call(TodayProgramBean todayProgramBean) {
                        return todayProgramBean.getData();
                    }
                })
                .subscribe(new Subscriber<TodayProgramData>() {
                    @Override
                    public void onCompleted() {
                        UiUtil.dismissLoading();
                        Logger.info(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.info(TAG, "onError" + e.getMessage());
                        UiUtil.dismissLoading();
                        // On failure the loading text becomes the no-program message, and the
                        // refresh timer is never started.
                        mEmptyView.setText(context.getString(R.string.channel_live_advance_no));
                    }

                    @Override
                    public void onNext(TodayProgramData todayProgramData) {
                        // Only the first channel in the response is used. A null payload, a
                        // missing or empty channel list, or a pruned list with nothing left all
                        // show the no-program message instead of the list.
                        if (todayProgramData != null
                                && todayProgramData.getChannelList() != null
                                && todayProgramData.getChannelList().size() != 0) {

                            List<ProgramGuide> liveProgramData = DateUtils.removeExpiredPrograms(((TodayProgramChannel) todayProgramData.getChannelList().get(0)).getPreProgramList());
                            if (liveProgramData != null && liveProgramData.size() > 0) {
                                liveProgramBean = liveProgramData;
                                initData();
                                // The loading view is hidden only on this path; the other paths
                                // leave it visible with changed text.
                                mEmptyView.setVisibility(View.GONE);
                            } else {
                                mEmptyView.setText(context.getString(R.string.channel_live_advance_no));
                            }
                        } else {
                            mEmptyView.setText(context.getString(R.string.channel_live_advance_no));
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void updateAdvance() {
        // Cancelling first means that calling this again never leaves two timers running.
        cancelUpdateAdvanceTask();

        Logger.info(TAG, "updateAdvance");
        timer = new Timer();
        // Both the delay and the period are UPDATE_TIME minutes: 3 * 60 * 1000L = 180000 ms. So
        // the first pruning happens three minutes after binding, not immediately.
        timer.scheduleAtFixedRate(new UpdateAdvanceTask(), UPDATE_TIME * 60 * 1000L, UPDATE_TIME * 60 * 1000L);
    }

    @Override
    public void dismiss() {
        // bgView is hidden first. clear() then unsubscribes the request and the timer is cancelled
        // before the window closes, so no late callback touches its views.
        this.bgView.setVisibility(View.GONE);
        Logger.info(TAG, "Dismiss");
        mSubscriptions.clear();
        cancelUpdateAdvanceTask();
        super.dismiss();
    }

    /**
     * Runs on the Timer thread and posts to the handler, which prunes the list in place and
     * notifies the adapter on the handler's thread.
     */
    private class UpdateAdvanceTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = MSG_UPDATE_ADVANCE;
            handler.sendMessage(msg);
            Logger.debug(TAG, "UpdateAdvanceTask over");
        }
    }
}
