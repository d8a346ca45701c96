package c.s;

import android.util.Log;

/**
 * Stand-in for the ads SDK's checks and logging helper. Logging hands on to android.util.Log.
 */
public class y {
    private static final String TAG = "Ads";

    /** Returns the object, or throws NullPointerException with the message when it is null. */
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Logs an error. */
    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a warning. */
    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
