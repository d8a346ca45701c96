/*
 * Lets the user stack pictures over a frame picture, each as a semi-transparent overlay that two
 * seek bars adjust. onCreate reads the screen size, then decodes the picture named by the
 * "imageUri" extra and passes it to addBlendedOverlay. addBlendedOverlay scales the picture to the
 * screen, wraps it with a k02.a copy in a RelativeLayout inside saveLayout, and points the static
 * blendedImage and originalBitmap fields at the new overlay. onProgressChanged reads those static
 * fields, so the bars act on whichever overlay was last added or touched. Taps in the option strip
 * and activity results swap the frame picture (request 100) or add another overlay (request 1),
 * and Back asks before finishing.
 */
package com.galsania.photocollage.blend;

import a.a.a.g_2;
import a.a.a.i_2;
import a.g.b.a.f.a.k02;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;
import app.photo.editor.blend.AddPicClickListener;
import app.photo.editor.blend.BackClickListener;
import app.photo.editor.blend.BlendOptionAdapter;
import app.photo.editor.blend.DeleteClickListener;
import app.photo.editor.blend.NextClickListener;
import app.photo.ui.touch.ImageTouchListener;

import com.galsania.photocollage.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class Blend_Me_Photo_Activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Both arrays have 22 entries and share the first two icons. OptionClickListener treats
     * entries 0 and 1 as commands and entries 2 to 21 as pictures. The strip adapter is built from
     * backgroundDrawables, but clicks index blendDrawables, so the two arrays need the same length
     * for every position to stay in range.
     */
    public int[] backgroundDrawables;
    public int[] blendDrawables;
    /**
     * The static seek bars are assigned from this instance's layout in onCreate. addBlendedOverlay
     * and onProgressChanged read them, so onCreate has to run before either.
     */
    public static SeekBarCompat opacitySeekBar;
    public static SeekBarCompat borderSeekBar;
    /**
     * Holds the scaled picture of the overlay last touched. addBlendedOverlay sets it back to
     * null, so the opacity bar only shows a toast until an overlay is touched.
     */
    public static Bitmap originalBitmap;
    public Activity activity;
    public int screenHeight;
    public int screenWidth;
    public boolean isActive;
    public LinearLayout mainLayout;
    public ImageView frameImage;
    public RelativeLayout saveLayout;
    /**
     * The top view of the current overlay; both seek bars change this view.
     */
    public static ImageView blendedImage;
    /**
     * The last value passed as the second argument to k02.a. onCreate uses it as the opacity bar's
     * starting progress; it stays 0 if no picture was added.
     */
    public int overlayStrength;
    public LinearLayoutManager overlayLayoutManager;
    public RecyclerView overlayRecycler;
    public LinearLayout seekbarDisplay;
    public LinearLayout backgroundDisplay;
    public LinearLayout filterDisplay;
    public LinearLayout captureLayout;
    public RecyclerView backgroundRecycler;
    public RecyclerView controlRecycler;
    public LinearLayoutManager controlLayoutManager;
    public LinearLayoutManager filterLayoutManager;
    public InterstitialAd interstitialAd;
    public ImageView addPicButton;
    public ImageView nextButton;
    public ImageView backButton;
    public ImageView deleteButton;

    /**
     * activity is this same instance; it is passed to BlendOptionAdapter as its Activity.
     */
    public Blend_Me_Photo_Activity() {
        this.activity = this;
        this.backgroundDrawables = new int[] {R.drawable.ic_contrast, R.drawable.selectbgimage, R.drawable.bs1, R.drawable.bs2, R.drawable.bs3, R.drawable.bs4, R.drawable.bs5, R.drawable.bs6, R.drawable.bs7, R.drawable.bs8, R.drawable.bs9, R.drawable.bs10, R.drawable.bs11, R.drawable.bs12, R.drawable.bs13, R.drawable.bs14, R.drawable.bs15, R.drawable.bs16, R.drawable.bs17, R.drawable.bs18, R.drawable.bs19, R.drawable.bs20};
        this.blendDrawables = new int[] {R.drawable.ic_contrast, R.drawable.selectbgimage, R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10, R.drawable.b11, R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15, R.drawable.b16, R.drawable.b17, R.drawable.b18, R.drawable.b19, R.drawable.b20};
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
        // Both bars share this listener and are told apart by view id. Calls come from user drags
        // and also from the setProgress calls in onCreate, addBlendedOverlay and onActivityResult.
        switch (seekBar.getId()) {
            case R.id.borderSeekbar: {
                try {
                    // The alpha bar is inverted, so moving right makes the overlay more
                    // transparent. With max 255 and progress 125 the alpha becomes 130; progress 0
                    // gives 255, fully opaque.
                    progress = borderSeekBar.getMax() - progress;
                    try {
                        // setImageAlpha exists from API 16 on; this branch uses setAlpha(int) for
                        // API 16 and below. Both calls take a value from 0 to 255.
                        if (Build.VERSION.SDK_INT <= 16) {
                            Blend_Me_Photo_Activity.blendedImage.setAlpha(progress);
                        }
                        else {
                            Blend_Me_Photo_Activity.blendedImage.setImageAlpha(progress);
                        }
                        break;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case R.id.opacitySeekbar: {
                try {
                    // Progress 0 is passed to k02.a as 1, so the value given to it is never below
                    // 1. The same value is written to contentDescription and overlayStrength.
                    if (progress == 0) {
                        Blend_Me_Photo_Activity.blendedImage.setImageBitmap(k02.a(Blend_Me_Photo_Activity.originalBitmap, 1));
                        Blend_Me_Photo_Activity.blendedImage.setContentDescription("1");
                        this.overlayStrength = 1;
                    }
                    else if (Blend_Me_Photo_Activity.originalBitmap != null) {
                        Blend_Me_Photo_Activity.opacitySeekBar.setEnabled(true);
                        Blend_Me_Photo_Activity.blendedImage.setImageBitmap(k02.a(Blend_Me_Photo_Activity.originalBitmap, progress));
                        // contentDescription keeps the current strength as text on the view
                        // itself; for example, progress 150 stores "150".
                        Blend_Me_Photo_Activity.blendedImage.setContentDescription("" + progress);
                        this.overlayStrength = progress;
                    }
                    else {
                        Blend_Me_Photo_Activity.opacitySeekBar.setEnabled(true);
                        Toast.makeText(this.getApplicationContext(), "Please touch on image first.", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * Adds one more overlay on top of the earlier ones. screenWidth, screenHeight, saveLayout and
     * borderSeekBar must already be set, which onCreate does before its own call.
     */
    @SuppressLint({ "WrongConstant" })
    public void addBlendedOverlay(final Bitmap bitmap) {
        final int screenWidth = this.screenWidth;
        // 120 pixels of the screen height are kept out of the space the picture may fill.
        final int maxHeight = this.screenHeight - 120;
        final float bitmapWidth = bitmap.getWidth();
        final float bitmapHeight = bitmap.getHeight();
        float targetWidth = screenWidth;
        float targetHeight = maxHeight;
        // For example, on a 1080×1920 screen the space is 1080×1800, a ratio of 0.6. A 4000×3000
        // picture has widthRatio 1.33, which is at least 0.6, so it becomes 1080×810. A 1000×3000
        // picture has 0.33, below 0.6, so it becomes 600×1800.
        final float widthRatio = bitmapWidth / bitmapHeight;
        final float heightRatio = bitmapHeight / bitmapWidth;
        // fit to the screen width unless the picture is taller, for its width, than the space
        if (widthRatio >= targetWidth / targetHeight) {
            targetHeight = targetWidth * heightRatio;
        }
        else {
            targetWidth = targetHeight * widthRatio;
        }
        // The int casts truncate the float sizes. filter false scales without bilinear filtering.
        final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int)targetWidth, (int)targetHeight, false);
        // The RelativeLayout holds an invisible copy of the scaled picture, which sizes the
        // layout, and the visible k02.a copy added on top of it.
        final RelativeLayout relativeLayout = new RelativeLayout(this.getApplicationContext());
        final ImageView imageView = new ImageView(this.getApplicationContext());
        imageView.setImageBitmap(resizedBitmap);
        imageView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(imageView);
        final ImageView blendedImage = new ImageView(this.getApplicationContext());
        final int width = resizedBitmap.getWidth();
        final int height = resizedBitmap.getHeight();
        // The alpha bar reaches the newest overlay; the blur bar waits for a touch on one, which
        // gives it the overlay's unblurred picture. Earlier ones keep their last settings.
        Blend_Me_Photo_Activity.blendedImage = blendedImage;
        Blend_Me_Photo_Activity.originalBitmap = null;
        try {
            // Every branch sets the alpha bar's max to a third of the height. The progress is half
            // of that third, or half of a third of the width. For 1080×810 this gives max 270 and
            // progress 135; for 600×1800 it gives max 600 and progress 100. overlayStrength takes
            // the same progress value.
            if (height < width) {
                Blend_Me_Photo_Activity.borderSeekBar.setMax(height / 3);
                // setProgress reports through onProgressChanged, to the new overlay.
                Blend_Me_Photo_Activity.borderSeekBar.setProgress(height / 3 / 2);
                this.overlayStrength = height / 3 / 2;
            }
            else if (width < height) {
                Blend_Me_Photo_Activity.borderSeekBar.setMax(height / 3);
                Blend_Me_Photo_Activity.borderSeekBar.setProgress(width / 3 / 2);
                this.overlayStrength = width / 3 / 2;
            }
            else {
                Blend_Me_Photo_Activity.borderSeekBar.setMax(height / 3);
                Blend_Me_Photo_Activity.borderSeekBar.setProgress(width / 3 / 2);
                this.overlayStrength = width / 3 / 2;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // k02.a gets the strength chosen above. The fixed alpha of 125 then replaces the alpha
        // that the setProgress call produced; for 1080×810 that alpha was 270 − 135 = 135.
        blendedImage.setImageBitmap(k02.a(resizedBitmap, this.overlayStrength));
        blendedImage.setContentDescription("" + this.overlayStrength);
        if (Build.VERSION.SDK_INT <= 16) {
            blendedImage.setAlpha(125);
        }
        else {
            blendedImage.setImageAlpha(125);
        }
        // It is added after the invisible copy, so it is drawn over it.
        relativeLayout.addView(blendedImage);
        // Each overlay's listener captures its own views, so touching an earlier overlay makes it
        // current again.
        relativeLayout.setOnTouchListener(new ImageTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touching an overlay hands it both seek bars.
                Blend_Me_Photo_Activity.blendedImage = blendedImage;
                Blend_Me_Photo_Activity.originalBitmap = resizedBitmap;
                return super.onTouch(view, event);
            }
        });
        // This method only adds to saveLayout, so earlier overlays remain under the new one.
        this.saveLayout.addView(relativeLayout);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. A dialog asks first: Yes finishes the activity and No
        // dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit without save changes?");
        final ExitDialogListener exitListener = new ExitDialogListener();
        builder.setPositiveButton("Yes", exitListener);
        final CancelDialogListener cancelDialogListener = new CancelDialogListener();
        builder.setNegativeButton("No", cancelDialogListener);
        // Tapping outside the dialog or pressing Back again does not close it, so one of the two
        // buttons has to be chosen.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_blend_photo_editor);
        this.mainLayout = (LinearLayout)this.findViewById(R.id.mainLayout);
        final LinearLayout libraryButton = (LinearLayout)this.findViewById(R.id.btnLibrary);
        final LinearLayout libraryOverlayButton = (LinearLayout)this.findViewById(R.id.btnLibraryOverlay);
        this.controlRecycler = (RecyclerView)this.findViewById(R.id.rvControl);
        // The static seek bar fields are set through this instance, so a later instance of the
        // activity replaces them.
        this.borderSeekBar = (SeekBarCompat)this.findViewById(R.id.borderSeekbar);
        this.opacitySeekBar = (SeekBarCompat)this.findViewById(R.id.opacitySeekbar);
        this.borderSeekBar.setOnSeekBarChangeListener(this);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.frameImage = (ImageView)this.findViewById(R.id.frameImage);
        final ImageView overlayImageView = (ImageView)this.findViewById(R.id.imageViewOverlay);
        this.saveLayout = (RelativeLayout)this.findViewById(R.id.relSave);
        this.overlayRecycler = (RecyclerView)this.findViewById(R.id.recyclerView_overlay);
        this.overlayLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.overlayRecycler.setLayoutManager(this.overlayLayoutManager);
        this.seekbarDisplay = (LinearLayout)this.findViewById(R.id.seekbarDisplay);
        this.filterDisplay = (LinearLayout)this.findViewById(R.id.filterDisplay);
        this.backgroundDisplay = (LinearLayout)this.findViewById(R.id.backgroundDisplay);
        this.captureLayout = (LinearLayout)this.findViewById(R.id.captureLayout);
        this.backgroundRecycler = (RecyclerView)this.findViewById(R.id.recyclerView);
        this.addPicButton = (ImageView)this.findViewById(R.id.addpic);
        this.nextButton = (ImageView)this.findViewById(R.id.txtNext);
        this.backButton = (ImageView)this.findViewById(R.id.Imgback);
        this.deleteButton = (ImageView)this.findViewById(R.id.delete);
        this.controlLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.backgroundRecycler.setLayoutManager(this.controlLayoutManager);
        this.filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.controlRecycler.setLayoutManager(this.filterLayoutManager);
        this.mainLayout.setVisibility(View.VISIBLE);
        // The option strip shows backgroundDrawables, and OptionClickListener maps its positions
        // onto blendDrawables.
        this.controlRecycler.setAdapter(new BlendOptionAdapter(this.activity, this.backgroundDrawables, new OptionClickListener()));
        this.backgroundDisplay.setVisibility(View.VISIBLE);
        this.seekbarDisplay.setVisibility(View.GONE);
        this.filterDisplay.setVisibility(View.GONE);
        // The display size in pixels is read here, before addBlendedOverlay, which scales the
        // picture against it.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        // The caller passes the picture as a URI string under the "imageUri" extra.
        final Uri imageUri = Uri.parse(this.getIntent().getStringExtra("imageUri"));

        Bitmap bitmap = null;
        try {
            // If decoding throws IOException, bitmap stays null and no overlay is added at start.
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            this.addBlendedOverlay(bitmap);
        }
        // blendDrawables[2], the first picture entry, is the starting frame.
        Picasso.get().load(this.blendDrawables[2]).into(this.frameImage, null);
        // These calls replace the visibility set a few steps earlier: the seek bar panel is shown
        // and the other two panels are hidden.
        this.backgroundDisplay.setVisibility(View.GONE);
        this.seekbarDisplay.setVisibility(View.VISIBLE);
        this.filterDisplay.setVisibility(View.GONE);
        // frameImage has no size until it has been laid out and loaded, so saveLayout is sized to
        // it two seconds later on this thread's looper.
        new Handler().postDelayed(new SaveLayoutSizeTask(), 2000L);
        // This block runs while the "IsBubbleOnce" flag in "appData" is false or missing; this
        // method only reads the flag.
        if (!this.getApplicationContext().getSharedPreferences("appData", Context.MODE_PRIVATE).getBoolean("IsBubbleOnce", false)) {
            final CircleImageView contrastView = (CircleImageView)this.findViewById(R.id.view_ic_contrast);
            final CircleImageView backgroundView = (CircleImageView)this.findViewById(R.id.view_instuct_background);
            final CircleImageView yourBackgroundView = (CircleImageView)this.findViewById(R.id.view_instuct_yourbackground);
            final ImageView addPicView = (ImageView)this.findViewById(R.id.addpic);
            final ImageView nextView = (ImageView)this.findViewById(R.id.txtNext);
            // Each g_2 gets a title string, a color and a target view, and its field m is given a
            // "case" tag. The i_2 receives them in the order contrast, add image, background,
            // next, your background, and then a(0) is called on it.
            final g_2 contrastShowCase = new g_2(this);
            contrastShowCase.b(this.getResources().getString(R.string.contrast));
            contrastShowCase.a(ContextCompat.getColor(this.getApplicationContext(), R.color.c1));
            contrastShowCase.a(contrastView);
            contrastShowCase.m="case3";
            final g_2 backgroundShowCase = new g_2(this);
            backgroundShowCase.a(ContextCompat.getColor(this.getApplicationContext(), R.color.colorAccent));
            backgroundShowCase.b(this.getResources().getString(R.string.instract_background_title));
            backgroundShowCase.a(this.getResources().getString(R.string.bg));
            backgroundShowCase.a(backgroundView);
            backgroundShowCase.m="case1";
            final g_2 yourBackgroundShowCase = new g_2(this);
            yourBackgroundShowCase.b(this.getResources().getString(R.string.instract_background_title));
            yourBackgroundShowCase.a(this.getResources().getString(R.string.instract_background));
            yourBackgroundShowCase.a(ContextCompat.getColor(this.getApplicationContext(), R.color.c7));
            yourBackgroundShowCase.a(yourBackgroundView);
            yourBackgroundShowCase.m="case2";
            final g_2 addImageShowCase = new g_2(this);
            addImageShowCase.b(this.getResources().getString(R.string.addimage));
            addImageShowCase.a(ContextCompat.getColor(this.getApplicationContext(), R.color.c3));
            addImageShowCase.a(addPicView);
            addImageShowCase.m="case5";
            final g_2 nextShowCase = new g_2(this);
            nextShowCase.b(this.getResources().getString(R.string.next));
            nextShowCase.a(ContextCompat.getColor(this.getApplicationContext(), R.color.c4));
            nextShowCase.a(nextView);
            nextShowCase.m="case4";
            final i_2 showCaseSequence = new i_2();
            showCaseSequence.a(contrastShowCase);
            showCaseSequence.a(addImageShowCase);
            showCaseSequence.a(backgroundShowCase);
            showCaseSequence.a(nextShowCase);
            showCaseSequence.a(yourBackgroundShowCase);
            showCaseSequence.a(0);
        }
        // Each button listener receives this activity.
        this.addPicButton.setOnClickListener(new AddPicClickListener(this));
        this.nextButton.setOnClickListener(new NextClickListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        // The alpha bar goes back to a range of 0 to 255, replacing the third-of-height max that
        // addBlendedOverlay set. The opacity bar spans 0 to 300 and starts at overlayStrength.
        this.borderSeekBar.setMax(255);
        this.borderSeekBar.setProgress(125);
        this.opacitySeekBar.setMax(300);
        this.opacitySeekBar.setProgress(this.overlayStrength);
        // When an ad closes, the listener goes through handleAdClosed to onAdClosed, whose body is
        // empty.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.ad_id_interstitial));
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Blend_Me_Photo_Activity.handleAdClosed(Blend_Me_Photo_Activity.this);
            }
        });
        // load the interstitial unless it is already loading or loaded
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * A static bridge used by the AdListener in onCreate.
     */
    public static void handleAdClosed(Blend_Me_Photo_Activity activity) {
        activity.onAdClosed();
    }

    /**
     * A static way to open the overlay picker, whose result onActivityResult handles under request
     * code 1.
     */
    public static void launchPicker(Blend_Me_Photo_Activity activity) {
        activity.pickImageFromGallery();
    }

    public final void onAdClosed() {
    }

    /**
     * Handles taps in the option strip: position 0 toggles the seek bar panel, 1 asks for a frame
     * picture, and 2 and above apply a bundled frame.
     */
    public class OptionClickListener implements BlendOptionAdapter.OnItemClickListener
    {
        @SuppressLint({ "WrongConstant" })
        public void onItemClick(final View view, final int position) {
            if (position == 0) {
                // Only VISIBLE and GONE are switched; a panel that is INVISIBLE stays as it is.
                if (Blend_Me_Photo_Activity.this.seekbarDisplay.getVisibility() == View.VISIBLE) {
                    Blend_Me_Photo_Activity.this.seekbarDisplay.setVisibility(View.GONE);
                }
                else if (Blend_Me_Photo_Activity.this.seekbarDisplay.getVisibility() == View.GONE) {
                    Blend_Me_Photo_Activity.this.seekbarDisplay.setVisibility(View.VISIBLE);
                }
            }
            else if (position == 1) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // Request code 100 marks a frame pick; onActivityResult loads the result into
                // frameImage.
                Blend_Me_Photo_Activity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 100);
            }
            else if (position >= 2) {
                // For example, position 5 loads blendDrawables[5], b4, while the strip showed
                // backgroundDrawables[5], bs4, at that spot.
                Picasso.get().load(Blend_Me_Photo_Activity.this.blendDrawables[position]).into(Blend_Me_Photo_Activity.this.frameImage, null);
            }
        }
    }

    /**
     * Gives saveLayout the frame image's width and height as they are when this runs.
     */
    public class SaveLayoutSizeTask implements Runnable
    {
        @Override
        public void run() {
            // Both sizes are 0 if frameImage has not been laid out by then.
            saveLayout.setLayoutParams(new FrameLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));
        }
    }

    /**
     * The Yes button of the back dialog; it ends the activity.
     */
    public class ExitDialogListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int which) {
            finish();
        }
    }

    /**
     * The No button of the back dialog; it only closes the dialog.
     */
    public class CancelDialogListener implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int which) {
            dialogInterface.dismiss();
        }
    }

    /**
     * This reads the "_data" column of the first row, or null when there is no such column or
     * row. The result here is only printed.
     */
    public String getImagePath(final Uri uri) {
        final Cursor cursor = this.managedQuery(uri, new String[] { "_data" }, null, null, null);
        final int columnIndex = cursor.getColumnIndex("_data");
        if (columnIndex == -1 || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(columnIndex);
    }

    /**
     * Request code 1 marks an overlay pick. Any exception from building or starting the chooser is
     * printed, and the call returns without starting anything.
     */
    public final void pickImageFromGallery() {
        try {
            final Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (NoSuchFieldError error) {
            error.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Cancelled picks change nothing. Results for request 100 also go on
        // to the second block, which hands them to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                try {
                    // A null intent here throws NullPointerException, which the catch below only
                    // prints.
                    final Uri data = intent.getData();
                    final String imagePath = this.getImagePath(data);
                    System.out.println("Image Path : " + imagePath);
                    // Only the frame picture changes; all overlays stay in place.
                    this.frameImage.setImageURI(data);
                }
                catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
                catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Every request code other than 1 goes straight to super, including 100, which was
            // already handled above.
            if (requestCode != 1) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            try {
                // The picture is decoded at full size before scaling. An OutOfMemoryError is
                // caught by the outer catch, and the pick is dropped without adding an overlay.
                final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), intent.getData());
                this.addBlendedOverlay(bitmap);
                // As in onCreate, the alpha bar spans 0–255 again and 125 sets alpha 130.
                this.borderSeekBar.setMax(255);
                this.borderSeekBar.setProgress(125);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            // super also receives request 1 results, after the overlay is added or its decode has
            // failed.
            super.onActivityResult(requestCode, resultCode, intent);
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (StackOverflowError e) {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
