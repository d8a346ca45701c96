package a.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the image loader's request manager: starts a request for a Uri, a resource id or
 * a Bitmap, loaded with the given context.
 */
public class l {
    private final Context context;

    public l(Context context) {
        this.context = context;
    }

    public d_2 a(Uri uri) {
        return new d_2(context, uri);
    }

    public d_2 a(Integer resId) {
        return new d_2(context, resId);
    }

    public d_2 a(Bitmap bitmap) {
        return new d_2(context, bitmap);
    }
}
