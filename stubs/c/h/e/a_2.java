package c.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the core library's ContextCompat: hands on to android.content.Context.
 */
public class a_2 {

    /** The colour of a colour resource. */
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** 0 when the permission is granted, -1 when not (Context.checkSelfPermission). */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** The drawable of a drawable resource. */
    public static Drawable c(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
