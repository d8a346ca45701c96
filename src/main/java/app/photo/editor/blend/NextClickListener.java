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
        View capture = activity.captureLayout;
        Bitmap bitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.ARGB_8888);
        capture.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), "blend_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        SharedSelection.mode = "blend";
        Intent intent = new Intent(activity, Activity_Photo_Editor.class);
        intent.putExtra("ImagePathd", file.getAbsolutePath());
        activity.startActivity(intent);
    }
}
