package a.g.b.a.f.a;

import android.graphics.drawable.Drawable;

import a.g.b.a.a.n.j_2;

/**
 * Stand-in for the ads SDK's concrete native ad: plain fields for its assets (null when missing),
 * so one can be built and handed to a j_2.b_2 listener.
 */
public class d3 extends j_2 {
    public String headline, body, callToAction, price, store, advertiser;
    public Double stars;
    /** The icon, or null. */
    public Icon c_4;

    /** Destroy: nothing to free. */
    @Override
    public void a() {
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return price;
    }

    @Override
    public Double g() {
        return stars;
    }

    @Override
    public String h() {
        return store;
    }

    /** A native ad's icon image. */
    public static class Icon {
        public Drawable b;

        public Icon(Drawable drawable) {
            b = drawable;
        }
    }
}
