package com.github.florent37.shapeofview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the shape view widget: a FrameLayout whose children are masked by a drawable's
 * shape (drawn over them with PorterDuff DST_IN). Used from layouts.
 */
public class ShapeOfView extends FrameLayout {
    private final Paint maskPaint = new Paint();
    private Drawable shape;

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Clips the children to this drawable's shape. */
    public void setDrawable(int resId) {
        shape = getContext().getDrawable(resId);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shape == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The mask layer is composited onto the children with DST_IN when restored.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        shape.setBounds(0, 0, getWidth(), getHeight());
        shape.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
