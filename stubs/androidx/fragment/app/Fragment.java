package androidx.fragment.app;

/**
 * Stand-in for the support fragment base: an android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}
