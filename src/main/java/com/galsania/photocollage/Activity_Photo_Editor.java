/*
 * Runs one editing screen: a picture from the intent or the gallery is loaded into imgBg and into
 * five drawee overlays of the same size, text, shapes and stickers are layered on through a
 * StickerView, and cardScreen is finally captured to a JPEG. Tool buttons share one routine: close
 * the open panels, dim the other buttons, toggle their own panel and, for colour tools, set
 * editMode so applyColor sends later picks to the right target. Typed text is mirrored from
 * edttext into tvText and frozen into a sticker by addTextSticker. Filters need setScreen's
 * delayed pre-draw step to have filled bitmap and the size arrays first.
 */
package com.galsania.photocollage;

import a.a.a.g_2;
import a.a.a.i_2;
import app.photo.ui.BackgroundUriClickListener;
import app.photo.ui.ColorListAdapter;
import app.photo.ui.FontListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.ShapeListAdapter;
import app.photo.ui.StickerClickListener;
import app.photo.ui.TextStyleClickListener;
import app.photo.ui.ThumbnailCallback;
import app.photo.ui.ThumbnailLoader;
import app.photo.ui.data.SharedSelection;
import app.photo.ui.data.TextStore;
import app.photo.ui.model.TextItem;
import app.photo.ui.progress.OnProgressChangedListener;
import app.photo.ui.touch.ImageTouchListener;
import app.photo.ui.util.ColorValues;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galsania.photocollage.view.CustomTextView;
import com.galsania.photocollage.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Photo editor screen for the collage canvas held in cardScreen: loads the chosen picture onto it
 * and offers text styling, stickers, frames, patterns, borders and saving. The activity itself is
 * the callback target of its font, shape, colour, sticker, seek and progress adapters, applies
 * their font, colour and shape choices to the caption, handles activity results and watches the
 * caption text field for text changes.
 *
 * Turns off lint's resource-type checks for the whole activity, including its inner adapters.
 */
@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends AppCompatActivity implements FontListAdapter.FontSelectListener, ShapeListAdapter.ShapeSelectListener, OnSeekListener, ColorListAdapter.ColorSelectListener, ThumbnailCallback, OnProgressChangedListener, TextWatcher {

    /**
     * Static, so one value is shared by every instance of the activity in the process and outlives
     * any single screen.
     */
    public static String shader;
    /**
     * Static path read from the ImagePathd extra in blend mode. Because it is static, it keeps the
     * last blend path after this screen closes, until the next blend launch overwrites it.
     */
    public static String blendImagePath;
    /**
     * Built once in setupClickListeners with setSaturation(0), which turns each pixel into a
     * weighted grey of its red, green and blue; grayscaleFilter wraps it.
     */
    public ColorMatrix grayscaleMatrix;
    /**
     * One shared filter object, set on whichever of the four edge overlays an imgblack button
     * shows. imgnon hides the overlays but leaves the filter on each of them.
     */
    public ColorFilter grayscaleFilter;
    /**
     * Panel toggled by llbackground. Its own click opens the system picker, whose result comes
     * back to onActivityResult under request code 100.
     */
    public LinearLayout llbackgroundpicker;
    /**
     * Rvstickergrid is a three-column grid backed by stickerResIdsExtended and toggled by
     * llsticker. Rvbackgroundlist is a horizontal list backed by backgroundResIds.
     */
    public RecyclerView Rvstickergrid, Rvbackgroundlist;
    public String[] textItems;
    /**
     * index and position are both set to 0 by the constructor, before onCreate runs.
     */
    public int index;
    public int position;
    public boolean flag;
    /**
     * This becomes true once a background picture is loaded, and no handler here resets it. While
     * it is true, the filter button shows a toast instead of opening its panel.
     */
    public boolean hasLoadedImage = false;
    /**
     * Layer that receives every added shape, picture sticker and text snapshot. setupStickerIcons
     * sets it unlocked and constrained, and it is locked just before the save capture.
     */
    public StickerView stickerView;
    /**
     * Frame, colour and pattern lists. Each is a horizontal list, given its adapter once in
     * setupClickListeners.
     */
    public RecyclerView RvFramlist, Rvcolorlist, RvPatternlist;
    /**
     * Colour panel shared by five tools: text colour, shadow, text background, layer and border.
     * Which target a pick reaches depends only on editMode at the moment of the pick, not on which
     * tool opened the panel.
     */
    public LinearLayout Llcolor;
    /**
     * Panel holding the four edge buttons and imgnon; llblackwhite toggles it.
     */
    public CardView Cardbw;
    /**
     * Pattern list panel, toggled by lltextureshader.
     */
    public LinearLayout llpatternlist;
    /**
     * Caption input. onTextChanged copies each edit into tvText, and onDestroy stores a non-empty
     * value in textStore.
     */
    public AutoCompleteTextView edttext;
    /**
     * Filter thumbnail strip. setupThumbnails lays it out horizontally, and llFilter toggles it
     * only while hasLoadedImage is false.
     */
    public RecyclerView Rvthumbnails;
    public ShapedDraweeView imgaddt;
    /**
     * Tool buttons in the main bar. Most of them, together with the text-tool buttons, appear in
     * both dimOthersExcept and resetPanelAlpha.
     */
    public LinearLayout lltextureshader, llstickerlayer, llFilter, llremovetext, llborder, llbackground, llback;
    /**
     * Border width control, shown only by the llborder tool. Its progress divided by 10 becomes
     * strokeWidth.
     */
    public SeekBar borderSeekbar;
    /**
     * Seventy-four drawable ids shown in Rvstickergrid. TextStickerAdapter binds row i to entry i,
     * so reordering this array reorders the grid.
     */
    public int[] stickerResIdsExtended = new int[]{
            R.mipmap.s1, R.mipmap.sticker_2, R.mipmap.sticker_3, R.mipmap.sticker_4, R.mipmap.sticker_5,
            R.mipmap.sticker_6, R.mipmap.sticker_7, R.mipmap.sticker_8, R.mipmap.sticker_9, R.mipmap.sticker_10,
            R.mipmap.sticker_11, R.mipmap.sticker_12, R.mipmap.sticker_13, R.mipmap.sticker_14, R.mipmap.sticker_15,
            R.mipmap.sticker_16, R.mipmap.sticker_17, R.mipmap.sticker_18, R.mipmap.sticker_19, R.mipmap.sticker_20,
            R.mipmap.sticker_21, R.mipmap.sticker_22, R.mipmap.sticker_23, R.mipmap.sticker_24, R.mipmap.sticker_25,
            R.mipmap.sticker_26, R.mipmap.sticker_27, R.mipmap.sticker_28, R.mipmap.sticker_29, R.mipmap.sticker_30,
            R.mipmap.sticker_31, R.mipmap.sticker_32, R.mipmap.sticker_33, R.mipmap.sticker_34, R.mipmap.sticker_35,
            R.mipmap.sticker_36, R.mipmap.sticker_37, R.mipmap.sticker_38, R.mipmap.sticker_39, R.mipmap.sticker_40,
            R.mipmap.sticker_41, R.mipmap.sticker_42, R.mipmap.sticker_43, R.mipmap.sticker_44,
            R.mipmap.sticker_45, R.mipmap.sticker_46, R.mipmap.sticker_47, R.mipmap.sticker_48, R.mipmap.sticker_49,
            R.mipmap.sticker_50, R.mipmap.sticker_51, R.mipmap.sticker_52, R.mipmap.sticker_53,
            R.mipmap.sticker_54, R.mipmap.sticker_55, R.mipmap.sticker_56, R.mipmap.sticker_57, R.mipmap.sticker_58,
            R.mipmap.sticker_59, R.mipmap.sticker_60, R.mipmap.sticker_61, R.mipmap.sticker_62, R.mipmap.sticker_63,
            R.mipmap.sticker_64, R.mipmap.sticker_65, R.mipmap.sticker_66, R.mipmap.sticker_67, R.mipmap.sticker_68,
            R.mipmap.sticker_69, R.mipmap.sticker_70, R.mipmap.sticker_71, R.mipmap.sticker_72, R.mipmap.sticker_73,
            R.mipmap.sticker_74
    };
    /**
     * Base64 text of the current picture, written by the pre-draw step in setScreen. An empty
     * string means the current picture has not been encoded yet.
     */
    public String encodedImage = "";
    /**
     * lltexteditor is the button that opens text editing. txtscrollView is the text tool bar that
     * transitionViews swaps with scrollView.
     */
    public LinearLayout lltexteditor, txtscrollView;
    /**
     * One-element holders of the height and the width that setScreen measured.
     * onThumbnailClick reads index 0 of each as the target size. Both must hold positive values
     * before a thumbnail is clicked, because createScaledBitmap rejects zero or negative sizes.
     */
    public final int[] measuredHeight = new int[1];
    public final int[] measuredWidth = new int[1];
    /**
     * Thirty-four asset file names. FontListAdapter is given this same array and onFontPicked
     * indexes it with the picked position, so each name must match an asset file exactly,
     * including case, spaces and extension.
     */
    public String[] fontFileNames = {"Age.otf", "Airplane.ttf", "Alex Brush.otf", "Always Forever.ttf", "Blackout Two AM.ttf",
            "Cake Sans.otf", "Crystal Castles.ttf", "f04_auther.ttf", "f10_brawls1.ttf", "f12_iciel stringfellow.ttf",
            "f14_blooming_elegant_hand.ttf", "f16_blooming_elegant.ttf", "f17_cucho.ttf", "f24_panton_light_italic.ttf",
            "f35_semilla.ttf", "font20.TTF", "font24.TTF", "font28.otf", "font29.otf", "font35.TTF",
            "Garage Gothic.otf", "Grand Hotel.otf", "Great Vibes.otf", "Kaufmann.otf", "Kautiva.otf", "Komika Axis.ttf",
            "Langdon.otf", "Learning Curve.otf", "Love Potion Ornaments.otf", "Molot.otf", "Ostrich Rounded.ttf",
            "Ostrich.ttf", "Quirky Nots.otf", "Rochester.otf"};
    /**
     * Last panel that onBackPressed closes before it asks whether to leave the editor.
     */
    public LinearLayout bottomMenu;
    public LinearLayout llemoji;
    /**
     * onBackPressed hides this list at once, without the slide animation the other panels use.
     */
    public RecyclerView emojiList;
    public RecyclerView secondaryList;
    /**
     * Alpha slider: progress 0 keeps full opacity and higher values fade the colour. onColorPicked
     * replaces its track drawable with a gradient from the picked colour to white.
     */
    public SeekBar seekBarColorPicker;
    /**
     * Set to true by the textfullscreen button; no handler here sets it back to false.
     */
    public boolean fullScreenMode;
    /**
     * imgdown appears when a slideUp animation ends and is hidden as soon as any slideDown starts;
     * clicking it runs onBackPressed. imgdone starts the save dialog and is hidden while text
     * editing is open.
     */
    public ImageView imgdown, imgdone;
    /**
     * Nine frame drawables for RvFramlist, passed to ShapeAdapter with list type 2; entry 0 is the
     * ic_trans tile.
     */
    public int[] frameResIds = new int[]{
            R.mipmap.ic_trans,
            R.drawable.ic_f1,
            R.drawable.ic_f3,
            R.drawable.ic_f4,
            R.drawable.ic_f5,
            R.drawable.ic_f6,
            R.drawable.ic_f7,
            R.drawable.ic_f8,
            R.drawable.ic_f2,
    };
    /**
     * Two-stop gradient for seekBarColorPicker's track. Index 0 is replaced with each palette
     * pick, and index 1 stays white.
     */
    public int[] gradientColors = new int[]{
            Color.BLACK,
            Color.WHITE
    };
    /**
     * Twenty-eight pattern drawables for RvPatternlist, passed to ShapeAdapter with list type 3;
     * entry 0 is the ic_trans tile.
     */
    public int[] patternResIds = {
            R.mipmap.ic_trans,
            R.drawable.p11,
            R.drawable.p13,
            R.drawable.p14,
            R.drawable.p15,
            R.drawable.p16,
            R.drawable.p17,
            R.drawable.p18,
            R.drawable.p19,
            R.drawable.p20,
            R.drawable.p21,
            R.drawable.p23,
            R.drawable.p24,
            R.drawable.p25,
            R.drawable.p26,
            R.drawable.p27,
            R.drawable.p28,
            R.drawable.p29,
            R.drawable.p30,
            R.drawable.p1,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5,
            R.drawable.p6,
            R.drawable.p7,
            R.drawable.p8,
            R.drawable.p9,
            R.drawable.p10
    };

    /**
     * Text-tool buttons: llTextColor opens the colour panel in T_color mode, and llTextalign
     * cycles the caption's gravity.
     */
    public LinearLayout llTextColor;
    public LinearLayout llTextalign;
    /**
     * Set by the tool buttons to T_color, T_shadowcolor, T_bgcolor, layer, T_tcolor or T_bcolor.
     * It stays empty until one of them is pressed, and it records the tool picked last. Empty
     * until a colour target is chosen; applyColor ignores unknown values.
     */
    public String editMode = "";
    /**
     * Main tool bar. It is hidden while text editing is open and comes back through imgtextdone or
     * through the No answer in showTextConfirmDialog.
     */
    public HorizontalScrollView scrollView;
    public LinearLayout llTextbackground;
    public LinearLayout llTextstyle, llAddText, llCahngeText, llTextshadow, llTextshape;
    /**
     * Current step of the gravity cycle in llTextalign's handler. Because it starts at 1, the
     * first press moves to step 2, left alignment, rather than to centre.
     */
    public int alignIndex = 1;
    /**
     * Caption padding, size and letter-spacing sliders. Each listener writes its progress straight
     * into tvText.
     */
    public SeekBar seekbartextpadding, seekbartextsize, seekbartextspace;
    /**
     * Alpha that dimOthersExcept gives every button except the chosen one; resetPanelAlpha puts
     * all of them back to 1.0.
     */
    public float dimmedAlpha = .4f;
    /**
     * The text stroke width: the one chosen on borderSeekbar, as progress divided by 10.
     */
    public float strokeWidth = 1.5f;
    public RelativeLayout rlmainscreen;
    /**
     * Last palette colour from onColorPicked. The alpha slider reuses its red, green and blue, and
     * the shadow and border sliders draw with it, so moving the shadow slider also replaces a
     * shadow colour picked in T_shadowcolor mode.
     */
    public int textColor = Color.BLACK;
    public LinearLayout llsticker;
    public RecyclerView Rvsticker_list;
    /**
     * Caption shown when text editing starts or the text is removed. It is a single space, so
     * tvText is never given a zero-length string from here. A quote returned under request 33
     * replaces it.
     */
    public String defaultText = " ";
    /**
     * Confirms the caption: it switches the tool bars back and adds tvText as a sticker. The Yes
     * button in showTextConfirmDialog clicks it programmatically.
     */
    public ImageView imgtextdone;
    public LinearLayout llframe;
    /**
     * Frame list panel, toggled by llframe.
     */
    public LinearLayout llframelist;
    public RecyclerView RvFontlist;
    public SeekBar sbOpacitybar;
    public RecyclerView Rvshapelist;
    public RecyclerView Rvstickerlist;
    /**
     * Four edge buttons. Each shows its matching overlay in grey and hides the other three.
     */
    public ImageView imgblacktop, imgblackbottom, imgblackleft, imgblackright;
    /**
     * Hides all four edge overlays.
     */
    public ImageView imgnon;
    /**
     * Colour layer. In layer mode applyColor makes it visible, stretches it with MATCH_PARENT
     * FrameLayout params and sets its background to the picked colour.
     */
    public ImageView imgSticker;
    /**
     * Base picture view. setScreen loads into it and reads its measured size, and onThumbnailClick
     * replaces its content with a filtered copy.
     */
    public ImageView imgBg;
    public LinearLayout llblackwhite;
    /**
     * Five drawees. setScreen gives each one the picture Uri through its own Fresco controller and
     * sizes each to imgBg. The edge buttons never touch imgadd.
     */
    public ShapedDraweeView imgadd, imgaddb, imgaddl, imgaddr;
    /**
     * Text editing area, made visible when editing starts and hidden again when it ends.
     */
    public RelativeLayout Rltextview;
    public LinearLayout textfullscreen;
    public ImageView imgtemp;
    /**
     * Pointed at cardScreen each time text editing opens.
     */
    public BlurringView blurring_view;
    public ColorMatrix colorMatrix;
    public ColorFilter colorFilter;
    /**
     * Target of sbOpacitybar, whose progress times 25 becomes this view's image alpha.
     */
    public ImageView imgBgblur;
    /**
     * Shadow direction slider. setupClickListeners gives it dots at 9, 19 and 29.
     */
    public DottedSeekbar seekBarshadowcolor;

    static {
        // Runs once, when the class is first initialized and before any instance exists, so the
        // native image library is loaded before a thumbnail click can reach Filter.processFilter.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Thirty sticker drawables for Rvsticker_list, which llemoji toggles, passed to ShapeAdapter
     * with list type 1.
     */
    public int[] stickerResIds = new int[]{

            R.mipmap.s1, R.mipmap.s2, R.mipmap.s3, R.mipmap.s4, R.mipmap.s5,
            R.mipmap.s6, R.mipmap.s7, R.mipmap.s8, R.mipmap.s9, R.mipmap.s10,
            R.mipmap.s11, R.mipmap.s12, R.mipmap.s13, R.mipmap.s14, R.mipmap.s15,
            R.mipmap.s16, R.mipmap.s17, R.mipmap.s18, R.mipmap.s19, R.mipmap.s20,
            R.mipmap.s21, R.mipmap.s22, R.mipmap.s23, R.mipmap.s24, R.mipmap.s25,
            R.mipmap.s26, R.mipmap.s27, R.mipmap.s28, R.mipmap.s29, R.mipmap.s30

    };
    /**
     * Blur radius for every caption shadow. shadowDx and shadowDy are rewritten by the shadow
     * slider and reused by applyColor in T_shadowcolor mode, so a newly picked shadow colour keeps
     * the current offset.
     */
    public int shadowRadius = 6;
    public int shadowDx;
    public int shadowDy;
    /**
     * Backing array for edttext's drop-down, filled once in setupSuggestions.
     */
    public String[] suggestions;
    /**
     * Twenty background drawables, assigned in the constructor so they exist before
     * setupClickListeners hands them to BackgroundAdapter.
     */
    public int[] backgroundResIds;
    /**
     * Card that llAddText toggles.
     */
    public CardView Cardtext;
    public TextView headerText;
    /**
     * Receives a new ImageTouchListener each time setScreen runs.
     */
    public TextView tvShape;
    /**
     * Caption preview. Its text mirrors edttext, and addTextSticker snapshots its drawing cache,
     * so every style applied to it shows in the sticker.
     */
    public CustomTextView tvText;
    /**
     * Card captured on save. setScreen resizes it to the picture's measured box, so the saved
     * image starts at that size before any scaling.
     */
    public CardView cardScreen;
    public boolean has_animated;
    /**
     * Uri string passed in the imageUri extra for every mode except blend.
     */
    public Uri imageUri;
    /**
     * Snapshot of imgBg's drawing cache, taken in setScreen's pre-draw step. It stays null until
     * that step runs, and both onThumbnailClick and the Base64 encoding read it.
     */
    public Bitmap bitmap;
    /**
     * Seven shape drawables shown by Rvshapelist; onShapePicked adds the picked one as a sticker.
     */
    public int[] shapeResIds = new int[]{
            R.drawable.ic_butterfly,
            R.drawable.ic_like,
            R.drawable.ic_apple,
            R.drawable.ic_certificate_shape,
            R.drawable.ic_coffee_cup,
            R.drawable.ic_star,
            R.drawable.ic_stats,
    };
    public Shader textShader;
    /**
     * Created in onCreate before setupClickListeners runs, because setupClickListeners calls
     * setupSuggestions, which reads from it.
     */
    public TextStore textStore;
    /**
     * Texts offered as suggestions. setupSuggestions replaces this initial empty list with what
     * textStore returns, or with four seeded phrases.
     */
    public ArrayList<TextItem> storedTexts = new ArrayList<>();
    /**
     * Created in onCreate. loadAd requests an ad, the save handler shows it once it has loaded,
     * and closing it starts another request.
     */
    public InterstitialAd interstitialAd;

    /**
     * Keeps textColor's red, green and blue and replaces only its alpha, then routes the result
     * through applyColor, so the fade reaches whichever target editMode names. Example: textColor
     * 0xFF112233 with alpha 128 gives 0x80112233.
     */
    public static void applyAlphaToColor(Activity_Photo_Editor editor, int alpha) {
        editor.applyColor(Color.argb(
                alpha,
                Color.red(editor.textColor),
                Color.green(editor.textColor),
                Color.blue(editor.textColor)
        ));
    }

    /**
     * Callback from ColorListAdapter with an index into ColorValues.colors. It records the colour
     * as textColor, applies it at full opacity and redraws the alpha slider's gradient from that
     * colour to white.
     */
    @Override
    public void onColorPicked(int index) {
        this.textColor = ColorValues.colors[index];
        gradientColors[0] = ColorValues.colors[index];

        // Reset the SeekBar
        seekBarColorPicker.setProgress(0);
        // Applied directly because setProgress(0) notifies the listener only when the progress
        // actually changes; if the bar was already at 0, no callback would run.
        applyColor(gradientColors[0]);
        // Update SeekBar gradient
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                gradientColors
        );
        // A new GradientDrawable is built on every pick because gradientColors[0] has changed, and
        // setting it as the progress drawable repaints the track.
        seekBarColorPicker.setProgressDrawable(gradient);

    }

    /**
     * Requests an interstitial only when none is loading and none is waiting to be shown, so the
     * repeated calls from onCreate and onAdClosed do not stack requests.
     */
    public final void loadAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Closes the topmost visible panel; with none open, asks before leaving the editor.
    @Override
    public void onBackPressed() {

        // Every back press first restores full opacity on all tool buttons and hides imgdown,
        // whichever branch below runs.
        resetPanelAlpha();

        imgdown.setVisibility(View.GONE);

        // The keyboard is dismissed even when no text field has focus; hideKeyboard catches any
        // failure.
        hideKeyboard();

        // Each press handles only one step: the first open panel in this order slides down and any
        // others stay open, so closing several panels can take several presses.
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);

        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);

        } else if (Cardbw.getVisibility() == View.VISIBLE) {
            slideDown(Cardbw);

        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);

        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            slideDown(Rvsticker_list);

        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);

        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);

        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            slideDown(Rvstickerlist);

        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);

        } else if (Rvshapelist.getVisibility() == View.VISIBLE) {
            slideDown(Rvshapelist);

        } else if (txtscrollView.getVisibility() == View.VISIBLE) {

            // With the text tool bar open, back asks whether to keep the caption instead of
            // closing the bar. Yes adds it as a sticker, and No drops it.
            showTextConfirmDialog();
        } else if (emojiList.getVisibility() == View.VISIBLE) {
            // The only view here that is hidden without the slide animation.
            emojiList.setVisibility(View.GONE);
        } else if (bottomMenu.getVisibility() == View.VISIBLE) {
            slideDown(bottomMenu);

        } else {

            // Reached only when none of the panels or tool bars checked above is visible.
            try {

                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Photo_Editor.this);

                builder.setMessage("Leave To This Work?");
                builder.setPositiveButton(getText(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Cancels the dialog and then finishes the activity; onDestroy then stores
                        // any non-empty caption.
                        Activity_Photo_Editor.this.finish();
                    }
                });
                builder.setNegativeButton(getText(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Scales src uniformly so it fits inside width by height and keeps its aspect ratio; the
     * height argument comes before the width. Example: a 2000 by 1000 source with 1024 and 1024
     * uses the scale min(1024/2000, 1024/1000) = 0.512 and returns 1024 by 512. The centring
     * offset from ScaleToFit.CENTER does not change the output size, because createBitmap sizes
     * its result from the bounds the matrix maps.
     */
    public static Bitmap fitBitmap(Bitmap src, int height, int width) {
            Matrix matrix = new Matrix();
            RectF rectSrc = new RectF(0, 0, src.getWidth(), src.getHeight());
            RectF rectTemp = new RectF(0, 0, width, height);
            matrix.setRectToRect(rectSrc, rectTemp, Matrix.ScaleToFit.CENTER);
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            // Filtering is on, so pixels are sampled bilinearly while scaling. A source with zero
            // width or height makes createBitmap throw.
            return Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
        }

    /**
     * Runs before onCreate. Only plain fields are set here, because no views exist yet.
     */
    public Activity_Photo_Editor()
    {
        // built but never used
        String[] quotes =
                {
                        "\"Strive not to be a success, but rather to be of value.\"",
                        "\"The two most important days in your life are the day you are born and the day you find out why.\"",
                        "\"Believe you can and you’re halfway there.\"",
                        "\"Our lives begin to end the day we become silent about things that matter.\"",
                        "\"Your time is limited, so don’t waste it living someone else’s life.\"",
                        "\"It’s not the years in your life that count. It’s the life in your years.\"",
                        "\"Ask and it will be given to you; search, and you will find; knock and the door will be opened for you.\"",
                        "\"We are what our thoughts have made us; so take care about what you think. Words are secondary. Thoughts live; they travel far.\"",
                        "\"Arise, Awake and Stop not until the goal is reached.\"",
                        "\"A man is born alone and dies alone, and he experiences the good and bad consequences of his karma alone, and he goes alone to hell or the Supreme abode.\"",
                        "\"One individual may die for an idea, but that idea will, after his death, incarnate itself in a thousand lives.\"",
                        "\"Life is lived on its own. Other’s shoulders are used only at the time of the funeral.\""
                };
        index = 0;
        position = 0;
        // Assigned here rather than in onCreate. Changing the order of this array changes which
        // tile the background list shows at each position.
        backgroundResIds = new int[]{
                R.drawable.b1,
                R.drawable.b2,
                R.drawable.b3,
                R.drawable.b4,
                R.drawable.b5,
                R.drawable.b6,
                R.drawable.b7,
                R.drawable.b8,
                R.drawable.b9,
                R.drawable.b10,
                R.drawable.b11,
                R.drawable.b12,
                R.drawable.b13,
                R.drawable.b14,
                R.drawable.b15,
                R.drawable.b16,
                R.drawable.b17,
                R.drawable.b18,
                R.drawable.b19,
                R.drawable.b20,

        };
        flag = false;
    }

    /**
     * Order matters: the layout is inflated and bound first, Fresco is initialized before
     * setScreen builds drawee controllers, the picture is loaded, and then sticker icons, click
     * listeners and ads are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writenameonpic);
        ButterKnife.bind(this);
        // Fresco must be initialized before any drawee controller is built, and setScreen builds
        // five of them.
        Fresco.initialize(this.getApplication());
        textStore = new TextStore();
        // The tutorial runs only while the IsBubbleOnce flag in the appData preferences is false.
        // Nothing here writes that flag, and any listed error thrown while the tutorial is built
        // is caught, so the editor still opens.
        SharedPreferences preferences=getApplicationContext().getSharedPreferences("appData",MODE_PRIVATE);
        boolean bubbleShown=preferences.getBoolean("IsBubbleOnce",false);
        if(!bubbleShown)
        {
            try {
                showTutorial();
            }  catch (OutOfMemoryError e){
                e.printStackTrace();
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }catch (Resources.NotFoundException e){
                e.printStackTrace();}
            catch (NullPointerException e) {
                e.printStackTrace();}
            catch (StackOverflowError e) {
                e.printStackTrace();}
            catch (IllegalArgumentException e) {
                e.printStackTrace();}
        }
        headerText = (TextView) findViewById(R.id.headername);
        // The header text depends on SharedSelection.screenType. Any value other than 1, 2 or 3
        // leaves the text from the layout.
        if(SharedSelection.screenType == 1)
        {
            headerText.setText("Ultimate Photo Mixer");
        }
        else if(SharedSelection.screenType == 2)
        {
            headerText.setText("Write Text On Photo");
        }
        else if(SharedSelection.screenType == 3)
        {
            headerText.setText("PIP Editor");
        }
        // Only blend mode reads a file path and hides the background button. pip, pic and every
        // other mode read the same imageUri extra and behave alike. A missing extra throws inside
        // the try, the stack trace is printed and the canvas stays empty.
        if (SharedSelection.mode.equals("blend")) {
            try {
                llbackground.setVisibility(View.GONE);
                Bundle extras = this.getIntent().getExtras();
                // getExtras returns null when the intent carries no extras; the resulting
                // NullPointerException is caught below.
                blendImagePath = extras.getString("ImagePathd");
                File newFile = new File(blendImagePath);

                // Turns the file path into a content Uri through this app's provider authority.
                // getUriForFile throws IllegalArgumentException for a file outside the provider's
                // configured paths, and the catch below prints it.
                Uri contentUri = FileProvider.getUriForFile(this, "com.galsania.photocollage.provider", newFile);
                setScreen(contentUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (SharedSelection.mode.equals("pip")) {
            try {
                llbackground.setVisibility(View.VISIBLE);
                // A missing extra gives a null string, and Uri.parse throws NullPointerException
                // on null, which is caught below.
                String uri = getIntent().getStringExtra("imageUri");
                imageUri = Uri.parse(uri);
                setScreen(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (SharedSelection.mode.equals("pic")) {
            try {
                llbackground.setVisibility(View.VISIBLE);
                String uri = getIntent().getStringExtra("imageUri");
                imageUri = Uri.parse(uri);
                setScreen(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            try {
                llbackground.setVisibility(View.VISIBLE);
                String uri = getIntent().getStringExtra("imageUri");
                imageUri = Uri.parse(uri);
                setScreen(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setScreen only schedules its work 500 ms ahead, so the sticker icons, listeners and
        // adapters set up here are in place before the picture is measured.
        setupStickerIcons();
        setupClickListeners();
        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing an interstitial calls reloadAfterAd, whose hook is empty, and then loadAd to
        // fetch the next ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                reloadAfterAd(Activity_Photo_Editor.this);
                loadAd();
            }
        });
        // First ad request, made as soon as the listener is attached.
        loadAd();
    }


    /**
     * Runs after super.onDestroy. A caption made only of spaces still counts as non-empty and is
     * stored, while an empty one is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().equals("")) {
            TextItem textItem = new TextItem();
            textItem.text = edttext.getText().toString();
            textStore.addText(Activity_Photo_Editor.this, textItem);
        }
    }

    /**
     * Asks whether to keep the caption being edited. Yes clicks imgtextdone, which closes the text
     * tools and adds the sticker; No closes the text tools without adding a sticker.
     */
    public void showTextConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Photo_Editor.this);
        builder.setTitle("Warning !");
        builder.setMessage("Would you like to add this text on photo ?");
        builder.setPositiveButton(Activity_Photo_Editor.this.getText(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // performClick runs imgtextdone's listener straight away on this thread.
                imgtextdone.performClick();
            }
        });
        builder.setNegativeButton(Activity_Photo_Editor.this.getText(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Makes the same view changes as imgtextdone's handler, but without
                // addTextSticker, so the caption preview stays and nothing is added to
                // stickerView.
                Activity_Photo_Editor.this.transitionViews(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                Activity_Photo_Editor.this.imgdone.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Lays Rvthumbnails out as a horizontal list and posts a ThumbnailLoader to the main thread's
     * queue, so it runs after the current call returns. It is called from setupClickListeners and
     * again from setScreen's pre-draw step, each time with a new layout manager.
     */
    public final void setupThumbnails() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This overrides the VERTICAL given to the constructor, so the list scrolls horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        this.Rvthumbnails.setLayoutManager(layoutManager);
        this.Rvthumbnails.setHasFixedSize(true);
        new Handler().post(new ThumbnailLoader(this, this.getApplication()));
    }

    /**
     * Builds five prompts, each given a colour, a text, a target view and a case string, adds them
     * to one sequence in the order background, add text, filter, black and white, save, and starts
     * the sequence with a(0).
     */
    public final void showTutorial() {
        g_2 backgroundPrompt = new g_2(this);
            backgroundPrompt.a(ContextCompat.getColor(getApplicationContext(), R.color.c5));
        backgroundPrompt.b(getResources().getString(R.string.instract_background_title));
        backgroundPrompt.a(getResources().getString(R.string.instract_background));
        backgroundPrompt.a(llbackground);
        backgroundPrompt.m = "case1";

        g_2 addTextPrompt = new g_2(this);
        addTextPrompt.b(getResources().getString(R.string.instract_add_text));
        addTextPrompt.a(ContextCompat.getColor(getApplicationContext(), R.color.c2));
        addTextPrompt.a(lltexteditor);
        addTextPrompt.m = "case2";
        g_2 filterPrompt = new g_2(this);
        filterPrompt.b(getResources().getString(R.string.instract_addfilter));
        filterPrompt.a(ContextCompat.getColor(getApplicationContext(), R.color.c7));
        filterPrompt.a(llFilter);
        filterPrompt.m = "case3";
        g_2 blackWhitePrompt = new g_2(this);
        blackWhitePrompt.b(getResources().getString(R.string.instract_add_blwh));
         blackWhitePrompt.a(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        blackWhitePrompt.a(llblackwhite);
        blackWhitePrompt.m = "case4";
        g_2 savePrompt = new g_2(this);
        savePrompt.b(getResources().getString(R.string.savetext));
        savePrompt.a(ContextCompat.getColor(getApplicationContext(), R.color.c6));
        savePrompt.a(imgdone);
        savePrompt.m = "case10";
        i_2 sequence = new i_2();
        sequence.a(backgroundPrompt);
        sequence.a(addTextPrompt);

        sequence.a(filterPrompt);
        sequence.a(blackWhitePrompt);

        sequence.a(savePrompt);
        sequence.a(0);
    }

    /**
     * Sets the three corner icons that stickerView draws on the selected sticker: delete at top
     * left, zoom at bottom right (the library spells the constant RIGHT_BOTOM) and flip at top
     * right.
     */
    public void setupStickerIcons() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{deleteIcon, zoomIcon, flipIcon}));
        // Fully transparent, so only the stickers draw over the picture underneath.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Fills edttext's drop-down from textStore, seeding four phrases the first time, and hooks
     * edttext so the list opens on focus or touch and every edit reaches onTextChanged. If a
     * listed error is thrown, it is printed and the rest of this setup is skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupSuggestions() {
        try
        {
            // When loadTexts returns null, four default phrases go into both the list and the
            // store. If seeding fails partway, storedTexts keeps the items added so far.
            storedTexts = textStore.loadTexts(this);
        if (storedTexts == null) {
            try {
                storedTexts = new ArrayList<>();
                TextItem textItem = new TextItem();
                textItem.text = "Good Morning";
                storedTexts.add(textItem);
                textStore.addText(Activity_Photo_Editor.this, textItem);
                textItem = new TextItem();
                textItem.text = "Good Night";
                storedTexts.add(textItem);
                textStore.addText(Activity_Photo_Editor.this, textItem);
                textItem = new TextItem();
                textItem.text = "Happy Birthday";
                storedTexts.add(textItem);
                textStore.addText(Activity_Photo_Editor.this, textItem);
                textItem = new TextItem();
                textItem.text = "Congratulations";
                storedTexts.add(textItem);
                textStore.addText(Activity_Photo_Editor.this, textItem);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // suggestions[i] is storedTexts.get(i).text, in the same order.
        suggestions = new String[storedTexts.size()];
        for (int i = 0; i < storedTexts.size(); i++) {
            suggestions[i] = storedTexts.get(i).text;
        }
        // The adapter receives the array once, so its entries stay fixed for this screen.
        edttext.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, suggestions));
        // AutoCompleteTextView raises a threshold of 0 to 1, so filtering starts after the first
        // typed character; the focus and touch listeners open the full list before that.
        edttext.setThreshold(0);
        edttext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both when focus is gained and when it is lost, because hasFocus is not
                // checked.
                edttext.showDropDown();
            }
        });

        edttext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edttext.showDropDown();
                // Returning false lets the normal touch handling, such as cursor placement and
                // focus, still run.
                return false;
            }
        });
        // Attached near the end of setupClickListeners, so the edttext.setText(defaultText) call
        // that follows setup is already mirrored into tvText.
        edttext.addTextChangedListener(this);
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }catch (Resources.NotFoundException e){
            e.printStackTrace();}
        catch (NullPointerException e) {
            e.printStackTrace();}
        catch (StackOverflowError e) {
            e.printStackTrace();}
        catch (IllegalArgumentException e) {
            e.printStackTrace();


        }}

    /**
     * Required by TextWatcher; all mirroring is done in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Static bridge used by the ad listener. hook has an empty body, so closing an ad changes no
     * editor state.
     */
    public static void reloadAfterAd(Activity_Photo_Editor activity) {
        activity.hook();
    }

    /**
     * Returns the DATA column of the first row, or null. The cursor comes from managedQuery, so the
     * activity manages it and it is not closed here.
     */
    public String getPathFromUri(Uri uri)
    {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

        // A Uri with no DATA column or no row, as some pickers give, has no path.
        if (column_index == -1 || !cursor.moveToFirst()) {
            return null;
        }

        return cursor.getString(column_index);

    }

    /**
     * Scales bitmap to the size measured in setScreen, runs the copy through the chosen Filter and
     * shows the result in imgBg. Both branches do the same work, and position only changes the log
     * lines. setScreen's pre-draw step must have run first, so that bitmap is set.
     */
    @Override
    public void onThumbnailClick(Filter filter, int position) {

        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0) {
            // With filter set to false, createScaledBitmap samples the nearest pixel. When the
            // target size equals bitmap's own size, it returns bitmap itself rather than a new
            // one.
            Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, measuredWidth[0], measuredHeight[0], false);
            imgBg.setImageBitmap(filter.processFilter(newbitmap));
            Log.d("Enter onThumbnailClick", "if onThumbnailClick: "+ bitmap);
        } else {
            Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, measuredWidth[0], measuredHeight[0], false);
            imgBg.setImageBitmap(filter.processFilter(newbitmap));
            Log.d("Enter onThumbnailClick", "if onThumbnailClick: "+ bitmap);
            Log.d("Enter onThumbnailClick", "else onThumbnailClick: "+bitmap);
        }
    }

    /**
     * Dims all tool buttons and fully shows the given one.
     */
    public void dimOthersExcept(View choice) {
        // resetPanelAlpha restores these same eighteen views, so any button added here must also
        // be added there, or it stays dimmed.
        llblackwhite.setAlpha(dimmedAlpha);
        llFilter.setAlpha(dimmedAlpha);
        llTextshape.setAlpha(dimmedAlpha);
        llemoji.setAlpha(dimmedAlpha);
        llframe.setAlpha(dimmedAlpha);
        lltexteditor.setAlpha(dimmedAlpha);
        llsticker.setAlpha(dimmedAlpha);
        llstickerlayer.setAlpha(dimmedAlpha);
        llAddText.setAlpha(dimmedAlpha);
        llCahngeText.setAlpha(dimmedAlpha);
        llTextstyle.setAlpha(dimmedAlpha);
        llTextColor.setAlpha(dimmedAlpha);
        llTextbackground.setAlpha(dimmedAlpha);
        llTextshadow.setAlpha(dimmedAlpha);
        llborder.setAlpha(dimmedAlpha);
        lltextureshader.setAlpha(dimmedAlpha);
        llTextalign.setAlpha(dimmedAlpha);
        textfullscreen.setAlpha(dimmedAlpha);
        // Set last, so the chosen button ends at full opacity even though it is also in the list
        // above.
        choice.setAlpha(1.0f);
    }

    /**
     * Slides the first view out, then slides the second view in.
     *
     * @param hide view to hide
     * @param show view to show
     */
    public void transitionViews(View hide, final View show) {

        // The listener is attached right after startAnimation. The animation only advances on a
        // later frame, so onAnimationEnd is not missed.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        hide.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // hide stays VISIBLE for the whole slide-out, and show becomes VISIBLE only after
                // that, so the two bars do not swap until the first animation has finished.
                hide.setVisibility(View.GONE);
                show.startAnimation(AnimationUtils.loadAnimation(Activity_Photo_Editor.this, R.anim.bottom_up));
                show.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

    }


    /**
     * Loads pictureUri into imgBg, then 500 ms later registers a one-shot pre-draw listener. That
     * listener measures imgBg, resizes the card and every overlay layer to that size, snapshots
     * the picture into bitmap, rebuilds the filter thumbnails, points the five drawees at the same
     * Uri and stores a Base64 copy in encodedImage.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setScreen(Uri pictureUri) {
        Log.d("Enter setscreen", "Uri Test..first ....: " + pictureUri);
        Log.d("Enter setscreen", "Uri Test..second....: " + pictureUri);
        encodedImage = "";

        // Both caches are disabled, so picking the same Uri twice decodes it again from its source
        // and shows any change made to the file.
        RequestBuilder request = Glide.with(Activity_Photo_Editor.this).load(pictureUri);
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.skipMemoryCache(true);
        request.into(imgBg);

        // A new ImageTouchListener is attached on every call and replaces the previous one.
        tvShape.setOnTouchListener(new ImageTouchListener());

        Handler handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {
                // Registered from the delayed runnable rather than at once, so the size is read at
                // least 500 ms after the load starts, on the next pass that draws imgBg.
                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // Removed first, so this block runs once per setScreen call even though
                        // pre-draw fires on every frame.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Every overlay layer below gets exactly these values, so all layers share
                        // the image's measured size.
                        measuredHeight[0] = imgBg.getMeasuredHeight();
                        measuredWidth[0] = imgBg.getMeasuredWidth();
                        // The sizes are written straight into the existing LayoutParams objects
                        // instead of through setLayoutParams, so they are read on a later layout
                        // pass, such as the one requested from cardScreen here.
                        cardScreen.requestLayout();
                        cardScreen.getLayoutParams().width = measuredWidth[0];
                        cardScreen.getLayoutParams().height = measuredHeight[0];

                        imgBg.getLayoutParams().width = measuredWidth[0];
                        imgBg.getLayoutParams().height = measuredHeight[0];

                        stickerView.getLayoutParams().width = measuredWidth[0];
                        stickerView.getLayoutParams().height = measuredHeight[0];

                        imgaddb.getLayoutParams().width = measuredWidth[0];
                        imgaddb.getLayoutParams().height = measuredHeight[0];

                        imgaddl.getLayoutParams().width = measuredWidth[0];
                        imgaddl.getLayoutParams().height = measuredHeight[0];

                        imgaddr.getLayoutParams().width = measuredWidth[0];
                        imgaddr.getLayoutParams().height = measuredHeight[0];

                        imgaddt.getLayoutParams().width = measuredWidth[0];
                        imgaddt.getLayoutParams().height = measuredHeight[0];

                        imgadd.getLayoutParams().width = measuredWidth[0];
                        imgadd.getLayoutParams().height = measuredHeight[0];

                        // buildDrawingCache renders imgBg as it is at this moment. If Glide has
                        // not delivered the picture yet, the snapshot holds only what was drawn so
                        // far.
                        imgBg.buildDrawingCache();
                        bitmap = imgBg.getDrawingCache();
                        // Thumbnails are rebuilt only after bitmap has been set.
                        setupThumbnails();

                        // Each drawee gets its own controller built for the same Uri.
                        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                        builder.setUri(pictureUri);
                        imgaddl.setController(builder.build());
                        PipelineDraweeControllerBuilder builder1 = Fresco.newDraweeControllerBuilder();
                        builder1.setUri(pictureUri);
                        imgaddb.setController(builder1.build());
                        PipelineDraweeControllerBuilder builder2 = Fresco.newDraweeControllerBuilder();
                        builder2.setUri(pictureUri);
                        imgaddr.setController(builder2.build());
                        PipelineDraweeControllerBuilder builder3 = Fresco.newDraweeControllerBuilder();
                        builder3.setUri(pictureUri);
                        imgaddt.setController(builder3.build());
                        PipelineDraweeControllerBuilder builder4 = Fresco.newDraweeControllerBuilder();
                        builder4.setUri(pictureUri);
                        imgadd.setController(builder4.build());

                        // Encoding runs only while encodedImage is still empty. Each setScreen
                        // call clears it, so every new picture is stored once.
                        if (encodedImage.equals("")) {
                            String encoded = "";
                            // Below 512000 bytes of pixel data, the picture is fitted into 1024 by
                            // 1024 and stored as PNG. The quality of 50 has no effect on PNG,
                            // which is lossless. Returning true here skips the JPEG path.
                            if (bitmap.getByteCount() < 500 * 1024) {
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                    fitBitmap(bitmap, 1024, 1024).compress(Bitmap.CompressFormat.PNG, 50, stream);

                                    byte[] byteArray = stream.toByteArray();

                                    encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                    encodedImage = encoded;
                                    return true;
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (ArrayIndexOutOfBoundsException aioobe) {
                                    aioobe.printStackTrace();
                                } catch (ActivityNotFoundException anfe) {
                                    anfe.printStackTrace();
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                } catch (NullPointerException exception) {
                                    exception.printStackTrace();
                                } catch (StackOverflowError stackOverflowError) {
                                    stackOverflowError.printStackTrace();
                                } catch (IllegalArgumentException illegalArgumentException) {
                                    illegalArgumentException.printStackTrace();
                                }
                            }
                            // Reached when the pixel data is 512000 bytes or more, or when the PNG
                            // attempt failed. Quality is 25,600,000 divided by the byte count, so
                            // larger pictures get lower quality: 1,000,000 bytes gives 25,
                            // 2,560,000 gives 10, and anything over 25,600,000 gives 0. The
                            // picture is first fitted into 512 by 512.
                            int jpegQuality = 51200 * 500 / bitmap.getByteCount();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            fitBitmap(bitmap, 512, 512).compress(Bitmap.CompressFormat.JPEG, jpegQuality, stream);
                            byte[] byteArray = stream.toByteArray();

                            encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            encodedImage = encoded;
                        }

                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
            }
        };

        // The 500 ms delay is counted from this call on the main thread's Handler.
        handler.postDelayed(r, 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    /**
     * Loads the font from assets on every pick, with no cache. createFromAsset throws if no asset
     * has that name, and a position past 33 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onFontPicked(int position) {
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fontFileNames[position]));
    }

    /**
     * Public entry point that runs the same steps as the system back button.
     */
    public void callonback() {
        onBackPressed();
    }

    /**
     * onBackPressed runs first and closes the topmost open panel, which is the shape list when
     * that is the one open; then the picked shape is added as a new sticker. The caption's
     * background is also reset to transparent.
     */
    @Override
    public void onShapePicked(int position) {
        onBackPressed();
        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, shapeResIds[position])));
        tvText.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Sends one colour to the target named by editMode. T_color replaces any text shader with a
     * plain colour, T_bgcolor fills tvText's background, layer fills imgSticker, T_shadowcolor
     * redraws the shadow with the current radius and offsets, and T_bcolor redraws the stroke at
     * strokeWidth. An empty editMode and T_tcolor match no branch, so nothing changes.
     */
    public final void applyColor(int color) {
        if (this.editMode.equals("T_color")) {
            try {
                tvText.invalidate();
                // The paint shader must be cleared because a shader, once set, paints the glyphs
                // and would hide the plain text colour.
                tvText.getPaint().setShader(null);
                tvText.setTextColor(color);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        } else if (this.editMode.equals("T_bgcolor")) {
            try {
                tvText.setBackgroundColor(color);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        } else if (this.editMode.equals("layer")) {
            try {
                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The colour carries the alpha from the slider, so the layer can fade down to
                // fully clear.
                imgSticker.setBackgroundColor(color);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        } else if (this.editMode.equals("T_shadowcolor")) {
            try {
                // The text is copied from edttext before the shadow is rebuilt; clearShadow
                // followed by setShadow replaces the shadow rather than adding a second one.
                tvText.setText(edttext.getText().toString());
                tvText.clearShadow();
                tvText.setShadow(this.shadowRadius, this.shadowDx, this.shadowDy, color);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        } else if (this.editMode.equals("T_bcolor")) {
            try {
                tvText.setText(edttext.getText().toString());
                // strokeWidth, 1.5 by default, is the first argument passed here.
                tvText.setStroke(this.strokeWidth, color);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        }
    }

    /**
     * Uses edttext's window token with flags 0; any listed error is printed and the call returns
     * normally.
     */
    public void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            aioobe.printStackTrace();
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        } catch (StackOverflowError stackOverflowError) {
            stackOverflowError.printStackTrace();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    /**
     * Empty hook, called from reloadAfterAd after each interstitial closes.
     */
    public final void hook() {

    }

    /**
     * Handles three request codes: 100 reloads the canvas with a gallery pick, 33 puts a returned
     * quote into the caption, and 69 reads a crop output. Each block checks its own codes, and
     * button opacity is reset on every return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resetPanelAlpha();
        // Only an OK result for request 100 reloads the canvas. The
        // request-code checks below are separate ifs, so every result passes through all of them.
        if (resultCode != RESULT_OK || requestCode != 100) {
        } else {
            try {
                // data is null when the picker returns no Intent; the NullPointerException is
                // caught below and the canvas stays as it was.
                Uri selectedImage = data.getData();

                // The path is only printed. setScreen works from the Uri, so a null path does no
                // harm here.
                String imagePath = getPathFromUri(selectedImage);
                System.out.println("Image Path : " + imagePath);
                setScreen(selectedImage);
                // Set only after setScreen returns normally. From then on the filter button shows
                // a toast for the rest of this screen's life.
                hasLoadedImage = true;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        }

        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                try {
                    String quote = data.getStringExtra("quotes");

                    // A missing quotes extra gives null. setText(null) shows empty text, and
                    // defaultText then becomes null too.
                    tvText.setText(quote);
                    defaultText = quote;
                    // Setting edttext fires onTextChanged, which writes the same text into tvText
                    // again and opens the suggestion list when the text is not empty.
                    edttext.setText(quote);
                    tvText.setVisibility(View.VISIBLE);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    aioobe.printStackTrace();
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException illegalArgumentException) {
                    illegalArgumentException.printStackTrace();
                }
            }
        }
        try {
            // The catch list below covers this whole block, so a missing data Intent only prints a
            // stack trace.
            if (resultCode == RESULT_OK && requestCode == 69) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(UCrop.getOutput(data));
                builder.build();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            } else if (resultCode == 96) {
                UCrop.getError(data);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            aioobe.printStackTrace();
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        } catch (StackOverflowError stackOverflowError) {
            stackOverflowError.printStackTrace();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the stickers each time the activity comes back to the front, undoing the lock
        // set just before saving.
        stickerView.setLocked(false);
    }

    /**
     * Copies the whole current text into tvText on every change, whichever part changed; both
     * branches do the same. A non-empty text reopens the suggestion list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        int length = s.toString().length();
        try {
            if (length == 0) {
                tvText.setText(String.valueOf(s));
            } else {
                tvText.setText(String.valueOf(s));
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            aioobe.printStackTrace();
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        } catch (StackOverflowError stackOverflowError) {
            stackOverflowError.printStackTrace();
        } catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
        }
        if (s.length() != 0) {
            try {
                edttext.showDropDown();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException aioobe) {
                aioobe.printStackTrace();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
        }
        // Scans for a non-Latin character; the result is not used.
        boolean containNonEnglish = false;
        for (char c : s.toString().toCharArray()) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                containNonEnglish = true;
                break;
            }
        }
        // After every edit, letter spacing is enabled again and its slider is shown at full
        // opacity.
        seekbartextspace.setEnabled(true);
        seekbartextspace.setAlpha(1.0f);
    }

    /**
     * Wires every tool button, the sliders and all the lists. Most button handlers start with the
     * same block, which closes each visible panel, and then do their own toggle or action. The
     * close block calls resetPanelAlpha through slideDown, so dimOthersExcept must come after it.
     */
    public void setupClickListeners() {
        llbackgroundpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent
                        .setAction(Intent.ACTION_PICK);
                // Wrapped in a chooser titled Select Picture; the result comes back as request
                // 100.
                startActivityForResult(Intent.createChooser(photoPickerIntent,
                        "Select Picture"), 100);
            }
        });

        // Closes the other panels, with Llcolor hidden at once without animation, then toggles the
        // background picker. No button is dimmed here.
        llbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                // The close block above does not touch the picker, so this test sees its real
                // state and the button toggles it.
                if (llbackgroundpicker.getVisibility() == View.GONE) {
                    slideUp(llbackgroundpicker);
                } else {
                    slideDown(llbackgroundpicker);
                }
            }
        });
        // Built here, before any edge button can be pressed, because those handlers share
        // grayscaleFilter.
        grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0F);
        grayscaleFilter = new ColorMatrixColorFilter(grayscaleMatrix);
        // All four sliders start hidden; each colour tool shows the slider it needs.
        hideSeekbars();
        // tvText starts as a single space. edttext holds nothing until the end of setup writes
        // defaultText into it.
        tvText.setText(defaultText);


        imgdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the colour panel in text colour mode, with the alpha slider as the only slider
        // shown. The first block already hides a visible Llcolor, so the toggle test below always
        // finds it GONE and each press slides the panel up again.
        llTextColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                // Dimming comes after the close calls above because each slideDown resets every
                // button to full opacity.
                dimOthersExcept(llTextColor);
                seekbartextpadding.setVisibility(View.GONE);
                sbOpacitybar.setVisibility(View.GONE);
                seekBarshadowcolor.setVisibility(View.GONE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                borderSeekbar.setVisibility(View.GONE);
                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                // Set after the panel call, so the mode changes even while the panel is still
                // animating.
                editMode = "T_color";
            }
        });
        // Toggles the font grid. When the grid is open, the close block has already started its
        // slide-down, but the view stays VISIBLE until that ends, so the test below takes the else
        // branch and starts a second slide-down.
        llTextstyle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE)
                    slideDown(Rvsticker_list);
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);

                dimOthersExcept(llTextstyle);
                if (RvFontlist.getVisibility() == View.GONE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
            }
        });
        // Closes the panels and cycles tvText's gravity through four steps: centre, left, top,
        // right, then back to centre.
        llTextalign.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {

                            ex.printStackTrace();

                        }
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);

                // This tool dims no button, so all of them are set back to full opacity.
                resetPanelAlpha();
                // Cycle the text gravity on each click
                if (alignIndex == 0) {
                    alignIndex = 1;
                    tvText.setGravity(Gravity.CENTER);
                } else if (alignIndex == 1) {
                    alignIndex = 2;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else if (alignIndex == 2) {
                    alignIndex = 3;
                    tvText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                } else if(alignIndex ==3){
                    alignIndex = 0;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }else
                {
                    alignIndex = 4;
                    tvText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                }

            }
        });
        // Opens the colour panel for the shadow, with only the shadow slider shown; later palette
        // picks recolour the shadow with the current offsets. As with the text colour tool,
        // Llcolor is already GONE when the toggle test runs, so the panel always slides up.
        llTextshadow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                dimOthersExcept(llTextshadow);

                seekbartextpadding.setVisibility(View.GONE);
                sbOpacitybar.setVisibility(View.GONE);
                borderSeekbar.setVisibility(View.GONE);
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                seekBarColorPicker.setVisibility(View.GONE);

                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_shadowcolor";


            }
        });
        // Closes every panel it checks, though the sticker grid is not among them, then resets
        // button opacity and sets fullScreenMode.
        textfullscreen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                resetPanelAlpha();
                fullScreenMode = true;
            }
        });

        // Starts text editing: closes the panels, shows the text area, swaps the main bar for the
        // text bar, blurs the card behind it, clears the input and opens the add-text card through
        // llAddText.
        lltexteditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);

                resetPanelAlpha();
                Rltextview.setVisibility(View.VISIBLE);
                imgdone.setVisibility(View.GONE);
                transitionViews(scrollView, txtscrollView);
                blurring_view.setBlurredView(cardScreen);
                // Clearing edttext fires onTextChanged, which empties tvText; the next line puts
                // defaultText back into tvText.
                edttext.setText("");
                tvText.setText(defaultText);
                // llAddText copies tvText's text, a single space, back into edttext, and slides
                // Cardtext up if it is GONE.
                llAddText.performClick();
            }
        });

        // Toggles the shape grid; picking a shape ends in onShapePicked.
        llTextshape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);

                dimOthersExcept(llTextshape);
                if (Rvshapelist.getVisibility() == View.GONE) {
                    slideUp(Rvshapelist);
                } else {
                    slideDown(Rvshapelist);
                }

            }
        });
        // Opens the colour panel for the caption background, with the alpha slider shown. The
        // first block has already hidden Llcolor, so the panel always slides up.
        llTextbackground.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                seekBarshadowcolor.setVisibility(View.GONE);
                sbOpacitybar.setVisibility(View.GONE);
                borderSeekbar.setVisibility(View.GONE);
                dimOthersExcept(llTextbackground);
                seekbartextpadding.setVisibility(View.GONE);
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_bgcolor";

            }
        });
        // Toggles the edge panel Cardbw. When it is open, the close block and the else branch
        // below both start a slide-down.
        llblackwhite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                dimOthersExcept(llblackwhite);
                if (Cardbw.getVisibility() == View.GONE) {
                    slideUp(Cardbw);
                } else {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            }
        });
        // Toggles the three-column sticker grid. The close block above leaves the grid alone, so
        // the toggle sees its real state.
        llsticker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);

                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                dimOthersExcept(llsticker);
                if (Rvstickergrid.getVisibility() == View.GONE) {
                    slideUp(Rvstickergrid);
                } else {
                    slideDown(Rvstickergrid);
                }
            }
        });

        // Filters are offered only until a gallery picture has been loaded in onActivityResult.
        // After that a toast replaces the whole handler, so no panel is closed and no button
        // dimmed.
        llFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hasLoadedImage) {
                    Toast.makeText(Activity_Photo_Editor.this, "This Features Not Applicable After Add Image", Toast.LENGTH_SHORT).show();
                } else {
                    if (Llcolor.getVisibility() == View.VISIBLE) {
                        try {
                            Llcolor.setVisibility(View.GONE);
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }
                    if (llframelist.getVisibility() == View.VISIBLE)
                    {
                        try {
                            slideDown(llframelist);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (llpatternlist.getVisibility() == View.VISIBLE)
                    {
                        try {
                            slideDown(llpatternlist);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (Cardbw.getVisibility() == View.VISIBLE) {
                        try {
                            slideDown(Cardbw);
                        } catch (Exception e) {

                            e.printStackTrace();

                        }

                    }

                    if (Rvstickergrid.getVisibility() == View.VISIBLE)
                        slideDown(Rvstickergrid);
                    if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                        try {
                            slideDown(Rvsticker_list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (Rvthumbnails.getVisibility() == View.VISIBLE)
                        slideDown(Rvthumbnails);
                    if (Rvstickerlist.getVisibility() == View.VISIBLE)
                        slideDown(Rvstickerlist);
                    if (RvFontlist.getVisibility() == View.VISIBLE)
                        slideDown(RvFontlist);
                    if (Rvshapelist.getVisibility() == View.VISIBLE)
                        slideDown(Rvshapelist);
                    if (Cardtext.getVisibility() == View.VISIBLE)
                        slideDown(Cardtext);
                    if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                        slideDown(llbackgroundpicker);
                    dimOthersExcept(llFilter);
                    if (Rvthumbnails.getVisibility() == View.GONE) {
                        slideUp(Rvthumbnails);
                    } else {
                        slideDown(Rvthumbnails);
                    }
                }

            }
        });
        // Toggles the horizontal sticker list Rvsticker_list.
        llemoji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                dimOthersExcept(llemoji);
                if (Rvsticker_list.getVisibility() == View.GONE) {
                    slideUp(Rvsticker_list);
                } else {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            }
        });

        // Opens the colour panel in layer mode and makes the alpha slider visible; the other
        // sliders keep whatever visibility the last tool left them.
        llstickerlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                dimOthersExcept(llstickerlayer);

                seekBarColorPicker.setVisibility(View.VISIBLE);


                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "layer";
            }
        });
        // Closes every panel and asks before saving; the save itself happens in the Yes button.
        imgdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                // This builds the save confirmation. The Yes button captures, writes and opens the
                // output screen, while No only dismisses the dialog. The dialog appears when
                // ab.show() runs at the end of this handler.
                AlertDialog.Builder ab = new AlertDialog.Builder(Activity_Photo_Editor.this);
                ab.setMessage(getText(R.string.savedio));
                ab.setPositiveButton(getText(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Cleared before the output screen opens; the new bitmap is handed over
                        // through the same shared instance below.
                        SharedSelection.getInstance().selectedPath = null;
                        // Locked before the capture; onResume unlocks it when the activity comes
                        // back.
                        stickerView.setLocked(true);
                        // With the drawing cache on, getDrawingCache renders cardScreen and its
                        // children into a bitmap of the card's laid-out size.
                        cardScreen
                                .setDrawingCacheEnabled(true);
                        Bitmap originalBitmap = cardScreen
                                .getDrawingCache();


                        // Width over height; a 600 by 900 card gives about 0.667.
                        float aspectRatio = originalBitmap.getWidth() / (float) originalBitmap.getHeight();
                        int maxHeight = 1000;
                        int maxWidth = 1000;
                        int width;
                        int height = maxHeight;

                        // estimate the final size
                        if (originalBitmap.getWidth() >= maxWidth) {
                            // A card 1000 pixels wide or wider keeps its own size, because width
                            // and height are both overwritten with the original values, which
                            // makes the scale 1.
                            width = maxWidth;
                            try {
                                width = originalBitmap.getWidth();
                                height = originalBitmap.getHeight();

                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException e) {

                                e.printStackTrace();

                            } catch (ActivityNotFoundException e) {

                                e.printStackTrace();

                            } catch (Resources.NotFoundException e) {

                                e.printStackTrace();

                            } catch (NullPointerException e) {

                                e.printStackTrace();

                            } catch (StackOverflowError e) {

                                e.printStackTrace();

                            } catch (IllegalArgumentException e) {

                                e.printStackTrace();

                            }
                        } else {
                            // Narrower cards are enlarged to 1000 on the long side. Portrait, 600
                            // by 900: width round(1000 * 0.667) = 667 and height 1000. Landscape,
                            // 800 by 600: width 1000 and height round(1000 / 1.333) = 750. A 700
                            // by 700 square gives 1000 by 1000.
                            width = maxWidth;
                            if (originalBitmap.getWidth() < originalBitmap.getHeight()) {
                                try {
                                    width = Math.round(maxWidth
                                            * aspectRatio);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (ArrayIndexOutOfBoundsException e) {

                                    e.printStackTrace();

                                } catch (ActivityNotFoundException e) {

                                    e.printStackTrace();

                                } catch (Resources.NotFoundException e) {

                                    e.printStackTrace();

                                } catch (NullPointerException e) {

                                    e.printStackTrace();

                                } catch (StackOverflowError e) {

                                    e.printStackTrace();

                                } catch (IllegalArgumentException e) {

                                    e.printStackTrace();

                                }
                            } else {
                                try {
                                    height = Math.round(maxHeight
                                            / aspectRatio);
                                } catch (Exception e) {

                                    e.printStackTrace();

                                }
                            }
                        }


                        // The scale factors are target size over original size on each axis; 800
                        // by 600 going to 1000 by 750 gives 1.25 on both.
                        Matrix resizeMatrix = new Matrix();
                        resizeMatrix.postScale((float) width
                                / originalBitmap.getWidth(), (float) height
                                / originalBitmap.getHeight());
                        // Filtering is on, so the enlarged picture is smoothed rather than blocky.
                        Bitmap bitmap = Bitmap.createBitmap(originalBitmap,
                                0, 0, originalBitmap.getWidth(),
                                originalBitmap.getHeight(), resizeMatrix,
                                true);
                        // The file name is savename, an underscore, the local time to the second
                        // and .jpg, so two saves in the same second target the same file.
                        String saveName = getResources().getString(R.string.savename);
                        File originalPhotoFile = null;

                        // originalPhotoFile is assigned only when external storage reports
                        // MEDIA_MOUNTED; otherwise nothing is saved and the user is told.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            // Folder under the external storage root. mkdirs creates any missing
                            // parent folders; a folder that cannot be created shows up as the
                            // FileNotFoundException, an IOException, caught below.
                            File saveFolder = new File(
                                    Environment.getExternalStorageDirectory()
                                            .toString() + File.separator
                                            + "Ultimate Photo Mixer");
                            if (!saveFolder.exists()) {
                                saveFolder.mkdirs();
                            }
                            originalPhotoFile = new File(
                                    saveFolder.getAbsolutePath()
                                            + "/"
                                            + saveName
                                            + "_"
                                            + new SimpleDateFormat("yyyyMMddHHmmss")
                                            .format(new Date()) + ".jpg");
                        } else {
                            Toast.makeText(Activity_Photo_Editor.this, "Storage is not available, the picture was not saved.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        FileOutputStream fOut = null;
                        try {
                            fOut = new FileOutputStream(
                                    originalPhotoFile);
                            // Quality 100 is the highest JPEG setting. The stream is flushed and
                            // closed before the media scanner is told about the file; a failed
                            // write stops the save there.
                            if (!bitmap.compress(
                                    Bitmap.CompressFormat.JPEG, 100,
                                    fOut)) {
                                throw new IOException("Could not write " + originalPhotoFile);
                            }
                            fOut.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(Activity_Photo_Editor.this, "The picture could not be saved.", Toast.LENGTH_SHORT).show();
                            return;
                        } finally {
                            if (fOut != null) {
                                try {
                                    fOut.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Tells the media scanner about the new file so gallery apps can list it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(originalPhotoFile)));

                        // The scaled bitmap, not the file, is passed to ActivityOutput through the
                        // shared SharedSelection instance.
                        SharedSelection.getInstance().bitmap = bitmap;
                        Intent intent = new Intent(
                                Activity_Photo_Editor.this,
                                ActivityOutput.class);
                        startActivity(intent);

                        // The interstitial is shown only when interstitialAd is non-null and has
                        // loaded. Saving and opening the output screen happen
                        // first and never wait on it.
                        if (interstitialAd != null) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }
                    }
                });

                // No only dismisses the dialog; nothing is captured, and the stickers stay
                // unlocked.
                ab.setNegativeButton(getText(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                ab.show();
            }
        });


        // Shows the caption, copies its text into edttext and toggles Cardtext, which the close
        // block above leaves alone.
        llAddText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                dimOthersExcept(llAddText);
                tvText.setVisibility(View.VISIBLE);
                // Setting edttext fires onTextChanged, which writes the same text back into
                // tvText.
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() == View.GONE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
            }
        });
        // Closes every panel, checking the sticker grid both before and after the others, then
        // runs onBackPressed. If no panel was open, that call asks whether to leave. If one was,
        // it is still VISIBLE mid-animation, so onBackPressed slides it down again instead of
        // asking.
        llback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }

                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Rvstickergrid.getVisibility()== View.VISIBLE)
                {
                    slideDown(Rvstickergrid);
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }

                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                {
                    slideDown(Rvthumbnails);
                }
                    if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                onBackPressed();
            }
        });
        // Shows only the bottom overlay, in grey, and hides the other three edge overlays. The
        // grey filter stays on the overlay after it is hidden.
        imgblackbottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);

                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.VISIBLE);
                imgaddb.setColorFilter(grayscaleFilter);

            }
        });
        // Same as the bottom button, for the top overlay.
        imgblacktop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);

                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddt.setVisibility(View.VISIBLE);
                imgaddt.setColorFilter(grayscaleFilter);


            }
        });
        // Same as the bottom button, for the left overlay.
        imgblackleft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                imgaddt.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddl.setVisibility(View.VISIBLE);
                imgaddl.setColorFilter(grayscaleFilter);


            }
        });
        // Same as the bottom button, for the right overlay.
        imgblackright.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                imgaddb.setVisibility(View.GONE);
                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.VISIBLE);
                imgaddr.setColorFilter(grayscaleFilter);
            }
        });
        // Hides all four edge overlays and keeps their grey filters. Button opacity is reset only
        // if a panel was closed, through slideDown.
        imgnon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                imgaddl.setVisibility(View.GONE);
                imgaddt.setVisibility(View.GONE);
                imgaddr.setVisibility(View.GONE);
                imgaddb.setVisibility(View.GONE);


            }
        });
        // Opens the quote picker screen; its choice comes back under request 33 and replaces the
        // caption.
        llCahngeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                resetPanelAlpha();
                Intent i = new Intent(Activity_Photo_Editor.this, ActivityLifofCategory.class);
                startActivityForResult(i, 33);
            }
        });
        // Toggles the frame list. When the list is open, the close block starts its slide-down,
        // and the else branch below starts another while the list is still VISIBLE.
        llframe.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                dimOthersExcept(llframe);
                if (llframelist.getVisibility() == View.GONE) {
                    slideUp(llframelist);
                } else {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            }
        });
        // Resets the caption to defaultText and hides it. Stickers already made from the caption
        // stay on stickerView, and edttext is not cleared.
        llremovetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Llcolor.getVisibility() == View.VISIBLE) {
                    Llcolor.setVisibility(View.GONE);
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    slideDown(llframelist);
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                tvText.setText(defaultText);
                tvText.setVisibility(View.GONE);
            }
        });
        // Toggles the pattern list and sets editMode to T_tcolor. applyColor has no branch for
        // that mode, so palette picks then change nothing.
        lltextureshader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                dimOthersExcept(lltextureshader);

                if (llpatternlist.getVisibility() == View.GONE) {
                    slideUp(llpatternlist);
                } else {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                editMode = "T_tcolor";
            }

        });
        // Opens the colour panel for the text border, with only borderSeekbar shown; picks then
        // redraw the stroke at strokeWidth.
        llborder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);

                dimOthersExcept(llborder);

                seekbartextpadding.setVisibility(View.GONE);
                sbOpacitybar.setVisibility(View.GONE);
                seekBarshadowcolor.setVisibility(View.GONE);
                seekBarColorPicker.setVisibility(View.GONE);
                borderSeekbar.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_bcolor";
            }

        });


        // Ends text editing: closes the panels, swaps the text bar back for the main bar, hides
        // the text area, shows the save button and snapshots tvText into a sticker.
        imgtextdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                transitionViews(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                // addTextSticker is called last, after all the view changes above have been
                // requested.
                addTextSticker();

            }
        });

        // The drawing cache is turned on during setup so that addTextSticker has a cache to read.
        // addTextSticker turns it off one second after each snapshot and on again at its next
        // call.
        tvText.setDrawingCacheEnabled(true);
        // Tapping the caption closes the panels and then acts like the add-text button.
        tvText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Llcolor.getVisibility() == View.VISIBLE) {
                    try {
                        Llcolor.setVisibility(View.GONE);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
                if (llframelist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llframelist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (llpatternlist.getVisibility() == View.VISIBLE)
                {
                    try {
                        slideDown(llpatternlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Cardbw.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Cardbw);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }
                if (Rvstickergrid.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickergrid);
                if (Rvsticker_list.getVisibility() == View.VISIBLE) {
                    try {
                        slideDown(Rvsticker_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Rvthumbnails.getVisibility() == View.VISIBLE)
                    slideDown(Rvthumbnails);
                if (Rvstickerlist.getVisibility() == View.VISIBLE)
                    slideDown(Rvstickerlist);
                if (RvFontlist.getVisibility() == View.VISIBLE)
                    slideDown(RvFontlist);
                if (Rvshapelist.getVisibility() == View.VISIBLE)
                    slideDown(Rvshapelist);
                if (llbackgroundpicker.getVisibility() == View.VISIBLE)
                    slideDown(llbackgroundpicker);
                if (Cardtext.getVisibility() == View.VISIBLE)
                    slideDown(Cardtext);
                llAddText.performClick();
            }
        });
        // Dots are drawn at progress 9, 19 and 29 of the shadow slider; the listener below treats
        // 10, 20 and 30 as zero offset.
        seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);
        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The same progress, in pixels, pads all four sides; 0 removes the padding.
                tvText.setPadding(progress, progress, progress, progress);

            }
        });
        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setLetterSpacing is measured in ems, so each step of the bar adds a tenth of an
                // em between characters. Progress 0 removes the extra spacing.
                tvText.setLetterSpacing(progress / 10f);

            }
        });
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // setTextSize with one argument uses scaled sp units, so progress 24 gives 24 sp;
                // progress 0 makes the glyphs zero-sized.
                tvText.setTextSize(progress);

            }
        });
        // Every move redraws the shadow in textColor, so a colour picked in T_shadowcolor mode is
        // replaced by the palette colour as soon as this slider moves.
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Each of the four dotted sections moves the shadow towards one diagonal
                if (progress < 10) {
                    // Progress 0 to 9 moves the shadow up and left: 3 gives offsets of -7 and -7,
                    // and 9 gives -1 and -1.
                    shadowDx = progress - 10;
                    shadowDy = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    // At each section boundary the shadow sits straight under the text.
                    shadowDx = 0;
                    shadowDy = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress < 20 && progress > 10) {
                    // Progress 11 to 19 moves the shadow down and left: 15 gives dx -5 and dy 5.
                    shadowDx = 10 - progress;
                    shadowDy = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress < 30 && progress > 20) {
                    // Progress 21 to 29 moves the shadow up and right: 25 gives dx 5 and dy -5.
                    shadowDx = progress - 20;
                    shadowDy = 20 - progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else {
                    // Progress 31 and above moves the shadow down and right: 35 gives dx 5 and dy
                    // 5.
                    shadowDx = progress - 30;
                    shadowDy = progress - 30;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                }

            }
        });
        borderSeekbar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,

                                                  int progress, boolean fromUser) {
                        // Progress is read in tenths: 25 becomes a stroke width of 2.5 and 0
                        // becomes 0. The value is stored in strokeWidth, replacing its initial 1.5
                        // on the first change.
                        strokeWidth = progress / 10.0f;
                        if (strokeWidth == 0.0f) {


                            tvText.setText(edttext
                                    .getText().toString());

                            tvText.setStroke(strokeWidth, textColor);
                        } else {


                            tvText.setText(edttext
                                    .getText().toString());

                            tvText.setStroke(strokeWidth, textColor);
                        }

                    }
                });
        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // ImageView.setAlpha(int) takes an image alpha from 0 to 255; progress 4 gives
                // 100, and 10 gives 250.
                imgBgblur.setAlpha(progress * 25);

            }
        });

        // Maps progress to the alpha passed to applyAlphaToColor: 0 keeps 255, 100 gives 0, and
        // any other value gives 255 minus progress, so 40 gives 215 and 99 gives 156. Dividing by
        // 1 and multiplying by 1 leave the value unchanged.
        seekBarColorPicker
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        try {
                            if (progress == 100)
                                applyAlphaToColor(Activity_Photo_Editor.this, 0);
                            else if (progress == 0)
                                applyAlphaToColor(Activity_Photo_Editor.this, 255);
                            else
                                applyAlphaToColor(Activity_Photo_Editor.this,
                                        255 - (int) ((float) progress / 1
                                                * (float) 1));
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        } catch (ArrayIndexOutOfBoundsException e) {

                            e.printStackTrace();

                        } catch (ActivityNotFoundException e) {

                            e.printStackTrace();

                        } catch (Resources.NotFoundException e) {

                            e.printStackTrace();

                        } catch (NullPointerException e) {

                            e.printStackTrace();

                        } catch (StackOverflowError e) {

                            e.printStackTrace();

                        } catch (IllegalArgumentException e) {

                            e.printStackTrace();

                        }
                    }
                });
        // Each list gets its layout manager and adapter once. setHasFixedSize tells RecyclerView
        // that changes to the items do not change the size of the list view itself.
        Rvstickergrid.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 3));
        Rvstickergrid.setHasFixedSize(true);
        Rvstickergrid.setAdapter(new TextStickerAdapter(this, stickerResIdsExtended, 1));

        // Four-column grids for fonts and shapes. The activity is passed as the context, and it
        // implements the listener interfaces those adapters declare.
        RvFontlist.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 4));
        RvFontlist.setHasFixedSize(true);
        RvFontlist.setAdapter(new FontListAdapter(this, fontFileNames));

        Rvshapelist.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 4));
        Rvshapelist.setHasFixedSize(true);
        Rvshapelist.setAdapter(new ShapeListAdapter(this, shapeResIds));

        Rvsticker_list.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvsticker_list.setHasFixedSize(true);
        Rvsticker_list.setAdapter(new ShapeAdapter(this, stickerResIds, 1));

        // BackgroundAdapter's constructor ignores its third argument.
        Rvbackgroundlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvbackgroundlist.setHasFixedSize(true);
        Rvbackgroundlist.setAdapter(new BackgroundAdapter(this, backgroundResIds, 1));

        RvFramlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        RvFramlist.setAdapter(new ShapeAdapter(this, frameResIds, 2));

        RvPatternlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        RvPatternlist.setAdapter(new ShapeAdapter(this, patternResIds, 3));
        // The colour list is given ColorValues.colors, the same array that onColorPicked indexes.
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        Rvcolorlist.setAdapter(new ColorListAdapter(this, ColorValues.colors));
        // Suggestions and the text watcher are set up after every button and slider listener.
        setupSuggestions();
        // The watcher is already attached, so this also writes defaultText into tvText.
        edttext.setText(defaultText);
        // Thumbnails are set up here, before any picture has been measured, and again in
        // setScreen's pre-draw step.
        setupThumbnails();

    }

    /**
     * Hides imgdown and resets every button's opacity at once, but the view only becomes GONE when
     * the slide-out ends. Until then getVisibility still reports VISIBLE, which is why toggle
     * handlers that close and then test the same panel reach their else branch.
     */
    public void slideDown(final View view) {

        imgdown.setVisibility(View.GONE);
        Animation bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);

        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        resetPanelAlpha();
    }

    public void slideUp(View view) {
        // Made VISIBLE before the animation starts, so a visibility test right after this call
        // already sees the panel as open.
        view.setVisibility(View.VISIBLE);

        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        view.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // imgdown appears only after the slide-in finishes. A slideDown started in the
                // meantime hides it at once, but this end callback can still show it afterwards.
                imgdown.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Restores full opacity to the eighteen buttons that dimOthersExcept dims.
     */
    public void resetPanelAlpha() {
        llblackwhite.setAlpha(1.0f);
        llFilter.setAlpha(1.0f);
        llTextshape.setAlpha(1.0f);
        llemoji.setAlpha(1.0f);
        llframe.setAlpha(1.0f);
        lltexteditor.setAlpha(1.0f);
        llsticker.setAlpha(1.0f);
        llstickerlayer.setAlpha(1.0f);
        llAddText.setAlpha(1.0f);
        llCahngeText.setAlpha(1.0f);
        llTextstyle.setAlpha(1.0f);
        llTextColor.setAlpha(1.0f);
        llTextbackground.setAlpha(1.0f);
        llTextshadow.setAlpha(1.0f);
        llborder.setAlpha(1.0f);
        lltextureshader.setAlpha(1.0f);
        llTextalign.setAlpha(1.0f);
        textfullscreen.setAlpha(1.0f);
    }

    /**
     * Hides four of the five sliders; sbOpacitybar keeps the visibility the layout gave it.
     */
    public void hideSeekbars() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    // Snapshots the text view's drawing cache and adds it as a sticker.
    public void addTextSticker() {
        // viewBitmap stays null unless the snapshot succeeds.
        Bitmap viewBitmap = null;
        try {
            tvText.setDrawingCacheEnabled(true);
            // Bitmap.createBitmap(Bitmap) returns an immutable bitmap with the cache's pixels. A
            // null cache, such as a zero-sized view gives, makes it throw, and the catch below
            // leaves viewBitmap null.
            Bitmap created = Bitmap.createBitmap(tvText.getDrawingCache());
            if (created != null) {
                viewBitmap = created;
            }
            // The cache is switched off one second later rather than at once; the next call
            // switches it on again before reading it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvText.setDrawingCacheEnabled(false);
                }
            }, 1000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed snapshot adds no sticker.
        if (viewBitmap != null) {
            stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), viewBitmap)));
        }
    }


    /**
     * Shows one row per entry of resIds; each entry is passed to setImageResource as a drawable
     * resource id.
     */
    public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.TextStickerViewHolder>{

        /**
         * The inflater is taken from the constructor's context. resIds keeps a reference to the
         * caller's array, so changes to that array show on the next bind.
         */
        public LayoutInflater inflater;
        public int[] resIds;
        /**
         * Reference to the enclosing activity, public so that the click listeners given this
         * adapter can reach it.
         */
        public Activity_Photo_Editor editor = Activity_Photo_Editor.this;

        /**
         * The columns argument is not stored; the grid's column count comes from its
         * GridLayoutManager.
         */
        public TextStickerAdapter(Context ctx, int[] resIds, int columns){
            inflater = LayoutInflater.from(ctx);
            this.resIds = resIds;

        }

        @Override
        public TextStickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.textstkritem, parent, false);
            return new TextStickerViewHolder(view);

        }

        /**
         * Both branches bind the same way. If a listed error is thrown, it is printed and the
         * row's image is left as it was; a click listener for this position is set either way.
         */
        @Override
        public void onBindViewHolder(TextStickerViewHolder holder, int position) {
            try {
                if (position == 0) {
                    holder.image.setImageResource(resIds[position]);

                } else {
                    holder.image.setImageResource(resIds[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // A new listener is created on every bind, carrying this adapter and the bound
            // position.
            holder.image.setOnClickListener(new StickerClickListener(this, position));


        }

        @Override
        public int getItemCount() {
            // An empty resIds array gives an empty list. A null array would throw here.
            return resIds.length;
        }

        /**
         * Holds the imgShape ImageView, found once when the row is inflated.
         */
        public class TextStickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextStickerViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }
    }

    /**
     * Shows one row per entry of resIds; each entry is passed to setImageResource as a drawable
     * resource id.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>{
        /**
         * Same layout as TextStickerAdapter, but with the bgitem row layout and a different click
         * listener.
         */
        public LayoutInflater inflater;
        public int[] resIds;
        public Activity_Photo_Editor editor = Activity_Photo_Editor.this;

        /**
         * The columns argument is not stored; the list's layout comes from its
         * LinearLayoutManager.
         */
        public BackgroundAdapter(Context ctx, int[] resIds, int columns){
            inflater = LayoutInflater.from(ctx);
            this.resIds = resIds;
        }

        @Override
        public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.bgitem, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BackgroundViewHolder holder, int position) {
            try {
                if (position == 0) {
                    holder.image.setImageResource(resIds[position]);

                } else {
                    holder.image.setImageResource(resIds[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // A new BackgroundUriClickListener is created on every bind, with this adapter and the
            // bound position.
            holder.image.setOnClickListener(new BackgroundUriClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            // An empty array gives no rows.
            return resIds.length;
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public BackgroundViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }
    }


    /**
     * Like the adapters above, but it also stores its listType argument, which stays 1
     * unless the constructor sets it.
     */
    public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>{

        public LayoutInflater inflater;
        public int[] resIds;
        public Activity_Photo_Editor editor = Activity_Photo_Editor.this;
        public int listType = 1;

        /**
         * listType tells apart the three lists built from this adapter: 1 for stickers, 2 for
         * frames and 3 for patterns, as passed in setupClickListeners.
         */
        public ShapeAdapter(Context ctx, int[] resIds, int listType){
            inflater = LayoutInflater.from(ctx);
            this.resIds = resIds;
            this.listType = listType;

        }

        @Override
        public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ShapeViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ShapeViewHolder holder, int position) {
            try {
                if (position == 0) {
                    holder.image.setImageResource(resIds[position]);

                } else {
                    holder.image.setImageResource(resIds[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // TextStyleClickListener receives this adapter, whose public listType field it can
            // read, and the bound position.
            holder.image.setOnClickListener(new TextStyleClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // One row per drawable id; an empty array gives no rows.
            return resIds.length;
        }

        /**
         * Holds the imgShape ImageView from the shapetlistitem row.
         */
        public class ShapeViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ShapeViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }

    }


}
