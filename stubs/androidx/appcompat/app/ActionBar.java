package androidx.appcompat.app;

/**
 * Stand-in for the appcompat action bar: hands each call on to android.app.ActionBar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Elevation in pixels. */
    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }
}
