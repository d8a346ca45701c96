package c.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the appcompat alert dialog: a real android.app.AlertDialog made from the
 * builder's parameters. List items are shown in a ListView set as the dialog's view.
 */
public class k_2 extends AlertDialog {
    k_2(Context context, AlertController.b_2 p) {
        super(context);
        if (p.f != null) {
            setTitle(p.f);
        }
        if (p.h != null) {
            setMessage(p.h);
        }
        if (p.i != null) {
            setButton(BUTTON_POSITIVE, p.i, p.k);
        }
        if (p.l != null) {
            setButton(BUTTON_NEGATIVE, p.l, p.n);
        }
        setCancelable(p.r);
        if (p.w != null) {
            ListView list = new ListView(context);
            list.setAdapter(p.w);
            // As with a plain item list of the framework dialog: tell the listener, then close.
            list.setOnItemClickListener((parent, view, position, id) -> {
                p.x.onClick(this, position);
                dismiss();
            });
            setView(list);
        }
    }

    /** The builder. */
    public static class a_2 {
        /** The parameters the dialog is made from. */
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Positive button. */
        public a_2 b(CharSequence text, OnClickListener listener) {
            a.i = text;
            a.k = listener;
            return this;
        }

        /** Negative button. */
        public a_2 a(CharSequence text, OnClickListener listener) {
            a.l = text;
            a.n = listener;
            return this;
        }

        /** Makes the dialog. */
        public k_2 a() {
            return new k_2(context, a);
        }

        /** Makes the dialog and shows it. */
        public k_2 b() {
            k_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
