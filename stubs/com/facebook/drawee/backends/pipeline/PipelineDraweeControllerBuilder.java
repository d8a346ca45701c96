package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.InputStream;

/**
 * Stand-in for the drawee controller builder. The built controller is the builder itself: a view
 * given it calls load(Context) to get the picture, decoded with BitmapFactory.
 */
public class PipelineDraweeControllerBuilder {
    private Uri uri;

    /** Sets the Uri to show. */
    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** Builds the controller (this builder). */
    public PipelineDraweeControllerBuilder build() {
        return this;
    }

    /** Decodes the Uri (android.resource://.../id or anything the content resolver opens); null on failure. */
    public Bitmap load(Context context) {
        try {
            if ("android.resource".equals(uri.getScheme())) {
                int resId = Integer.parseInt(uri.getLastPathSegment());
                return BitmapFactory.decodeResource(context.getResources(), resId);
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
