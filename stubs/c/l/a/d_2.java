package c.l.a;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support fragment base: an android.app.Fragment whose view comes from
 * a(inflater, container, savedInstanceState).
 */
public class d_2 extends Fragment {
    /** The arguments (an empty Bundle when none were given), set before a() runs. */
    public Bundle h;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h = getArguments() != null ? getArguments() : new Bundle();
        return a(inflater, container, savedInstanceState);
    }

    /** Makes the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The context: the hosting activity. */
    public Context e() {
        return getActivity();
    }
}
