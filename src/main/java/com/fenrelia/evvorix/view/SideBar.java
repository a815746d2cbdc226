/*
 * Draws 26 letters in equal-height rows down the view and turns a touch's vertical position into
 * the letter of that row. That letter goes to the listener set by setOnLetterTouchListener.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A to Z down the side of a list; touching one reports it to the listener.
 */
public class SideBar extends View {

    public interface OnLetterTouchListener {
        void onLetterTouched(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterTouchListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x96, 0x96, 0x96));
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 scaled pixels, so it follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each letter is centred horizontally; the baseline sits half a cell plus half the
            // text size below the cell top, roughly centring the glyph in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 and y 130 give 130/520*26 = 6.5, truncated to 6, "G". A y slightly
        // above the top, such as -10, gives -0.5, which truncates to 0 and reports "A"; larger
        // negatives are dropped by the check below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && listener != null) {
            listener.onLetterTouched(LETTERS[index]);
        }
        // Returning true for every event keeps move events coming, so dragging reports each letter
        // passed over, and repeats it while the finger stays in one row.
        return true;
    }
}
