/*
 * Lists the topics saved as favorites in VodDao, newest first, with an edit mode for selecting and
 * deleting them. albums and selectedStates are index-aligned lists handed to SpecialFavAdapter,
 * and selectedCount mirrors the number of true entries. Each resume reloads the list through
 * loadAlbums into updateAlbums, which clears every selection. Select-all and delete act on both
 * lists together. After changes a sticky FavDeleteBtnHideEvent is posted, with code 0 when the
 * list is empty and 1 or 2 otherwise.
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
import com.fenrelia.evvorix.activity.SubjectActivity;
import com.fenrelia.evvorix.adapter.SpecialFavAdapter;
import com.fenrelia.evvorix.bean.event.FavDeleteBtnHideEvent;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.rx.SchedulerTransformers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelvePoster;

public class TopicFavFragment extends BaseFragment implements View.OnClickListener,
        SpecialFavAdapter.OnItemActionListener {
    private final String logTag = "CollectionActivity";

    @BindView(R.id.fragment_topic_recycler)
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


    private SpecialFavAdapter adapter;
    /**
     * Holds one Album per row. After initView these two lists are only changed in place and never
     * reassigned, and the adapter was given both.
     */
    private List<Album> albums;
    private List<Boolean> selectedStates;
    /**
     * Kept equal to the count of true values in selectedStates by onItemChecked, selectAll,
     * resetSelection and deleteSelected.
     */
    private int selectedCount;
    Unbinder unbinder;
    private VodDao vodDao;
    private Subscription albumsSubscription;

    /**
     * The hint layout shows only when the given list is empty.
     */
    private void updateEmptyHint(List<Album> arrayList) {
        if (arrayList.size() > 0) {
            mNoFavHintRl.setVisibility(View.GONE);
        } else {
            mNoFavHintRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A positive count adds "(n)" to the delete label and uses the color_18aaf2 color; zero
     * restores the plain label and color_969696. For example, 3 selected gives the delete string
     * followed by "(3)".
     */
    private void updateDeleteButton(int selectNum) {
        if (selectNum > 0) {
            mFavDelete.setText(getString(R.string.delete) + "(" + selectNum + ")");
            mFavDelete.setTextColor(getResources().getColor(R.color.color_18aaf2));
        } else {
            mFavDelete.setText(getString(R.string.delete));
            mFavDelete.setTextColor(getResources().getColor(R.color.color_969696));
        }
    }

    private void resetSelection(List<Album> arrayList) {
        // One false per album keeps both lists the same length, so index i in one always matches
        // index i in the other.
        selectedStates.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            selectedStates.add(false);
        }
        selectedCount = 0;
    }

    // Selects every item, or clears all when everything is already selected
    private void selectAll() {
        // Example: [true, false, true] becomes all true with count 3, and a second press makes all
        // false with count 0. An empty list takes the else branch and leaves the count at 0.
        if (selectedStates.contains(false)) {
            for (int i = 0; i < selectedStates.size(); i++) {
                selectedStates.set(i, true);
            }
            selectedCount = selectedStates.size();
        } else {
            for (int i = 0; i < selectedStates.size(); i++) {
                selectedStates.set(i, false);
            }
            selectedCount = 0;
        }
        adapter.notifyDataSetChanged();
        Logger.log(logTag, "selectDeleteAll selectNum:" + selectedCount);
        updateDeleteButton(selectedCount);
    }

    private void deleteSelected() {
        // iterate backwards so removals do not shift the remaining indices
        for (int i = selectedStates.size() - 1; i >= 0; i--) {
            if (selectedStates.get(i)) {
                // The favorite is removed from the database by contentId before the album leaves
                // the list, because the id is read from albums.get(i).
                vodDao.deleteByAlbum(albums.get(i).getContentId(), Album.Companion.getDB_FAV_TOPIC());
                albums.remove(i);
                // Both lists drop the same index, which keeps them aligned.
                selectedStates.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyHint(albums);
        // Code 0 is posted when nothing remains. Otherwise code 2 is posted, the menu is hidden,
        // edit mode is left and the count is reset to 0.
        if (albums != null && albums.size() == 0) {
            EventBus.getDefault().postSticky(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().postSticky(new FavDeleteBtnHideEvent("fav_hide_show_btn", 2));
            setMenuVisible(View.GONE);
            setEditMode(false);
            selectedCount = 0;
            updateDeleteButton(selectedCount);
        }
    }

    /**
     * Hiding resets the delete label to its plain text, but not its color.
     */
    public void setMenuVisible(int visibility) {
        if (visibility == View.GONE) {
            mFavDelete.setText(getString(R.string.delete));
        }
        mFavMenu.setVisibility(visibility);
    }

    @Override
    public void onItemChecked(int pos, boolean isChecked) {
        // Example: two rows checked and then one unchecked leaves the count at 1, so the label
        // reads "(1)".
        if (isChecked) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        selectedStates.set(pos, isChecked);
        updateDeleteButton(selectedCount);
        // Redraws only the checkbox of this one row. A row that is off screen and not bound is
        // skipped here.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);
        if (viewHolder == null) {
            return;
        }
        View itemView = viewHolder.itemView;
        if (itemView == null) {
            return;
        }
        if (isChecked) {
            itemView.findViewById(R.id.topic_fav_checkbox)
                    .setBackgroundResource(R.drawable.ic_checkbox_check);
        } else {
            itemView.findViewById(R.id.topic_fav_checkbox)
                    .setBackgroundResource(R.drawable.ic_checkbox_uncheck);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        View view = inflateLayout(R.layout.fragment_topic_fav, container);
        unbinder = ButterKnife.bind(this, view);
        albums = new ArrayList<>();
        selectedStates = new ArrayList<>();
        // context here and the one used for VodDao come from BaseFragment.
        adapter = new SpecialFavAdapter(context, albums, selectedStates);
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), LinearLayout.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        vodDao = new VodDao(context);
    }

    @Override
    public void onAlbumClick(Album album) {
        Intent intent = new Intent(getContext(), SubjectActivity.class);
        ChildColumn columnBean = new ChildColumn();
        columnBean.setName(album.getName());
        columnBean.setId(Integer.valueOf(album.getContentId()));
        List<ShelvePoster> posterList = new ArrayList<>();
        ShelvePoster poster = new ShelvePoster();
        poster.setFileUrl(album.getPosterUrl());
        poster.setFileType("special_topic");
        posterList.add(poster);
        columnBean.setPosterList(posterList);
        intent.putExtra("data", columnBean);
        startActivity(intent);
    }

    /**
     * Replaces contents in place so the adapter keeps the same list objects, and every row comes
     * back unchecked. The sticky hint event is posted only while the fragment is the visible page.
     */
    public void updateAlbums(List<Album> arrayList) {
        albums.clear();
        albums.addAll(arrayList);
        resetSelection(arrayList);
        if (getUserVisibleHint()) {
            updateFavHint();
        }
        updateEmptyHint(arrayList);
        // Refreshes every row, so a shrinking list leaves no stale rows behind.
        adapter.notifyDataSetChanged();
    }

    public void setEditMode(boolean isEdit) {
        // The adapter decides how rows show selection; this fragment only tracks the checked
        // state.
        adapter.setSelectionMode(isEdit);
    }

    @Override
    protected void initListener() {
        adapter.setListener(this);
        mFavAllDelete.setOnClickListener(this);
        mFavDelete.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !visibleToUser) {
        }
    }

    public void loadAlbums() {
        // query the database off the main thread, then update the list on it
        albumsSubscription = Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                return vodDao.queryAllAlbumByType(Album.Companion.getDB_FAV_TOPIC(),
                        "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.computationToMainThread())
                .subscribe(new Action1<List<Album>>() {
                    @Override
                    public void call(List<Album> arrayList) {
                        updateAlbums(arrayList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public boolean isFavMenuVisible() {
        // Returns false once the views are unbound and the field is null.
        return mFavMenu != null && mFavMenu.getVisibility() == View.VISIBLE;
    }

    public void updateFavHint() {
        // Code 0 is posted for an empty list and 1 otherwise; being sticky, the last value stays
        // available to later subscribers.
        if (albums.size() == 0) {
            EventBus.getDefault().postSticky(new FavDeleteBtnHideEvent("fav_hide_show_btn", 0));
        } else {
            EventBus.getDefault().postSticky(new FavDeleteBtnHideEvent("fav_hide_show_btn", 1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_all_delete:
                selectAll();
                break;
            case R.id.fav_delete:
                deleteSelected();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a late query result from reaching updateAlbums after
        // its views are nulled.
        if (albumsSubscription != null) {
            albumsSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up favorites added or removed elsewhere, such as in
        // SubjectFragment.onSave.
        loadAlbums();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(logTag, "topicVisibleHint:" + getUserVisibleHint());
        // The hint can change before initView has created albums, so a null list skips the event.
        if (!getUserVisibleHint() || albums == null) {
            return;
        }
        updateFavHint();
    }
}
