package a.g.b.a.f.a;

import android.graphics.Bitmap;
import java.util.Objects;

import app.collage.pip.PipFrameFragment;

/**
 * Stand-in for the blend screen's blur (radius = strength). It hands on to the project's own
 * stack blur in PipFrameFragment.
 */
public class k02 {

    public static Bitmap a(Bitmap bitmap, int strength) {
        // Blurring no picture fails (stackBlur itself would answer null).
        return new PipFrameFragment().stackBlur(Objects.requireNonNull(bitmap), 1.0f, strength);
    }
}
