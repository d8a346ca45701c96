package a.l.a;

import android.widget.ImageView;

/**
 * Stand-in for a second image loader, used for resource ids only: u.a().a(id).a(view, null).
 * It hands on to ImageView.setImageResource at once.
 */
public class u {
    private static final u INSTANCE = new u();

    /** The shared instance. */
    public static u a() {
        return INSTANCE;
    }

    public Request a(int resId) {
        return new Request(resId);
    }

    /** A request for one resource. */
    public static class Request {
        private final int resId;

        Request(int resId) {
            this.resId = resId;
        }

        /** Sets the resource on the view, then runs the callback when there is one. */
        public void a(ImageView view, Runnable callback) {
            view.setImageResource(resId);
            if (callback != null) {
                callback.run();
            }
        }
    }
}
