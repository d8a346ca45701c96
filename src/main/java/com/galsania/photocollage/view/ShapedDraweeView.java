package com.galsania.photocollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image layer of the editor's canvas that shows the picture its controller names.
 */
public class ShapedDraweeView extends ImageView {
    public ShapedDraweeView(Context context) {
        super(context);
    }

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the controller's picture; a picture that cannot be read leaves the view as it was.
     */
    public void setController(a.e.f.a.a.d_2 controller) {
        Bitmap picture = controller.load(getContext());
        if (picture != null) {
            setImageBitmap(picture);
        }
    }
}
