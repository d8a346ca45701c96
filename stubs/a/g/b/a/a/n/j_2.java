package a.g.b.a.a.n;

/**
 * Stand-in for the ads SDK's unified native ad: its texts, rating and destroy. Any getter may
 * return null for a missing asset.
 */
public abstract class j_2 {
    /** Destroy. */
    public abstract void a();

    public abstract String b(); // advertiser

    public abstract String c(); // body

    public abstract String d(); // call to action

    public abstract String e(); // headline

    public abstract String f(); // price

    public abstract Double g(); // star rating

    public abstract String h(); // store

    /** Called when a native ad has loaded. */
    public interface b_2 {
        void a(j_2 ad);
    }
}
