package a.n.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.yalantis.ucrop.UCropActivity;

/**
 * Stand-in for the crop library's request: starts UCropActivity for result (request 69) and reads
 * its answer.
 */
public class a_2 {
    private final Uri source;
    private final Uri destination;

    private a_2(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static a_2 a(Uri source, Uri destination) {
        return new a_2(source, destination);
    }

    /** Starts the crop screen for result under request 69. */
    public void a(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(UCropActivity.EXTRA_INPUT_URI, source);
        intent.putExtra(UCropActivity.EXTRA_OUTPUT_URI, destination);
        activity.startActivityForResult(intent, 69);
    }

    /** The output Uri of a finished crop. */
    public static Uri b(Intent result) {
        return result.getParcelableExtra(UCropActivity.EXTRA_OUTPUT_URI);
    }

    /** The error of a failed crop (result code 96). */
    public static Throwable a(Intent result) {
        return (Throwable) result.getSerializableExtra(UCropActivity.EXTRA_ERROR);
    }
}
