/*
 * Shows a topic column taken from the launching intent as a header (title, brief, background
 * image, favourite and share buttons) above a three-column grid of that column's assets. onCreate
 * reads the ChildColumn from the "data" extra, inflates the header, wires the clicks and the
 * adapter, then calls loadContent to request the assets and fill the header. The column, adapter
 * and vodDao fields are set in onCreate and used by every later method, so those methods depend on
 * onCreate having run. Pull-to-refresh requests only the asset list again, tapping an asset opens
 * PlayActivity, and the favourite button adds or removes a row in the local database.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.ProgramAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.CustomRecyclerView;
import com.fenrelia.evvorix.view.CustomSwipeRefreshLayout;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.HomeItemDecoration;
import com.fenrelia.evvorix.view.SharePop;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelvePoster;

public class SubjectActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetRemindRl;
    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;
    @BindView(R.id.refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;

    private View headerView;

    private ImageView bgImage;
    /**
     * Its tag holds a Boolean that mirrors whether the column is saved as a favourite;
     * toggleFavorite reads that tag, so bindHeader must set it first.
     */
    private ImageView favView;
    private ImageView shareView;
    private CustomTypefaceTextView briefView;
    private CustomTypefaceTextView titleView;

    private ProgramAdapter adapter;
    private VodDao vodDao;
    private ChildColumn column;

    /**
     * Picks the poster URL saved with a favourite: the first poster whose file type is "poster",
     * otherwise the first poster in the list, otherwise "" when the list is null or empty. For
     * example, with [thumb, poster] it returns the second entry's URL, and with [thumb] it returns
     * the thumb's URL.
     */
    private String findPosterUrl(List<ShelvePoster> posters) {
        if (posters != null && posters.size() > 0) {
            for (ShelvePoster poster : posters) {
                if (poster.getFileType().equals("poster")) {
                    return poster.getFileUrl();
                }
            }
            return posters.get(0).getFileUrl();
        }
        return "";
    }

    /**
     * 开始播放
     */
    private void startPlay(ShelveAsset asset) {
        // Only type, programType and contentId come from the asset; the entry type 3, the column
        // id -10000 and trySee "0" are the same for every asset opened from this screen.
        Intent intent = new Intent(SubjectActivity.this, PlayActivity.class);
        intent.putExtra("enterType", 3);
        intent.putExtra("type", asset.getType());
        intent.putExtra("programType", asset.getProgramType());
        intent.putExtra("contentId", asset.getContentId());
        intent.putExtra("columnId", -10000);
        intent.putExtra("trySee", "0");
        startActivity(intent);
    }

    /**
     * Only onCreate calls this; onRefresh calls requestAssets alone because bindHeader adds the
     * header view to the adapter each time it runs.
     */
    private void loadContent(boolean showLoading) {
        requestAssets(showLoading);
        bindHeader();
    }

    private void bindHeader() {
        // A null name or brief leaves the layout's default text in place.
        String name = column.getName();
        if (name != null) {
            titleView.setText(name);
        }

        String description = column.getBrief();
        if (description != null) {
            briefView.setText(description);
        }

        // The background uses the poster of type "special_topic"; if the observable reports an
        // error, the default drawable is shown instead.
        Observable<ShelvePoster> observable = PosterObservables.findPosterByType(column.getPosterList(), "special_topic");
        observable.subscribe(new Action1<ShelvePoster>() {
            @Override
            public void call(ShelvePoster poster) {
                ImageLoader.loadImage(context, poster.getFileUrl(), bgImage, R.drawable.bg_subject_default);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                bgImage.setImageResource(R.drawable.bg_subject_default);
            }
        });

        //set favorite tag if the item is fav before
        if (vodDao.queryZJByAlbumCode(column.getId() + "", Album.Companion.getDB_FAV_TOPIC())) {
            favView.setImageResource(R.drawable.icon_collect_click);
            favView.setTag(true);
        } else {
            favView.setImageResource(R.drawable.icon_collect_normal);
            favView.setTag(false);
        }

        // The header is added only after its views are filled and the favourite tag is set.
        adapter.addHeaderView(headerView);
    }

    private void requestAssets(boolean showLoading) {
        if (showLoading) {
            UiUtil.showLoading(this);
        }
        // Only the first page of at most 50 assets is requested; no further pages are loaded.
        int pageNum = 0;
        int pageSize = 50;
        // bindToLifecycle ties the request to this activity's lifecycle.
        ApiClient.Holder.getInstance().getColumnAssets(column.getId(), pageNum, pageSize)
                .compose(this.<ShelveDataBean>bindToLifecycle())
                .map(new Func1<ShelveDataBean, List<ShelveAsset>>() {
                    @Override
                    public List<ShelveAsset> call(ShelveDataBean dataBean) {
                        return extractAssetList(dataBean);
                    }

                    public List<ShelveAsset> extractAssetList(ShelveDataBean shelveDataBean) {
                        return shelveDataBean.getData().getAssetList();
                    }
                })
                .subscribe(new Subscriber<List<ShelveAsset>>() {
                    @Override
                    public void onCompleted() {
                        // On success the swipe spinner and the loading dialog are hidden and the
                        // no-network banner is removed; onError does the same but shows the
                        // banner.
                        SubjectActivity.this.mRefreshLayout.setRefreshing(false);
                        SubjectActivity.this.mNoNetRemindRl.setVisibility(View.GONE);
                        UiUtil.dismissLoading();
                    }



                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SubjectActivity.this.mRefreshLayout.setRefreshing(false);
                        SubjectActivity.this.mNoNetRemindRl.setVisibility(View.VISIBLE);
                        UiUtil.dismissLoading();
                    }

                    @Override
                    public void onNext(List<ShelveAsset> assets) {
                        showAssets(assets);
                    }

                    public void showAssets(List<ShelveAsset> assets) {
                        // The list is cleared before the new assets are added, so a refresh
                        // replaces the items instead of repeating them.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.addData(assets);
                    }
                });
    }

    private void back() {
        finish();
    }

    private void toggleFavorite() {
        // The cast unboxes the Boolean tag that bindHeader set.
        if ((boolean) favView.getTag()) {
            favView.setImageResource(R.drawable.icon_collect_normal);
            favView.setTag(false);
            // Favourites are keyed by the column id as a string plus the topic type id, the same
            // key that bindHeader checks with queryZJByAlbumCode.
            vodDao.deleteByAlbum(column.getId()+"",Album.Companion.getDB_FAV_TOPIC());
        } else {
            favView.setImageResource(R.drawable.icon_collect_click);
            favView.setTag(true);
            // The new row stores the column id as its contentId, along with the column's name and
            // the poster chosen by findPosterUrl; the analytics event is sent only when a
            // favourite is added.
            Album album = new Album();
            album.setProgramType("topic");
            album.setSaveTime(TimeUtil.getCurrentTime());
            album.setTrySee("0");
            album.setContentId(column.getId()+"");
            album.setTypeId(Album.Companion.getDB_FAV_TOPIC());
            album.setPosterUrl(findPosterUrl(column.getPosterList()));
            album.setName(column.getName());
            vodDao.addAlbums(album);
            AnalyticsEvents.reportFavorite(this, column.getName());
        }
    }

    private void showSharePop() {
        SharePop sharePop = new SharePop(this,column.getName(),"");
        // The popup is anchored to the refresh layout and placed at the bottom centre of the
        // screen.
        sharePop.showAtLocation(mRefreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    @Override
    public void onRefresh() {
        // The loading dialog is skipped here because the swipe spinner already shows progress.
        requestAssets(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The column must be present in the intent; bindHeader, requestAssets and toggleFavorite
        // all use it without a null check.
        column = (ChildColumn) getIntent().getSerializableExtra("data");

        setContentView(R.layout.activity_subject);
        // The no-network banner stays hidden until a request fails.
        mNoNetRemindRl.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.adapter_subject, null);
        bgImage = ButterKnife.findById(headerView, R.id.item_img);
        favView = ButterKnife.findById(headerView, R.id.item_img_save);
        shareView = ButterKnife.findById(headerView, R.id.item_img_share);
        briefView = ButterKnife.findById(headerView, R.id.item_text_describe);
        titleView = ButterKnife.findById(headerView, R.id.item_text_title);
        favView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePop();
            }
        });

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        adapter = new ProgramAdapter(this);
        adapter.setOffsetFirstColumn(true);
        // The grid is three columns wide, and the item decoration is given the same count along
        // with 12dp of spacing.
        mRecycler.setLayoutManager(new GridLayoutManagerWrapper(this, 3));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new HomeItemDecoration(DensityUtil.dp2px(this, 12.0F), 3));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is cast to ShelveAsset and handed to startPlay.
                ShelveAsset asset = (ShelveAsset) adapter.getItem(position);
                startPlay(asset);
            }
        });

        // vodDao must exist before loadContent runs, because bindHeader queries it.
        vodDao = new VodDao(this);
        loadContent(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case a request is still pending when the activity is
        // destroyed.
        UiUtil.dismissLoading();
    }
}
