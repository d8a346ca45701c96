package a.g.b.a.f.a;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ads SDK's wrapper of an ad listener, registered on u12. Loads never fill, so
 * the listener is not kept.
 */
public class r02 {
    public r02(AdListener listener) {
    }
}
