package com.squareup.picasso;

import android.widget.ImageView;

/**
 * Stand-in for a second image loader, used for resource ids only: Picasso.get().load(id).into(view, null).
 * It hands on to ImageView.setImageResource at once.
 */
public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    /** The shared instance. */
    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(int resId) {
        return new RequestCreator(resId);
    }

    /** Told when a load is done. */
    public interface Callback {
        void onSuccess();
    }

    /** A request for one resource. */
    public static class RequestCreator {
        private final int resId;

        RequestCreator(int resId) {
            this.resId = resId;
        }

        /** Sets the resource on the view, then runs the callback when there is one. */
        public void into(ImageView view, Callback callback) {
            view.setImageResource(resId);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
