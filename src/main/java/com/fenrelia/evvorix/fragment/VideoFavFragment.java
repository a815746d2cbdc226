/*
 * Shows the user's favorite videos in a three-column grid and lets the user select and delete
 * entries in an edit mode. The album list and a parallel list of checked flags are created once in
 * initView and handed to the adapter, so every later change mutates these same lists in place and
 * then notifies the adapter; checkedCount is kept equal to the number of true flags. Favorites are
 * reloaded from the database off the main thread on each onResume. EventBus carries a
 * FavDeleteBtnHideEvent with code 0 when empty, 1 when not, and 2 after a delete that leaves
 * entries.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.PlayActivity;
import com.fenrelia.evvorix.adapter.VideoFavAdapter;
import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.SpaceItemDecoration;
import com.fenrelia.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class VideoFavFragment extends BaseFragment implements View.OnClickListener, VideoFavAdapter.ItemListener {

    private final String logTag = "CollectionActivity";
    private GridLayoutManagerWrapper layoutManager;
    private List<Album> albums;
    /**
     * Same length and order as albums; entry j tells whether album j is selected.
     */
    private List<Boolean> checkedStates;
    private int checkedCount;
    private VideoFavAdapter adapter;
    private VodDao vodDao;
    private Subscription favSubscription;
    @BindView(R.id.fragment_video_recycler)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.fav_all_delete)
    SCCustomTextView mFavAllDelete;
    @BindView(R.id.fav_delete)
    SCCustomTextView mFavDelete;
    @BindView(R.id.fav_menu)
    LinearLayout mFavMenu;
    @BindView(R.id.no_fav_hint_tv)
    SCCustomTextView mNoFavHintTv;
    @BindView(R.id.add_fav_hint_tv)
    SCCustomTextView mAddFavHintTv;
    @BindView(R.id.no_fav_hint_rl)
    RelativeLayout mNoFavHintRl;
    Unbinder binder;

    /**
     * 设置收藏为空时显示的内容信息
     *
     * @param data
     */
    private void toggleEmptyHint(List<Album> data) {
        if (data.size() > 0) {
            mNoFavHintRl.setVisibility(View.GONE);
        } else {
            mNoFavHintRl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置收藏底部菜单的删除按钮显示数量
     *
     * @param count
     */
    private void updateDeleteButton(int count) {
        // For example, three selected items show the delete label followed by (3) in the highlight
        // color; zero restores the plain grey label.
        if (count > 0) {
            mFavDelete.setText(getString(R.string.delete) + "(" + count + ")");

            mFavDelete.setTextColor(getResources().getColor(R.color.color_18aaf2));
        } else {
            mFavDelete.setText(getString(R.string.delete));
            mFavDelete.setTextColor(getResources().getColor(R.color.color_969696));
        }
    }

    /**
     * 重新加载数据的时候初始化状态
     *
     * @param data
     */
    private void resetSelection(List<Album> data) {
        // Rebuilds one false flag per item so indices match the new albums list.
        checkedStates.clear();
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(false);
        }
        checkedCount = 0;

    }

    /**
     * 点击全选
     */
    private void toggleSelectAll() {
        // If any item is unchecked, selects all and sets the count to the list size; if all are
        // checked, which includes an empty list, clears every flag.
        if (checkedStates.contains(false)) {
            for (int j = 0; j < checkedStates.size(); j++) {
                checkedStates.set(j, true);
            }
            checkedCount = checkedStates.size();
        } else {
            for (int j = 0; j < checkedStates.size(); j++) {
                checkedStates.set(j, false);
            }
            checkedCount = 0;
        }
        adapter.notifyDataSetChanged();
        updateDeleteButton(checkedCount);

    }

    /**
     * 点击删除
     */
    private void deleteSelected() {
        // Walks from the end so removing index j never shifts indices still to visit: with flags
        // true, false, true, it removes item 2, skips 1, then removes 0. Each selected album is
        // deleted from the favorites table before it leaves both lists.
        for (int j = checkedStates.size() - 1; j >= 0; j--) {
            if (checkedStates.get(j)) {
                vodDao.deleteByAlbum(albums.get(j).getContentId(), Album.Companion.getDB_FAV_VIDEO());
                albums.remove(j);
                checkedStates.remove(j);
                adapter.notifyDataSetChanged();
            }
        }
        toggleEmptyHint(albums);
        // If entries remain, the menu is hidden, edit mode ends and the delete label resets; if
        // none remain, only the empty-state event is posted and the menu is left as it is.
        if (albums == null || albums.size() != 0) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 2));
            setMenuVisibility(View.GONE);
            setEditMode(false);
            checkedCount = 0;
            updateDeleteButton(checkedCount);
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        }


    }

    /**
     * 初始化底部菜单的显示状态
     *
     * @param visibility
     */
    public void setMenuVisibility(int visibility) {
        // Hiding the menu also drops any count from the delete label.
        if (visibility == View.GONE) {
            mFavDelete.setText(getString(R.string.delete));
        }
        mFavMenu.setVisibility(visibility);
    }

    /**
     * 点击某条目刷新删除按钮以及视图显示
     *
     * @param position
     * @param isChecked
     */
    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // Counts by one per call, so callers must report each toggle once.
        if (isChecked) {
            checkedCount += 1;
        } else {
            checkedCount -= 1;
        }
        checkedStates.set(position, isChecked);
        updateDeleteButton(checkedCount);
        //findViewHolderForAdapterPosition 可能会返回空
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        View item = holder != null ? holder.itemView : null;
        // Only a row that currently has a view holder is restyled here.
        if (item != null) {
            if (isChecked) {
                item.findViewById(R.id.video_fav_checkbox).setBackgroundResource(R.drawable.ic_checkbox_check);
            } else {
                item.findViewById(R.id.video_fav_checkbox).setBackgroundResource(R.drawable.ic_checkbox_uncheck);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        // ButterKnife fills the @BindView fields from the inflated root, which inflateLayout also
        // stores as rootView.
        binder = ButterKnife.bind(this, inflateLayout(R.layout.fragment_video_fav, container));
        layoutManager = new GridLayoutManagerWrapper(hostContext, 3);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());       //设置item动画
        mRecyclerView.setLayoutManager(layoutManager);
        vodDao = new VodDao(hostContext);
        // These list instances are shared with the adapter for the fragment's life; setAlbums
        // refills them rather than replacing them.
        albums = new ArrayList<>();
        checkedStates = new ArrayList<>();
        adapter = new VideoFavAdapter(hostContext, albums, checkedStates);
        mRecyclerView.setAdapter(adapter);
        // Spacing of 12 dp and 3.5 dp, converted to pixels, for a grid of 3 columns.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(hostContext, 12.0f), DensityUtil.dp2px(hostContext, 3.5f), 3));
    }

    @Override
    public void onItemClick(Album _album) {
        Intent intent = new Intent(hostContext, PlayActivity.class);
        intent.putExtra("enterType", 1);
        intent.putExtra("type", _album.getType());
        intent.putExtra("contentId", _album.getContentId());
        intent.putExtra("programType", _album.getProgramType());
        intent.putExtra("columnId", -10000);
        intent.putExtra("trySee", _album.getTrySee());
        startActivity(intent);
    }

    /**
     * 加载数据
     *
     * @param arrayList
     */
    public void setAlbums(List<Album> arrayList) {
        // Clearing and refilling keeps the list the adapter holds; the event is posted only while
        // the page is shown to the user.
        albums.clear();
        albums.addAll(arrayList);
        if (getUserVisibleHint()) {
            postFavHideEvent();
        }
        resetSelection(arrayList);
        toggleEmptyHint(arrayList);
        // Refreshes the whole grid, so rows past the new size are dropped when the list shrank.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置是否编辑模式
     *
     * @param editMode
     */
    public void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
    }

    @Override
    protected void initListener() {
        adapter.setListener(this);
        mFavAllDelete.setOnClickListener(this);
        mFavDelete.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        if (!(viewCreated && !visibleToUser)) return;
    }

    /**
     * False before views are bound or after unbind, when mFavMenu is null.
     */
    public boolean isMenuShowing() {
        return mFavMenu != null && mFavMenu.getVisibility() == View.VISIBLE;
    }

    /**
     * 异步获取收藏记录
     */
    public void loadFavorites() {
        // Queries favorites ordered by saveTime descending on a computation thread and delivers
        // them to setAlbums through the computationToMainThread transformer; errors are only
        // printed. Each call replaces favSubscription, so onDestroy can cancel only the latest
        // load.
        favSubscription = Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                return vodDao.queryAllAlbumByType(Album.Companion.getDB_FAV_VIDEO(), "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.<List<Album>>computationToMainThread())
                .subscribe(new Action1<List<Album>>() {
                    @Override
                    public void call(List<Album> vods) {
                        setAlbums(vods);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 发送是否显示收藏的删除按钮
     */
    public void postFavHideEvent() {
        if (albums.size() == 0) {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().post(new FavDeleteBtnHideEvent("fav_hide_show_btn", 1));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fav_all_delete:
                toggleSelectAll();
                break;
            case R.id.fav_delete:
                deleteSelected();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending load so setAlbums does not run after views are unbound, then clears
        // the bound views and the adapter's reference to this fragment.
        if (favSubscription != null) {
            favSubscription.unsubscribe();
        }
        if (binder != null) {
            binder.unbind();
        }
        adapter.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so favorites added elsewhere appear when the user returns.
        loadFavorites();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(logTag, "videoVisibleHint:" + getUserVisibleHint());
        // albums is null until initView runs, and the hint can arrive before that.
        if (getUserVisibleHint() && albums != null) {
            postFavHideEvent();
        }
    }
}
