/*
 * Robolectric tests of the photo editor reached from the start screen's text button. They cover
 * layers sized to the picture, the text panel with its suggestions, fonts, colours, bars,
 * alignment and textures, the quote picker, saving, and the back-press sequence. openEditor()
 * drives the whole path from a generated picture through the crop and lets frames run. tap() and
 * back() then advance 300 ms so panels finish sliding before state is read. colour(), question()
 * and answer() act on the colour row and the latest alert dialog; storage is mounted before each
 * test because two tests change that state.
 */
package com.galsania.photocollage;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.photo.ui.data.SharedSelection;
import app.photo.ui.util.ColorValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import static android.view.View.GONE;
import static com.galsania.photocollage.AppFlow.bitmapOf;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Positions in the colour row, checked against ColorValues.colors at the same index.
     */
    static final int RED = 6, BLUE = 16;

    @Before
    public void storageMountedAsOnAPhone() {
        // Saving needs mounted storage; the save-failure test unmounts it part way through.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The editor from the launcher's "Text on Photo", once setScreen has sized its layers. */
    static ActivityController<Activity_Photo_Editor> openEditor() throws IOException {
        // A 300 by 200 red picture named gallery.jpg, as if picked from the gallery.
        return openEditor(AppFlow.picture("gallery.jpg", 300, 200, Color.RED));
    }

    static ActivityController<Activity_Photo_Editor> openEditor(Uri picture) {
        ActivityController<Activity_Photo_Editor> editor = AppFlow.open(Activity_Photo_Editor.class,
                AppFlow.pickAndCrop(AppFlow.startApp(), R.id.btnSong, picture));
        AppFlow.frame(editor.get(), 600);
        return editor;
    }

    static Activity_Photo_Editor editor() throws IOException {
        return openEditor().get();
    }

    /** Taps a tool and lets its panel slide. */
    static void tap(Activity_Photo_Editor editor, int id) {
        AppFlow.click(editor, id);
        AppFlow.frame(editor, 300);
    }

    static void back(Activity_Photo_Editor editor) {
        editor.onBackPressed();
        AppFlow.frame(editor, 300);
    }

    /** Taps entry i of the colour row. */
    static void colour(Activity_Photo_Editor editor, int i) {
        // Entry i must be laid out as child i of the row; the click goes to the card inside it.
        editor.Rvcolorlist.getChildAt(i).findViewById(R.id.cardfont).performClick();
    }

    static String question() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs what the button's handler posted before the test reads the outcome.
        AppFlow.idle();
    }

    /** How often the view draws its text: twice with an outline (outline, then fill). */
    static int textDraws(View view) {
        // The 100 by 100 bitmap only gives draw() a target; Robolectric's shadow canvas records
        // each text draw, and their count is returned.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas).getTextHistoryCount();
    }

    @Test
    public void opensWithThePictureAndStartsThePrompts() throws Exception {
        Activity_Photo_Editor editor = editor();
        assertEquals("Write Text On Photo", editor.headerText.getText().toString());
        assertEquals(300, bitmapOf(editor.imgBg).getWidth());
        assertEquals(200, bitmapOf(editor.imgaddl).getHeight());
        for (View layer : Arrays.asList(editor.cardScreen, editor.imgBg, editor.stickerView, editor.imgadd,
                editor.imgaddt, editor.imgaddb, editor.imgaddl, editor.imgaddr)) {
            // Every layer takes the measured size of the background image, so stickers and
            // overlays line up with the picture.
            assertEquals(editor.imgBg.getMeasuredWidth(), layer.getLayoutParams().width);
            assertEquals(editor.imgBg.getMeasuredHeight(), layer.getLayoutParams().height);
        }
        // encodedImage is a Base64 copy of the picture; the 300 px picture comes back 1024 wide.
        byte[] copy = Base64.decode(editor.encodedImage, Base64.DEFAULT);
        assertEquals("fitted to 1024", 1024, BitmapFactory.decodeByteArray(copy, 0, copy.length).getWidth());

        ViewGroup content = editor.findViewById(android.R.id.content);
        // Two children in the content frame: the editor layout and a prompt laid over it.
        assertEquals("a prompt over the screen", 2, content.getChildCount());
    }

    @Test
    public void textPanelMirrorsSuggestsStylesAndBecomesASticker() throws Exception {
        ActivityController<Activity_Photo_Editor> opened = openEditor();
        Activity_Photo_Editor editor = opened.get();
        tap(editor, R.id.lltexteditor);
        // Opening the text panel points the blur view at the card screen.
        assertSame(editor.cardScreen, editor.blurring_view.blurredView);
        editor.edttext.setText("Good");
        AppFlow.idle();
        assertEquals("Good", editor.tvText.getText().toString());
        // Typing "Good" both mirrors into tvText and opens the suggestion popup with two matches,
        // "Good Night" second.
        assertTrue(editor.edttext.isPopupShowing());
        assertEquals(2, editor.edttext.getAdapter().getCount());
        assertEquals("Good Night", editor.edttext.getAdapter().getItem(1));

        tap(editor, R.id.llTextstyle);
        // Keeps the typeface from before the font tap; the tap goes to the second entry of the
        // second font row.
        Object plain = editor.tvText.getTypeface();
        ((ViewGroup) editor.RvFontlist.getChildAt(1)).getChildAt(1).findViewById(R.id.app_name).performClick();
        assertNotSame(plain, editor.tvText.getTypeface());
        tap(editor, R.id.llTextColor);
        colour(editor, RED);
        assertEquals(ColorValues.colors[RED], editor.tvText.getCurrentTextColor());

        tap(editor, R.id.imgtextdone);
        // Done turns the styled text into one sticker, hides the text panel and shows the save
        // button.
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals(GONE, editor.Rltextview.getVisibility());
        assertEquals(VISIBLE, editor.imgdone.getVisibility());

        // A new editor after destroying the old one shows the typed text was stored: the
        // suggestions grow from four defaults to five.
        opened.pause().stop().destroy();
        editor = editor();
        assertEquals("the four defaults and the stored text", 5, editor.suggestions.length);
        tap(editor, R.id.lltexteditor);
        editor.edttext.setText("Go");
        AppFlow.idle();
        // "Go" now also matches the stored "Good", as the third entry.
        assertEquals("Good", editor.edttext.getAdapter().getItem(2));
    }

    @Test
    public void textBarsAlignmentAndTexture() throws Exception {
        Activity_Photo_Editor editor = editor();
        tap(editor, R.id.lltexteditor);
        editor.seekbartextpadding.setProgress(12);
        editor.seekbartextsize.setProgress(40);
        editor.seekbartextspace.setProgress(2);
        // Padding progress 12 becomes 12 px of padding, and size progress 40 a 40 px text size.
        assertEquals(12, editor.tvText.getPaddingTop());
        assertEquals(40f, editor.tvText.getTextSize(), 0);
        assertEquals("a tenth of an em a step", 0.2f, editor.tvText.getLetterSpacing(), 0.0001f);
        tap(editor, R.id.llTextColor);
        editor.seekBarColorPicker.setProgress(40);
        // Colour bar progress 40 gives alpha 255 - 40 = 215 on black.
        assertEquals(Color.argb(215, 0, 0, 0), editor.tvText.getCurrentTextColor());
        tap(editor, R.id.llborder);
        editor.borderSeekbar.setProgress(25);
        // Border progress 25 gives a stroke width of 25 / 10 = 2.5, drawn as a second text pass.
        assertEquals(2.5f, editor.tvText.strokeWidth, 0);
        assertEquals(2, textDraws(editor.tvText));
        editor.borderSeekbar.setProgress(0);
        assertEquals("no outline at 0", 1, textDraws(editor.tvText));

        int[] gravities = new int[4];
        for (int i = 0; i < 4; i++) {
            tap(editor, R.id.llTextalign);
            gravities[i] = editor.tvText.getGravity();
        }
        // Four taps cycle left, top, right, then centre, each keeping the other axis centred.
        assertArrayEquals(new int[]{Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT, Gravity.CENTER}, gravities);

        tap(editor, R.id.lltextureshader);
        editor.RvPatternlist.getChildAt(3).findViewById(R.id.imgShape).performClick();
        // Pattern 3 installs the editor's textShader; pattern 0 removes the shader and sets the
        // text back to white.
        assertTrue(editor.tvText.getPaint().getShader() instanceof BitmapShader);
        assertSame(editor.textShader, editor.tvText.getPaint().getShader());
        editor.RvPatternlist.getChildAt(0).findViewById(R.id.imgShape).performClick();
        assertNull(editor.tvText.getPaint().getShader());
        assertEquals(Color.WHITE, editor.tvText.getCurrentTextColor());
    }

    @Test
    public void colourGoesWhereTheEditModeSays() throws Exception {
        Activity_Photo_Editor editor = editor();
        tap(editor, R.id.lltexteditor);
        tap(editor, R.id.llTextbackground);
        // The colour row's target follows the tool tapped last: background, shadow with radius 6,
        // border, and in texture mode nothing.
        colour(editor, RED);
        assertEquals(ColorValues.colors[RED], ((ColorDrawable) editor.tvText.getBackground()).getColor());
        tap(editor, R.id.llTextshadow);
        colour(editor, BLUE);
        assertEquals(ColorValues.colors[BLUE], editor.tvText.getShadowColor());
        assertEquals(6f, editor.tvText.getShadowRadius(), 0);
        tap(editor, R.id.llborder);
        colour(editor, RED);
        assertEquals(ColorValues.colors[RED], editor.tvText.strokeColor);
        int text = editor.tvText.getCurrentTextColor();
        tap(editor, R.id.lltextureshader);
        colour(editor, BLUE);
        assertEquals("texture mode takes no colour", text, editor.tvText.getCurrentTextColor());

        tap(editor, R.id.imgtextdone);
        // After done, the sticker layer tool sends colours to imgSticker, which turns visible with
        // that colour.
        tap(editor, R.id.llstickerlayer);
        colour(editor, BLUE);
        assertEquals(VISIBLE, editor.imgSticker.getVisibility());
        assertEquals(ColorValues.colors[BLUE], ((ColorDrawable) editor.imgSticker.getBackground()).getColor());
    }

    @Test
    public void shadowBarMovesTheShadowBySection() throws Exception {
        Activity_Photo_Editor editor = editor();
        tap(editor, R.id.lltexteditor);
        tap(editor, R.id.llTextshadow);
        // The shadow bar marks dots at 9, 19 and 29.
        assertArrayEquals(new int[]{9, 19, 29}, editor.seekBarshadowcolor.dots);
        StringBuilder offsets = new StringBuilder();
        for (int progress : new int[]{3, 10, 15, 20, 25, 30, 35}) {
            editor.seekBarshadowcolor.setProgress(progress);
            offsets.append(" ").append((int) editor.tvText.getShadowDx()).append(",").append((int) editor.tvText.getShadowDy());
        }
        // Progress 3, 15, 25 and 35 push the shadow up-left, down-left, up-right and down-right,
        // by 7 in the first case and 5 in the others, while 10, 20 and 30 give no offset. The
        // colour stays black when none was picked.
        assertEquals(" -7,-7 0,0 -5,5 0,0 5,-5 0,0 5,5", offsets.toString());
        assertEquals(Color.BLACK, editor.tvText.getShadowColor());
    }

    /** Taps the quotes tool and opens the screen it asked for under request 33. */
    static ActivityLifofCategory quotes(Activity_Photo_Editor editor) {
        // 33 is the request code the quotes tool uses, and the matching result is fed back by
        // returnTo.
        tap(editor, R.id.llCahngeText);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(33, asked.requestCode);
        return AppFlow.open(ActivityLifofCategory.class, asked.intent).get();
    }

    static void returnTo(Activity_Photo_Editor editor, ActivityLifofCategory quotes) {
        // Delivers the quote screen's result code and intent to the editor as the result of the
        // request that opened it.
        shadowOf(editor).receiveResult(quotes.getIntent(), shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
    }

    @Test
    public void quoteComesBackIntoTheText() throws Exception {
        Activity_Photo_Editor editor = editor();
        tap(editor, R.id.lltexteditor);
        ActivityLifofCategory list = quotes(editor);
        list.onBackPressed();
        returnTo(editor, list);
        // Leaving the list with back sets the text to a single space.
        assertEquals("left without a quote", " ", editor.tvText.getText().toString());

        list = quotes(editor);
        // Twelve quotes are listed; picking item 2 finishes the list with that quote.
        assertEquals(12, list.lvQuotes.getAdapter().getCount());
        shadowOf(list.lvQuotes).performItemClick(2);
        assertTrue(list.isFinishing());
        returnTo(editor, list);
        String quote = "Believe you can and you’re halfway there.";
        assertEquals(quote, editor.tvText.getText().toString());
        // The quote lands in both the preview and the edit field.
        assertEquals(quote, editor.edttext.getText().toString());
    }

    @Test
    public void saveAsksThenWritesAJpegAndShowsIt() throws Exception {
        Activity_Photo_Editor editor = editor();
        File folder = new File(Environment.getExternalStorageDirectory(), "Ultimate Photo Mixer");
        tap(editor, R.id.imgdone);
        // Declining the save question writes nothing, not even the folder.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(folder.exists());

        tap(editor, R.id.imgdone);
        assertEquals("Save this picture?", question());
        answer(AlertDialog.BUTTON_POSITIVE);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Names are PhotoMixer_ followed by 14 digits and .jpg.
        assertTrue(saved[0].getName().matches("PhotoMixer_\\d{14}\\.jpg"));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The saved file is announced to the media scanner by its file URI.
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        Bitmap kept = SharedSelection.getInstance().bitmap;
        // The shared selection keeps the saved bitmap: it matches the file's height and is shown
        // as the same instance on the output screen.
        assertEquals(kept.getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
        ActivityOutput output = AppFlow.open(ActivityOutput.class, shadowOf(editor).getNextStartedActivity()).get();
        assertSame(kept, bitmapOf(output.imgOutput));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws Exception {
        Activity_Photo_Editor editor = editor();
        // peek leaves the entry in place, so comparing at the end proves no new screen was
        // started.
        Intent lastStarted = shadowOf(editor).peekNextStartedActivity();
        // With storage unmounted, the save answers with the "not available" toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(editor, R.id.imgdone);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Storage is not available, the picture was not saved.", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A file where the save folder should be: the picture cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Ultimate Photo Mixer").createNewFile());
        tap(editor, R.id.imgdone);
        answer(AlertDialog.BUTTON_POSITIVE);
        // With a file in the folder's place the save fails with a different toast, no scan
        // broadcast and no output screen.
        assertEquals("The picture could not be saved.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertSame("no output screen", lastStarted, shadowOf(editor).peekNextStartedActivity());
    }

    @Test
    public void canvasTakesThePicturesShapeAndSavesWithALongerSideOf1000() throws Exception {
        // Screen width in dp, picture width and height, then the canvas and the saved picture.
        Object[][] cases = {{360, 480, 320, "360x240", "1000x667"}, {320, 380, 950, "190x475", "400x1000"},
                {1200, 1100, 300, "1100x300", "1100x300"}};
        for (Object[] c : cases) {
            // mdpi makes one dp one pixel, so the screen widths in the table are also pixel
            // widths.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h600dp-mdpi");
            Activity_Photo_Editor editor = openEditor(AppFlow.picture("shape.jpg", (int) c[1], (int) c[2], Color.RED)).get();
            ViewGroup.LayoutParams canvas = editor.cardScreen.getLayoutParams();
            // 480x320 on a 360 wide screen scales by 0.75 to 360x240; 380x950 halves to 190x475;
            // 1100x300 fits a 1200 wide screen unchanged.
            assertEquals(c[1] + "x" + c[2], c[3], canvas.width + "x" + canvas.height);
            tap(editor, R.id.imgdone);
            answer(AlertDialog.BUTTON_POSITIVE);
            Bitmap saved = SharedSelection.getInstance().bitmap;
            // The saved size scales the longer side to 1000: 320 * 1000 / 480 = 666.7, rounded to
            // 667, and 380 * 1000 / 950 = 400; the third case expects 1100x300 as it is.
            assertEquals(c[1] + "x" + c[2], c[4], saved.getWidth() + "x" + saved.getHeight());
        }
    }

    @Test
    public void backClosesThePanelThenAsksAboutTheTextThenAboutLeaving() throws Exception {
        Activity_Photo_Editor editor = editor();
        tap(editor, R.id.llframe);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        back(editor);
        // The first back only closes the open frame list.
        assertEquals(GONE, editor.llframelist.getVisibility());
        tap(editor, R.id.lltexteditor);
        back(editor);
        // With the text panel open, back closes its card without asking anything.
        assertEquals(GONE, editor.Cardtext.getVisibility());
        assertSame("no question yet", before, ShadowAlertDialog.getLatestAlertDialog());

        back(editor);
        // The next back asks whether to add the text; No hides the text view, shows the tool
        // scroll view and adds no sticker.
        assertEquals("Would you like to add this text on photo ?", question());
        answer(AlertDialog.BUTTON_NEGATIVE);
        AppFlow.frame(editor, 300);
        assertEquals(GONE, editor.Rltextview.getVisibility());
        assertEquals(VISIBLE, editor.scrollView.getVisibility());
        assertTrue(editor.stickerView.stickers.isEmpty());

        back(editor);
        // With nothing open, back asks about leaving, and Yes finishes the editor.
        assertEquals("Leave To This Work?", question());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }
}
