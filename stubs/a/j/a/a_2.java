package a.j.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the camera picker (a device, so a plain stand-in): a(activity).a(CAMERA).a(consumer)
 * "takes" a picture by writing a small solid-colour JPEG into the activity's cache dir and hands
 * its file Uri to the consumer at once.
 */
public class a_2 {
    private final Activity activity;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    /** Picks the source; the camera is the only one. */
    public a_2 a(b_2 source) {
        return this;
    }

    /** Takes the picture and gives its file Uri to the consumer. */
    public void a(k.f.b_2 consumer) {
        try {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(70, 130, 180));
            File file = new File(activity.getCacheDir(), "camera.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            consumer.a(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
