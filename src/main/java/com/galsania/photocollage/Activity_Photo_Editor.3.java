package com.galsania.photocollage;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import c.a.k.l;

import app.photo.ui.ColorListAdapter;
import app.photo.ui.FontListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.ShapeListAdapter;
import app.photo.ui.touch.ImageTouchListener;
import app.photo.ui.progress.OnProgressChangedListener;

import com.galsania.photocollage.view.CustomTextView;
import com.galsania.photocollage.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;

/*
 * Photo editor screen: loads the chosen picture onto the canvas, applies font,
 * colour and shape choices to the caption, handles activity results and watches
 * the caption text field.
 */
@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends l implements FontListAdapter.FontSelectListener, ShapeListAdapter.ShapeSelectListener, OnSeekListener, ColorListAdapter.ColorSelectListener, a.i.a.a_2, OnProgressChangedListener, TextWatcher {
    public Bitmap bitmap;
    public ImageView imgBg, imgSticker;
    public CardView cardScreen;
    public CustomTextView tvText;
    public TextView tvShape;
    public String[] textItems;

    public AutoCompleteTextView edttext;
    /**
     * Empty until a colour target is chosen; applyColor ignores unknown values.
     */
    public String editMode = "";
    public final int[] intHolderB = new int[1], intHolderC = new int[1];

    public ShapedDraweeView imgaddl, imgaddr, imgaddt, imgaddb, imgadd;
    public StickerView stickerView;

    public int alignIndex = 1;
    public float textSpacing = 0.4f;
    public float lineSpacing = 1.5f;
    public String defaultText = " ";
    public String currentFontName = "";
    public SeekBar seekbartextspace;
    public int shadowRadius = 6;
    public int shadowDx;
    public int shadowDy;

    /**
     * Loads the picked image into imgBg and makes the caption shape draggable. It then waits for a
     * later draw to size every overlay layer to the image and to store an encoded copy.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setScreen(Uri mImageCaptureUri) {
        Log.d("Enter setscreen", "Uri Test..first ....: " + mImageCaptureUri);
        Log.d("Enter setscreen", "Uri Test..second....: " + mImageCaptureUri);

        a.d.a.d_2 request = a.d.a.h_2.a(Activity_Photo_Editor.this).a(mImageCaptureUri);
        request.a_8(a.d.a.p.i.b_2.NONE);
        request.a_9(true);
        request.a(imgBg);

        tvShape.setOnTouchListener(new ImageTouchListener());

        Handler handler = new Handler();

        Runnable r = new Runnable() {
            public void run() {
                imgBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // The listener removes itself first so the sizing below runs on one
                        // pre-draw pass only. Returning true lets that frame draw.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        // intHolderB holds the height and intHolderC the width. Every overlay
                        // layer below gets exactly these values, so all layers share the image's
                        // measured size.
                        intHolderB[0] = imgBg.getMeasuredHeight();
                        intHolderC[0] = imgBg.getMeasuredWidth();
                        // This only schedules a layout pass. The width and height set below are
                        // read when that pass runs, because the same params objects are changed in
                        // place.
                        cardScreen.requestLayout();
                        cardScreen.getLayoutParams().width = intHolderC[0];
                        cardScreen.getLayoutParams().height = intHolderB[0];

                        imgBg.getLayoutParams().width = intHolderC[0];
                        imgBg.getLayoutParams().height = intHolderB[0];

                        stickerView.getLayoutParams().width = intHolderC[0];
                        stickerView.getLayoutParams().height = intHolderB[0];

                        imgaddb.getLayoutParams().width = intHolderC[0];
                        imgaddb.getLayoutParams().height = intHolderB[0];

                        imgaddl.getLayoutParams().width = intHolderC[0];
                        imgaddl.getLayoutParams().height = intHolderB[0];

                        imgaddr.getLayoutParams().width = intHolderC[0];
                        imgaddr.getLayoutParams().height = intHolderB[0];

                        imgaddt.getLayoutParams().width = intHolderC[0];
                        imgaddt.getLayoutParams().height = intHolderB[0];

                        imgadd.getLayoutParams().width = intHolderC[0];
                        imgadd.getLayoutParams().height = intHolderB[0];

                        // The drawing cache is read after the layout params are set but inside the
                        // same pre-draw. It reflects the view as last drawn.
                        imgBg.buildDrawingCache();
                        bitmap = imgBg.getDrawingCache();
                        setupThumbnails();

                        a.e.f.a.a.d_2 builder = a.e.f.a.a.b_2.a();
                        builder.a(mImageCaptureUri);
                        imgaddl.setController(builder.a());
                        a.e.f.a.a.d_2 builder1 = a.e.f.a.a.b_2.a();
                        builder1.a(mImageCaptureUri);
                        imgaddb.setController(builder1.a());
                        a.e.f.a.a.d_2 builder2 = a.e.f.a.a.b_2.a();
                        builder2.a(mImageCaptureUri);
                        imgaddr.setController(builder2.a());
                        a.e.f.a.a.d_2 builder3 = a.e.f.a.a.b_2.a();
                        builder3.a(mImageCaptureUri);
                        imgaddt.setController(builder3.a());
                        a.e.f.a.a.d_2 builder4 = a.e.f.a.a.b_2.a();
                        builder4.a(mImageCaptureUri);
                        imgadd.setController(builder4.a());

                        // Encoding runs only while currentFontName is still empty. Nothing in this
                        // class resets it, so a later setScreen call keeps the first stored
                        // string.
                        if (currentFontName.equals("")) {
                            String encodedImageCreten = "";
                            bitmap = bitmap;
                            // The 500 * 1024 = 512000 cut-off picks the path. Below it, the image
                            // is fitted to 1024x1024 and encoding stops at the early return. If
                            // that attempt throws one of the caught types, control falls through
                            // to the 512x512 path below.
                            if (((b.a.a.a.a_2) null).a(bitmap) < 500 * 1024) {
                                try {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                                    fitBitmap(bitmap, 1024, 1024).compress(Bitmap.CompressFormat.PNG, 50, stream);

                                    byte[] byteArray = stream.toByteArray();

                                    encodedImageCreten = Base64.encodeToString(byteArray, Base64.DEFAULT);

                                    currentFontName = encodedImageCreten;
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
                            // Integer arithmetic: 51200 * 500 = 25600000, which fits in an int.
                            // For a result of 512000 the quotient is 50; for 256000 it is 100.
                            int jpegQuality = 51200 * 500 / ((b.a.a.a.a_2) null).a(bitmap);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            fitBitmap(bitmap, 512, 512).compress(Bitmap.CompressFormat.PNG, jpegQuality, stream);
                            byte[] byteArray = stream.toByteArray();

                            encodedImageCreten = Base64.encodeToString(byteArray, Base64.DEFAULT);

                            currentFontName = encodedImageCreten;
                        }

                        return true;
                    }
                });
            }
        };

        // The listener is attached only after a 500 ms delay. The image request above completes on
        // its own, so the measured size comes from a later draw.
        handler.postDelayed(r, 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    /**
     * position must be a valid index into fontFileNames, and the named file must exist under
     * assets.
     */
    @Override
    public void onFontPicked(int position) {
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fontFileNames[position]));
    }

    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onShapePicked(int position) {
        // onBackPressed runs before the shape is added. The caption background is then set fully
        // transparent (alpha 00).
        onBackPressed();
        stickerView.a(new a.m.a.a.c_2(c.h.e.a_2.c(this, shapeResIds[position])));
        tvText.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * editMode picks which part receives the colour: "T_color", "T_bgcolor", "layer",
     * "T_shadowcolor" or "T_bcolor". Any other value, including the initial empty string, leaves
     * everything unchanged.
     */
    public final void applyColor(int color) {
        if (this.editMode.equals("T_color")) {
            try {
                tvText.invalidate();
                // Removing the shader first matters because a Paint shader, when set, is drawn
                // instead of the plain text colour.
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
                // FrameLayout.LayoutParams assumes imgSticker sits in a FrameLayout. It is
                // stretched to fill that parent before being tinted.
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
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
                // The caption is copied from the input field before the shadow is applied, so the
                // shadow is drawn on the current text.
                tvText.setText(edttext.getText().toString());
                // The old shadow is cleared before the new one is set. The current radius and
                // offsets (6, 0, 0 by default) are reused with the new colour.
                tvText.clearShadow();
                tvText.setTextShadow(this.shadowRadius, this.shadowDx, this.shadowDy, color);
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
                // lineSpacing, 1.5 by default, is the first argument passed here.
                tvText.setTextStroke(this.lineSpacing, color);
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
     * Flag 0 hides the keyboard without any extra condition. The window token comes from the
     * caption input field.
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

    public final void hook() {

    }

    /**
     * Handles request 100 (image pick), 33 (a "quotes" string extra), 69, and result code 96.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result, including cancelled ones, before any request code is
        // checked.
        resetPanelAlpha();
        // -1 equals Activity.RESULT_OK. Only an OK result for request 100 reloads the canvas. The
        // request-code checks below are separate ifs, so every result passes through all of them.
        if (resultCode != -1 || requestCode != 100) {
        } else {
            try {
                Uri selectedImage = data.getData();

                String imagePath = getPathFromUri(selectedImage);
                System.out.println("Image Path : " + imagePath);
                setScreen(selectedImage);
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
            if (resultCode == -1) {
                try {
                    // A null intent here ends in a NullPointerException, which the catch below
                    // logs. The caption view, defaultText and the input field are then left
                    // unchanged.
                    String str = data.getStringExtra("quotes");

                    tvText.setText(str);
                    defaultText = str;
                    // The same string goes to the caption, defaultText and the input field, so all
                    // three agree after a quote is chosen.
                    edttext.setText(str);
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
            if (resultCode == -1 && requestCode == 69) {
                a.e.f.a.a.d_2 builder = a.e.f.a.a.b_2.a();
                builder.a(a.n.a.a_2.b(data));
                builder.a();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            } else if (resultCode == 96) {
                a.n.a.a_2.a(data);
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
        stickerView.b(false);
    }

    /**
     * The caption mirrors the field on every change, empty text included. Both branches of the
     * length test do the same thing.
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
        // The suggestion list opens only for non-empty input.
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
        // The spacing seek bar is re-enabled after every edit, whatever the text.
        seekbartextspace.setEnabled(true);
        seekbartextspace.setAlpha(1.05360915E09F);
    }
}
