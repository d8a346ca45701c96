package a.g.b.a.f.a;

import a.g.b.a.a.n.j_2;

/**
 * Stand-in for the ads SDK's wrapper of a native-ad-loaded listener, registered on u12.
 */
public class m3 {
    public final j_2.b_2 listener;

    public m3(j_2.b_2 listener) {
        this.listener = listener;
    }
}
