package a.e.f.a.a;

import android.content.Context;

/**
 * Stand-in for the drawee image pipeline's entry point: init with a context (nothing to set up),
 * and new controller builders (d_2).
 */
public class b_2 {
    /** Init: nothing to do. */
    public static void a(Context ctx) {
    }

    /** A new controller builder. */
    public static d_2 a() {
        return new d_2();
    }
}
