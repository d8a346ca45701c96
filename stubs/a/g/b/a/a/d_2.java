package a.g.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK's ad request (not rebuilt: it carries nothing). Field a is what the
 * loads are handed.
 */
public class d_2 {
    public final Bundle a = new Bundle();

    /** The request builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
