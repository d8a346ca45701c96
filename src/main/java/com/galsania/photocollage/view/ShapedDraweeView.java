package com.galsania.photocollage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.galsania.photocollage.R;

/**
 * An image layer of the editor's canvas that shows the picture its controller names, only inside
 * its shape: the mask drawable the layout gives it (app:mask). Without a mask it shows the whole
 * picture.
 */
public class ShapedDraweeView extends ImageView {
    public final Drawable mask;
    private final Paint maskPaint = new Paint();

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedDraweeView);
        mask = a.getDrawable(R.styleable.ShapedDraweeView_mask);
        a.recycle();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Loads the controller's picture; a picture that cannot be read leaves the view as it was.
     */
    public void setController(PipelineDraweeControllerBuilder controller) {
        Bitmap picture = controller.load(getContext());
        if (picture != null) {
            setImageBitmap(picture);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask == null) {
            super.onDraw(canvas);
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The mask layer is composited onto the picture with DST_IN when restored.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
