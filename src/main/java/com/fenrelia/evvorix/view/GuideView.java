/*
 * Draws a first-use guide overlay: a shaded layer added to the activity's decor view that
 * highlights a target view with an oval and places an indicator image and a message view around
 * it. Callers set fields through Builder and then call show, which registers for the target's next
 * global layout and attaches the overlay. onGlobalLayout reads the target's window position,
 * computes the highlight centre, sets the shade and positions the child views. In show-once mode
 * it also stores a flag keyed by the target's id, so later shows remove the overlay instead. The
 * context must be an Activity, because getDecorView casts it.
 */
package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.DensityUtil;

/**
 * 引导页控件
 */
public class GuideView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Joined with the target view's id to form the SharedPreferences key.
     */
    private static final String SHOW_GUIDE_PREFIX = "show_guide_on_view_";  // 是否显示过guide的开头标识
    /**
     * Also names the SharedPreferences file that holds the shown flags.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Highlight centre in window coordinates; null until onGlobalLayout runs, and isMeasured marks
     * when it is set.
     */
    private int[] center;
    private int mXOffset;
    private int mYOffset;
    /**
     * Widens the oval by 2 × offset and heightens it by offset.
     */
    private int offset;
    private boolean isMeasured;

    private View targetView;
    private View indicatorView;
    private View notifyView;
    private Paint mPaintOval;

    private Direction indicatorDirection;
    private Direction notifyDirection;
    private boolean isShowOnce;

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void createGuideView() {
        RelativeLayout.LayoutParams mLayParamIndicator = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams mLayParamNotify = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int x = center[0];
        int y = center[1];
        // Fixed id 1 lets the notify view's BELOW rule refer to the indicator; only the
        // RIGHT/BOTTOM case adds that rule.
        indicatorView.setId(1);
        // Only three direction pairs set margins or rules; any other pair leaves both views at the
        // top-left with zero margins.
        if (indicatorDirection == Direction.RIGHT && notifyDirection == Direction.BOTTOM) {
            // x already includes mXOffset. Example: x = 100, mXOffset = 20, and 10 dp = 20 px at
            // density 2, which gives 200 + 20 − 10 = 210 px.
            mLayParamIndicator.leftMargin = x * 2 + DensityUtil.dpToPx(getContext(), 10.0F) - mXOffset / 2;
            mLayParamIndicator.topMargin = y - DensityUtil.dpToPx(getContext(), 15.0F);
            mLayParamNotify.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mLayParamNotify.addRule(RelativeLayout.BELOW, 1);

            mLayParamNotify.topMargin = DensityUtil.dpToPx(getContext(), 20.0F);

        } else if (indicatorDirection == Direction.RIGHT && notifyDirection == Direction.TOP) {
            mLayParamIndicator.leftMargin = x * 2 + DensityUtil.dpToPx(getContext(), 10.0F);
            mLayParamIndicator.topMargin = y - (targetView.getHeight()) ;

            mLayParamNotify.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Places the notify view above the target: y minus three target heights minus 90 dp.
            mLayParamNotify.topMargin = y - targetView.getHeight() * 3 - DensityUtil.dpToPx(getContext(), 90.0F);

        } else if (indicatorDirection == Direction.LEFT && notifyDirection == Direction.CENTER) {
            // Places the indicator left of and above the centre, by the target's size plus fixed
            // dp gaps.
            mLayParamIndicator.leftMargin = x - targetView.getWidth() - DensityUtil.dpToPx(getContext(), 50.0F);
            mLayParamIndicator.topMargin = y - targetView.getHeight() - DensityUtil.dpToPx(getContext(), 30.0F);

            mLayParamNotify.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        indicatorView.setLayoutParams(mLayParamIndicator);
        // addView throws if either view already has a parent, so each indicator and notify view
        // can join only one overlay.
        addView(indicatorView, mLayParamIndicator);

        notifyView.setLayoutParams(mLayParamNotify);
        addView(notifyView, mLayParamNotify);

    }

    private String generateUniqueId(View view) {
        return SHOW_GUIDE_PREFIX + view.getId();
    }

    private FrameLayout getDecorView() {
        // Cast: getContext must be an Activity.
        return (FrameLayout) ((Activity) getContext()).getWindow().getDecorView();
    }

    private boolean hasShown() {
        // A missing target counts as already shown.
        if (targetView == null) {
            return true;
        }
        // Private preference file; ids never flagged read as false.
        return getContext().getSharedPreferences(TAG, 0).getBoolean(generateUniqueId(targetView), false);
    }

    private void init() {
        mPaintOval = new Paint();
        mPaintOval.setStyle(Paint.Style.FILL_AND_STROKE);
        // Filled, anti-aliased paint in a translucent colour resource, used only for the highlight
        // oval.
        mPaintOval.setColor(getResources().getColor(R.color.color_24ffffff));
        mPaintOval.setAntiAlias(true);
    }

    private void setYOffset(int offset) {
        mYOffset = offset;
    }

    public void hidden() {
        // Only detaches the overlay; any stored shown flag is left as it is.
        getDecorView().removeView(this);
    }

    public boolean isShowing() {
        return ViewCompat.isAttachedToWindow(GuideView.this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = null;
        // No oval is drawn until the centre is known. Example: centre (200, 400) with offset 20
        // gives left 30, top 310, right 370, bottom 490.
        if (isMeasured) {
            rectF = new RectF();
            rectF.left = center[0] - 150 - offset;
            rectF.top = center[1] - 80 - offset / 2;
            rectF.right = center[0] + 150 + offset;
            rectF.bottom = center[1] + 80 + offset / 2;
            canvas.drawOval(rectF, mPaintOval);
        }
    }


    /**
     * Runs once on the first layout of the target, so positions come from real window coordinates.
     * The listener is then removed either way. If the guide was already shown, this view is
     * removed from the decor view.
     */
    @Override
    public void onGlobalLayout() {
        if (hasShown() && isShowOnce) {
            // 如果已经显示过, 且只需要执行一次, 则不再显示
            hidden();
        } else {
            int[] location = new int[2];
            // The window location is the target's top-left corner; adding half its width and
            // height gives the centre, then the offsets shift it.
            targetView.getLocationInWindow(location);
            center = new int[2];
            center[0] = location[0] + targetView.getWidth() / 2 + mXOffset;
            center[1] = location[1] + targetView.getHeight() / 2 + mYOffset;
            isMeasured = true;
            // A view group draws itself only when it has something to draw, such as a background,
            // so setting the shade also lets onDraw paint the oval.
            setBackgroundColor(getResources().getColor(R.color.shadow));
            createGuideView();
            if (isShowOnce) {
                // The flag is written at first display, so the next show with showOnce hides the
                // overlay at once.
                showOnce();
            }
        }
        // The listener is removed in both branches, so only the first layout after show is
        // handled.
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches the overlay, so views below it in the decor view get
        // none.
        return true;
    }

    public void setIndicatorDirection(Direction Direction) {
        this.indicatorDirection = Direction;
    }

    public void setIndicatorView(View mindicatorView) {
        this.indicatorView = mindicatorView;
    }

    public void setNotifyDirection(Direction notifyDirection) {
        this.notifyDirection = notifyDirection;
    }

    public void setNotifyView(View notifyView) {
        this.notifyView = notifyView;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setShowOnce(boolean showOnce) {
        isShowOnce = showOnce;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setXOffset(int offset) {
        mXOffset = offset;
    }


    public GuideView show() {
        // The listener is registered before the overlay is attached, since attaching starts the
        // layout pass that fires it.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        getDecorView().addView(this);
        return this;
    }

    /**
     * 记录该view的引导已经显示过
     */
    public void showOnce() {
        // Builder.showOnce only turns on the mode; this method stores the flag.
        if (targetView != null) {
            // 标志已经显示过
            getContext().getSharedPreferences(TAG, 0).edit().putBoolean(generateUniqueId(targetView), true).apply();
        }
    }

    /**
     * createGuideView acts only on the RIGHT/BOTTOM, RIGHT/TOP and LEFT/CENTER pairs.
     */
    public enum Direction {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /**
     * Creates the GuideView up front; each setter returns this, and build returns the same
     * instance without showing it.
     */
    public static class Builder {

        GuideView mGuideView;
        Context mContext;

        public Builder(Context context) {
            mGuideView = new GuideView(context);
            mContext = context;
        }

        public GuideView build() {
            return mGuideView;
        }

        public Builder indicatorDirection(GuideView.Direction direction) {
            mGuideView.setIndicatorDirection(direction);
            return this;
        }

        public Builder indicatorIcon(int resid) {
            // Wraps the drawable resource in an ImageView built with the builder's context.
            ImageView tipResImageView = new ImageView(mContext);
            tipResImageView.setImageResource(resid);
            mGuideView.setIndicatorView(tipResImageView);
            return this;
        }

        public Builder notifyDirection(GuideView.Direction direction) {
            mGuideView.setNotifyDirection(direction);
            return this;
        }

        public Builder notifyView(View view) {
            mGuideView.setNotifyView(view);
            return this;
        }

        public Builder offset(int offset) {
            mGuideView.setOffset(offset);
            return this;
        }

        public Builder showOnce() {
            mGuideView.setShowOnce(true);
            return this;
        }

        public Builder targetView(View targetView) {
            mGuideView.setTargetView(targetView);
            return this;
        }

        public Builder xOffset(int offset) {
            mGuideView.setXOffset(offset);
            return this;
        }

        public Builder yOffset(int offset) {
            mGuideView.setYOffset(offset);
            return this;
        }
    }

}
