package a.g.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener. Ads are not rebuilt here: nothing ever loads, so none
 * of these is called by the stand-ins; subclasses override the ones they care about.
 */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load with this error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
