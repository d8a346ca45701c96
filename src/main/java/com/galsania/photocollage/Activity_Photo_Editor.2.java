package com.galsania.photocollage;

import a.a.a.g_2;
import a.a.a.i_2;
import a.g.b.a.a.h_2;
import app.photo.ui.FontListAdapter;
import app.photo.ui.ColorListAdapter;
import app.photo.ui.ShapeListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.SeekAdapter;
import app.photo.ui.ThumbnailLoader;
import app.photo.ui.data.SharedSelection;
import app.photo.ui.data.TextStore;
import app.photo.ui.model.TextItem;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import c.a.k.k_2;
import c.a.k.l;
import com.xiaopo.flying.sticker.StickerView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends l implements FontListAdapter.FontSelectListener, ShapeListAdapter.ShapeSelectListener, OnSeekListener, ColorListAdapter.ColorSelectListener, a.i.a.a_2, SeekAdapter.OnProgressChangedListener, TextWatcher {
    public static String sharedTag;
    /**
     * One-element holders. onThumbnailClick reads index 0 of each as the target size. Both must
     * hold positive values before a thumbnail is clicked, because createScaledBitmap rejects zero
     * or negative sizes.
     */
    public final int[] scaledHeight = new int[1];
    public final int[] scaledWidth = new int[1];
    public LinearLayout llTextshape, llAddText, llsticker, lltexteditor, llFilter, llCahngeText, txtscrollView, llstickerlayer, textfullscreen, llTextstyle, llTextColor, llTextbackground, llTextshadow, llTextalign, llborder, llblackwhite, llemoji, llframe, lltextureshader, llbackground;
    public int alignIndex = 1;
    /**
     * Used in dimOthersExcept as the alpha of the dimmed tool buttons, where 0.4 means 40% opaque.
     */
    public float textSpacing = 0.4f;
    public String defaultText = " ";
    public AutoCompleteTextView edttext;
    public RelativeLayout Rltextview;
    public RecyclerView Rvthumbnails;
    public ImageView imgtextdone, imgdone, imgBg;
    public HorizontalScrollView scrollView;
    public StickerView stickerView;
    public Uri imageUri;
    public ColorFilter colorFilter;
    public Bitmap bitmap;
    public TextStore textStore;
    public String[] fontNames;
    public ArrayList<TextItem> filterItems = new ArrayList<>();
    public int index;
    public int position;
    public int[] backgroundResIds;
    public boolean flag;
    public h_2 interstitialAd;

    public TextView headerText;

    /**
     * Scales src uniformly to fit inside width by height, keeping its aspect ratio. Note the
     * parameter order is height, then width. For example, a 400x200 source fitted to 100x100 gets
     * scale 0.25 and comes back 100x50. The CENTER offset does not pad the result, since
     * createBitmap returns only the scaled bounds.
     */
    public static Bitmap fitBitmap(Bitmap src, int height, int width) {
            Matrix matrix = new Matrix();
            RectF rectSrc = new RectF(0, 0, src.getWidth(), src.getHeight());
            RectF rectTemp = new RectF(0, 0, width, height);
            matrix.setRectToRect(rectSrc, rectTemp, Matrix.ScaleToFit.CENTER);
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            Bitmap dest = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
            return dest;
        }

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
        // Twenty entries, so valid indexes are 0 to 19. index and position both start at 0.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writenameonpic);
        ButterKnife.a(this);
        a.e.f.a.a.b_2.a(this.getApplication());
        textStore = new TextStore();
        // The tutorial runs only while IsBubbleOnce in appData is false. An absent key reads as
        // false.
        SharedPreferences preferences=getApplicationContext().getSharedPreferences("appData",MODE_PRIVATE);
        boolean bubbleShown=preferences.getBoolean("IsBubbleOnce",false);
        if(!bubbleShown)
        {
            // Errors thrown while building the tutorial, including OutOfMemoryError and
            // StackOverflowError, are logged so the editor still opens without it.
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
        // Values 1 to 3 pick the title. Any other value keeps the layout's text.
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
        // mode is compared with equals outside any try, so it must be non-null here.
        if (SharedSelection.mode.equals("blend")) {
            // In blend mode the extra ImagePathd is a file path wrapped in a content URI. Any
            // failure, such as a missing extra or null path, is only logged and setup continues
            // without an image.
            try {
                llbackground.setVisibility(View.GONE);
                Bundle extras = this.getIntent().getExtras();
                sharedTag = extras.getString("ImagePathd");
                File newFile = new File(sharedTag);

                // The authority must match the provider declared in the manifest, or FileProvider
                // throws IllegalArgumentException, which is caught above.
                Uri contentUri = FileProvider.a(this, "com.galsania.photocollage.provider", newFile);
                setScreen(contentUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (SharedSelection.mode.equals("pip")) {
            try {
                llbackground.setVisibility(View.VISIBLE);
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
        setupClickListeners();
        interstitialAd = new h_2(this);
        this.interstitialAd.a(getString(R.string.ad_id_interstitial));
        interstitialAd.a(new a.g.b.a.a.b_2() {
            @Override
            public void a() {
                reloadAfterAd(Activity_Photo_Editor.this);
                loadAd();
            }
        });
        loadAd();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Non-empty text is saved to textStore, the store setupSuggestions loads from. A single
        // space is not empty and is saved too. This code does no duplicate check, so the same text
        // is added on every destroy.
        if (!edttext.getText().toString().equals("")) {
            TextItem shape_Item = new TextItem();
            shape_Item.text = edttext.getText().toString();
            textStore.addText(Activity_Photo_Editor.this, shape_Item);
        }
    }

    public void showTextConfirmDialog() {
        k_2.a_2 builder1 = new k_2.a_2(Activity_Photo_Editor.this);
        builder1.a.f = "Warning !";
        builder1.a.h = "Would you like to add this text on photo ?";
        // Yes replays imgtextdone's click, so it goes through the same path as pressing done.
        builder1.b(Activity_Photo_Editor.this.getText(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                imgtextdone.performClick();
            }
        });
        // No swaps the text panel back to the main tool strip, hides Rltextview and shows imgdone
        // again.
        builder1.a(Activity_Photo_Editor.this.getText(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Activity_Photo_Editor.this.transitionViews(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                Activity_Photo_Editor.this.imgdone.setVisibility(View.VISIBLE);
                dialog.cancel();
            }
        });
        builder1.b();
    }

    public final void setupThumbnails() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        layoutManager.l(0);
        layoutManager.k(0);
        this.Rvthumbnails.setLayoutManager(layoutManager);
        this.Rvthumbnails.setHasFixedSize(true);
        Application application = this.getApplication();
        // The loader is posted to run after the current message, once the RecyclerView already has
        // its layout manager.
        new Handler().post(new ThumbnailLoader(this, application));
    }

    /**
     * Prompts are queued in the order they are shown: background, add text, filter,
     * black-and-white, then done.
     */
    public final void showTutorial() {
        g_2 horizontalPrompt = new g_2(this);
            horizontalPrompt.a(c.h.e.a_2.a(getApplicationContext(), R.color.c5));
        horizontalPrompt.b(getResources().getString(R.string.instract_background_title));
        String s1=    getResources().getString(R.string.instract_background);
        horizontalPrompt.a(s1);
        horizontalPrompt.a(llbackground);
        horizontalPrompt.m = "case1";

        g_2 horizontalPrompt1 = new g_2(this);
        horizontalPrompt1.b(getResources().getString(R.string.instract_add_text));
        horizontalPrompt1.a(c.h.e.a_2.a(getApplicationContext(), R.color.c2));
        horizontalPrompt1.a(lltexteditor);
        horizontalPrompt1.m = "case2";
        g_2 horizontalPromp2 = new g_2(this);
        horizontalPromp2.b(getResources().getString(R.string.instract_addfilter));
        horizontalPromp2.a(c.h.e.a_2.a(getApplicationContext(), R.color.c7));
        horizontalPromp2.a(llFilter);
        horizontalPromp2.m = "case3";
        g_2 horizontalPromp9 = new g_2(this);
        horizontalPromp9.b(getResources().getString(R.string.instract_add_blwh));
         horizontalPromp9.a(c.h.e.a_2.a(getApplicationContext(), R.color.colorPrimary));
        horizontalPromp9.a(llblackwhite);
        horizontalPromp9.m = "case4";
        g_2 horizontalPromp12 = new g_2(this);
        horizontalPromp12.b(getResources().getString(R.string.savetext));
        horizontalPromp12.a(c.h.e.a_2.a(getApplicationContext(), R.color.c6));
        horizontalPromp12.a(imgdone);
        horizontalPromp12.m = "case10";
        i_2 sequence = new i_2();
        sequence.a(horizontalPrompt);
        sequence.a(horizontalPrompt1);

        sequence.a(horizontalPromp2);
        sequence.a(horizontalPromp9);

        sequence.a(horizontalPromp12);
        sequence.a(0);
    }

    public void setupStickerIcons() {
        a.m.a.a.a_2 deleteIcon = new a.m.a.a.a_2(c.h.e.a_2.c(this, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.p = new a.m.a.a.b_2();
        a.m.a.a.a_2 zoomIcon = new a.m.a.a.a_2(c.h.e.a_2.c(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.p = new a.m.a.a.i_2();
        a.m.a.a.a_2 flipIcon = new a.m.a.a.a_2(c.h.e.a_2.c(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        flipIcon.p = new a.m.a.a.d_2();
        // Icons are passed in the order delete, zoom, flip.
        stickerView.setIcons(Arrays.asList(new a.m.a.a.a_2[]{deleteIcon, zoomIcon, flipIcon}));
        // A fully transparent background lets the photo under the sticker layer show through.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.b(false);
        stickerView.a(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupSuggestions() {
        try
        {
            // When loadTexts returns null, four default phrases go into both the list and the
            // store. If seeding fails partway, filterItems keeps the items added so far.
            filterItems = textStore.loadTexts(this);
        if (filterItems == null) {
            try {
                filterItems = new ArrayList<>();
                TextItem shape_Item = new TextItem();
                shape_Item.text = "Good Morning";
                filterItems.add(shape_Item);
                textStore.addText(Activity_Photo_Editor.this, shape_Item);
                shape_Item = new TextItem();
                shape_Item.text = "Good Night";
                filterItems.add(shape_Item);
                textStore.addText(Activity_Photo_Editor.this, shape_Item);
                shape_Item = new TextItem();
                shape_Item.text = "Happy Birthday";
                filterItems.add(shape_Item);
                textStore.addText(Activity_Photo_Editor.this, shape_Item);
                shape_Item = new TextItem();
                shape_Item.text = "Congratulations";
                filterItems.add(shape_Item);
                textStore.addText(Activity_Photo_Editor.this, shape_Item);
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
        // fontNames[i] is filterItems.get(i).text, in the same order.
        fontNames = new String[filterItems.size()];
        for (int i = 0; i < filterItems.size(); i++) {
            fontNames[i] = filterItems.get(i).text;
        }
        // A threshold of 0, together with showDropDown on focus and touch, opens the list without
        // typing. Focus changes show it whether focus is gained or lost.
        edttext.setThreshold(0);
        edttext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                edttext.showDropDown();
            }
        });

        edttext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edttext.showDropDown();
                // Returning false lets the normal touch handling, such as focus and cursor
                // placement, still run.
                return false;
            }
        });
        // This activity is the TextWatcher. afterTextChanged does nothing.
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

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public static void reloadAfterAd(Activity_Photo_Editor activity) {
        activity.hook();
    }

    /**
     * Returns the DATA column of the first row. The cursor comes from managedQuery, so the
     * activity manages it and it is not closed here.
     */
    public String getPathFromUri(Uri uri)
    {
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        return cursor.getString(column_index);

    }

    @Override
    public void onThumbnailClick(a.o.a.b.a_2 imageEffectCallback, int position) {

        // Both the bitmap and the resource are cleared so no earlier effect stays shown.
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0) {
            // Each click scales a fresh copy of bitmap without filtering and passes that copy to
            // the effect. This keeps bitmap as the unchanged source for the next effect. Position
            // 0 takes the same path.
            Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth[0], scaledHeight[0], false);
            imgBg.setImageBitmap(imageEffectCallback.a(newbitmap));
            Log.d("Enter onThumbnailClick", "if onThumbnailClick: "+ bitmap);
        } else {
            Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth[0], scaledHeight[0], false);
            imgBg.setImageBitmap(imageEffectCallback.a(newbitmap));
            Log.d("Enter onThumbnailClick", "if onThumbnailClick: "+ bitmap);
            Log.d("Enter onThumbnailClick", "else onThumbnailClick: "+bitmap);
        }
    }

    /**
     * Dims all tool buttons and fully shows the given one.
     */
    public void dimOthersExcept(View choice) {
        // Every listed button is dimmed first and the choice is raised to 1.0 last. Reversing the
        // order would leave a listed choice dimmed.
        llblackwhite.setAlpha(textSpacing);
        llFilter.setAlpha(textSpacing);
        llTextshape.setAlpha(textSpacing);
        llemoji.setAlpha(textSpacing);
        llframe.setAlpha(textSpacing);
        lltexteditor.setAlpha(textSpacing);
        llsticker.setAlpha(textSpacing);
        llstickerlayer.setAlpha(textSpacing);
        llAddText.setAlpha(textSpacing);
        llCahngeText.setAlpha(textSpacing);
        llTextstyle.setAlpha(textSpacing);
        llTextColor.setAlpha(textSpacing);
        llTextbackground.setAlpha(textSpacing);
        llTextshadow.setAlpha(textSpacing);
        llborder.setAlpha(textSpacing);
        lltextureshader.setAlpha(textSpacing);
        llTextalign.setAlpha(textSpacing);
        textfullscreen.setAlpha(textSpacing);
        choice.setAlpha(1.0f);
    }

    /**
     * Slides the first view out, then slides the second view in.
     *
     * @param hide view to hide
     * @param show view to show
     */
    public void transitionViews(View hide, final View show) {

        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        // The listener is set after startAnimation, which still works because the animation begins
        // on the next drawing pass.
        hide.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // hide becomes GONE only when its animation ends. Only then does show animate in
                // and become visible.
                hide.setVisibility(View.GONE);
                show.startAnimation(AnimationUtils.loadAnimation(Activity_Photo_Editor.this, R.anim.bottom_up));
                show.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

    }

}
