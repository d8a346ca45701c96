package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * Stand-in for the appcompat dialog controller: only its parameter holder is used.
 * c.a.k.k_2 applies these to an android.app.AlertDialog.
 */
public class AlertController {

    /** What the dialog builder fills in. */
    public static class b_2 {
        /** Title. */
        public CharSequence f;
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** Whether back or a touch outside cancels the dialog. */
        public boolean r = true;
        /** List items and the listener told the clicked position. */
        public ListAdapter w;
        public DialogInterface.OnClickListener x;
    }
}
