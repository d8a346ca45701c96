package a.g.b.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ads SDK's interstitial ad (not rebuilt): it never loads, so it is never
 * loaded or loading and there is nothing to show. Its unit id and listener are not kept.
 */
public class h_2 {
    public final Loader a = new Loader();

    public h_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    /** Sets the listener. */
    public void a(b_2 listener) {
    }

    /** Loaded: never. */
    public boolean a() {
        return false;
    }

    /** Loading: never. */
    public boolean b() {
        return false;
    }

    /** The part that loads and shows. */
    public static class Loader {
        /** Load: never fills. */
        public void a(Bundle request) {
        }

        /** Show: there is nothing to show. */
        public void d() {
        }
    }
}
