/*
 * Draws the normal seek bar, then the dot drawable at each progress value in dots, placed along
 * the track in proportion to getMax().
 */
package com.galsania.photocollage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar that marks some progress positions with a dot drawable, so the user sees where its
 * sections end.
 */
public class DottedSeekbar extends SeekBar {
    public int[] dots = new int[0];
    public Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] positions) {
        dots = positions;
        invalidate();
    }

    public void setDotsDrawable(int resId) {
        dotsDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn before setDotsDrawable, or when max is 0 or below, which would
        // divide by zero.
        if (dotsDrawable == null || getMax() <= 0) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each dot is a square half the view's height, centred vertically: a 40-pixel view gives
        // bounds 10 pixels each way around y 20.
        int half = getHeight() / 4;
        int centreY = getHeight() / 2;
        for (int position : dots) {
            // Multiplying before dividing keeps integer precision: a 450-pixel track with max 100
            // puts position 50 at paddingLeft + 225.
            int x = getPaddingLeft() + track * position / getMax();
            dotsDrawable.setBounds(x - half, centreY - half, x + half, centreY + half);
            dotsDrawable.draw(canvas);
        }
    }
}
