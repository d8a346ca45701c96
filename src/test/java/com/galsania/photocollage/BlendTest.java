/*
 * Robolectric tests of the blend screen as a user reaches it. Before each test the app is started
 * from its launcher intent, the blend button's gallery pick is answered with a 300x200 picture
 * that is red on the left and blue on the right, the crop is run, and the screen named by the
 * resulting intent is opened. The tests read the current overlay through the activity's static
 * blendedImage. They drive the two seek bars, the option row, gallery answers served by
 * AppFlow.Gallery, the delete and back buttons, and saving.
 */
package com.galsania.photocollage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.photo.ui.data.SharedSelection;

import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.galsania.photocollage.AppFlow.bitmapOf;
import static com.galsania.photocollage.AppFlow.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlendTest {
    /**
     * Replaced in openFromLauncher before every test, so no test sees another's screen or bar
     * state.
     */
    private Blend_Me_Photo_Activity blend;
    /**
     * Found under the id borderSeekbar. The tests show it sets the touched overlay's image alpha,
     * reversed against its progress.
     */
    private SeekBar alphaBar;
    /**
     * Found under the id opacitySeekbar. The tests show it sets the overlay's blur strength, which
     * is mirrored in the overlay's content description.
     */
    private SeekBar blurBar;

    @Before
    public void openFromLauncher() throws IOException {
        // A 300x200 picture, red on the left and blue on the right.
        Intent intent = AppFlow.pickAndCrop(AppFlow.startApp(), R.id.blend,
                AppFlow.picture("halves.jpg", 300, 200, Color.RED, Color.BLUE));
        // open asserts that the intent names Blend_Me_Photo_Activity, then sets the activity up
        // and idles the main looper so posted work has run.
        blend = AppFlow.open(Blend_Me_Photo_Activity.class, intent).get();
        alphaBar = blend.findViewById(R.id.borderSeekbar);
        blurBar = blend.findViewById(R.id.opacitySeekbar);
    }

    static ImageView overlay() {
        // A static field of the activity, so it holds whatever overlay the screen last pointed it
        // at. The tests expect it to follow the newest or touched overlay and to be null once the
        // last one is deleted.
        return Blend_Me_Photo_Activity.blendedImage;
    }

    /** The newest view over the screen's content: the tutorial prompt, when one shows. */
    static View topOfContent(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Views added to the content frame go last, so the highest index is the newest; an empty
        // frame would make this index -1.
        return content.getChildAt(content.getChildCount() - 1);
    }

    static String firstText(View view) {
        if (view instanceof TextView) {
            // Follows first children only, depth first. A leaf that is not a TextView, or a
            // ViewGroup with no children, yields null.
            return ((TextView) view).getText().toString();
        }
        return view instanceof ViewGroup ? firstText(((ViewGroup) view).getChildAt(0)) : null;
    }

    void tapOption(int position) {
        ViewGroup row = blend.findViewById(R.id.rvControl);
        // Each item of the rvControl row carries its tappable image under the id imgShape, so
        // position is the item's index in the row.
        row.getChildAt(position).findViewById(R.id.imgShape).performClick();
        // Idling lets any work posted by the click finish before the test asserts.
        AppFlow.idle();
    }

    /** The gallery the screen asked for answers with a w x h picture from the media store. */
    void pickFromGallery(int requestCode, String name, int w, int h) throws IOException {
        pickFromGallery(requestCode, name, w, h, true);
    }

    void pickFromGallery(int requestCode, String name, int w, int h, boolean listed) throws IOException {
        // Takes the next start-for-result the screen recorded. It fails if the screen started
        // nothing, or if it started something other than a chooser with the expected request code.
        ShadowActivity.IntentForResult pick = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals(requestCode, pick.requestCode);
        // With listed false, the provider's query returns the DATA column with no row, so the
        // screen can load the picture only through openFile on the content Uri.
        Uri picked = AppFlow.Gallery.serve(AppFlow.picture(name, w, h, Color.BLUE), listed);
        shadowOf(blend).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        AppFlow.idle();
    }

    static View layer() {
        // The overlay sits in a layer whose parent is saveLayout; touches and drags act on this
        // layer, not on the ImageView itself.
        return (View) overlay().getParent();
    }

    @Test
    public void opensWithBlurredPictureOverFirstFrameAndPrompts() {
        assertEquals(R.drawable.b1, resourceOf(blend.frameImage));
        assertSame(blend.saveLayout, overlay().getParent().getParent());
        // The picture is scaled to the 320 px screen width, 213 high; strength = a third of that, halved.
        Bitmap shown = bitmapOf(overlay());
        // 300x200 scaled to the 320 px width gives a height of 200 * 320 / 300 = 213.3, truncated
        // to 213. The strength is 213 / 3 = 71, halved to 35 in integer division.
        assertEquals("320x213", shown.getWidth() + "x" + shown.getHeight());
        assertEquals("35", overlay().getContentDescription());
        assertEquals(35, blurBar.getProgress());
        // Columns 2 and 317 lie deep inside each half; column 160 is the seam, where the blur
        // mixes red and blue.
        int left = shown.getPixel(2, 100), edge = shown.getPixel(160, 100), right = shown.getPixel(317, 100);
        assertTrue("red on the left", Color.red(left) > 200 && Color.blue(left) < 50);
        assertTrue("blue on the right", Color.blue(right) > 200 && Color.red(right) < 50);
        assertTrue("a blurred edge between", Color.red(edge) > 60 && Color.blue(edge) > 60);
        // The alpha bar starts at 125, so the reversed alpha is 255 - 125 = 130.
        assertEquals("alpha bar at 125 of 255, reversed", 130, overlay().getImageAlpha());
        assertEquals(View.VISIBLE, blend.seekbarDisplay.getVisibility());
        assertEquals(blend.getString(R.string.contrast), firstText(topOfContent(blend)));
    }

    @Test
    public void barsSetTheTouchedOverlaysAlphaReversedAndItsBlur() {
        // A finger down on the layer selects its overlay, which both bars then act on.
        AppFlow.touch(layer(), MotionEvent.ACTION_DOWN, 5, 5);
        alphaBar.setProgress(255);
        assertEquals(0, overlay().getImageAlpha());
        alphaBar.setProgress(0);
        assertEquals(255, overlay().getImageAlpha());

        Bitmap before = bitmapOf(overlay());
        blurBar.setProgress(20);
        assertEquals("20", overlay().getContentDescription());
        // A new blur produces a new Bitmap object rather than changing the old one in place.
        assertNotSame(before, bitmapOf(overlay()));
    }

    @Test
    public void blurBarAsksForATouchFirstAndRaisesZeroToOne() {
        int toasts = ShadowToast.shownToastCount();
        // No overlay has been touched yet, so the bar only shows a toast and the strength stays at
        // the opening 35.
        blurBar.setProgress(30);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Please touch on image first.", ShadowToast.getTextOfLatestToast());
        assertEquals("35", overlay().getContentDescription());

        AppFlow.touch(layer(), MotionEvent.ACTION_DOWN, 5, 5);
        // A strength of 0 is raised to 1, both in the description and in overlayStrength.
        blurBar.setProgress(0);
        assertEquals("1", overlay().getContentDescription());
        assertEquals(1, blend.overlayStrength);

        // With no overlay left, the alpha bar changes nothing and the blur handling is not asked.
        AppFlow.click(blend, R.id.delete);
        assertNull(overlay());
        alphaBar.setProgress(10);
        // After the last overlay is deleted, moving the alpha bar raises no further toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void optionRowTogglesBarsPicksAFrameOrSetsOne() throws IOException {
        // Option 0 toggles the bars' panel: the first tap hides it and the second shows it again.
        tapOption(0);
        assertEquals(View.GONE, blend.seekbarDisplay.getVisibility());
        tapOption(0);
        assertEquals(View.VISIBLE, blend.seekbarDisplay.getVisibility());

        // Option 5 sets the frame image straight from the b4 resource, without going to the
        // gallery.
        tapOption(5);
        assertEquals(R.drawable.b4, resourceOf(blend.frameImage));

        tapOption(1);
        // Option 1 asks the gallery with request code 100. The frame bitmap keeps the picked
        // picture's 40 px width.
        pickFromGallery(100, "frame.jpg", 40, 30);
        assertEquals(40, bitmapOf(blend.frameImage).getWidth());
        tapOption(1);
        pickFromGallery(100, "unlisted.jpg", 50, 30, false);
        assertEquals("a picture with no media-store row", 50, bitmapOf(blend.frameImage).getWidth());
    }

    @Test
    public void addedOverlayDragsAndDeleteRemovesItThenBackAsks() throws IOException {
        ImageView first = overlay();
        AppFlow.click(blend, R.id.addpic);
        // The add button asks the gallery with request code 1, and the picked picture becomes a
        // second overlay that overlay() now returns.
        pickFromGallery(1, "second.jpg", 60, 40);
        ImageView second = overlay();
        assertSame(blend.saveLayout, second.getParent().getParent());
        assertEquals("the first keeps its alpha", 130, first.getImageAlpha());
        assertEquals(255, alphaBar.getMax());
        // The new overlay takes its alpha from the bar's current position, reversed against the
        // bar's maximum of 255.
        assertEquals(255 - alphaBar.getProgress(), second.getImageAlpha());

        View layer = (View) second.getParent();
        AppFlow.touch(layer, MotionEvent.ACTION_DOWN, 10, 10);
        AppFlow.touch(layer, MotionEvent.ACTION_MOVE, 40, 25);
        // The finger moved from (10, 10) to (40, 25), so the layer is translated by (30, 15).
        assertEquals(30f, layer.getTranslationX(), 0.01f);
        assertEquals(15f, layer.getTranslationY(), 0.01f);

        AppFlow.click(blend, R.id.delete);
        assertEquals(-1, blend.saveLayout.indexOfChild(layer));
        // Deleting the dragged layer takes it out of saveLayout and points overlay() back at the
        // first overlay.
        assertSame(first, overlay());

        AppFlow.click(blend, R.id.Imgback);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit without save changes?", shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertTrue(blend.isFinishing());
    }

    @Test
    public void nextSavesThePictureAndOpensTheEditor() {
        // Two seconds of main-thread time and one pre-draw pass let the screen finish its delayed
        // work before it is captured.
        AppFlow.frame(blend, 2000);
        AppFlow.click(blend, R.id.txtNext);
        Intent next = shadowOf(blend).getNextStartedActivity();
        assertEquals("blend", SharedSelection.mode);
        // The saved file's path travels to the editor in the ImagePathd extra; its width must
        // equal captureLayout's.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("ImagePathd"));
        assertEquals(blend.captureLayout.getWidth(), saved.getWidth());

        Activity_Photo_Editor editor = AppFlow.open(Activity_Photo_Editor.class, next).get();
        AppFlow.frame(editor, 600);
        assertEquals("Ultimate Photo Mixer", ((TextView) editor.findViewById(R.id.headername)).getText().toString());
        // The editor's background drawable is as wide as the saved picture, which shows the editor
        // loaded that file.
        assertEquals(saved.getWidth(), editor.imgBg.getDrawable().getIntrinsicWidth());
    }
}
