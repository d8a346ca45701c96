package c.a.k;

import android.app.ActionBar;

/**
 * Stand-in for the appcompat action bar: hands each call on to android.app.ActionBar.
 */
public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Whether the title is shown. */
    public void c(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    /** Elevation in pixels. */
    public void a(float elevation) {
        bar.setElevation(elevation);
    }
}
