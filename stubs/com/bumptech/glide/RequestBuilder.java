package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image loader's request. It loads at once on the calling thread, handing on to
 * ImageView.setImageResource / setImageBitmap and BitmapFactory. It keeps no cache, so the cache
 * options only return the request. A failed load leaves the view as it was.
 */
public class RequestBuilder {
    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Disk cache strategy: there is no cache here. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Skip memory cache: there is no cache here. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    /** Loads the model into the view. */
    public void into(ImageView view) {
        try {
            if (model instanceof Bitmap) {
                view.setImageBitmap((Bitmap) model);
            } else if (model instanceof Integer) {
                view.setImageResource((Integer) model);
            } else {
                Uri uri = (Uri) model;
                if ("android.resource".equals(uri.getScheme())) {
                    view.setImageResource(Integer.parseInt(uri.getLastPathSegment()));
                    return;
                }
                // setImageURI is not used: it throws under the test host.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("Cannot decode " + uri);
                    }
                    view.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
