package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the camera picker (a device, so a plain stand-in): with(activity).requestImage(CAMERA).subscribe(consumer)
 * "takes" a picture by writing a small solid-colour JPEG into the activity's cache dir and hands
 * its file Uri to the consumer at once.
 */
public class RxImagePicker {
    private final Activity activity;

    private RxImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static RxImagePicker with(Activity activity) {
        return new RxImagePicker(activity);
    }

    /** Picks the source; the camera is the only one. */
    public RxImagePicker requestImage(Sources source) {
        return this;
    }

    /** Takes the picture and gives its file Uri to the consumer. */
    public void subscribe(Consumer<Uri> consumer) {
        try {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(70, 130, 180));
            File file = new File(activity.getCacheDir(), "camera.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            consumer.accept(Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
