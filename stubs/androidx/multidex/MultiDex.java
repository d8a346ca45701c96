package androidx.multidex;

import android.content.Context;

/**
 * Stand-in for the multidex library. This runtime loads every dex file of the app itself,
 * so installing needs nothing.
 */
public class MultiDex {

    /** Multidex install: nothing to do here. */
    public static void install(Context context) {
    }
}
