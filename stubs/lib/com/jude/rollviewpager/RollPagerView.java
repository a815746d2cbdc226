// Stand-in for RollViewPager's RollPagerView, written from this app's calls; not the library's
// code.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * A ViewPager that turns to the next page every play delay (while it has more than one page, is
 * not paused and is not being touched), with a dot hint in its bottom right corner.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private LoopPagerAdapter adapter;
    private ColorPointHintView hintView;
    private OnItemClickListener onItemClickListener;
    private int playDelay;
    private boolean paused;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next < adapter.getCount()) {
                viewPager.setCurrentItem(next);
            } else {
                viewPager.setCurrentItem(startItem(), false);
            }
            schedulePlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes in attrs, such as the play delay and hint settings, are not read here, unlike
     * RollViewPager.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && adapter.getRealCount() > 0) {
                    hintView.setCurrent(position % adapter.getRealCount());
                }
            }
        });
    }

    public void setPlayDelay(int delay) {
        playDelay = delay;
        schedulePlay();
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showFirstPage();
            }
        });
        showFirstPage();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (this.hintView != null) {
            removeView(this.hintView);
        }
        this.hintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(hintView, lp);
        showFirstPage();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView != null) {
            hintView.setPadding(left, top, right, bottom);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Called by LoopPagerAdapter when a page is clicked. */
    public void performItemClick(int realPosition) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(realPosition);
        }
    }

    /** Stops turning pages until resume(). */
    public void pause() {
        paused = true;
        removeCallbacks(playTask);
    }

    public void resume() {
        paused = false;
        schedulePlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(playTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private int startItem() {
        int half = adapter.getCount() / 2;
        return adapter.getRealCount() > 1 ? half - half % adapter.getRealCount() : 0;
    }

    private void showFirstPage() {
        if (adapter == null) {
            return;
        }
        if (adapter.getRealCount() > 0) {
            viewPager.setCurrentItem(startItem(), false);
        }
        if (hintView != null) {
            hintView.initView(adapter.getRealCount());
            hintView.setCurrent(0);
        }
        schedulePlay();
    }

    private void schedulePlay() {
        removeCallbacks(playTask);
        if (!paused && playDelay > 0 && adapter != null && adapter.getRealCount() > 1) {
            postDelayed(playTask, playDelay);
        }
    }
}
