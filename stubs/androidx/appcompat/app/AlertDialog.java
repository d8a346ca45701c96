package androidx.appcompat.app;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the appcompat alert dialog: a real android.app.AlertDialog made from what the
 * builder was given. List items are shown in a ListView set as the dialog's view.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context, Builder b) {
        super(context);
        if (b.title != null) {
            setTitle(b.title);
        }
        if (b.message != null) {
            setMessage(b.message);
        }
        if (b.positiveText != null) {
            setButton(BUTTON_POSITIVE, b.positiveText, b.positiveListener);
        }
        if (b.negativeText != null) {
            setButton(BUTTON_NEGATIVE, b.negativeText, b.negativeListener);
        }
        setCancelable(b.cancelable);
        if (b.adapter != null) {
            ListView list = new ListView(context);
            list.setAdapter(b.adapter);
            // As with a plain item list of the framework dialog: tell the listener, then close.
            list.setOnItemClickListener((parent, view, position, id) -> {
                b.itemListener.onClick(this, position);
                dismiss();
            });
            setView(list);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message, positiveText, negativeText;
        private OnClickListener positiveListener, negativeListener, itemListener;
        /** Whether back or a touch outside cancels the dialog. */
        private boolean cancelable = true;
        private ListAdapter adapter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** List items; the listener is told the clicked position. */
        public Builder setAdapter(ListAdapter adapter, OnClickListener listener) {
            this.adapter = adapter;
            itemListener = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(context, this);
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
