package com.galsania.photocollage;

import a.g.b.a.a.h_2;
import app.photo.ui.ColorListAdapter;
import app.photo.ui.FontListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.ShapeListAdapter;
import app.collage.adapter.data.SharedSelection;
import app.collage.adapter.progress.OnProgressChangedListener;
import app.collage.adapter.values.ColorValues;
import c.a.k.k_2;
import c.a.k.l;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.view.CustomTextView;
import com.galsania.photocollage.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Editing screen for the collage canvas held in cardScreen: text styling, stickers, frames,
 * patterns, borders and saving. The activity itself receives the font, shape, seek, colour,
 * progress and text-change callbacks.
 */
@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends l
        implements FontListAdapter.FontSelectListener,
        ShapeListAdapter.ShapeSelectListener,
        OnSeekListener,
        ColorListAdapter.ColorSelectListener,
        a.i.a.a_2, OnProgressChangedListener, TextWatcher {
    /**
     * A zero-saturation colour matrix and its filter. They are built once in setupClickListeners
     * and shared by the four imgadd border views.
     */
    public ColorMatrix grayscaleMatrix;
    public ColorFilter grayscaleFilter;
    public HorizontalScrollView scrollView;
    public LinearLayout txtscrollView;
    public CardView cardScreen;
    public LinearLayout lltexteditor,llsticker,llframelist;
    public DottedSeekbar seekBarshadowcolor;
    public LinearLayout llTextColor,llAddText,llTextalign,llTextstyle,llTextbackground,llTextshape,llemoji,lltextureshader,llFilter,llback,llframe,llpatternlist;
    public RelativeLayout Rltextview;
    public LinearLayout llTextshadow,textfullscreen,llbackground,llborder,llstickerlayer,llCahngeText;
    public LinearLayout   llbackgroundpicker,llblackwhite,llremovetext;
    public AutoCompleteTextView edttext;

    public RecyclerView Rvthumbnails,Rvshapelist,RvFontlist,Rvstickerlist,Rvstickergrid,Rvcolorlist,Rvbackgroundlist,
            Rvsticker_list,RvFramlist,RvPatternlist;
    public ShapedDraweeView imgaddt,imgaddb,imgaddr,imgaddl;
    public ImageView imgtextdone,imgnon, imgdown,imgblackbottom,imgblacktop,imgblackleft,
            imgblackright,imgdone;
    public BlurringView blurring_view;
    public ImageView imgBgblur;

    public SeekBar seekbartextpadding,seekBarColorPicker;
    public SeekBar sbOpacitybar,seekbartextsize,seekbartextspace,borderSeekbar;

    public CustomTextView tvText;
    /**
     * Set by the tool buttons to T_color, T_shadowcolor, T_bgcolor, layer, T_tcolor or T_bcolor.
     * It stays empty until one of them is pressed, and it records the tool picked last.
     */
    public String editMode = "";
    /**
     * Index of the gravity last applied by the alignment button. It starts at 1, so the first
     * alignment click applies left alignment.
     */
    public int alignIndex = 1;
    public float textSpacing = (float)0.4;
    /**
     * This also holds the stroke width chosen on borderSeekbar, as progress divided by 10.
     */
    public float lineSpacing = (float)1.5;
    /**
     * This colour is used for both the text shadow and the text stroke in the seekbar handlers.
     */
    public int textColor = Color.BLACK;
    /**
     * This is a single space rather than empty text. It is written into tvText and edttext at
     * setup and whenever the text is reset.
     */
    public String defaultText = " ";
    public String[] fontNames;
    /**
     * Blur radius for the text shadow. The two offsets below are recomputed by the shadow seekbar
     * and lie in -10..10 for progress up to 40.
     */
    public int shadowRadius = 6;
    public int shadowDx = 0;
    public int shadowDy = 0;
    public int[] backgroundResIds;
    /**
     * This becomes true the first time the background button is tapped, and no handler here resets
     * it. While it is true, the filter button shows a toast instead of opening its panel.
     */
    public boolean hasLoadedImage = false;
    public CardView Cardbw;
    public CardView Cardtext;
    public LinearLayout Llcolor;
    public h_2 Adinterstitial;

    public StickerView stickerView;
    /**
     * Set by the full-screen button. No handler here sets it back to false.
     */
    public boolean fullScreenMode;


    /**
     * Wires every toolbar button, seekbar and list. Almost every handler first closes all other
     * bottom panels so that at most one stays open, then opens, toggles or applies its own tool.
     * All view fields must already be bound, because each one is dereferenced as soon as this
     * runs.
     */
    public void setupClickListeners() {
        // Opens the system chooser to pick one image. The result comes back under request code
        // 100.
        llbackgroundpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent
                        .setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(photoPickerIntent,
                        "Select Picture"), 100);
            }
        });

        // Background tool. llbackgroundpicker is left out of the closing steps so the toggle below
        // sees its real state.
        llbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Llcolor is hidden directly with setVisibility, while every other panel is closed
                // through slideDown. The same closing sequence opens nearly every handler below.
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

                // Toggle rule: a GONE panel slides up, and any other state, including INVISIBLE,
                // slides down.
                if (llbackgroundpicker.getVisibility() == View.GONE) {
                    slideUp(llbackgroundpicker);
                } else {
                    slideDown(llbackgroundpicker);
                }
                // This is set on every tap, whether the picker opened or closed, so the filter
                // panel stays locked from then on.
                hasLoadedImage = true;
            }
        });
        // The grayscale filter is built here, before any border button can be tapped, because
        // those handlers apply it.
        grayscaleMatrix = new ColorMatrix();
        grayscaleMatrix.setSaturation(0F);
        grayscaleFilter = new ColorMatrixColorFilter(grayscaleMatrix);
        hideSeekbars();
        tvText.setText(defaultText);


        // This goes straight back without closing open panels, unlike llback.
        imgdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Text colour tool. Llcolor is hidden outright at the start of this handler, so the
        // visibility check further down always takes the slideUp branch. Repeated taps therefore
        // keep the colour panel open instead of toggling it.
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
                dimOthersExcept(llTextColor);
                // In this mode only the colour-alpha seekbar is shown inside Llcolor; the padding,
                // opacity, shadow and border bars are hidden.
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
                editMode = "T_color";
            }
        });
        // Font tool: closes the other panels, then toggles the font grid.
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
        // Alignment tool: closes the panels and cycles the gravity of tvText, but opens no panel
        // of its own.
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

                resetPanelAlpha();
                // Cycle the text gravity on each click
                if (alignIndex == 0) {
                    // Starting from the initial value 1, successive clicks give left, top, right,
                    // then centre, and repeat. The stored index names the gravity just applied: 2
                    // left, 3 top, 0 right, 1 centre.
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
                    // This branch is reached only when alignIndex holds a value outside 0..3,
                    // which the branches above never produce.
                    alignIndex = 4;
                    tvText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                }

            }
        });
        // Shadow tool. It opens Llcolor with only the dotted shadow seekbar visible. Llcolor was
        // just hidden at the top, so this always opens the panel rather than toggling it.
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
        // Full-screen tool: closes the panels and sets fullScreenMode. Rvstickergrid is not among
        // the panels closed here.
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

        // Enters text editing. It shows the text layer, hides the save button, swaps the main
        // toolbar for the text toolbar and blurs cardScreen behind the editor.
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
                // edttext is cleared here, but the llAddText click below copies tvText into it. It
                // therefore ends up holding defaultText, a single space, rather than nothing.
                edttext.setText("");
                tvText.setText(defaultText);
                // This opens the text input card straight away. tvText must be reset before this
                // call because the click copies tvText into edttext.
                llAddText.performClick();
            }
        });

        // Shape tool: closes the other panels, then toggles the shape grid.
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
        // Text background colour tool. It shows only the colour-alpha seekbar and always opens
        // Llcolor, since Llcolor was hidden at the top of this handler.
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
        // Black-and-white tool: toggles Cardbw. Rvstickergrid is not among the panels closed here.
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
        // Sticker grid tool. Neither Rvstickergrid nor llbackgroundpicker is in the closing steps;
        // the grid is toggled at the end.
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

        // Filter thumbnails tool. Once hasLoadedImage is true it only shows a toast; otherwise it
        // closes the other panels and toggles the thumbnail row.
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
        // Emoji tool: closes the other panels, then toggles the horizontal sticker row
        // Rvsticker_list.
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

        // Sticker layer colour tool. It switches on the colour-alpha seekbar without touching the
        // other bars, which keep their last visibility. It then always opens Llcolor, hidden at
        // the top.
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

                // Only this bar's visibility changes here; the padding, opacity, shadow and border
                // bars stay as the previous tool left them.
                seekBarColorPicker.setVisibility(View.VISIBLE);


                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "layer";
            }
        });
        // Save button: closes every panel, then asks for confirmation before anything is captured.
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
                // ab.b() runs at the end of this handler.
                k_2.a_2 ab = new k_2.a_2(Activity_Photo_Editor.this);
                ab.a.h = getText(R.string.savedio);
                ab.b(getText(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // The shared selection is cleared before the canvas is captured.
                        SharedSelection.getInstance().selection = null;
                        stickerView.b(true);
                        // The drawing cache of cardScreen is the single source bitmap for the
                        // saved image. Every size calculation below is based on its width and
                        // height.
                        cardScreen
                                .setDrawingCacheEnabled(true);
                        Bitmap originalBitmaplogo = cardScreen
                                .getDrawingCache();


                        // This is width over height. A 600 x 900 capture gives 0.667 and a 900 x
                        // 600 one gives 1.5. A capture of zero height makes this float division
                        // yield infinity or NaN rather than throw.
                        float aspectRatio = originalBitmaplogo.getWidth() / (float) originalBitmaplogo.getHeight();
                        // 1000 is the target length of the longer side, and it is used only for
                        // captures narrower than 1000 px. Wider captures are not scaled down.
                        int maxHeight = 1000;
                        int maxWidth = 1000;
                        int width;
                        int height = maxHeight;

                        // estimate the final size
                        if (originalBitmaplogo.getWidth() >= maxWidth) {
                            // When the capture is 1000 px wide or more, both dimensions are
                            // replaced by the capture's own. The scale factors below are then
                            // exactly 1, so for example 1440 x 1800 is written as 1440 x 1800.
                            width = maxWidth;
                            try {
                                width = originalBitmaplogo.getWidth();
                                height = originalBitmaplogo.getHeight();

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
                            // A capture narrower than 1000 px is enlarged so that its longer side
                            // becomes 1000.
                            width = maxWidth;
                            if (originalBitmaplogo.getWidth() < originalBitmaplogo.getHeight()) {
                                try {
                                    // Portrait case: height stays at 1000 and width follows the
                                    // ratio, so 600 x 900 becomes 667 x 1000.
                                    width = Math.round((float) maxWidth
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
                                    // Landscape or square case: width stays at 1000 and height
                                    // follows the ratio. So 900 x 600 becomes 1000 x 667, and 500
                                    // x 500 becomes 1000 x 1000.
                                    height = Math.round((float) maxHeight
                                            / aspectRatio);
                                } catch (Exception e) {

                                    e.printStackTrace();

                                }
                            }
                        }


                        Matrix resizeMatrix = new Matrix();
                        // These are the scale factors from the capture to the target size. For 600
                        // x 900 to 667 x 1000 both are about 1.11. The float casts stop the
                        // division from truncating to a whole number.
                        resizeMatrix.postScale((float) width
                                / originalBitmaplogo.getWidth(), (float) height
                                / originalBitmaplogo.getHeight());
                        // Scaling is filtered (last argument true) to smooth enlarged pixels. The
                        // resulting bitmap is both the one written to disk and the one handed to
                        // the output screen.
                        Bitmap bitmap = Bitmap.createBitmap(originalBitmaplogo,
                                0, 0, originalBitmaplogo.getWidth(),
                                originalBitmaplogo.getHeight(), resizeMatrix,
                                true);
                        String sdCard = getResources().getString(R.string.savename);
                        File originalPhotoFile = null;

                        // originalPhotoFile is assigned only when external storage reports
                        // MEDIA_MOUNTED. The stream, the scanner broadcast and the path lookup
                        // after this block all read it.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            File chkFile = new File(
                                    Environment.getExternalStorageDirectory()
                                            .toString() + File.separator
                                            + "Ultimate Photo Mixer");
                            // mkdirs also creates any missing parent folders of the save folder.
                            if (!chkFile.exists()) {
                                chkFile.mkdirs();
                            }
                            // The name is the savename string, an underscore, a 14-digit
                            // yyyyMMddHHmmss timestamp and ".jpg". Two saves within the same
                            // second map to the same path, and the second overwrites the first.
                            originalPhotoFile = new File(
                                    chkFile.getAbsolutePath()
                                            + "/"
                                            + sdCard
                                            + "_"
                                            + new SimpleDateFormat("yyyyMMddHHmmss")
                                            .format(new Date()) + ".jpg");
                        }
                        try {
                            FileOutputStream fOut = new FileOutputStream(
                                    originalPhotoFile);
                            // Quality 100 is the highest JPEG setting. The stream is flushed and
                            // closed before the media scanner is told about the file.
                            bitmap.compress(
                                    Bitmap.CompressFormat.JPEG, 100,
                                    fOut);
                            fOut.flush();
                            fOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The scan request lets the gallery index the new image without waiting
                        // for a full media rescan.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(originalPhotoFile)));

                        originalPhotoFile.getAbsolutePath();
                        // The bitmap reaches ActivityOutput through the SharedSelection singleton
                        // rather than an Intent extra, so it is never parcelled. It is stored
                        // before startActivity so the new screen can read it at once.
                        SharedSelection.getInstance().bitmap = bitmap;
                        Intent intent = new Intent(
                                Activity_Photo_Editor.this,
                                ActivityOutput.class);
                        startActivity(intent);

                        // The interstitial is shown only when Adinterstitial is non-null and its
                        // a() check returns true. Saving and opening the output screen happen
                        // first and never wait on it.
                        if (Adinterstitial != null) {
                            boolean isLoaded = Adinterstitial.a();
                            if (isLoaded) {
                                Adinterstitial.a.d();
                            }
                        }
                    }
                });

                ab.a(getText(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                ab.b();
            }
        });


        // Text input card. Cardtext is left out of the closing steps so the toggle below sees its
        // real state.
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
                // Making tvText visible again undoes llremovetext. Its current text is copied into
                // edttext so editing starts from what is shown.
                tvText.setVisibility(View.VISIBLE);
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                // Cardtext is toggled, so a second tap on this button closes the card.
                if (Cardtext.getVisibility() == View.GONE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
            }
        });
        // Back tool: closes every panel, then leaves through onBackPressed.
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
                    } catch (Exception e1) {
                        e1.printStackTrace();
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
        // Border buttons. Each one shows exactly one of the four imgadd views, tinted with the
        // shared grayscale filter, and hides the other three.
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
        // Top-border variant of the bottom-border handler above.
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
        // Left-border variant of the bottom-border handler above.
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
        // Right-border variant of the bottom-border handler above.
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
        // Hides all four border views and leaves their colour filters as they are.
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
        // Closes the panels and opens ActivityLifofCategory. Its result comes back under request
        // code 33.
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
        // Frame tool: closes the other panels, then toggles the frame list.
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
        // Removes the text by resetting tvText to defaultText and hiding it. It stays hidden until
        // llAddText shows it again.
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
        // Texture tool: toggles the pattern list and records T_tcolor as the edit mode.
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
        // Border stroke tool. It shows borderSeekbar and always opens Llcolor, which was hidden at
        // the top of this handler.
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
                seekBarshadowcolor.setVisibility(View.GONE);
                borderSeekbar.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() == View.GONE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                editMode = "T_bcolor";
            }

        });


        // Leaves text editing in the reverse order of lltexteditor: swap the toolbar back, hide
        // the text layer, show the save button, then turn the text into a sticker.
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
                addTextSticker();

            }
        });

        tvText.setDrawingCacheEnabled(true);
        // Tapping the preview text closes the panels and then behaves like the add-text button.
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
        // Dots are drawn at progress 9, 19 and 29, the last position of each of the first three
        // sections that the shadow listener below tells apart.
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
                // The same pixel padding is applied to all four sides, so progress 12 pads 12 px
                // each way.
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
                // setLetterSpacing is measured in ems, so each step of the bar adds a whole em
                // between characters. Progress 0 removes the extra spacing.
                tvText.setLetterSpacing(progress);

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
                // TextView.setTextSize(float) is in scaled pixels, so progress 18 means 18 sp, and
                // progress 0 gives text of zero size.
                tvText.setTextSize(progress);

            }
        });
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The thumb position sets the shadow offsets (dx, dy). Progress 3 gives (-7, -7), 15
            // gives (-5, 5), 25 gives (5, -5) and 35 gives (5, 5). Positions 10, 20 and 30 give
            // (0, 0), and any position above 30 falls into the last branch.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Each of the four dotted sections moves the shadow towards one diagonal
                if (progress < 10) {
                    // Section 0..9: both offsets are negative and equal, and they shrink toward
                    // zero as the thumb nears 10. Progress 0 gives (-10, -10) and 9 gives (-1,
                    // -1).
                    shadowDx = progress - 10;
                    shadowDy = progress - 10;
                    // Every branch follows the same steps: copy the edited text back into tvText,
                    // drop the previous shadow, then apply the new one. The shadow colour is
                    // whatever textColor holds at the moment the thumb moves, and shadowDx and
                    // shadowDy keep the last values because they are fields.
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    // At the three boundary positions both offsets are reset, so the shadow sits
                    // directly behind the text with only its blur radius showing.
                    shadowDx = 0;
                    shadowDy = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress < 20 && progress > 10) {
                    // Section 11..19: x goes negative while y goes positive by the same amount,
                    // growing away from 10. Progress 11 gives (-1, 1) and 19 gives (-9, 9).
                    shadowDx = 10 - progress;
                    shadowDy = progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else if (progress < 30 && progress > 20) {
                    // Section 21..29: x is positive and y negative, again growing away from the
                    // boundary. Progress 21 gives (1, -1) and 29 gives (9, -9).
                    shadowDx = progress - 20;
                    shadowDy = 20 - progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearShadow();
                    tvText.setShadow(shadowRadius, shadowDx, shadowDy,
                            textColor);
                } else {
                    // Positions from 31 up: both offsets are positive and equal. Progress 40 gives
                    // (10, 10), and a higher maximum would push them further.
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
                        // becomes 0. The value is stored in lineSpacing, replacing its initial 1.5
                        // on the first change.
                        lineSpacing = progress / 10.0f;
                        if (lineSpacing == 0.0f) {


                            // Both branches reload the edited text and apply the stroke in the
                            // colour textColor holds at that moment.
                            tvText.setText(edttext
                                    .getText().toString());

                            tvText.setStroke(lineSpacing, textColor);
                        } else {


                            tvText.setText(edttext
                                    .getText().toString());

                            tvText.setStroke(lineSpacing, textColor);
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
                // The alpha of the blurred background is progress times 25, so progress 4 gives
                // 100 and 10 gives 250. ImageView.setAlpha(int) works on 0..255, so progress above
                // 10 goes beyond that range.
                imgBgblur.setAlpha(progress * 25);

            }
        });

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
                        // The thumb position becomes an alpha for applyAlphaToColor. Progress 0
                        // gives 255 (opaque), 100 gives 0, and anything between gives 255 minus
                        // progress, e.g. 40 gives 215 and 99 gives 156. Dividing and multiplying
                        // by 1 leaves progress unchanged, so the step from 99 to 100 jumps from
                        // 156 straight to 0.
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
        // The sticker grid uses 3 columns. setHasFixedSize tells RecyclerView that changes to its
        // items never alter its own size.
        Rvstickergrid.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 3));
        Rvstickergrid.setHasFixedSize(true);
        Rvstickergrid.setAdapter(new TextStickerAdapter(this, stickerResIdsExtended, 1));

        // Fonts and shapes both use 4-column grids.
        RvFontlist.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 4));
        RvFontlist.setHasFixedSize(true);
        RvFontlist.setAdapter(new FontListAdapter(this, fontFileNames));

        Rvshapelist.setLayoutManager(new GridLayoutManager(Activity_Photo_Editor.this, 4));
        Rvshapelist.setHasFixedSize(true);
        Rvshapelist.setAdapter(new ShapeListAdapter(this, shapeResIds));

        Rvsticker_list.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvsticker_list.setHasFixedSize(true);
        // ShapeAdapter serves three lists, told apart by its last argument: 1 here for stickers, 2
        // for frames and 3 for patterns.
        Rvsticker_list.setAdapter(new ShapeAdapter(this, stickerResIds, 1));

        Rvbackgroundlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvbackgroundlist.setHasFixedSize(true);
        // backgroundResIds is passed as it stands at this moment; assigning a new array to the
        // field later does not reach this adapter.
        Rvbackgroundlist.setAdapter(new BackgroundAdapter(this, backgroundResIds, 1));

        RvFramlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        RvFramlist.setAdapter(new ShapeAdapter(this, frameResIds, 2));

        RvPatternlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        RvPatternlist.setAdapter(new ShapeAdapter(this, patternResIds, 3));
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(Activity_Photo_Editor.this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // The colour row uses the shared ColorValues.colors palette.
        Rvcolorlist.setAdapter(new ColorListAdapter(this, ColorValues.colors));
        setupSuggestions();
        // edttext starts with defaultText, matching the text set on tvText earlier in this method.
        edttext.setText(defaultText);
        setupThumbnails();

    }
}
