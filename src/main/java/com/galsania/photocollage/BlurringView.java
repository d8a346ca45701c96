package com.galsania.photocollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.collage.pip.PipFrameFragment;

/**
 * Draws a blurred copy of another view, as a frosted backdrop behind the text editor. The blur is
 * the stack blur of PipFrameFragment, run on a quarter-size snapshot.
 */
public class BlurringView extends View {
    public static final float SCALE = 0.25f;
    public static final int RADIUS = 8;
    public View blurredView;
    public PipFrameFragment blur = new PipFrameFragment();

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View view) {
        blurredView = view;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(blurredView.getWidth(), blurredView.getHeight(), Bitmap.Config.ARGB_8888);
        blurredView.draw(new Canvas(snapshot));
        Bitmap blurred = blur.stackBlur(snapshot, SCALE, RADIUS);
        if (blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
