/*
 * Robolectric tests of the photo editor's picture tools. Most tests take an editor from
 * TextEditorTest.editor(), whose picture the background test expects to be red. Each test taps a
 * tool button, then taps an item in that tool's list through tap, which finds items by their
 * imgShape child and runs a one-second frame so the panels' animations finish. The checks cover
 * which panels show, which resource or bitmap each layer holds, and the colours of chosen pixels.
 * assertColour allows for JPEG error. The filter test opens its own editor, so it can check the
 * thumbnails before the picture is first measured.
 */
package com.galsania.photocollage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galsania.photocollage.view.ShapedDraweeView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import static com.galsania.photocollage.AppFlow.bitmapOf;
import static com.galsania.photocollage.AppFlow.click;
import static com.galsania.photocollage.AppFlow.frame;
import static com.galsania.photocollage.AppFlow.resourceOf;
import static com.galsania.photocollage.TextEditorTest.editor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor's picture tools: stickers, shapes, frames, backgrounds, filters, borders. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {

    /** The views with the given id inside a list, in item order. */
    static List<View> items(View view, int id) {
        List<View> found = new ArrayList<>();
        // A matching view is collected without searching inside it, so the items found are not
        // nested in one another.
        if (view.getId() == id) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited by index, depth first, so the list follows the order in
                // which the items are laid out.
                found.addAll(items(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Taps a list's item, then lets the panels' animations end. */
    static void tap(Activity activity, View list, int position) {
        items(list, R.id.imgShape).get(position).performClick();
        // A frame lets the main looper run for a second and dispatches pre-draw, so animations
        // that close or open panels have ended.
        frame(activity, 1000);
    }

    /** Colours equal but for JPEG's small shifts. */
    static void assertColour(int expected, int actual) {
        // Each channel may differ by up to 3; alpha is not compared.
        assertEquals(Color.red(expected), Color.red(actual), 3);
        assertEquals(Color.green(expected), Color.green(actual), 3);
        assertEquals(Color.blue(expected), Color.blue(actual), 3);
    }

    @Test
    public void emojiRowAddsTheTappedSticker() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llemoji);
        assertEquals(View.VISIBLE, editor.Rvsticker_list.getVisibility());
        tap(editor, editor.Rvsticker_list, 0);
        // A tapped emoji adds exactly one sticker. Its drawable was made from the first id in
        // stickerResIds.
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals(editor.stickerResIds[0], resourceOf(editor.stickerView.current.drawable));
        assertEquals("the row closes", View.GONE, editor.Rvsticker_list.getVisibility());
    }

    @Test
    public void stickerGridAddsTheTappedSticker() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llsticker);
        assertEquals(View.VISIBLE, editor.Rvstickergrid.getVisibility());
        tap(editor, editor.Rvstickergrid, 0);
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals(editor.stickerResIdsExtended[0], resourceOf(editor.stickerView.current.drawable));
    }

    @Test
    public void shapeListAddsAShapeSticker() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llTextshape);
        assertEquals(View.VISIBLE, editor.Rvshapelist.getVisibility());
        tap(editor, editor.Rvshapelist, 0);
        assertEquals(editor.shapeResIds[0], resourceOf(editor.stickerView.current.drawable));
        assertEquals(View.GONE, editor.Rvshapelist.getVisibility());
        // Adding a shape sticker also leaves the text view's background transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) editor.tvText.getBackground()).getColor());
    }

    @Test
    public void frameShowsADraggableLayerAndItemZeroHidesIt() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llframe);
        assertEquals(View.VISIBLE, editor.llframelist.getVisibility());
        // Any item other than 0 shows both the imgadd layer and imgBgblur. Item 3 loads
        // frameResIds[3] into imgBgblur.
        tap(editor, editor.RvFramlist, 3);
        assertEquals(View.VISIBLE, editor.imgadd.getVisibility());
        assertEquals(View.VISIBLE, editor.imgBgblur.getVisibility());
        assertEquals(editor.frameResIds[3], resourceOf(editor.imgBgblur.getDrawable()));

        // A finger on the picture, under the empty sticker layer, drags the frame.
        AppFlow.touch(editor.cardScreen, MotionEvent.ACTION_DOWN, 40, 0);
        AppFlow.touch(editor.cardScreen, MotionEvent.ACTION_MOVE, 70, 0);
        AppFlow.touch(editor.cardScreen, MotionEvent.ACTION_UP, 70, 0);
        assertEquals(30f, editor.imgBgblur.getTranslationX(), 0.01f);
        // Opacity progress 4 is expected to give the frame an image alpha of 100.
        editor.sbOpacitybar.setProgress(4);
        assertEquals(100, editor.imgBgblur.getImageAlpha());

        tap(editor, editor.RvFramlist, 0);
        assertEquals(View.GONE, editor.imgadd.getVisibility());
        assertEquals(View.GONE, editor.imgBgblur.getVisibility());
    }

    @Test
    public void backgroundFromTheGalleryReloadsTheCanvas() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llbackground);
        assertEquals(View.VISIBLE, editor.llbackgroundpicker.getVisibility());
        click(editor, R.id.llbackgroundpicker);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // The picker arrives as a chooser with request code 100, wrapping an ACTION_PICK intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Intent chosen = new Intent().setData(AppFlow.Gallery.serve(AppFlow.picture("bg.jpg", 200, 300, Color.BLUE)));
        // A cancelled result leaves the red picture in place. The pixel (100, 150) is the centre
        // of the 200x300 picture.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, chosen);
        assertColour(Color.RED, bitmapOf(editor.imgBg).getPixel(100, 150));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        assertColour(Color.BLUE, bitmapOf(editor.imgBg).getPixel(100, 150));
        frame(editor, 600);
        // After a frame, the imgadd layer has reloaded from the new blue background as well.
        assertColour(Color.BLUE, bitmapOf(editor.imgadd).getPixel(100, 150));
        // Unlisted, the green picture has no media-store row, yet it still loads through the
        // content Uri.
        chosen.setData(AppFlow.Gallery.serve(AppFlow.picture("bg.jpg", 200, 300, Color.GREEN), false));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        assertColour(Color.GREEN, bitmapOf(editor.imgBg).getPixel(100, 150));

        click(editor, R.id.llbackground);
        frame(editor, 1000);
        assertEquals("a second tap closes the picker", View.GONE, editor.llbackgroundpicker.getVisibility());
    }

    @Test
    public void backgroundListLoadsTheTappedBackgroundAndLocksFilters() throws Exception {
        Activity_Photo_Editor editor = editor();
        Bitmap picture = bitmapOf(editor.imgadd);
        click(editor, R.id.llbackground);
        tap(editor, editor.Rvbackgroundlist, 0);
        assertEquals(editor.backgroundResIds[0], resourceOf(editor.imgBg.getDrawable()));
        // Choosing a background replaces the imgadd bitmap with a new object.
        assertNotSame("the layers reload", picture, bitmapOf(editor.imgadd));

        click(editor, R.id.llFilter);
        // Once a background from the list is in use, the filter button only shows this toast and
        // leaves the thumbnail row hidden.
        assertEquals("This Features Not Applicable After Add Image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, editor.Rvthumbnails.getVisibility());
    }

    @Test
    public void filterRowShowsFilteredPictures() throws Exception {
        Activity_Photo_Editor editor = AppFlow.open(Activity_Photo_Editor.class,
                AppFlow.pickAndCrop(AppFlow.startApp(), R.id.btnSong)).get();
        // The thumbnails are built only once the picture has been measured, so none exist until a
        // frame runs.
        assertEquals("none before the picture is measured", 0, items(editor.Rvthumbnails, R.id.imgShape).size());
        frame(editor, 600);
        click(editor, R.id.llFilter);
        assertEquals(View.VISIBLE, editor.Rvthumbnails.getVisibility());
        List<View> thumbnails = items(editor.Rvthumbnails, R.id.imgShape);
        assertEquals(6, thumbnails.size());
        int grey = bitmapOf((ImageView) thumbnails.get(1)).getPixel(10, 10);
        // Thumbnail 1 is greyscale: its red, green and blue channels are equal.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        int red = bitmapOf(editor.imgBg).getPixel(10, 10);
        thumbnails.get(3).performClick();
        // Applying a filter resizes the background bitmap to the first measured width.
        assertEquals(editor.measuredWidth[0], bitmapOf(editor.imgBg).getWidth());
        // Filter 3 turns the red picture cyan at (10, 10). Filter 0 then restores the original
        // colour.
        assertColour(Color.CYAN, bitmapOf(editor.imgBg).getPixel(10, 10));
        thumbnails.get(0).performClick();
        assertColour(red, bitmapOf(editor.imgBg).getPixel(10, 10));
    }

    @Test
    public void blackAndWhiteShowsOneGreyBorderLayer() throws Exception {
        Activity_Photo_Editor editor = editor();
        click(editor, R.id.llblackwhite);
        assertEquals(View.VISIBLE, editor.Cardbw.getVisibility());
        int[] buttons = {R.id.imgblacktop, R.id.imgblackbottom, R.id.imgblackleft, R.id.imgblackright};
        ShapedDraweeView[] layers = {editor.imgaddt, editor.imgaddb, editor.imgaddl, editor.imgaddr};
        int[] masks = {R.drawable.mask_top, R.drawable.mask_bottom, R.drawable.mask_left, R.drawable.mask_right};
        for (int i = 0; i < buttons.length; i++) {
            click(editor, buttons[i]);
            for (int j = 0; j < layers.length; j++) {
                // Each button shows only its own edge layer and hides the other three.
                assertEquals(i == j ? View.VISIBLE : View.GONE, layers[j].getVisibility());
            }
            // All four layers share the same grayscale filter instance, set as a colour filter on
            // the view.
            assertSame(editor.grayscaleFilter, layers[i].getColorFilter());
            assertEquals("its own edge", masks[i], resourceOf(layers[i].mask));
            // The colour filter applies only at draw time, so the layer's bitmap itself stays red.
            assertColour(Color.RED, bitmapOf(layers[i]).getPixel(10, 10));
        }
        assertNull("the frame layer shows the whole picture", editor.imgadd.mask);
        // The imgnon button hides every edge layer.
        click(editor, R.id.imgnon);
        for (ImageView layer : layers) {
            assertEquals(View.GONE, layer.getVisibility());
        }
    }

}
