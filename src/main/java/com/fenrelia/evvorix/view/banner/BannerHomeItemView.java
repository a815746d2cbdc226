/*
 * Builds an auto-scrolling banner from ShelveAssets. build pads a one- or two-item list, makes one
 * dot per original asset and one BannerItemView per padded entry, then fills each view from its
 * asset and poster. It then installs a BannerAdapter and starts a timer that advances the pager
 * every delayTime seconds on the main thread. A page listener moves the highlighted dot and pauses
 * the timer while the user drags, restarting it once paging is idle. delayTime and setPointsRes
 * must be called before build to affect that build.
 */
package com.fenrelia.evvorix.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.ImageLoader;
import com.fenrelia.evvorix.util.PosterObservables;
import com.fenrelia.rx.SchedulerTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

@Deprecated
public class BannerHomeItemView extends RelativeLayout {
    /**
     * Read only when startScroll creates the interval, so a change applies from the next
     * startScroll.
     */
    private int delayTime = 5;  //轮播间隔时间，s
    ViewPager viewPager;
    LinearLayout points;
    private List<ShelveAsset> bannerList;
    private List<BannerItemView> imageViewList;
    private Context context;
    private OnItemClick mOnItemClick;
    private int selectRes = R.drawable.shape_dots_select;
    private int unSelectRes = R.drawable.shape_dots_default;

    /**
     * Shared between the timer filter, which runs on the computation thread, and the page listener
     * on the main thread.
     */
    private boolean isStopScroll = false;
    private CompositeSubscription compositeSubscription;

    public BannerHomeItemView(Context context) {
        this(context, null);
    }

    public BannerHomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerHomeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner, this, true);
        viewPager = view.findViewById(R.id.layout_banner_viewpager);
        points = view.findViewById(R.id.layout_banner_points_group);
        //生存资源
        bannerList = new ArrayList<>();
        imageViewList = new ArrayList<>();
    }

    /**
     * The list must be non-null. destroy runs first so the previous timer is cancelled before a
     * new one starts.
     */
    public void build(List<ShelveAsset> list) {
        destroy();
        if (list.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
            bannerList.clear();
            imageViewList.clear();
            //只有一张图的时候，添加4个进去
            if (list.size() == 1) {
                for (int j = 0; j < 4; j++) {
                    bannerList.addAll(list);
                }
            } else if (list.size() == 2) {
                //只有两张图的时候添加两遍进去
                for (int j = 0; j < 2; j++) {
                    bannerList.addAll(list);
                }
            } else {
                bannerList.addAll(list);
            }
        }
        // The original size, not the padded one, so there is one dot per distinct asset. Because
        // padding repeats whole copies, page 3 with two assets gives dot 3 % 2 = 1, and that page
        // shows bannerList[3], which is B.
        final int pointSize = list.size();
        //初始化小圆点
        if (points.getChildCount() != 0) {
            points.removeAllViewsInLayout();
        }
        for (int i = 0; i < pointSize; i++) {
            View view = new View(context);
            view.setBackgroundResource(unSelectRes);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 5.0F), DensityUtil.dpToPx(context, 5.0F));
            layoutParams.leftMargin = 10;
            view.setLayoutParams(layoutParams);
            view.setEnabled(false);
            points.addView(view);
        }
        // Safe to index 0 here because an empty list returned early.
        points.getChildAt(0).setBackgroundResource(selectRes);

        //初始化View集合
        for (int i = 0; i < bannerList.size(); i++) {
            final BannerItemView bannerItemView = new BannerItemView(context);
            ShelveAsset asset = bannerList.get(i);
            bannerItemView.mTextTitle.setText(asset.getName());
            bannerItemView.setTag(asset);
            // On success the poster image is loaded and the description is set to the poster name.
            // On failure the default banner image is shown. The title always comes from the asset
            // name.
            PosterObservables.findPosterByType(asset.getPosterList(),"poster")
                    .subscribe(new Action1<ShelvePoster>() {
                        @Override
                        public void call(ShelvePoster poster) {
                            ImageLoader.loadImage(context, poster.getFileUrl(), bannerItemView.mImg,R.drawable.bg_banner_default);
                            bannerItemView.mTextDescribe.setText(poster.getName());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            bannerItemView.mImg.setImageResource(R.drawable.bg_banner_default);
                        }
                    });
            imageViewList.add(bannerItemView);
        }

        // Removes the listener from an earlier build, which still holds the old pointSize and
        // would otherwise run alongside the new one.
        viewPager.clearOnPageChangeListeners();
        //监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int currIndex = i % pointSize;
                //更改小圆点
                for (int j = 0; j < points.getChildCount(); j++) {
                    points.getChildAt(j).setBackgroundResource(unSelectRes);
                }
                points.getChildAt(currIndex).setBackgroundResource(selectRes);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A drag stops the timer fully. Only the IDLE state that follows restarts
                        // it, with a fresh subscription and the same delay.
                        stopScroll();
                        compositeSubscription.unsubscribe();
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (isStopScroll) {
                            startScroll();
                        }
                        break;
                }
            }
        });

        final BannerAdapter adapter = new BannerAdapter(imageViewList);
        viewPager.setAdapter(adapter);
        // A new adapter is made on each build, so the pager rebinds to the freshly created views.
        adapter.notifyDataSetChanged();
        adapter.setOnViewPagerItemClickListener(new BannerAdapter.ViewPagerItemClickListener() {
            @Override
            public void onItemClick(ShelveAsset asset) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(asset);
                }
            }
        });

        // This first tick arrives delayTime seconds after build.
        startScroll();
    }

    public BannerHomeItemView delayTime(int time) {
        this.delayTime = time;
        return this;
    }

    public void destroy() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }

    }

    public int getBannerSize() {
        return bannerList.size();
    }


    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickListener(OnItemClick listener) {
        mOnItemClick = listener;
    }

    public void setPointsRes(int selectRes, int unSelectRes) {
        this.selectRes = selectRes;
        this.unSelectRes = unSelectRes;
    }

    public void startScroll() {
        compositeSubscription = new CompositeSubscription();
        isStopScroll = false;
        // interval waits delayTime seconds before its first tick. The filter drops ticks while
        // scrolling is stopped, and the result is moved to the main thread because setCurrentItem
        // touches views.
        Subscription subscription = Observable.interval(delayTime, TimeUnit.SECONDS)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return !isStopScroll && viewPager.getAdapter().getCount() != 0;
                    }
                })
                .compose(SchedulerTransformers.<Long>computationToMainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // getCount is Integer.MAX_VALUE, so the wrap to 0 fires only at the last
                        // index. Otherwise the pager steps forward, for example from page 6 to
                        // page 7.
                        if (viewPager.getAdapter().getCount() == viewPager.getCurrentItem() + 1) {
                            viewPager.setCurrentItem(0);
                        } else {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        compositeSubscription.add(subscription);

    }


    /**
     * Only sets the flag, which the timer filter then uses to drop ticks.
     */
    public void stopScroll() {
        isStopScroll = true;
    }

    public interface OnItemClick {
        void onItemClick(ShelveAsset asset);
    }

}
