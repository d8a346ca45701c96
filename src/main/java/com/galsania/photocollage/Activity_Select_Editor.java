/*
 * Runs the app's home screen, where each editor button opens one shared camera-or-gallery dialog
 * and records which editor to start. A gallery pick comes back with request code 1 and is passed
 * to UCrop. A camera shot goes to UCrop directly. Either crop is written to destination.jpg in the
 * cache directory. onActivityResult reads the cropped Uri, starts the editor chosen by pendingMode
 * and then shows an interstitial if one has loaded. Around this flow the activity applies and
 * stores the chosen language, loads banner, native and interstitial ads, requests storage and
 * camera permissions through Dexter, and offers rate, share and feedback actions.
 */
package com.galsania.photocollage;

import a.g.b.a.f.a.g9;
import a.g.b.a.f.a.m3;
import a.g.b.a.f.a.n12;
import a.g.b.a.f.a.r02;
import a.g.b.a.f.a.u12;
import app.photo.ui.EmptyListenerAdapter;
import app.photo.ui.ExitDialogClickListener;
import app.photo.ui.NativeAdLoadedListener;
import app.photo.ui.RateLaterClickListener;
import app.photo.ui.RateNeverClickListener;
import app.photo.ui.data.SharedSelection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import c.s.y;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * pendingMode and the static fields of SharedSelection are the only state carried from a button
 * tap to the later crop result.
 */
public class Activity_Select_Editor extends AppCompatActivity {

    /**
     * Assigned in onCreate by findViewById, so they are null until onCreate has run.
     */
    public LinearLayout blendButton, langButton, pipButton, songButton, myCreationButton;
    public RelativeLayout rateAppsLayout;
    public ImageView bannerView;
    public AdView adView;
    /**
     * Mirrors the int stored under cntKey in the cntSP preferences. Only the zero and non-zero
     * cases are used: zero triggers the first-launch language dialog.
     */
    public int launchCount;
    /**
     * Starts at 1, so a crop result that arrives before any editor button was tapped opens
     * Activity_Photo_Editor. As an instance field it returns to 1 whenever the activity is
     * recreated.
     */
    public int pendingMode = 1;
    /**
     * Holds the language code read from the Setting preferences under My_Lang when onCreate runs.
     */
    public static String language;
    public LinearLayout nativeAdContainer;
    public UnifiedNativeAd currentNativeAd;
    /**
     * Created in onCreate; showInterstitial checks it for null before use.
     */
    public InterstitialAd interstitialAd;

    /**
     * launchCount is replaced by the stored value in onCreate.
     */
    public Activity_Select_Editor() {
        this.launchCount = 0;
    }

    /**
     * True only when write access to external storage is held.
     */
    public static boolean hasStoragePermission(Activity_Select_Editor editor)
    {
        // Only the write permission is checked; the read and camera permissions requested with it
        // are not consulted here.
        return (editor.checkCallingOrSelfPermission( "android.permission.WRITE_EXTERNAL_STORAGE" ) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Each asset view must exist in the ad layout under these ids, with types that match the casts
     * below: MediaView, TextView, Button, ImageView and RatingBar. Otherwise the lookups or casts
     * fail.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {
        adView.setMediaView((MediaView)adView.findViewById( R.id.ad_media ));
        adView.setHeadlineView(adView.findViewById( R.id.ad_headline ));
        adView.setBodyView(adView.findViewById( R.id.ad_body ));
        adView.setCallToActionView(adView.findViewById( R.id.ad_call_to_action ));
        adView.setIconView(adView.findViewById( R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById( R.id.ad_price ));
        adView.setStarRatingView(adView.findViewById( R.id.ad_stars));
        adView.setStoreView(adView.findViewById( R.id.ad_store ));
        adView.setAdvertiserView(adView.findViewById( R.id.ad_advertiser ));

        ( (TextView) adView.getHeadlineView() ).setText( nativeAd.getHeadline() );

        // INVISIBLE keeps the body's space in the layout, so the other views do not shift when an
        // ad has no body.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ( (TextView) adView.getBodyView() ).setText( nativeAd.getBody() );
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ( (Button) adView.getCallToActionView() ).setText( nativeAd.getCallToAction() );
        }

        // The icon alone uses GONE, so an ad without an icon frees that space instead of leaving a
        // blank gap.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ( (ImageView) adView.getIconView() ).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ( (TextView) adView.getPriceView() ).setText( nativeAd.getPrice() );
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ( (TextView) adView.getStoreView() ).setText( nativeAd.getStore() );
        }

        // getStarRating returns a Double, which is narrowed to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ( (RatingBar) adView.getStarRatingView() )
                    .setRating( nativeAd.getStarRating().floatValue() );
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ( (TextView) adView.getAdvertiserView() ).setText( nativeAd.getAdvertiser() );
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered and filled, so the ad is bound to
        // views that already hold its content.
        adView.setNativeAd(nativeAd);
    }

    public final void loadInterstitial() {
        // A new request is issued only when the interstitial is neither loading nor loaded. This method runs at the end of onCreate and again from the listener below after
        // onInterstitialClosed.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            // A fresh AdRequest is built for each load.
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd( adRequest );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // uri and mode keep their initial values unless a successful crop result arrives.
        Uri uri = null;
        int mode = 0;
        try {
            // Request code 1 is the gallery pick started by showPickerDialog. The picked image
            // goes to UCrop, which writes into the same cache file on every pick and overwrites
            // the previous crop.
            if (resultCode == RESULT_OK && requestCode == 1) {
                Uri sourceUri = data.getData();
                File file = new File( this.getCacheDir(), "destination.jpg" );
                Uri destinationUri =  Uri.fromFile(file) ;
                UCrop.of( sourceUri, destinationUri ).start( this );
                // Returns here because the editor opens only later, when UCrop delivers its own
                // result.
                return;
            }
            // 69 is the request code UCrop's start(Activity) uses. pendingMode is read now, so the
            // mode set by the last button tap decides which editor opens.
            if (resultCode == RESULT_OK && requestCode == 69)
            {
                uri = UCrop.getOutput( data );
                mode = pendingMode;
            }
            else if (resultCode != 96)
            {
                return;
            }
        }
        catch (Exception e)
        {
            // A failure while reading the result, such as a null data intent, is printed and the
            // result is dropped.
            e.printStackTrace();
            return;
        }

        if (resultCode == 96)
        {
            // The error that UCrop placed in the result intent is shown to the user as a long
            // toast.
            Throwable cropError = UCrop.getError( data );
            Toast.makeText( getApplicationContext(), cropError.getMessage(), Toast.LENGTH_LONG ).show();
            return;
        }

        try {
            // pendingMode and the destination: 1 opens Activity_Photo_Editor, 2 opens
            // Activity_PIP_Image, 3 opens Blend_Me_Photo_Activity. mode stays 0 when no crop result
            // arrived, so the default branch returns without starting anything or showing an
            // interstitial.
            switch (mode)
            {
                case 2:
                    Intent pipIntent = new Intent(this, Activity_PIP_Image.class);
                    pipIntent.putExtra( "imageUri", uri.toString() );
                    startActivity( pipIntent );
                    break;
                case 1:
                    Intent effectIntent = new Intent(this, Activity_Photo_Editor.class);
                    // mode is set only on the photo editor path; the other two editors
                    // leave it at whatever a previous selection wrote.
                    SharedSelection.mode = "pic";
                    effectIntent.putExtra( "imageUri", uri.toString() );
                    startActivity( effectIntent );
                    break;
                case 3:
                    Intent intent = new Intent( this, Blend_Me_Photo_Activity.class );
                    intent.putExtra( "imageUri", uri.toString() );
                    startActivity( intent );
                    break;
                default:
                    return;
            }
            // Only reached after one of the three editors was started, because the default branch
            // returns first.
            showInterstitial();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back only shows this dialog. The activity stays
        // open unless one of the three button listeners closes it.
        String title = getString( R.string.app_name );
        String message = getString( R.string.rate_app_message );
        AlertDialog.Builder builder = new AlertDialog.Builder( this )
                .setPositiveButton( getString( R.string.dialog_app_rate ), new RateLaterClickListener( this ) )
                .setNegativeButton( getString( R.string.dialog_your_feedback ), new RateNeverClickListener( this ) )
                .setNeutralButton( getString( R.string.dialog_ask_later ), new ExitDialogClickListener( this ) )
                .setMessage( message )
                .setTitle( title );
        AlertDialog ratingDialog = builder.create();
        ratingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate( savedInstanceState );
        // The stored language is applied before setContentView, so layouts inflated below already
        // use the chosen locale.
        language = getSharedPreferences( "Setting", Context.MODE_PRIVATE ).getString( "My_Lang", "" );
        setAppLanguage( language );
        setContentView( R.layout.activity_start );
        ButterKnife.bind( this );
        // Runs on every onCreate, including the restart that follows a language choice.
        requestPermissions();

        blendButton = (LinearLayout) findViewById( R.id.blend );
        songButton = (LinearLayout) findViewById( R.id.btnSong );
        pipButton = (LinearLayout) findViewById( R.id.btnpip );
        myCreationButton = (LinearLayout) findViewById( R.id.mycreation );
        langButton = (LinearLayout) findViewById( R.id.lang );

        rateAppsLayout = (RelativeLayout) findViewById( R.id.rateapps );
        RelativeLayout shareApp = (RelativeLayout) findViewById( R.id.shareapp );
        shareApp.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAppLink();
            }
        } );

        launchCount = getIntPref( "cntSP", "cntKey" );
        //We get the amount of app launches.
        if (launchCount == 0) {
            // The dialog is non-blocking, so the count is stored right away, before the user
            // picks. Example: a first launch reads 0, shows the dialog and stores 1. After a
            // language is chosen, restartActivity runs onCreate again, reads 1 and does not show
            // the dialog again.
            showLanguageDialog();
            launchCount++;
            putIntPref( launchCount, "cntSP", "cntKey" );
        }

        blendButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog only appears on screen, so the assignments below still happen
                // before any image or crop result can return.
                openPickerDialog( Activity_Select_Editor.this );
                // SharedSelection.screenType and pendingMode number the buttons differently.
                // Blend is option 1 but mode 3; keep both in step when adding a button.
                SharedSelection.screenType = 1;
                Activity_Select_Editor.this.pendingMode = 3;
            }
        } );

        // Sets mode 1, which opens Activity_Photo_Editor, with screenType 2.
        songButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickerDialog( Activity_Select_Editor.this );
                SharedSelection.screenType = 2;
                Activity_Select_Editor.this.pendingMode = 1;

            }
        } );
        // Sets mode 2, which opens Activity_PIP_Image, with screenType 3.
        pipButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickerDialog( Activity_Select_Editor.this );
                SharedSelection.screenType = 3;
                Activity_Select_Editor.this.pendingMode = 2;
            }
        } );


        // Opens the creations screen directly, without the picker or a pendingMode change.
        myCreationButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Select_Editor.this, MyFileActivity.class));

            }
        } );
        langButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLanguageDialog( Activity_Select_Editor.this );

            }
        } );
        // The store page used by the rate button below.
        final Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=com.example.photomixer" );

        rateAppsLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( "android.intent.action.VIEW", uri );
                try {
                    // A device with no app that can handle the store link throws
                    // ActivityNotFoundException, which is turned into a toast.
                    startActivity( intent );
                } catch (ActivityNotFoundException e) {

                    Toast.makeText( getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG ).show();
                }
            }
        } );

        adView = (AdView) findViewById( R.id.ad_view );

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd( adRequest );
        // The listener is attached after loadAd is called, while the banner loads in the
        // background. The banner is only made visible once an ad has loaded. A failed load leaves
        // the visibility the layout gave it.
        adView.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        } );

        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        // The title is cleared and title display is turned off, so the toolbar shows no app name.
        getSupportActionBar().setTitle( null );
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled( false );
        // Action bar elevation is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            supportActionBar.setElevation( 25f );
        }

        bannerView = (ImageView) findViewById( R.id.banner );
        nativeAdContainer = (LinearLayout) findViewById( R.id.llnative );

        // The native ad loader is built from the native ad unit id with a loaded-ad listener and a
        // general listener. Each RemoteException is caught, so a failure to attach one listener
        // does not stop the loader from being built.
        String nativeAdUnitId = getString( R.string.ad_id_native );
        y.b( this, "context cannot be null" );
        u12 adLoaderBuilder = n12.j.b.a( this, nativeAdUnitId, new g9() );
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener( this );
        try {
            adLoaderBuilder.a( new m3( loadedListener ) );
        } catch (RemoteException e) {
            y.d( "Failed to add google native ad listener", e );
        }
        EmptyListenerAdapter listener = new EmptyListenerAdapter( this );
        try {
            adLoaderBuilder.a( new r02( listener ) );
        } catch (RemoteException e) {
            y.d(
                    "Failed to set AdListener.", e );
        }
        // adLoader stays null when building it throws a RemoteException; the exception is logged
        // and no native ad is asked for.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader( this, adLoaderBuilder.t0() );
        } catch (RemoteException e) {
            y.c( "Failed to build AdLoader.", e );
        }
        AdRequest request = new AdRequest.Builder().build();
        if (adLoader != null) {
            adLoader.loadAd(request);
        }

        interstitialAd = new InterstitialAd( this );
        // The ad unit id is set before the first loadInterstitial call, which the ads SDK
        // requires.
        interstitialAd.setAdUnitId( getString( R.string.ad_id_interstitial ) );
        // When an interstitial closes, the next one is requested at once so that one can be ready
        // for the next editor launch.
        interstitialAd.setAdListener( new AdListener() {
            @Override
            public void onAdClosed() {
                onInterstitialClosed( Activity_Select_Editor.this );
                loadInterstitial();
            }
        } );
        loadInterstitial();
    }

    public final void showLanguageDialog() {
        //Create a dialog to show language type selector
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( this );
        builder.setTitle( "Select Your Language:-" );

        // The displayed names in this adapter are also the keys matched in the click listener
        // below. Adding or renaming a language means changing both places.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>( this, android.R.layout.select_dialog_singlechoice );
        arrayAdapter.add( "English" );
        arrayAdapter.add( "German" );
        arrayAdapter.add( "Chinese" );
        arrayAdapter.add( "French" );
        arrayAdapter.add( "Italian" );
        arrayAdapter.add( "Japanese" );
        arrayAdapter.add( "Korean" );
        arrayAdapter.add( "Russian" );
        arrayAdapter.add( "Spanish" );
        arrayAdapter.add( "Arabic" );
        arrayAdapter.add( "Hindi" );
        arrayAdapter.add( "Indonesian" );
        arrayAdapter.add( "Norwegian" );
        arrayAdapter.add( "Portuguese" );
        arrayAdapter.add( "Thai" );
        arrayAdapter.add( "Turkish" );
        arrayAdapter.add( "Ukrainian" );
        arrayAdapter.add( "Vietnamese" );
        // Cancel only dismisses the dialog; no language is stored and the activity is not
        // restarted.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        };
        // negative button of the dialog
        builder.setNegativeButton( "cancel", cancelListener );
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each match stores the language code and restarts the activity, so the new locale
                // reaches every inflated view. Example: tapping German stores de and restarts.
                if (arrayAdapter.getItem( which ).equals( "English" )) {
                    setAppLanguage( "en" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "German" )) {
                    setAppLanguage( "de" );
                    restartActivity();

                } else if (arrayAdapter.getItem( which ).equals( "Chinese" )) {
                    setAppLanguage( "zh" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "French" )) {
                    setAppLanguage( "fr" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Italian" )) {

                    setAppLanguage( "it" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Japanese" )) {
                    setAppLanguage( "ja" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Korean" )) {
                    setAppLanguage( "ko" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Russian" )) {
                    setAppLanguage( "ru" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Spanish" )) {
                    setAppLanguage( "es" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Arabic" )) {
                    setAppLanguage( "ar" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Hindi" )) {
                    setAppLanguage( "hi" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Indonesian" )) {
                    // in is the code java.util.Locale uses for Indonesian.
                    setAppLanguage( "in" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Norwegian" )) {
                    // Norwegian uses the Bokmål code nb.
                    setAppLanguage( "nb" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Portuguese" )) {

                    setAppLanguage( "pt" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Thai" )) {

                    setAppLanguage( "th" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Turkish" )) {
                    setAppLanguage( "tr" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Ukrainian" )) {
                    setAppLanguage( "uk" );
                    restartActivity();
                } else if (arrayAdapter.getItem( which ).equals( "Vietnamese" )) {
                    setAppLanguage( "vi" );
                    restartActivity();
                }
            }

        };
        // list items of the dialog
        builder.setAdapter( arrayAdapter, itemListener );

        builder.show();
    }

    public final void showInterstitial() {
        // Shows only when the interstitial has loaded; otherwise this call does nothing and does
        // not start a load.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void openStoreListing(Context context) {
        // Unlike the rate button and menu handlers, this does not catch ActivityNotFoundException,
        // so that exception reaches the caller.
        context.startActivity( new Intent( Intent.ACTION_VIEW,
                Uri.parse( "https://play.google.com/store/apps/details?id=com.example.photomixer" ) ) );
    }
    /** Shares the app's store link as plain text: the menu's Share and the Share App button. */
    public void shareAppLink() {
        // The store link is appended directly to the message text, with no separator.
        String sAux = "Hey! Check Out Blend Me Photo Editor;,you can decorate your photo, send gift, chocolate to your lovely brother or sweet sister.";
        sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.photocollage";
        Intent i = new Intent();
        i.setAction( Intent.ACTION_SEND );
        i.setType( "text/plain" );
        i.putExtra( Intent.EXTRA_TEXT, sAux );
        // Sent as a plain ACTION_SEND with no chooser.
        startActivity( i );
    }
    /**
     * A static entry point that lets the button listeners open the picker dialog.
     */
    public static void openPickerDialog(Activity_Select_Editor selected) {
        selected.showPickerDialog();

    }
    /**
     * Fills in a fixed recipient and subject, plus a body that lists the OS version, app version,
     * brand, model and manufacturer. The message/rfc822 type keeps the chooser to email-capable
     * apps.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent email = new Intent( Intent.ACTION_SEND );
        email.putExtra( Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"} );
        email.putExtra( Intent.EXTRA_CC, "" );

        try {
            //Getting device information
            String appVersion = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionName;

            email.putExtra( Intent.EXTRA_SUBJECT, "Feedback for PIP,Blend Me Photo Editor" );
            email.putExtra( Intent.EXTRA_TEXT,
                    "\n\n----------------------------------\n Device OS: Android \n Device OS version: " +
                            Build.VERSION.RELEASE + "\n App Version: " + appVersion + "\n Device Brand: " + Build.BRAND +
                            "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER );

            email.setType( "message/rfc822" );
            context.startActivity( Intent.createChooser( email, "Choose an Email client :" ) );
        } catch (Exception e) {
            Log.d( "OpenFeedback", e.getMessage() );
        }
    }
    public static void openLanguageDialog(Activity_Select_Editor selected) {
        selected.showLanguageDialog();
    }
    /**
     * onAdDismissed has an empty body, so closing an interstitial leads only to the reload in the
     * listener set up in onCreate.
     */
    public static void onInterstitialClosed(Activity_Select_Editor selected) {
        selected.onAdDismissed();
    }

    public final void onAdDismissed() {
    }
    public static void requestPermissionsFrom(Activity_Select_Editor selected) {
        selected.requestPermissions();
    }
    /**
     * Returns 0 when the key has never been written, and 0 is exactly the first-launch case in
     * onCreate.
     */
    public int getIntPref(String sharefile, String keyname) {
        SharedPreferences pref = getSharedPreferences( sharefile, Activity_Select_Editor.MODE_PRIVATE );
        int value = pref.getInt( keyname, 0 );
        return value;
    }

    public void putIntPref(int value, String sharefile, String keyname) {
        SharedPreferences pref = getSharedPreferences( sharefile, Activity_Select_Editor.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt( keyname, value );
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
    /**
     * Sets the process default locale and updates the base context's resources, which affects only
     * views inflated afterwards. The code is also stored under My_Lang, so the next onCreate
     * applies it again. apply writes it asynchronously.
     */
    public void setAppLanguage(String languageToLoad) {
        Locale locale = new Locale( languageToLoad );
        Locale.setDefault( locale );
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration( config, getBaseContext().getResources().getDisplayMetrics() );
        SharedPreferences.Editor editor = getSharedPreferences( "Setting", Context.MODE_PRIVATE ).edit();
        editor.putString( "My_Lang", languageToLoad );
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate( R.menu.menu_main, menu );
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button gets the same rating dialog as Back, and the item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {

            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else if (item.getItemId() == R.id.share_app) {
            shareAppLink();
        } else if (item.getItemId() == R.id.moreapp) {
            // Opens the developer's store page. If no app can handle the link, a toast is shown
            // instead.
            Uri uri = Uri.parse( "https://play.google.com/store/apps/developer?id=Example%20Studio" );
            Intent i = new Intent( Intent.ACTION_VIEW, uri );
            try {
                startActivity( i );
            } catch (ActivityNotFoundException e) {

                Toast.makeText( getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG ).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse( "https://play.google.com/store/apps/details?id=com.example.photocollage" );
            Intent i = new Intent( Intent.ACTION_VIEW, uri );
            try {
                startActivity( i );
            } catch (ActivityNotFoundException e) {
                Toast.makeText( getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG ).show();
            }
        }

        // Share, more apps and rate fall through to here after their action, so they return the
        // superclass result rather than true.
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed together with the activity.
        if (adView != null) {
            adView.pause();
            Log.i( "pause", "pause view" );
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    public final void requestPermissions() {
        // Requests read storage, write storage and camera together. onSameThread delivers the
        // listener callbacks on the calling thread. PermissionsListener reacts only when a
        // permission has been permanently denied.
        Dexter.withActivity( this )
                .withPermissions( "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA" ).withListener( new PermissionsListener() )
                .onSameThread()
                .check();
    }

    /**
     * Finishing and starting the same intent creates a new instance, whose onCreate reads the
     * language that was just stored.
     */
    public void restartActivity() {
        finish();
        startActivity( getIntent() );

    }

    /**
     * Builds the camera-or-gallery dialog. Each button dismisses it only after its action has
     * started, so a failure in the gallery branch leaves the dialog open.
     */
    public final void showPickerDialog() {
        final Dialog dialog = new Dialog( this );
        dialog.setContentView( R.layout.chooseoption );
        dialog.setTitle( "Android Custom Dialog Box" );
        TextView text = (TextView) dialog.findViewById( R.id.text2 );
        text.setText( getText( R.string.gallerydiolog ) );
        ImageButton camera = (ImageButton) dialog.findViewById( R.id.camera );

        ImageButton gallery = (ImageButton) dialog.findViewById( R.id.gallery );
        gallery.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches start the same gallery pick with request code 1. When write access
                // is already held, the Dexter request also runs first.
                boolean hasPermission = Activity_Select_Editor.hasStoragePermission( Activity_Select_Editor.this );
                try {
                    if (hasPermission) {

                        Activity_Select_Editor.requestPermissionsFrom( Activity_Select_Editor.this );
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),1);
                        dialog.dismiss();
                    } else {
                        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),1);
                        dialog.dismiss();
                    }

                } catch (OutOfMemoryError memEx) {
                    memEx.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError soe) {
                    soe.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } );

        camera.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is denied the dialog only re-requests permissions and closes.
                // The user has to tap the camera button again once access is granted.
                if (ContextCompat.checkSelfPermission( Activity_Select_Editor.this,
                        "android.permission.CAMERA" ) == PackageManager.PERMISSION_DENIED) {
                    Activity_Select_Editor.requestPermissionsFrom( Activity_Select_Editor.this );
                    dialog.dismiss();
                    return;
                }
                // take a camera picture, then crop it into the cache file
                RxImagePicker.with( Activity_Select_Editor.this ).requestImage( Sources.CAMERA ).subscribe( new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) {
                        UCrop.of( uri,
                                Uri.fromFile( new File( Activity_Select_Editor.this.getCacheDir(), "destination.jpg" ) ) )
                                .start( Activity_Select_Editor.this );
                        dialog.dismiss();
                    }
                } );
            }
        } );
        dialog.show();
    }

    /**
     * Only a permanent denial produces a response: a dialog that cannot be cancelled and whose
     * single button leads to the system settings. Any other outcome is ignored.
     */
    public class PermissionsListener implements MultiplePermissionsListener {

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            report.areAllPermissionsGranted();
            boolean anyPermanentlyDenied = report.isAnyPermissionPermanentlyDenied();
            if (anyPermanentlyDenied) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder( Activity_Select_Editor.this );
                builder.setTitle( "Change Permissions in Settings" );
                builder.setMessage( "\nClick SETTINGS to Manually Set\nPermissions to use this app" );
                builder.setCancelable( false );
                Activity_Select_Editor.PermissionsListener.SettingsClickListener clickListener = new Activity_Select_Editor.PermissionsListener.SettingsClickListener();
                builder.setPositiveButton( "SETTINGS", clickListener );
                androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            // No rationale is shown; the system permission prompt goes ahead at once.
            token.continuePermissionRequest();
        }

        /**
         * AlertDialog dismisses itself after this button is pressed, so only the settings screen
         * has to be opened here.
         */
        public class SettingsClickListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent( "android.settings.APPLICATION_DETAILS_SETTINGS" );
                Uri uri = Uri.fromParts( "package", Activity_Select_Editor.this.getPackageName(), null );
                intent.setData( uri );
                // onActivityResult ignores request code 1000: for every result code except 96 it
                // returns without acting.
                Activity_Select_Editor.this.startActivityForResult( intent, 1000 );
            }
        }
    }
}
