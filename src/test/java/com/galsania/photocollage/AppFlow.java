package com.galsania.photocollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: from the launcher, through the picker and the crop, to a screen.
 */
public class AppFlow {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manifest's launcher activity, started as the launcher would. */
    public static Activity_Select_Editor startApp() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity_Select_Editor start = Robolectric.buildActivity(Activity_Select_Editor.class, launch).setup().get();
        idle();
        return start;
    }

    /** A real picture file, as the gallery would give: a w x h JPEG in one colour. */
    public static Uri picture(String name, int w, int h, int colour) throws IOException {
        return picture(name, w, h, colour, colour);
    }

    /** A w x h JPEG, its left half in one colour and its right half in another. */
    public static Uri picture(String name, int w, int h, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        for (int y = 0; y < h; y++) {
            for (int x = w / 2; x < w; x++) {
                bitmap.setPixel(x, y, right);
            }
        }
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps a start-screen button and, in the picker dialog, the gallery. */
    public static ShadowActivity.IntentForResult tapGallery(Activity_Select_Editor start, int buttonId) {
        start.findViewById(buttonId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        return pick;
    }

    /** Runs the crop screen the start screen asked for and hands its answer back. */
    public static void runCrop(Activity_Select_Editor start) {
        ShadowActivity.IntentForResult crop = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(69, crop.requestCode);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        shadowOf(start).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    /** Picks a red 300x200 picture from the gallery for the given start-screen button and crops it. */
    public static Intent pickAndCrop(Activity_Select_Editor start, int buttonId) throws IOException {
        return pickAndCrop(start, buttonId, picture("gallery.jpg", 300, 200, Color.RED));
    }

    /** Picks the given picture from the gallery for the given start-screen button and crops it. */
    public static Intent pickAndCrop(Activity_Select_Editor start, int buttonId, Uri picture) {
        ShadowActivity.IntentForResult pick = tapGallery(start, buttonId);
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        runCrop(start);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Starts the screen an intent names, as the system would. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /**
     * Lets the given time pass on the main thread, then draws one frame as a phone would: the host
     * runs no frames by itself, so the pre-draw listeners are told here.
     */
    public static void frame(Activity activity, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        idle();
    }

    /** One touch event on the view, with a finger at each (x, y) pair: finger ids 0, 1, ... */
    public static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The phone's media store with one picture: its row (DATA column) and its file, whatever the Uri. */
    public static class Gallery extends ContentProvider {
        static File file;
        static boolean listed;

        /** Serves the file under authority "media" and gives a media Uri for it. */
        public static Uri serve(Uri picture) {
            return serve(picture, true);
        }

        /** The same; unlisted, the file has no row, as with a picker that gives no file path. */
        public static Uri serve(Uri picture, boolean listed) {
            file = new File(picture.getPath());
            Gallery.listed = listed;
            Robolectric.setupContentProvider(Gallery.class, "media");
            return Uri.parse("content://media/external/images/media/7");
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (listed) {
                row.addRow(new Object[]{file.getPath()});
            }
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** The bitmap an ImageView shows. */
    public static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The resource id a drawable was made from. */
    public static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The resource id of the drawable an ImageView shows. */
    public static int resourceOf(ImageView view) {
        return resourceOf(view.getDrawable());
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
