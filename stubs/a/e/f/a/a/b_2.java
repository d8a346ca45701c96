package a.e.f.a.a;

import android.content.Context;

/**
 * Stand-in for the drawee image pipeline's entry point: init with a context, and new controller
 * builders (d_2).
 */
public class b_2 {
    /** The application context given at init. */
    public static Context context;

    /** Init: remembers the application context. */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** A new controller builder. */
    public static d_2 a() {
        return new d_2();
    }
}
