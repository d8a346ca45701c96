package a.g.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's client entry point: n12.j.b makes native ad loader builders.
 */
public class n12 {
    public static final n12 j = new n12();
    public final Factory b = new Factory();

    /** Makes u12 builders. */
    public static class Factory {
        public u12 a(Context context, String unitId, g9 adapterCreator) {
            return new u12(context, unitId);
        }
    }
}
