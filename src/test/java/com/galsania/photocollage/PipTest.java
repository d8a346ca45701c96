/*
 * Robolectric tests of the picture-in-frame screen. Before each test the screen is opened the way
 * the app reaches it: start screen, then the PIP button, then a picked and cropped picture. The
 * helpers shown() and rowItem() read the current frame fragment from its container and an item
 * image from the frame row. The tests cover the first frame and its blurred backdrop, picking
 * frames, pinching and dragging the picture, and saving for the editor. A last test runs the blur
 * routine on a small bitmap.
 */
package com.galsania.photocollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.collage.pip.PipFrameFragment;
import app.photo.ui.data.SharedSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import static com.galsania.photocollage.AppFlow.bitmapOf;
import static com.galsania.photocollage.AppFlow.resourceOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PipTest {
    /**
     * The activity under test, built again before every test by openFromLauncher.
     */
    private Activity_PIP_Image pip;

    @Before
    public void openFromLauncher() throws IOException {
        // The backdrop's blur task runs as soon as it is started, its answer on the main thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The intent is the one the crop step starts next, carrying the cropped picture in its
        // "imageUri" extra; opening it builds the PIP screen as the app would.
        Intent intent = AppFlow.pickAndCrop(AppFlow.startApp(), R.id.btnpip);
        pip = AppFlow.open(Activity_PIP_Image.class, intent).get();
    }

    PipFrameFragment shown() {
        // Looks the fragment up by container id on every call, so after a frame tap it returns the
        // fragment placed last, not the first one.
        return (PipFrameFragment) pip.getFragmentManager().findFragmentById(R.id.pipContainer);
    }

    ImageView rowItem(int position) {
        ViewGroup row = pip.findViewById(R.id.rvFrames);
        // Child index stands for adapter position here, so the item must already be laid out as a
        // child of the row; otherwise getChildAt returns null and the lookup fails.
        return row.getChildAt(position).findViewById(R.id.imgShape);
    }

    @Test
    public void opensThePictureInFrameZeroOverItsBlurredBackdrop() {
        // 300 is the width of the cropped picture, which the activity keeps in a static field read
        // here without an instance.
        assertEquals(300, Activity_PIP_Image.sourceImage.getWidth());
        PipFrameFragment frame = shown();
        // Frame zero means position 0 with the f1 mipmap as its solid overlay.
        assertEquals(0, frame.position);
        assertEquals(R.mipmap.f1, resourceOf(frame.solidImageView));
        // assertSame checks the picture view holds the very bitmap the activity keeps, not an
        // equal one.
        assertSame(Activity_PIP_Image.sourceImage, bitmapOf(frame.scaleImageView));
        // The picture view sits inside the shape view, which is why the pinch test sends its
        // touches to the shape view.
        assertSame(frame.shapeView, frame.scaleImageView.getParent());
        // Before any frame time passes the blur result is not on screen yet, so the spinner still
        // shows.
        assertEquals(View.VISIBLE, frame.progressLayout.getVisibility());

        // A second later the backdrop, as drawn, is blurred and the spinner goes.
        AppFlow.frame(pip, 1000);
        assertSame(frame.blurredBitmap, bitmapOf(frame.blurImageView));
        // Equal widths show the blurred bitmap was made at the size of the view that draws it.
        assertEquals(frame.blurImageView.getWidth(), frame.blurredBitmap.getWidth());
        assertEquals(View.GONE, frame.progressLayout.getVisibility());
    }

    @Test
    public void frameRowShowsTheTappedFrame() {
        rowItem(5).performClick();
        // Fragment commits run later on the main looper, so the test idles before shown() looks
        // the new fragment up.
        AppFlow.idle();
        assertEquals(5, shown().position);
        assertEquals(resourceOf(rowItem(5)), resourceOf(shown().solidImageView));

        // Position 37's pair is swapped as written: frame fm35.
        rowItem(37).performClick();
        AppFlow.idle();
        assertEquals(37, shown().position);
        assertEquals(resourceOf(rowItem(37)), resourceOf(shown().solidImageView));
    }

    @Test
    public void pictureDragsAndPinchesByTheRatioOfTheFingersDistances() {
        View picture = shown().scaleImageView;
        // The fingers touch the frame, which hands the picture the events in its own coordinates.
        View frame = shown().shapeView;
        float x = picture.getWidth() / 2f, y = picture.getHeight() / 2f;
        // Pointer index 1 shifted into the action's index bits (1 << 8), marking the second finger
        // in POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        AppFlow.touch(frame, MotionEvent.ACTION_DOWN, x - 20, y);
        AppFlow.touch(frame, MotionEvent.ACTION_POINTER_DOWN | second, x - 20, y, x + 20, y);
        // Half-gaps 25, 30 and 40 put the fingers 50, 60 and 80 px apart; the scale follows the
        // gap over the 40 px gap at the second touch-down, ending at 80 / 40 = 2.
        for (float half : new float[]{25, 30, 40}) {
            AppFlow.touch(frame, MotionEvent.ACTION_MOVE, x - half, y, x + half, y);
        }
        assertEquals("40 px apart, then 80", 2f, picture.getScaleX(), 0.01f);
        assertEquals(2f, picture.getScaleY(), 0.01f);
        // A 30 px gap gives 30 / 40 = 0.75, so shrinking is measured against the same starting
        // gap, not the previous move.
        AppFlow.touch(frame, MotionEvent.ACTION_MOVE, x - 15, y, x + 15, y);
        assertEquals("then 30", 0.75f, picture.getScaleX(), 0.01f);

        // The finger left on the picture drags it on, with no jump.
        AppFlow.touch(frame, MotionEvent.ACTION_POINTER_UP | second, x - 15, y, x + 15, y);
        // The expected 20 and -5 are exactly the step from (x - 10, y + 5) to (x + 10, y), so the
        // first move after the lift only sets where the drag resumes; counting from the remaining
        // finger at x - 15 would give 25 and 0.
        AppFlow.touch(frame, MotionEvent.ACTION_MOVE, x - 10, y + 5);
        AppFlow.touch(frame, MotionEvent.ACTION_MOVE, x + 10, y);
        assertEquals(20f, picture.getTranslationX(), 0.01f);
        assertEquals(-5f, picture.getTranslationY(), 0.01f);
    }

    @Test
    public void nextSavesWhatIsShownAndOpensTheEditor() {
        // Lets the backdrop blur finish and the spinner go, as in the first test, before Next is
        // pressed.
        AppFlow.frame(pip, 1000);
        AppFlow.click(pip, R.id.btnNext);
        Intent next = shadowOf(pip).getNextStartedActivity();
        // Next leaves the shared selection in "pip" mode, which the editor reads.
        assertEquals("pip", SharedSelection.mode);
        // The extra holds a file URI; decoding its path gives the saved picture, which has exactly
        // the frame container's size.
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("imageUri")).getPath());
        assertEquals(pip.frameContainer.getWidth(), saved.getWidth());
        assertEquals(pip.frameContainer.getHeight(), saved.getHeight());

        // Opening the editor with that same intent ties the two screens together: the PIP header,
        // and a background as wide as the saved file.
        Activity_Photo_Editor editor = AppFlow.open(Activity_Photo_Editor.class, next).get();
        AppFlow.frame(editor, 600);
        assertEquals("PIP Editor", ((TextView) editor.findViewById(R.id.headername)).getText().toString());
        assertEquals(saved.getWidth(), editor.imgBg.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void stackBlurSoftensAnEdgeAndNeedsARadiusOfOne() {
        // An 8 by 4 bitmap with columns 0 to 3 black and 4 to 7 white, so every row holds the same
        // edge.
        Bitmap halves = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLACK);
        for (int y = 0; y < 4; y++) {
            for (int x = 4; x < 8; x++) {
                halves.setPixel(x, y, Color.WHITE);
            }
        }
        // The third argument 2 is the radius; the later check on halves shows the input bitmap is
        // left unchanged.
        Bitmap blurred = new PipFrameFragment().stackBlur(halves, 1f, 2);
        // Weights 1,2,3,2,1 over five columns: three ninths, then six ninths, of white at the edge.
        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
        // Column 3's window spans columns 1 to 5 with weights 1,2,3,2,1; white columns 4 and 5
        // weigh 2 + 1 = 3, and 255 * 3 / 9 = 85. Column 4 gets 3 + 2 + 1 = 6 ninths, 170.
        // Identical rows leave the vertical pass nothing to change.
        assertEquals(Color.rgb(85, 85, 85), blurred.getPixel(3, 1));
        assertEquals(Color.rgb(170, 170, 170), blurred.getPixel(4, 1));
        // Column 7's window holds only white pixels inside the bitmap, as column 0's holds only
        // black.
        assertEquals(Color.WHITE, blurred.getPixel(7, 1));
        assertEquals(Color.WHITE, halves.getPixel(4, 1));

        // Radius 0 returns null instead of a bitmap, so callers must pass at least 1.
        assertNull(new PipFrameFragment().stackBlur(halves, 1f, 0));
    }
}
