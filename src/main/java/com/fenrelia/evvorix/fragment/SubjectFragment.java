/*
 * Shows one page-by-page list of topic columns fetched from ApiClient, with pull-to-refresh and
 * load-more. The page field is the shared cursor: onRefresh resets it to 1 and onLoadMoreRequested
 * advances it before requestColumns runs, and renderColumns or onError winds it back when a later
 * page yields nothing. On page 1 the adapter's data is replaced; on later pages it is appended.
 * Adapter callbacks open, share, or save or unsave a topic, and saves are written to VodDao as
 * topic favorites. While registered, EventBus drives the floating button and scroll-to-top.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.SubjectActivity;
import com.fenrelia.evvorix.adapter.SubjectAdapter;
import com.fenrelia.evvorix.bean.event.FloatingButtonVisibleEvent;
import com.fenrelia.evvorix.bean.event.ScrollUpEvent;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.RecyclerLoadMoreView;
import com.fenrelia.evvorix.view.SharePop;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import rx.Observer;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ShelvePoster;

public class SubjectFragment extends RxArgFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        SubjectAdapter.OnSubjectClickListener, SubjectAdapter.OnSaveListener, SubjectAdapter.OnShareListener {

    @BindView(R.id.recycler_main)
    CustomRecyclerView mRecyclerMain;
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mEmptyView;
    @BindView(R.id.refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private SubjectAdapter adapter;
    private VodDao vodDao;
    /**
     * Next or current page number, starting at 1. It is advanced before a request and rolled back
     * on an empty or failed later page.
     */
    private int page = 1;

    /**
     * Picks the first poster whose file type is "icon". If none is, it falls back to the first
     * poster, and an empty or null list gives "". For example, posters typed [banner, icon] give
     * the icon's URL.
     */
    private String findPosterUrl(List<ShelvePoster> posterList) {
        if (posterList != null && posterList.size() > 0) {
            for (ShelvePoster poster : posterList) {
                if (poster.getFileType().equals("icon")) {
                    return poster.getFileUrl();
                }
            }
            return posterList.get(0).getFileUrl();
        } else {
            return "";
        }
    }

    /**
     * Page 1 replaces the list and toggles the empty view on its size; later pages only append.
     * Example: page 3 returns no children, so page drops to 2 and loadMoreEnd stops the footer,
     * and the next load-more asks for page 3 again. A null response or null data shows the empty
     * view without touching the list.
     */
    private void renderColumns(ColumnContentsBean data, int pageIndex) {
        if (data != null && data.getData() != null) {
            List<ChildColumn> recordList = data.getData().getChildColumnList();
            if (pageIndex == 1) {
                if (recordList.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                adapter.getData().clear();
                adapter.getData().addAll(recordList);
                adapter.notifyDataSetChanged();
                // Load-more state is reset here too, so a refresh that lands while the footer is
                // loading does not leave it stuck.
                adapter.loadMoreComplete();
                mRefreshLayout.setRefreshing(false);
            } else {
                adapter.loadMoreComplete();
                if (recordList.size() == 0) {
                    page--;
                    adapter.loadMoreEnd();
                } else {
                    adapter.getData().addAll(recordList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isFromActivity only decides whether the blocking loading dialog is shown; lazyLoad passes
     * true, refresh and load-more pass false. The request uses the inherited id and passes through
     * bindToLifecycle() before subscribing.
     */
    private void requestColumns(boolean isFromActivity, final int pageIndex) {
        if (isFromActivity) {
            UiUtil.showLoading(getContext());
        }
        ApiClient.Companion.getInstance().getColumnContents(id, pageIndex).compose(bindToLifecycle()).subscribe(new Observer<ColumnContentsBean>() {
            @Override
            public void onCompleted() {
                onRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Page 1 is never rolled back; only a page that onLoadMoreRequested already
                // advanced is undone.
                if (pageIndex > 1) {
                    page--;
                }
                onLoadError();
            }

            @Override
            public void onNext(ColumnContentsBean data) {
                renderColumns(data, pageIndex);
            }
        });
    }

    private void onLoadError() {
        mRefreshLayout.setRefreshing(false);
        // Marks load-more as failed so the footer lets the user try again. A failed later page has
        // already had page rolled back by the caller, as in the empty-page case.
        adapter.loadMoreFail();
        UiUtil.dismissLoading();
    }

    /**
     * Both the swipe spinner and the dialog are cleared on completion, whichever one started the
     * request.
     */
    private void onRequestFinished() {
        mRefreshLayout.setRefreshing(false);
        UiUtil.dismissLoading();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes renderColumns take the replace branch instead of appending.
        page = 1;
        requestColumns(false, page);
    }

    @Override
    public void onItemClick(ChildColumn data) {
        Intent intent = new Intent(getContext(), SubjectActivity.class);
        // SubjectActivity receives the column under "data"; TopicFavFragment.onAlbumClick builds
        // the same extra from a stored favorite.
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void onSave(ChildColumn column, boolean isSave) {
        if (isSave) {
            vodDao.deleteByAlbum(column.getId() + "", Album.Companion.getDB_FAV_TOPIC());
        } else {
            Album album = new Album();
            album.setProgramType("topic");
            album.setSaveTime(TimeUtil.getCurrentTime());
            album.setTrySee("0");
            album.setTypeId(Album.Companion.getDB_FAV_TOPIC());
            album.setName(column.getName());
            album.setPosterUrl(findPosterUrl(column.getPosterList()));
            album.setContentId(column.getId() + "");
            vodDao.addAlbums(album);
            AnalyticsEvents.reportFavorite(getActivity(), column.getName());
        }
    }

    /**
     * Hides the button when the list sits at scroll offset 0 and shows it otherwise. The null
     * check covers calls made before binding or after unbind.
     */
    void updateFloatingButton() {
        if (mRecyclerMain != null) {
            if (mRecyclerMain.getTotalScrollY() == 0) {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.INVISIBLE));
            } else {
                EventBus.getDefault().post(new FloatingButtonVisibleEvent(View.VISIBLE));
            }
        }
    }

    @Override
    public void onShare(ChildColumn column) {
        SharePop pop = new SharePop(getActivity(), column.getName(), "");
        pop.showAtLocation(mRefreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void dispatchLazyLoad() {
        super.dispatchLazyLoad();
        // Registering here means scrollToUp only receives events after lazy dispatch and until
        // onHidden.
        EventBus.getDefault().register(this);
        updateFloatingButton();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // The isRegistered check lets onHidden run more than once without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the view exists, the tab is visible and the adapter holds no rows, so
        // showing the tab again does not refetch. With no adapter yet it just clears any loading
        // dialog.
        if (viewCreated && visibleToUser) {
            if (adapter == null) {
                UiUtil.dismissLoading();
            } else if (adapter.getData().size() == 0) {
                requestColumns(true, page);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_subject, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefreshLayout.setOnRefreshListener(this);
        vodDao = new VodDao(getContext());
        adapter = new SubjectAdapter(getContext(), vodDao);
        adapter.setOnSubjectClickListener(this);
        adapter.setOnSaveListener(this);
        adapter.setOnShareListener(this);
        mRecyclerMain.setLayoutManager(new LinearLayoutManagerWrapper(getContext(), LinearLayout.VERTICAL, false));
        mRecyclerMain.setItemAnimator(new DefaultItemAnimator());
        mRecyclerMain.setAdapter(adapter);
        // bindToRecyclerView comes before setOnLoadMoreListener, which is given the same
        // RecyclerView.
        adapter.bindToRecyclerView(mRecyclerMain);
        mRecyclerMain.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 8dp above every row, the first one included.
                outRect.top = DensityUtil.dpToPx(getContext(), 8.0F);
            }
        });
        adapter.setOnLoadMoreListener(this, mRecyclerMain);
        adapter.setLoadMoreView(new RecyclerLoadMoreView());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; renderColumns or onError take it back if
        // nothing new arrives.
        page++;
        requestColumns(false, page);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Rebinds every row each time the fragment resumes.
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void scrollToUp(ScrollUpEvent event) {
        mRecyclerMain.smoothScrollToPosition(0);
    }
}
