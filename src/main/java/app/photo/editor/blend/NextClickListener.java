package app.photo.editor.blend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.photo.ui.data.SharedSelection;

import com.galsania.photocollage.Activity_Photo_Editor;
import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the blended picture as a JPEG in the cache and opens the editor on it.
 */
public class NextClickListener implements View.OnClickListener {
    public final Blend_Me_Photo_Activity activity;

    public NextClickListener(Blend_Me_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File file = saveAsJpeg(activity.captureLayout, activity.getCacheDir(), "blend_");
        if (file == null) {
            return;
        }
        SharedSelection.mode = "blend";
        Intent intent = new Intent(activity, Activity_Photo_Editor.class);
        intent.putExtra("ImagePathd", file.getAbsolutePath());
        activity.startActivity(intent);
    }

    /**
     * Draws the view into a bitmap of its size and writes it as a JPEG named prefix + time in dir;
     * null when it cannot be written.
     */
    public static File saveAsJpeg(View view, File dir, String prefix) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("Could not write " + file);
                }
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
