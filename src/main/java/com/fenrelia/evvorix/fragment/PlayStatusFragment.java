/*
 * Adds like, download, favorite and share actions for one asset that arrives serialized in the
 * fragment arguments, along with type and trySee strings. initView must call loadArguments before
 * refreshFavoriteState and updateLikeState, because both read playInfo. Favorites live in a local
 * VodDao store under a news or video category, chosen from the asset's program type, and the
 * favorite icon's selected state mirrors that store. toggleLike changes no views itself: the count
 * and icon change in onLikedChanged, the listener callback this fragment registers with
 * DownloadDispatcher. The same registration supplies the index passed to the download dialog.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.LoginActivity;
import com.fenrelia.evvorix.activity.VipActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.download.DownloadDispatcher;
import com.fenrelia.evvorix.util.AnalyticsEvents;
import com.fenrelia.evvorix.util.GuideHelper;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.PreferencesUtils;
import com.fenrelia.evvorix.util.TimeUtil;
import com.fenrelia.evvorix.view.CustomToast;
import com.fenrelia.evvorix.view.LoadDialogView;
import com.fenrelia.evvorix.view.NeedVipDialog;
import com.fenrelia.evvorix.view.SharePop;
import com.wx.goodview.GoodView;

import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * 节目点赞，下载，收藏，分享
 */

public class PlayStatusFragment extends PlainFragment implements View.OnClickListener, DownloadDispatcher.IndexListener, DownloadDispatcher.LikeListener {
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.ll_like)
    LinearLayout mLlLike;
    @BindView(R.id.iv_load)
    ImageView mIvLoad;
    @BindView(R.id.ll_load)
    LinearLayout mLlLoad;
    @BindView(R.id.iv_fav)
    ImageView mIvFav;
    @BindView(R.id.ll_fav)
    LinearLayout mLlFav;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.layout_container)
    LinearLayout mLlContainer;

    /**
     * Read from the "playInfo" argument; stays null when the fragment has no arguments.
     */
    private ItemAssetData playInfo;
    /**
     * type is sent with like updates and stored with favorites; trySee is stored with favorites
     * and checked before a download.
     */
    private String type, trySee;
    private Unbinder unbinder;
    private VodDao vodDao;
    /**
     * Kept so onConfigurationChanged can dismiss an open share popup.
     */
    private PopupWindow sharePop;

    /**
     * Last index received in onIndexChanged and handed to LoadDialogView; 0 until the first
     * callback.
     */
    private int position;

    /**
     * Prefers the first poster whose file type is "icon" and falls back to the first poster in the
     * list; a null or empty list gives "". Example: [banner, icon] gives the icon URL, while
     * [banner, still] gives the banner URL.
     */
    private String getPosterUrl(List<ShelvePoster> poster) {
        if (null == poster || poster.size() <= 0) {
            return "";
        }
        for (ShelvePoster shelvePoster : poster
                ) {
            if (shelvePoster.getFileType().equals("icon")) {
                return shelvePoster.getFileUrl();
            }
        }
        return poster.get(0).getFileUrl();
    }

    /**
     * Copies the asset's display fields into an Album. The category is favorite-news when the
     * program type is "news" and favorite-video otherwise, so it matches the rule used by
     * setFavorite and isFavorite. The album takes the fragment's trySee field and the given type,
     * then is saved and reported to analytics by asset name.
     */
    private void saveFavorite(ItemAssetData asset, String type) {
        Album album = new Album();
        album.setContentId(asset.getContentId());
        album.setName(asset.getName());
        if (TextUtils.equals(asset.getProgramType(), "news")) {
            album.setTypeId(Album.Companion.getDB_FAV_NEWS());
        } else {
            album.setTypeId(Album.Companion.getDB_FAV_VIDEO());
        }
        album.setProgramType(asset.getProgramType());
        album.setSaveTime(TimeUtil.getCurrentTime());
        album.setTrySee(trySee);
        album.setType(type);
        album.setVolumnCount(asset.getVolumnCount());
        album.setUpdateCount(asset.getUpdateCount());
        album.setAlias(asset.getAlias());
        album.setDirector(asset.getDirector());
        album.setScore(asset.getScore());
        album.setTags(asset.getTags());
        album.setDescription(asset.getDescription());
        album.setPosterUrl(getPosterUrl(asset.getPoster()));
        album.setReleaseTime(asset.getReleaseTime());
        vodDao.addAlbums(album);
        AnalyticsEvents.reportFavorite(context,asset.getName());
    }

    /**
     * Both arguments are resource ids: a toast layout and a string.
     */
    private void showToast(int layout, int sentence) {
        CustomToast fav = new CustomToast(getContext(), layout);
        fav.setText(sentence);
        fav.show();
    }

    /**
     * true saves the asset; false deletes the row with the same contentId and the same category
     * rule, so a save and its delete always address the same entry.
     */
    public void setFavorite(ItemAssetData asset, String type, boolean isSaveToSQL) {
        if (isSaveToSQL) {
            saveFavorite(asset, type);
            Logger.log(tag, "fav success..");
        } else {
            if (TextUtils.equals(asset.getProgramType(), "news")) {
                vodDao.deleteByAlbum(asset.getContentId(), Album.Companion.getDB_FAV_NEWS());
            } else {
                vodDao.deleteByAlbum(asset.getContentId(), Album.Companion.getDB_FAV_VIDEO());
            }
            Logger.log(tag, "delete success..");
        }
    }
    /**
     * Uses the same news/video category rule as saveFavorite, so the icon reflects exactly what
     * toggleFavorite stored.
     */
    public boolean isFavorite(ItemAssetData playInfo) {
        if (TextUtils.equals(playInfo.getProgramType(), "news")) {
            return vodDao.queryZJByAlbumCode(playInfo.getContentId(), Album.Companion.getDB_FAV_NEWS());
        } else {
            return vodDao.queryZJByAlbumCode(playInfo.getContentId(), Album.Companion.getDB_FAV_VIDEO());
        }
    }
    private void updateFavorite(boolean isSaveToSQL) {
        setFavorite(playInfo, type, isSaveToSQL);
    }


    /**
     * Returns true when it has already sent the user elsewhere, meaning the caller must not open
     * the download dialog. The login branch needs the "user_type" preference to be "tourist" (the
     * default when unset) and the login return code to be "0". The VIP branch needs account type 2
     * and trySee "1". When both hold, only the login screen opens; when neither holds, the result
     * is false.
     */
    private boolean checkLoginOrVip(String trySee) {
        boolean result = false;
        String userType = (String) PreferencesUtils.getValue(context, "user_type", "tourist");
        int mCurrentVip = App.instance.getAccountType();
        if ("tourist".equals(userType) && "0".equals(App.instance.getLoginReturnCode())) {
            //not login
            result = true;
            startActivity(new Intent(context, LoginActivity.class).putExtra("from_where", true));
        } else if (2 == mCurrentVip && TextUtils.equals(trySee, "1")) {
            //not Vip
            result = true;
            new NeedVipDialog(getContext(), R.string.no_vip_load_video, R.string.cancel, R.string.open_now).setOnsubmit(new NeedVipDialog.Onsubmit() {
                @Override
                public void clickSubmit() {
                    context.startActivity(new Intent(context, VipActivity.class));
                }
            }).show();
        }
        return result;
    }

    /**
     * Only shows the play guide anchored on the container layout; no dialog is built here.
     */
    private void initLoadDialog() {
        GuideHelper.showPlayGuide(context,mLlContainer);

    }

    /**
     * The count is written as a plain integer because onLikedChanged later parses this text to add
     * or subtract one.
     */
    private void updateLikeState() {
        mTvLike.setText(Integer.toString(playInfo.getLoveCount()));
        mIvLike.setSelected(playInfo.isWhetherLoveCount());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Null until the first allowed download click; kept so rotation can show or hide it.
     */
    private LoadDialogView loadDialog;

    @Override
    protected void initView(Bundle savedInstanceState, ViewGroup container) {
        View rootView = inflateLayout(R.layout.fragment_play_status, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments come first because refreshFavoriteState and updateLikeState below read
        // playInfo, and vodDao must exist before refreshFavoriteState queries it.
        loadArguments();
        vodDao = new VodDao(context);
        mLlShare.setOnClickListener(this);
        mLlFav.setOnClickListener(this);
        mLlLoad.setOnClickListener(this);
        mLlLike.setOnClickListener(this);
        refreshFavoriteState();
        updateLikeState();
        initLoadDialog();
        // Registers for index and like events, so position and the like views follow dispatcher
        // notifications.
        DownloadDispatcher.getInstance().addTaskListener(this);
        DownloadDispatcher.getInstance().addLikeListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    public void showMessage(String msg) {

    }

    /**
     * Public so the icon can be re-synced with the local store after it changes elsewhere.
     */
    public void refreshFavoriteState() {
        if (isFavorite(playInfo)) {
            mIvFav.setSelected(true);
        } else mIvFav.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share: //分享
                share();
                break;
            case R.id.ll_like: //点赞
                toggleLike();
                break;
            case R.id.ll_load: //下载
                if (!checkLoginOrVip(trySee)) {
                    loadDialog = new LoadDialogView(position, playInfo, trySee);
                    Bundle bundle = new Bundle();
                    // Passes the space left under the player module: for example, a content height
                    // of 1920 minus a module height of 608 gives 1312.
                    bundle.putInt("height", getActivity().findViewById(R.id.content).getHeight() - getActivity().findViewById(R.id.activity_play_play_module).getHeight());
                    loadDialog.setArguments(bundle);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    loadDialog.show(fm, "kimxu");
                }
                break;
            case R.id.ll_fav: //收藏
                toggleFavorite();
                break;
        }
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            playInfo = (ItemAssetData)args.getSerializable("playInfo");
            type = args.getString("type");
            trySee = args.getString("trySee");
        }
    }

    /**
     * Dims the activity window to 0.65 alpha before showing the popup at the bottom center;
     * without an asset, a toast appears instead.
     */
    private void share() {
        if (playInfo != null) {
            setWindowAlpha(0.65f);
            sharePop = new SharePop(getActivity(), playInfo.getName(), "");
            sharePop.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.share_content_empty), Toast.LENGTH_SHORT).show();
        }

    }

    //点赞
    private void toggleLike() {
        // The icon's current selected state decides the direction, so a liked icon sends "0" and
        // an unliked one sends "1". The dispatcher is notified before the request, so the
        // displayed count changes at once whatever the server returns; responses and errors are
        // ignored, and the request is tied to the fragment lifecycle.
        if (mIvLike.isSelected()) {
            // 取消点赞
            DownloadDispatcher.getInstance().notifyLikeChanged(false);
            ApiClient.getInstance().updateLike(type, "0", playInfo.getContentId()).compose(bindToLifecycle()).subscribe(new Subscriber<LikeBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(LikeBean likeBean) {
                }
            });

        } else {
            // 点赞
            DownloadDispatcher.getInstance().notifyLikeChanged(true);
            ApiClient.getInstance().updateLike(type, "1", playInfo.getContentId()).compose(bindToLifecycle()).subscribe(new Subscriber<LikeBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(LikeBean likeBean) {

                }
            });
            // The floating thumb animation plays only when a like is added.
            GoodView goodView = new GoodView(context);
            goodView.setImage(R.drawable.icon_hot_good_selected);
            goodView.show(mIvLike);
        }
    }

    //收藏
    private void toggleFavorite() {
        // The icon state decides the direction and is flipped before the store is updated, so the
        // icon and the store stay paired.
        if (mIvFav.isSelected()) {
            mIvFav.setSelected(false);
            updateFavorite(false);
            showToast(R.layout.layout_unfav_sucess, R.string.cancel);
        } else {
            mIvFav.setSelected(true);
            updateFavorite(true);
            showToast(R.layout.layout_fav_sucess, R.string.fav_sucess_hint);
        }
    }

    // 分享时屏幕半透明充填
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the share popup.
        if (sharePop != null && sharePop.isShowing()) {
            sharePop.dismiss();
        }
        // The download dialog is hidden, not dismissed, when the device leaves portrait, so it can
        // be shown again on rotating back.
        if (loadDialog != null && loadDialog.getDialog() != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                loadDialog.getDialog().show();
            } else {
                loadDialog.getDialog().hide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind, the view fields are null; onLikedChanged checks for that because
        // dispatcher callbacks can still arrive.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onIndexChanged(int index) {
        position = index;
    }

    @Override
    public void onLikedChanged(boolean checked) {
        if (mTvLike == null || mIvLike == null) {
            return;
        }
        if (checked) {
            mTvLike.setText(String.valueOf(Integer.parseInt(mTvLike.getText().toString()) + 1));
        } else {
            mTvLike.setText(String.valueOf(Integer.parseInt(mTvLike.getText().toString()) - 1));
        }
        mIvLike.setSelected(checked);
    }
}
