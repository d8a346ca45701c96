package b.a.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for an image library's bitmap utility: the bitmap's size in bytes
 * (Bitmap.getByteCount). Static, as the callers reach it through a null cast.
 */
public class a_2 {

    public static int a(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
