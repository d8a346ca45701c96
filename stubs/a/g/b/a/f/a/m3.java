package a.g.b.a.f.a;

import a.g.b.a.a.n.j_2;

/**
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener, registered on u12. Loads
 * never fill, so the listener is not kept.
 */
public class m3 {
    public m3(j_2.b_2 listener) {
    }
}
