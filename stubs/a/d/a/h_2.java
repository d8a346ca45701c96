package a.d.a;

import android.app.Activity;

/**
 * Stand-in for the image loader's entry point: gives a request manager for an activity or a
 * fragment. The loading itself is done by the Android framework (see d_2).
 */
public class h_2 {

    public static l a(Activity activity) {
        return new l(activity);
    }

    public static l a(androidx.fragment.app.Fragment fragment) {
        return new l(fragment.getContext());
    }
}
