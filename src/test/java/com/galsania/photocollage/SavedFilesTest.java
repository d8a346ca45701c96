/*
 * Writes two small JPEGs and a text file into the app's save folder on external storage. It then
 * opens My Creation from the start screen and checks that only the pictures are listed and that
 * the first entry opens the newest file in the output screen. save() creates the files and shown()
 * reads the output image.
 */
package com.galsania.photocollage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.galsania.photocollage.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    @Test
    public void savedPictureOpensFromMyCreation() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Ultimate Photo Mixer");
        // Modification times decide the order: 2,000,000 ms is later than 1,000,000 ms, so the 60
        // by 20 file is newest, and the sizes tell which file is shown.
        save(folder, "PhotoMixer_20240101000000.jpg", 40, 30).setLastModified(1_000_000L);
        save(folder, "PhotoMixer_20240102000000.jpg", 60, 20).setLastModified(2_000_000L);
        // An empty file that is not a picture, which the list has to leave out.
        new File(folder, "notes.txt").createNewFile();

        Activity_Select_Editor start = startApp();
        click(start, R.id.mycreation);
        MyFileActivity files = open(MyFileActivity.class, shadowOf(start).getNextStartedActivity()).get();
        assertEquals("pictures only", 2, files.fileList.size());

        ViewGroup firstRow = (ViewGroup) files.rvFiles.getChildAt(0);
        // The first child of the list holds two children, and its first one opens the newest
        // picture.
        assertEquals(2, firstRow.getChildCount());
        firstRow.getChildAt(0).performClick();
        ActivityOutput output = open(ActivityOutput.class, shadowOf(files).getNextStartedActivity()).get();
        Bitmap shown = shown(output);
        assertEquals("newest first", 60, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }

    /**
     * Creates the folder if needed and writes a solid blue JPEG at quality 90, returning the file
     * so the caller can set its modification time.
     */
    static File save(File folder, String name, int w, int h) throws IOException {
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static Bitmap shown(ActivityOutput output) {
        return bitmapOf((ImageView) output.findViewById(R.id.imgOutput));
    }
}
