package a.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the image loader's request. It loads at once on the calling thread, handing on to
 * ImageView.setImageResource / setImageBitmap and BitmapFactory. It keeps no cache, so the cache
 * options only return the request. A failed load leaves the view as it was.
 */
public class d_2 {
    private final Context context;
    private final Object model;

    d_2(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Disk cache strategy: there is no cache here. */
    public d_2 a_8(a.d.a.p.i.b_2 strategy) {
        return this;
    }

    /** Skip memory cache: there is no cache here. */
    public d_2 a_9(boolean skip) {
        return this;
    }

    /** Loads the model into the view. */
    public void a(ImageView view) {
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
