package com.galsania.photocollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The editor's text: a TextView that also draws an outline (stroke) around its letters and
 * keeps one shadow at a time.
 */
public class CustomTextView extends TextView {
    public float strokeWidth;
    public int strokeColor;
    /**
     * True while onDraw swaps the text colour for the outline pass, so that swap redraws nothing.
     */
    public boolean drawingStroke;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearShadow() {
        setShadowLayer(0, 0, 0, 0);
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    /**
     * A width of 0 removes the outline.
     */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The outline is the same text drawn first with a stroking paint in the outline colour;
            // the normal fill is drawn over it.
            int fillColor = getCurrentTextColor();
            Paint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            setTextColor(fillColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
