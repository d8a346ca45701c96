package com.galsania.photocollage;

import a.g.b.a.a.h_2;
import app.photo.ui.ColorListAdapter;
import app.photo.ui.FontListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.ProgressHandler;
import app.photo.ui.ShapeListAdapter;
import app.photo.ui.filter.FilterItem;
import app.photo.ui.text.TextStore;
import app.photo.ui.util.ColorValues;
import app.sticker.ui.OnStickerListener;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.a.k.k_2;
import c.a.k.l;

import com.galsania.photocollage.view.CustomTextView;
import com.galsania.photocollage.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;
import java.util.ArrayList;

/**
 * Editor screen that acts as the callback target for its font, shape, colour, sticker, seek and
 * progress adapters, and watches text edits.
 */
@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends l implements FontListAdapter.FontSelectListener, ShapeListAdapter.ShapeSelectListener, OnSeekListener, ColorListAdapter.ColorSelectListener, OnStickerListener, ProgressHandler.OnProgressChangedListener, TextWatcher {

    /**
     * Static, so one value is shared by every instance of this activity and outlives a single
     * screen.
     */
    public static String shader;
    public StickerView stickerView;
    public RecyclerView RvFramlist, Rvcolorlist, RvPatternlist;
    public LinearLayout Llcolor;
    public CardView Cardbw;
    public LinearLayout llpatternlist;
    public AutoCompleteTextView edttext;
    public RecyclerView Rvthumbnails;
    public ShapedDraweeView imgaddt;
    public LinearLayout lltextureshader, llstickerlayer, llFilter, llremovetext, llborder, llbackground, llback;
    public SeekBar borderSeekbar;
    public int[] stickerResIdsExtended = new int[]{
            R.mipmap.s1, R.mipmap.sticker_2, R.mipmap.sticker_3, R.mipmap.sticker_4, R.mipmap.sticker_5,
            R.mipmap.sticker_6, R.mipmap.sticker_7, R.mipmap.sticker_8, R.mipmap.sticker_9, R.mipmap.sticker_10,
            R.mipmap.sticker_11, R.mipmap.sticker_12, R.mipmap.sticker_13, R.mipmap.sticker_14, R.mipmap.sticker_15,
            R.mipmap.sticker_16, R.mipmap.sticker_17, R.mipmap.sticker_18, R.mipmap.sticker_19, R.mipmap.sticker_20,
            R.mipmap.sticker_21, R.mipmap.sticker_22, R.mipmap.sticker_23, R.mipmap.sticker_24, R.mipmap.sticker_25,
            R.mipmap.sticker_26, R.mipmap.sticker_27, R.mipmap.sticker_28, R.mipmap.sticker_29, R.mipmap.sticker_30,
            R.mipmap.sticker_31, R.mipmap.sticker_32, R.mipmap.sticker_33, R.mipmap.sticker_34, R.mipmap.sticker_35,
            R.mipmap.sticker_36, R.mipmap.sticker_37, R.mipmap.sticker_38, R.mipmap.sticker_39, R.mipmap.sticker_40,
            R.mipmap.sticker_40, R.mipmap.sticker_41, R.mipmap.sticker_42, R.mipmap.sticker_43, R.mipmap.sticker_44,
            R.mipmap.sticker_45, R.mipmap.sticker_46, R.mipmap.sticker_47, R.mipmap.sticker_48, R.mipmap.sticker_49,
            R.mipmap.sticker_50, R.mipmap.sticker_50, R.mipmap.sticker_51, R.mipmap.sticker_52, R.mipmap.sticker_53,
            R.mipmap.sticker_54, R.mipmap.sticker_55, R.mipmap.sticker_56, R.mipmap.sticker_57, R.mipmap.sticker_58,
            R.mipmap.sticker_59, R.mipmap.sticker_60, R.mipmap.sticker_61, R.mipmap.sticker_62, R.mipmap.sticker_63,
            R.mipmap.sticker_64, R.mipmap.sticker_65, R.mipmap.sticker_66, R.mipmap.sticker_67, R.mipmap.sticker_68,
            R.mipmap.sticker_69, R.mipmap.sticker_70, R.mipmap.sticker_71, R.mipmap.sticker_72, R.mipmap.sticker_73,
            R.mipmap.sticker_74
    };
    public String currentFontName = "";
    public LinearLayout lltexteditor, txtscrollView;
    public final int[] intHolderB = new int[1];
    public final int[] intHolderC = new int[1];
    public String[] fontFileNames = {"Age.otf", "Airplane.ttf", "Alex Brush.otf", "Always Forever.ttf", "Blackout Two AM.ttf",
            "Cake Sans.otf", "Crystal Castles.ttf", "f04_auther.ttf", "f10_brawls1.ttf", "f12_iciel stringfellow.ttf",
            "f14_blooming_elegant_hand.ttf", "f16_blooming_elegant.ttf", "f17_cucho.ttf", "f24_panton_light_italic.ttf",
            "f35_semilla.ttf", "font20.TTF", "font24.TTF", "font28.otf", "font29.otf", "font35.TTF",
            "Garage Gothic.otf", "Grand Hotel.otf", "Great Vibes.otf", "Kaufmann.otf", "Kautiva.otf", "Komika Axis.ttf",
            "Langdon.otf", "Learning Curve.otf", "Love Potion Ornaments.otf", "Molot.otf", "Ostrich Rounded.ttf",
            "Ostrich.ttf", "Quirky Nots.otf", "Rochester.otf"};
    public LinearLayout bottomMenu;
    public LinearLayout llemoji;
    public RecyclerView emojiList;
    public RecyclerView secondaryList;
    public SeekBar seekBarColorPicker;
    public boolean fullScreenMode;
    public ImageView imgdown, imgdone;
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
     * Two stops for the colour seek bar's gradient; only index 0 is rewritten in this file, by
     * each colour pick.
     */
    public int[] gradientColors = new int[]{
            Color.BLACK,
            Color.WHITE
    };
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

    public LinearLayout llTextColor;
    public LinearLayout llTextalign;
    public String editMode = "";
    public HorizontalScrollView scrollView;
    public LinearLayout llTextbackground;
    public LinearLayout llTextstyle, llAddText, llCahngeText, llTextshadow, llTextshape;
    public int alignIndex = 1;
    public SeekBar seekbartextpadding, seekbartextsize, seekbartextspace;
    public float textSpacing = .4f;
    public float lineSpacing = 1.5f;
    public RelativeLayout rlmainscreen;
    public int textColor = Color.BLACK;
    public LinearLayout llsticker;
    public RecyclerView Rvsticker_list;
    public String defaultText = " ";
    public ImageView imgtextdone;
    public LinearLayout llframe;
    public LinearLayout llframelist;
    public RecyclerView RvFontlist;
    public SeekBar sbOpacitybar;
    public RecyclerView Rvshapelist;
    public RecyclerView Rvstickerlist;
    public ImageView imgblacktop, imgblackbottom, imgblackleft, imgblackright;
    public ImageView imgnon;
    public ImageView imgSticker;
    public ImageView imgBg;
    public LinearLayout llblackwhite;
    public ShapedDraweeView imgadd, imgaddb, imgaddl, imgaddr;
    public RelativeLayout Rltextview;
    public LinearLayout textfullscreen;
    public ImageView imgtemp;
    public BlurringView blurring_view;
    public ColorMatrix colorMatrix;
    public ColorFilter colorFilter;
    public ImageView imgBgblur;
    public DottedSeekbar seekBarshadowcolor;

    static {
        // Runs once when the class loads, before any instance exists; if the native library is
        // absent, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

    public int[] stickerResIds = new int[]{

            R.mipmap.s1, R.mipmap.s2, R.mipmap.s3, R.mipmap.s4, R.mipmap.s5,
            R.mipmap.s6, R.mipmap.s7, R.mipmap.s8, R.mipmap.s9, R.mipmap.s10,
            R.mipmap.s11, R.mipmap.s12, R.mipmap.s13, R.mipmap.s14, R.mipmap.s15,
            R.mipmap.s16, R.mipmap.s17, R.mipmap.s18, R.mipmap.s19, R.mipmap.s20,
            R.mipmap.s21, R.mipmap.s22, R.mipmap.s23, R.mipmap.s24, R.mipmap.s25,
            R.mipmap.s26, R.mipmap.s27, R.mipmap.s28, R.mipmap.s29, R.mipmap.s30

    };
    public int shadowRadius = 6;
    public int shadowDx;
    public int shadowDy;
    public String[] fontNames;
    public int[] backgroundResIds;
    public CardView Cardtext;
    public TextView headerText;
    public TextView tvShape;
    public CustomTextView tvText;
    public CardView cardScreen;
    public boolean has_animated;
    public Uri imageUri;
    public Bitmap bitmap;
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
    public TextStore textStore;
    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    public h_2 interstitialAd;

    /**
     * Keeps the RGB of textColor and swaps in a new alpha, expected as 0–255. Example: textColor
     * 0xFF336699 with alpha 128 gives 0x80336699.
     */
    public static void applyAlphaToColor(Activity_Photo_Editor activity_photo_editor, int alpha) {
        activity_photo_editor.applyColor(Color.argb(
                alpha,
                Color.red(activity_photo_editor.textColor),
                Color.green(activity_photo_editor.textColor),
                Color.blue(activity_photo_editor.textColor)
        ));
    }

    /**
     * index must fall inside ColorValues.colors, or an ArrayIndexOutOfBoundsException is thrown.
     * The pick becomes both the text colour and the first gradient stop.
     */
    @Override
    public void onColorPicked(int index) {
        this.textColor = ColorValues.colors[index];
        gradientColors[0] = ColorValues.colors[index];

        // Reset the SeekBar
        seekBarColorPicker.setProgress(0);
        // Applies the same value just stored in textColor.
        applyColor(gradientColors[0]);
        // Update SeekBar gradient
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                gradientColors
        );
        // A fresh drawable is built on every pick, so the bar always runs from the new colour on
        // the left to gradientColors[1] on the right. Progress is reset to 0, the left end, which
        // matches the colour just applied.
        seekBarColorPicker.setProgressDrawable(gradient);

    }

    /**
     * interstitialAd must be assigned before this runs, or a NullPointerException follows. If
     * either check returns true, no request is made, so repeated calls add nothing.
     */
    public final void loadAd() {
        if (!interstitialAd.b() && !interstitialAd.a()) {
            a.g.b.a.a.d_2 adRequest = new a.g.b.a.a.d_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
        }
    }

    // Closes the topmost visible panel; with none open, asks before leaving the editor.
    @Override
    public void onBackPressed() {

        // Runs on every back press, before any panel is chosen, including the one that ends in the
        // leave dialog.
        resetPanelAlpha();

        // Hidden on every back press, whichever branch follows.
        imgdown.setVisibility(View.GONE);

        // The keyboard is dismissed first so it never stays over a panel that is sliding away.
        hideKeyboard();

        // Only the first visible panel in this order is closed per press. Reordering the checks
        // changes which panel a press dismisses when several are open.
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

            // The text editor is not simply closed; leaving it goes through a confirmation.
            showTextConfirmDialog();
        } else if (emojiList.getVisibility() == View.VISIBLE) {
            // Hidden at once, without the slide animation the other panels use.
            emojiList.setVisibility(View.GONE);
        } else if (bottomMenu.getVisibility() == View.VISIBLE) {
            // The bottom menu is checked last, so it only closes after every panel above it is
            // gone.
            slideDown(bottomMenu);

        } else {

            // Any listed error while building or showing the dialog is only printed, and the press
            // then does nothing, so the editor stays open.
            try {

                k_2.a_2 builder = new k_2.a_2(Activity_Photo_Editor.this);

                builder.a.h = "Leave To This Work?";
                builder.b(getText(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int paramInt) {
                        dialog.cancel();
                        // The activity ends only on a "yes" answer.
                        Activity_Photo_Editor.this.finish();
                    }
                });
                builder.a(getText(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int paramInt) {
                        // "No" only dismisses the dialog and leaves the editor as it was.
                        dialog.cancel();
                    }
                });
                builder.b();

            } catch (OutOfMemoryError localOutOfMemoryError) {
                localOutOfMemoryError.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {
                localArrayIndexOutOfBoundsException.printStackTrace();
            } catch (ActivityNotFoundException localActivityNotFoundException) {
                localActivityNotFoundException.printStackTrace();
            } catch (Resources.NotFoundException localNotFoundException) {
                localNotFoundException.printStackTrace();
            } catch (NullPointerException localNullPointerException) {
                localNullPointerException.printStackTrace();
            } catch (StackOverflowError localStackOverflowError) {
                localStackOverflowError.printStackTrace();
            } catch (IllegalArgumentException localIllegalArgumentException) {
                localIllegalArgumentException.printStackTrace();
            }

        }

    }
}
