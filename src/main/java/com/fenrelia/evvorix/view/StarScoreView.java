/*
 * Draws five stars side by side, each in a square as wide as the view's height. Each star fills
 * left to right in proportion to how much of the score falls in its two-point share. setScore
 * stores the score and redraws.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a score out of 10 as five stars, each star standing for 2 points; the part of the score
 * a star covers is drawn filled, the rest outlined.
 */
public class StarScoreView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float score;

    public StarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(float score) {
        this.score = score;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // Width asks for five heights, limited by resolveSize to what the parent allows.
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        paint.setColor(0xFFFFB400);
        for (int i = 0; i < 5; i++) {
            star.reset();
            // Ten points alternate between the outer radius (half the size) and the inner one (a
            // fifth), 36 degrees apart, starting straight up.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = size * i + size / 2 + (float) (r * Math.cos(angle));
                float y = size / 2 + (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // Example: score 7 gives 3.5, 2.5, 1.5, 0.5 and -0.5 for stars 0 to 4, clamped to
            // three full stars, a half star and an empty one.
            float filled = Math.max(0, Math.min(1, score / 2 - i));
            // The outline is drawn for every star; the fill is then clipped to the filled share of
            // the star's square, starting from its left edge.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(star, paint);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(size * i, 0, size * i + size * filled, size);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
