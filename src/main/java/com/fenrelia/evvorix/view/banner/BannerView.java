/*
 * Builds an auto-scrolling banner from RecommendContent items, with one page and one dot per item
 * and no padding. Each page gets a minimal ShelveAsset tag and a poster image and title. A
 * BannerAdapter shows the pages, with the offscreen limit widened to the item count. A timer
 * selects page tick % n every delayTime seconds, so it cycles through the low page indexes rather
 * than advancing without end. Dragging pauses the timer, and idle paging restarts it.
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

import swl.com.requestframe.entity.RecommendContent;
import swl.com.requestframe.entity.ShelveAsset;
import swl.com.requestframe.entity.ShelvePoster;

/**
 * 适用于每个item里都有图片和文字的轮播图
 */
@Deprecated
public class BannerView extends RelativeLayout {
    /**
     * Read only when startScroll creates the interval, so it must be set before build or before a
     * restart.
     */
    private int delayTime = 5;  //轮播间隔时间，s
    ViewPager viewPager;
    LinearLayout points;
    private List<RecommendContent> bannerList;
    private List<BannerItemView> imageViewList;
    private Context context;
    private OnItemClick mOnItemClick;
    private int selectRes = R.drawable.shape_dots_select;
    private int unSelectRes = R.drawable.shape_dots_default;

    /**
     * Shared between the timer filter on the computation thread and the page listener on the main
     * thread.
     */
    private boolean isStopScroll = false;
    private CompositeSubscription compositeSubscription;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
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
     * The list must be non-null. The earlier timer is cancelled first.
     */
    public void build(List<RecommendContent> list) {
        destroy();
        if (list.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
            bannerList.clear();
            imageViewList.clear();
            bannerList.addAll(list);
        }
        // This equals bannerList's size here, so page i always highlights dot i % n.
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
        points.getChildAt(0).setBackgroundResource(selectRes);

        //初始化View集合
        for (int i = 0; i < bannerList.size(); i++) {
            final BannerItemView bannerItemView = new BannerItemView(context);
            // The tag carries only contentId and type, so click listeners receive a ShelveAsset
            // with just those two fields set.
            ShelveAsset asset = new ShelveAsset();
            asset.setContentId(bannerList.get(i).getContentId());
            asset.setType(bannerList.get(i).getType());
            bannerItemView.setTag(asset);
            PosterObservables.findPosterByType(bannerList.get(i).getPosterList(),"poster")
                    .subscribe(new Action1<ShelvePoster>() {
                        @Override
                        public void call(ShelvePoster poster) {
                            ImageLoader.loadImage(context, poster.getFileUrl(), bannerItemView.mImg,R.drawable.bg_banner_default);
                            // The title comes from the poster name. If the poster lookup fails,
                            // only the image falls back to the default and the title stays as
                            // inflated.
                            bannerItemView.mTextTitle.setText(poster.getName());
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

        // Removes the previous build's listener, which still captures the old pointSize.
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
                        // Dragging cancels the timer. The IDLE state that follows restarts it with
                        // a new interval, whose tick counter starts again at 0.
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
        // Keeps up to n pages on each side attached, so the views are not removed and re-added
        // while the timer cycles through them.
        viewPager.setOffscreenPageLimit(imageViewList.size());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnViewPagerItemClickListener(new BannerAdapter.ViewPagerItemClickListener() {
            @Override
            public void onItemClick(ShelveAsset asset) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(asset);
                }
            }
        });
        startScroll();
    }

    public BannerView delayTime(int time) {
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
        // The first tick comes delayTime seconds after subscription, and ticks are skipped while
        // isStopScroll is set.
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
                        // The tick counter starts at 0, so with three items ticks 0, 1, 2, 3
                        // select pages 0, 1, 2, 0. After a drag restart the counter resets, so the
                        // next tick returns the pager to page 0.
                        int position=((int)(aLong % (imageViewList.size())));
                        viewPager.setCurrentItem(position);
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
     * Private here, so outside callers can pause the timer only through destroy.
     */
    private void stopScroll() {
        isStopScroll = true;
    }

    public interface OnItemClick {
        void onItemClick(ShelveAsset asset);
    }
}
