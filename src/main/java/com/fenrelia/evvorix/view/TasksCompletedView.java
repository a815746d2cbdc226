/*
 * Draws a ring and a number in the top-left square of the view, whose side is the smaller
 * dimension. setProgress sets the number, and the arc shows that number's share of the largest
 * value ever passed in.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular countdown of the start screen: the seconds left in the middle, inside a ring whose arc
 * shrinks from full (the first, largest count) towards nothing.
 */
public class TasksCompletedView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;
    private int maxProgress;

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // maxProgress only grows, so a first count of 5 draws a full ring and a later 2 draws 144
        // degrees.
        maxProgress = Math.max(maxProgress, progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the side, and the bounds are inset by half of it so the ring
        // stays inside the square.
        float stroke = size / 10;
        ringPaint.setStrokeWidth(stroke);
        ringBounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        // Until a positive value is set there is no ring, only the text "0".
        if (maxProgress > 0) {
            // The sweep starts at -90 degrees, the top, and runs clockwise.
            canvas.drawArc(ringBounds, -90, 360f * progress / maxProgress, false, ringPaint);
        }
        textPaint.setTextSize(size / 2);
        // Subtracting half of descent plus ascent moves the baseline so the digits are centred
        // vertically.
        canvas.drawText(String.valueOf(progress), size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
