// Stand-in for BGABanner's BGABanner, written from this app's calls; not the library's code.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages: one full-size image per drawable, paged by swiping. The enter view shows on the
 * last page only, the skip view on the others; a click on either calls the guide delegate.
 */
public class BGABanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final List<ImageView> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setData(int... resIds) {
        pages.clear();
        for (int resId : resIds) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(resId);
            pages.add(page);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        updateEnterSkip();
    }

    /** The two views are looked up in the layout this banner is part of. */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickEnterOrSkip();
            }
        };
        enterView = getRootView().findViewById(enterResId);
        skipView = getRootView().findViewById(skipResId);
        enterView.setOnClickListener(listener);
        skipView.setOnClickListener(listener);
        updateEnterSkip();
    }

    private void updateEnterSkip() {
        if (enterView == null) {
            return;
        }
        boolean last = viewPager.getCurrentItem() == pages.size() - 1;
        enterView.setVisibility(last ? VISIBLE : GONE);
        skipView.setVisibility(last ? GONE : VISIBLE);
    }
}
