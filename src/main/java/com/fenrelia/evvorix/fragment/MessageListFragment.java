/*
 * Lists push messages stored in the local VodDao database and lets the user open, mark read,
 * select and delete them. The bundleType argument, read on the first onResume, picks which stored
 * pushes are shown and which MsgCountListener callback receives unread totals. The listener must
 * be set through setListener before that resume, because loading reports to it without a null
 * check. Two counters, unreadCount and checkedCount, follow the adapter's items and are sent to
 * the listener after changes. The host drives bulk actions through setEditMode, selectAll,
 * markAllRead and deleteChecked, while a tap marks the item read and then routes it by its push
 * type.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.HotPlayActivity;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.activity.MsgCenterActivity;
import com.fenrelia.evvorix.activity.MsgDescInfoActivity;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.activity.VipActivity;
import com.fenrelia.evvorix.adapter.UserInfoAdapter;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MessageListFragment extends RxArgFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLayout;
    private UserInfoAdapter adapter;


    private List<UmengPush> pushes;
    /**
     * 0 selects the pushes whose type is not "5" and the onSystemUnreadChanged callback; any other
     * value selects type "5" pushes and onActivityUnreadChanged.
     */
    private int bundleType;
    private MsgCenterActivity.MsgCountListener listener;
    private VodDao dao;
    /**
     * Unread items in the adapter: counted once in loadPushes, lowered by markRead, zeroed by
     * markAllRead and recounted after deleteChecked.
     */
    private int unreadCount;
    /**
     * Checked items, kept in step by the check listener, selectAll and deleteChecked and reported
     * through onSelectionCountChanged.
     */
    private int checkedCount;

    /**
     * The item is marked read before routing, so the unread total is reported even when its push
     * type leads nowhere.
     */
    private void handleItemClick(int position) {
        markRead(position);
        UmengPush push = adapter.getItem(position);
        handlePush(push);
    }

    private void handlePush(UmengPush push) {
        if (push == null)
            return;

        // Each handled type opens a different screen; any other type only leaves the item marked
        // read.
        switch (push.getType()) {
            case 2:
                playPush(push);
                break;
            case 3:
                openLiveChannel(push.getChannelNumber());
                break;
            case 4:
                openHome();
                break;
            case 5:
                openDescription(push);
                break;
            // Either the VIP screen or the login screen is started, and the hosting activity is
            // closed in both cases.
            case 6:
                openIfLoggedIn(VipActivity.class);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Guests and users whose last login result code is not "0" go to the login screen instead of
     * the requested activity; a missing user_type reads as "tourist", so it also leads to login.
     */
    private void openIfLoggedIn(Class<?> activity) {
        String user_type = (String) PreferencesUtils.getValue(getActivity(), "user_type", "tourist");
        if ("tourist".equals(user_type) || !"0".equals(App.instance.getLoginReturnCode())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), activity);
            startActivity(intent);
        }
    }

    private void playPush(UmengPush push) {
        // Pushes whose isNews value is not exactly "1", null included, open PlayActivity with the
        // push's own trySee. News pushes open HotPlayActivity with trySee forced to "0" and this
        // fragment's id as the column.
        if (!TextUtils.equals(push.isNews(), "1")) {
            Intent intent = new Intent(getContext(), PlayActivity.class);
            intent.putExtra("contentId", push.getContentID());
            intent.putExtra("columnId", -10000);
            intent.putExtra("programType", push.getProgramType());
            intent.putExtra("type", push.getContentType());
            intent.putExtra("enterType", 0);
            intent.putExtra("trySee", push.getTrySee());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), HotPlayActivity.class);
            intent.putExtra("type", push.getContentType());
            intent.putExtra("programType", push.getProgramType());
            intent.putExtra("columnId", id);
            intent.putExtra("contentId", push.getContentID());//content id
            intent.putExtra("trySee", "0");
            intent.putExtra("enterType", 0);
            startActivity(intent);
        }
    }

    /**
     * An empty or null channel does nothing. Otherwise the channel is both passed in the intent
     * and saved to preferences under the same key before MainActivity starts.
     */
    private void openLiveChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("live_last_play_chanel", channel);
            intent.putExtra("time_coming", true);
            PreferencesUtils.putValue(getContext(), "live_last_play_chanel", channel);
            startActivity(intent);
        }
    }

    /**
     * The read flag is tested before it is set, so a second tap on the same item leaves
     * unreadCount unchanged, yet the listener is notified every time. With 3 unread, tapping an
     * unread item reports 2, and tapping it again reports 2 again.
     */
    private void markRead(int position) {
        if (!adapter.getItem(position).isRead()) {
            unreadCount--;
        }
        if (bundleType == 0) {
            listener.onSystemUnreadChanged(unreadCount);
        } else {
            listener.onActivityUnreadChanged(unreadCount);
        }
        // Only an actual change from unread to read is written to the database and redrawn.
        if (!adapter.getItem(position).isRead()) {
            adapter.getItem(position).setRead(true);
            dao.updateUmengPushIfExist(adapter.getItem(position));
            adapter.notifyDataSetChanged();
        }
    }

    private void openDescription(UmengPush push) {
        Intent intent = new Intent(getContext(), MsgDescInfoActivity.class);
        intent.putExtra("bundleInfo", push);
        startActivity(intent);
    }

    /**
     * Returns to MainActivity with start_display set, then finishes the current activity so it is
     * not kept underneath.
     */
    private void openHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("start_display", true);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Analytics page name made from the class name and the fragment id, e.g. MessageListFragment_7
     * for id 7. onResume and onPause build the same name, so each page start pairs with its page
     * end.
     */
    private String getPageName() {
        return this.getClass().getSimpleName() + "_" + id;
    }

    /**
     * Queries are sorted by saveTime, newest first. Each unread item raises unreadCount, the total
     * is reported, and then the adapter is filled. onResume calls this only while pushes is null,
     * so the count builds from its initial zero once. An empty result shows the no-message hint. A
     * non-empty list with bundleType 0 also reports its size through onAllReadChanged.
     */
    private void loadPushes() {
        if (bundleType == 0) {
            pushes = dao.queryAllUmengPushNotByType("5", "saveTime", "DESC");
            for (UmengPush push : pushes) {
                if (!push.isRead()) {
                    unreadCount++;
                }
            }
            listener.onSystemUnreadChanged(unreadCount);
        } else {
            pushes = dao.queryAllUmengPushByType("5", "saveTime", "DESC");
            for (UmengPush push : pushes) {
                if (!push.isRead()) {
                    unreadCount++;
                }
            }
            listener.onActivityUnreadChanged(unreadCount);
        }
        adapter.addData(pushes);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.layout_no_msg_hint);
        } else {
            if (bundleType == 0) {
                listener.onAllReadChanged(adapter.getData().size());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; clearing the indicator just ends the pull gesture.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_vip_item, container, false);
        // The DAO and adapter are created with the view, so the public bulk methods depend on
        // onCreateView having run.
        dao = new VodDao(getContext());
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        CustomRecyclerView recyclerView = view.findViewById(R.id.recycler_main);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new UserInfoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // Taps arrive as clicks on child views the adapter registers, not as whole-row clicks.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(position);
            }
        });
        adapter.setOnCheckListener(new UserInfoAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(CompoundButton buttonView, boolean isChecked, int position) {
                // The item's check flag and checkedCount change together; checking two rows and
                // then unchecking one reports 1.
                adapter.getItem(position).setCheck(isChecked);
                if (isChecked) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
                if (listener != null) {
                    listener.onSelectionCountChanged(checkedCount);
                }
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!viewCreated || visibleToUser)
            return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading indicator still shown through UiUtil.
        UiUtil.dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        // Loading waits for the first resume, when the arguments and listener are in place; later
        // resumes keep the existing list and counts.
        if (pushes == null) {
            bundleType = (int) getArguments().get("bundleType");
            loadPushes();
        }
    }

    public void setListener(MsgCenterActivity.MsgCountListener listener) {
        this.listener = listener;
    }

    /**
     * Leaving edit mode zeroes checkedCount without notifying the listener; entering edit mode
     * keeps the count.
     */
    public void setEditMode(boolean isEditorMode) {
        if (!isEditorMode) {
            checkedCount = 0;
        }
        adapter.setEditMode(isEditorMode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every item is set read and saved one at a time, then unreadCount drops to zero; no unread
     * callback is fired here.
     */
    public void markAllRead() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getItem(i).setRead(true);
            dao.updateUmengPushIfExist(adapter.getItem(i));
            adapter.notifyDataSetChanged();
        }
        unreadCount = 0;
    }

    /**
     * Sets each item's check flag, then sets checkedCount to the full size or to zero instead of
     * counting, so 8 items give 8.
     */
    public void selectAll(boolean isSelectAll) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getItem(i).setCheck(isSelectAll);
        }
        if (isSelectAll) {
            checkedCount = adapter.getData().size();
        } else {
            checkedCount = 0;
        }
        if (listener != null) {
            listener.onSelectionCountChanged(checkedCount);
        }
        adapter.setSelectAll(isSelectAll);
        adapter.notifyDataSetChanged();
    }

    /**
     * Each checked item is deleted from the database by message id and removed from the adapter.
     * Stepping i back after a removal keeps the item that slid into slot i from being skipped.
     * With [A checked, B checked, C], removing A at 0 moves B to 0, i returns to 0, and B is
     * removed as well.
     */
    public void deleteChecked() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            UmengPush push = adapter.getItem(i);
            if (push.isCheck()) {
                dao.deleteUmengPushByMsgId(push.getMsgId());
                adapter.remove(i);
                i--;
            }
        }
        adapter.setEditMode(false);
        // The unread total is recounted from the items that remain instead of being adjusted, then
        // reported through the callback for this bundleType.
        int count = 0;
        for (UmengPush push : adapter.getData()) {
            if (!push.isRead()) {
                count++;
            }
        }
        unreadCount = count;
        if (bundleType == 0) {
            listener.onSystemUnreadChanged(count);
        } else {
            listener.onActivityUnreadChanged(count);
        }

        adapter.notifyDataSetChanged();
        // Shows the no-message hint once the last item is gone.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.layout_no_msg_hint);
        }

        checkedCount = 0;

        if (listener != null) {
            listener.onSelectionCountChanged(checkedCount);
        }


    }

    /**
     * Both counts return the adapter's item count, or 0 before onCreateView has built the adapter.
     */
    public int getDataCount() {
        return adapter != null ? adapter.getData().size() : 0;
    }

    public int getPushCount() {
        return adapter != null ? adapter.getData().size() : 0;
    }
}
