/*
 * Lists favourite albums stored in the local database, lets the user multi-select and delete them,
 * and opens a chosen album in full-screen playback. Each onResume reloads the favourites through
 * loadFavorites into updateAlbums. updateAlbums refills the albums list, which is shared with the
 * adapter, and rebuilds selectStates, a list of flags kept index-aligned with albums. selectNum
 * counts the true flags and drives the delete button label. The state of the delete button outside
 * this fragment is reported through EventBus FavDeleteBtnHideEvent posts. While the fragment is
 * resumed, a broadcast receiver can swap the last played row to its centre controls, and
 * restorePending records that the swap is pending undo.
 */
package com.fenrelia.evvorix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.HotFullPlayActivity;
import com.fenrelia.evvorix.adapter.HotFavAdapter;
import com.fenrelia.evvorix.bean.event.BroadCastEvent;
import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.SharePop;
import com.fenrelia.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class HotFavFragment extends BaseFragment implements View.OnClickListener,
        HotFavAdapter.FavItemListener {


    @BindView(R.id.fragment_hot_recycler)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.no_fav_hint_tv)
    SCCustomTextView mNoFavHintTv;
    @BindView(R.id.add_fav_hint_tv)
    SCCustomTextView mAddFavHintTv;
    @BindView(R.id.no_fav_hint_rl)
    RelativeLayout mNoFavHintRl;
    @BindView(R.id.fav_all_delete)
    SCCustomTextView mFavAllDelete;
    @BindView(R.id.fav_delete)
    SCCustomTextView mFavDelete;
    @BindView(R.id.fav_menu)
    LinearLayout mFavMenu;
    Unbinder unbinder;
    /**
     * One flag per album at the same index, true when that row is checked; handed to the adapter
     * in initView together with albums.
     */
    private ArrayList<Boolean> selectStates;
    private ArrayList<Album> albums;
    private HotFavAdapter adapter;
    private VodDao vodDao;
    private Subscription favSubscription;
    /**
     * Number of true entries in selectStates, kept up to date step by step rather than recounted.
     */
    private int selectNum;
    private IntentFilter intentFilter;

    /**
     * Adapter position of the last clicked row, -1 until any click; read by the share case in
     * onClick and by the detach listener.
     */
    private int curPosition = -1;
    /**
     * True after the broadcast switched currentItemView to centre controls and until openFullPlay
     * runs; while true, that row gets its play button back when touched again or scrolled away.
     */
    private boolean restorePending = false;
    /**
     * Row view whose play button was last tapped, found as the button's parent; the row that
     * showCentreControls and showPlayButton change.
     */
    private View currentItemView;

    /**
     * Gives every album an unchecked flag, e.g. 3 albums give [false, false, false] and selectNum
     * 0, so flag indices line up with the new albums list.
     */
    private void resetSelection(List<Album> album) {
        selectStates.clear();
        for (int i = 0; i < album.size(); i++) {
            selectStates.add(false);
        }
        selectNum = 0;
    }

    /**
     * The parameter shadows the field; a count of 2 shows the delete label plus "(2)" in the
     * highlight colour, while 0 shows the bare label in grey.
     */
    private void updateDeleteButton(int selectNum) {
        if (selectNum > 0) {
            mFavDelete.setText(getString(R.string.delete)
                    + "(" + selectNum + ")");
            mFavDelete.setTextColor(
                    getResources().getColor(R.color.color_18aaf2));
        } else {
            mFavDelete.setText(getString(R.string.delete));
            mFavDelete.setTextColor(
                    getResources().getColor(R.color.color_969696));
        }
    }

    private void updateEmptyHint(List<Album> albums) {
        if (albums.size() > 0) {
            mNoFavHintRl.setVisibility(View.GONE);
        } else {
            mNoFavHintRl.setVisibility(View.VISIBLE);
        }
    }

    private void toggleSelectAll() {
        // If any row is unchecked, all rows get checked; otherwise all get cleared. For example,
        // [true, false] becomes all true with selectNum 2, and [true, true] becomes all false. An
        // empty list has no false entry, so it takes the clearing branch and selectNum becomes 0.
        if (selectStates.contains(false)) {
            for (int i = 0; i < selectStates.size(); ++i) {
                selectStates.set(i, true);
            }
            selectNum = selectStates.size();
        } else {
            for (int i = 0; i < selectStates.size(); ++i) {
                selectStates.set(i, false);
            }
            selectNum = 0;
        }
        adapter.notifyDataSetChanged();
        Logger.log("CollectionActivity", "selectDeleteAll selectNum:" + selectNum);
        updateDeleteButton(selectNum);
    }

    private void deleteSelected() {
        // Walks from the end so that removing index i does not shift entries not yet visited; e.g.
        // with [true, false, true], index 2 goes first, then index 0, leaving the former index 1.
        for (int i = selectStates.size() - 1; i >= 0; --i) {
            if (selectStates.get(i)) {
                // The database row, the album and its flag are removed together so albums and
                // selectStates stay aligned.
                vodDao.deleteByAlbum(albums.get(i).getContentId(),
                        Album.Companion.getDB_FAV_NEWS());
                albums.remove(i);
                selectStates.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyHint(albums);
        // Only checked rows were removed, so every flag left is false, which keeps the reset of
        // selectNum to 0 consistent; when rows remain, the menu is hidden and selection mode is
        // turned off.
        if (albums != null && albums.size() == 0) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 2));
            setMenuVisibility(View.GONE);
            setAllChecked(false);
            selectNum = 0;
            updateDeleteButton(selectNum);
        }
        // Posted whether or not the list became empty.
        EventBus.getDefault().post(new BroadCastEvent("hot_fav_update"));
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }


    /**
     * Hiding the menu resets the delete label to its plain text without a count; the colour is
     * left as it was.
     */
    public void setMenuVisibility(int visibility) {
        if (visibility == View.GONE) {
            mFavDelete.setText(getString(R.string.delete));
        }
        mFavMenu.setVisibility(visibility);
    }

    /**
     * On the hot FAV action, the sticky broadcast is removed so a later registration in onResume
     * does not receive it again. Then the remembered row is switched to centre controls and
     * restorePending is marked.
     */
    private BroadcastReceiver favReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            context.removeStickyBroadcast(intent);
            if ("com.android.my.action_hot_FAV".equals(action)) {
                showCentreControls();
                restorePending = true;
            }

        }
    };


    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        // The unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, inflateLayout(R.layout.fragment_hot_fav, container));
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(hostContext,
                LinearLayoutManager.VERTICAL, false));
        albums = new ArrayList<>();
        selectStates = new ArrayList<>();
        // The adapter gets these same list objects, so later changes through albums and
        // selectStates followed by notifyDataSetChanged reach it.
        adapter = new HotFavAdapter(hostContext, albums, selectStates);
        mRecyclerView.setAdapter(adapter);
        vodDao = new VodDao(hostContext);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.my.action_hot_FAV");

        // When the row at curPosition is detached while restorePending is set, e.g. scrolled off
        // screen, its play button is restored; attaching needs no action.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                int index = mRecyclerView.getChildAdapterPosition(child);
                Logger.log("CollectionActivity", "index:" + index + "  curPosition:" + curPosition);
                if (index == curPosition && restorePending) {
                    showPlayButton();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setItemClickListener(this);
        mFavAllDelete.setOnClickListener(this);
        mFavDelete.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !visibleToUser) {
            return;
        }
    }


    @Override
    public void onClick(View v) {
        // The share case reads albums at curPosition, so it relies on an earlier onItemClick
        // having set a valid position.
        switch (v.getId()) {

            case R.id.llCentreShare:
                setWindowAlpha(0.65f);
                SharePop sharePop = new SharePop(getActivity(), albums.get(curPosition).getName(),
                        "");
                sharePop.showAtLocation((View) getActivity().findViewById(R.id.collect_title),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.fav_all_delete:
                toggleSelectAll();
                break;
            case R.id.fav_delete:
                deleteSelected();
                break;
        }
    }

    public boolean isMenuShowing() {
        // The null check keeps this usable after unbind has cleared the views.
        return mFavMenu != null && mFavMenu.getVisibility() == View.VISIBLE;
    }

    public void showCentreControls() {
        // Does nothing until a play button has been tapped; hides the play button and shows the
        // centre controls of that row.
        if (currentItemView == null) {
            return;
        }
        View playBtn = currentItemView.findViewById(R.id.hot_fav_play);
        if (playBtn != null) {
            playBtn.setVisibility(View.GONE);
        }
        ViewGroup controls = currentItemView.findViewById(R.id.play_control_centre_ll);
        if (controls != null) {
            controls.setVisibility(View.VISIBLE);
        }
    }


    public void showPlayButton() {
        // The reverse of showCentreControls on the same remembered row; does nothing when no row
        // is remembered.
        if (currentItemView == null) {
            return;
        }
        View playBtn = currentItemView.findViewById(R.id.hot_fav_play);
        if (playBtn != null) {
            playBtn.setVisibility(View.VISIBLE);
        }
        ViewGroup controls = currentItemView.findViewById(R.id.play_control_centre_ll);
        if (controls != null) {
            controls.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Stored first so that the share case in onClick and the detach listener refer to this
        // row.
        curPosition = position;
        Album album = albums.get(position);
        switch (view.getId()) {
            case R.id.llCentreReplay:
                // Replay starts only for a non-null, non-empty content id, and it restores the
                // play button before launching.
                if ((album.getContentId() != null) && !"".equals(album.getContentId())) {
                    showPlayButton();
                    openFullPlay(album);
                }
                break;
            case R.id.llCentreShare:
                setWindowAlpha(0.65f);
                SharePop sharePop = new SharePop(getActivity(), albums.get(position).getName(),
                        "");
                sharePop.showAtLocation((View) getActivity().findViewById(R.id.collect_title),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.hot_fav_play:
                // Must run before currentItemView is replaced, because showPlayButton acts on the
                // previously remembered row that still shows centre controls.
                if (restorePending) {
                    showPlayButton();
                }
                currentItemView = (View) view.getParent();
                openFullPlay(album);
                break;
        }
    }

    public void openFullPlay(Album album) {
        // Opening playback ends the pending restore. trySee goes from text to int: "30" gives 30,
        // null or empty gives 0, and non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        restorePending = false;
        Intent intent = new Intent(hostContext, HotFullPlayActivity.class);
        intent.putExtra("name", album.getName());
        intent.putExtra("contentId", album.getContentId());
        int trySee = !TextUtils.isEmpty(album.getTrySee()) ? Integer.valueOf(album.getTrySee()) : 0;
        intent.putExtra("trySee", trySee);
        startActivity(intent);
    }

    @Override
    public void onItemCheck(int position, boolean check) {
        // The count moves by one per call whatever the flag was before, so it stays right only
        // when each call reports a real change.
        if (check) {
            selectNum++;
        } else {
            selectNum--;
        }
        selectStates.set(position, check);
        updateDeleteButton(selectNum);

        // Returns null for a row that is not laid out, which is skipped here.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder == null) {
            return;
        }
        View itemView = viewHolder.itemView;
        if (itemView != null) {
            // Redraws the checkbox of the visible row directly instead of rebinding it through the
            // adapter.
            if (check) {
                itemView.findViewById(R.id.hot_fav_checkbox)
                        .setBackgroundResource(R.drawable.ic_checkbox_check);
            } else {
                itemView.findViewById(R.id.hot_fav_checkbox)
                        .setBackgroundResource(R.drawable.ic_checkbox_uncheck);
            }
        }
    }


    public void loadFavorites() {
        // Queries favourites ordered by saveTime descending, with threading supplied by the
        // SchedulerTransformers transformer; results go to updateAlbums and errors are only
        // printed. The subscription is kept so onDestroy can cancel it.
        favSubscription = Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                return vodDao.queryAllAlbumByType(Album.Companion.getDB_FAV_NEWS(), "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.<List<Album>>computationToMainThread())
                .subscribe(new Action1<List<Album>>() {
                    @Override
                    public void call(List<Album> al) {
                        updateAlbums(al);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void updateAlbums(List<Album> al) {
        // The hint is decided from the incoming list; albums is refilled in place because the
        // adapter holds the same list object.
        updateEmptyHint(al);
        albums.clear();
        albums.addAll(al);
        // The delete-button event is posted only while the fragment is marked visible to the user;
        // otherwise setUserVisibleHint posts it later.
        if (getUserVisibleHint()) {
            updateDeleteBtnVisibility();
        }

        // Selection is rebuilt before notifying, so the adapter sees aligned albums and flags,
        // e.g. an empty result shows the hint and leaves both lists empty.
        resetSelection(al);
        adapter.notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        // Passes the flag straight to the adapter's selection mode; deleteSelected uses false to
        // leave selection mode.
        adapter.setSelectionMode(checked);
    }


    public void updateDeleteBtnVisibility() {
        // Posts 0 for an empty list and 1 otherwise.
        if (albums.size() == 0) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending query so its callback does not run after the views are unbound.
        if (favSubscription != null) {
            favSubscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered only between onResume and onPause, so each register call is
        // paired with this unregister call.
        hostContext.unregisterReceiver(favReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites are reloaded on every resume, so deletions or additions made elsewhere
        // appear.
        loadFavorites();
        hostContext.registerReceiver(favReceiver, intentFilter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log("CollectionActivity", "hotVisibleHint:" + getUserVisibleHint());
        // The hint can arrive before initView has created albums, hence the null check.
        if (getUserVisibleHint() && albums != null) {
            updateDeleteBtnVisibility();
        }
    }
}
