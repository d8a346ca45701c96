package a.e.f.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.InputStream;

/**
 * Stand-in for the drawee controller builder. The built controller is the builder itself: a view
 * given it calls load(Context) to get the picture, decoded with BitmapFactory.
 */
public class d_2 {
    private Uri uri;

    /** Sets the Uri to show. */
    public d_2 a(Uri uri) {
        this.uri = uri;
        return this;
    }

    /** Builds the controller (this builder). */
    public d_2 a() {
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
