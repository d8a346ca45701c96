/*
 * Robolectric tests of the start screen. They cover the first-run language choice and restart, the
 * crop each editor button leads through, camera permission handling, and the rate, share and
 * more-apps intents. They also cover the back-press rating dialog and native ad display. Each test
 * starts the app through AppFlow, drives buttons, dialogs and menu items, and reads what was
 * started, stored in preferences, broadcast or shown. Static helpers find the list inside a
 * dialog, raise the back dialog and fetch the placed ad view.
 */
package com.galsania.photocollage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import a.g.b.a.f.a.d3;
import app.photo.ui.AppPreferences;
import app.photo.ui.NativeAdLoadedListener;
import app.photo.ui.data.SharedSelection;
import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import static com.galsania.photocollage.AppFlow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The store page that both the rate button and the rate dialog are expected to open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.example.photomixer";

    @Before
    public void freshProcess() {
        // A phone starts each run in a new process; the host keeps these statics between tests.
        AppPreferences.instance = null;
    }

    @Test
    public void firstStartPicksLanguageAndRestarts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity_Select_Editor start = startApp();
        // The counter under cntKey in "cntSP" reads 1 after the first start; after the restart the
        // test expects it still at 1.
        assertEquals(1, context().getSharedPreferences("cntSP", 0).getInt("cntKey", 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView languages = list(dialog.getWindow().getDecorView());
        assertEquals("German", languages.getAdapter().getItem(1));
        // Item 1 is German; clicking it stores "de" under My_Lang, switches the default locale and
        // finishes the screen.
        shadowOf(languages).performItemClick(1);
        idle();

        assertEquals("de", context().getSharedPreferences("Setting", 0).getString("My_Lang", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertTrue(start.isFinishing());
        Intent restart = shadowOf(start).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks the restart reopens the screen the launcher started.
        assertTrue(restart.filterEquals(start.getIntent()));
        Activity_Select_Editor again = open(Activity_Select_Editor.class, restart).get();
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The latest alert dialog is still the first one, so the restarted screen asks no second
        // time once a language is stored.
        assertSame("no second language dialog", dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, context().getSharedPreferences("cntSP", 0).getInt("cntKey", 0));
    }

    /** The first item list inside the view. */
    static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth first, returning the first ListView in pre-order, or null when the tree has none;
        // the loop condition checks ViewGroup, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachButtonCropsThePictureIntoItsScreen() throws Exception {
        Activity_Select_Editor start = startApp();
        // A stale "pip" value, which the editor opened from the text button must replace with
        // "pic".
        SharedSelection.mode = "pip";
        Intent pip = pickAndCrop(start, R.id.btnpip);
        assertEquals(Activity_PIP_Image.class.getName(), pip.getComponent().getClassName());
        Intent blend = pickAndCrop(start, R.id.blend);
        assertEquals(Blend_Me_Photo_Activity.class.getName(), blend.getComponent().getClassName());
        Intent text = pickAndCrop(start, R.id.btnSong);
        String cropped = Uri.parse(text.getStringExtra("imageUri")).getPath();
        // The crop result is read back from destination.jpg in the cache folder, and it is 300 px
        // wide.
        assertEquals(new File(start.getCacheDir(), "destination.jpg").getPath(), cropped);
        assertEquals(300, BitmapFactory.decodeFile(cropped).getWidth());

        Activity_Photo_Editor editor = open(Activity_Photo_Editor.class, text).get();
        assertEquals("Write Text On Photo", ((TextView) editor.findViewById(R.id.headername)).getText().toString());
        assertEquals("pic", SharedSelection.mode);
    }

    @Test
    public void cropErrorOpensNothing() throws Exception {
        Activity_Select_Editor start = startApp();
        // tapGallery returns the gallery request the button started, so the test can answer it.
        ShadowActivity.IntentForResult pick = tapGallery(start, R.id.blend);
        // The gallery hands back a picture that is gone by the time the crop reads it.
        Uri gone = Uri.fromFile(new File(start.getCacheDir(), "deleted.jpg"));
        // Answers RESULT_OK with a file URI that was never created.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));
        runCrop(start);
        Intent last = shadowOf(start).getNextStartedActivity();
        // The crop activity is still the last one started, so no editor opens after the failed
        // crop.
        assertEquals("nothing opened after the crop", UCropActivity.class.getName(), last.getComponent().getClassName());
    }

    @Test
    public void cameraPictureGoesThroughTheCrop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity_Select_Editor start = startApp();
        start.findViewById(R.id.btnpip).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.camera).performClick();
        // Choosing the camera closes the picker dialog before the picture goes through the crop.
        assertFalse(picker.isShowing());
        runCrop(start);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Activity_PIP_Image.class.getName(), next.getComponent().getClassName());
        // The PIP screen receives a 64 px wide picture through the imageUri extra.
        assertEquals(64, BitmapFactory.decodeFile(Uri.parse(next.getStringExtra("imageUri")).getPath()).getWidth());
    }

    @Test
    public void cameraWithoutPermissionAsksAgain() {
        Activity_Select_Editor start = startApp();
        ShadowActivity.PermissionsRequest first = shadowOf(start).getLastRequestedPermission();
        // 4242 is the request code of the permission request the start screen makes on launch.
        assertEquals(4242, first.requestCode);
        // Denied once: the system now has a rationale to show.
        shadowOf(start.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // -1 is PackageManager.PERMISSION_DENIED for each of the three permissions; with a
        // rationale available this is an ordinary denial, while the next test, without one, gets
        // the settings dialog.
        start.onRequestPermissionsResult(4242, first.requestedPermissions, new int[]{-1, -1, -1});

        start.findViewById(R.id.btnSong).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.camera).performClick();
        // Tapping the camera without the permission makes a new permission request instead of
        // starting the camera.
        assertNotSame("asked again", first, shadowOf(start).getLastRequestedPermission());
        // The next record started for a result still carries 4242, not a camera or crop request.
        assertEquals("no crop after it", 4242, shadowOf(start).getNextStartedActivityForResult().requestCode);
        assertFalse(picker.isShowing());
    }

    @Test
    public void permanentlyDeniedPermissionOpensSettings() {
        Activity_Select_Editor start = startApp();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // No rationale is set here, so the same denial counts as permanent and a dialog offering
        // the settings appears.
        start.onRequestPermissionsResult(4242, request.requestedPermissions, new int[]{-1, -1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change Permissions in Settings", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The intent opens this app's details page in system settings, addressed by a package:
        // URI.
        assertEquals(Uri.parse("package:" + start.getPackageName()), settings.intent.getData());
    }

    @Test
    public void rateAndMenuSendTheirIntents() {
        Activity_Select_Editor start = startApp();
        start.findViewById(R.id.rateapps).performClick();
        // getNextStartedActivity takes one recorded intent off each call, so every assertion reads
        // the intent from the tap just before it.
        assertEquals(Uri.parse(STORE), shadowOf(start).getNextStartedActivity().getData());
        shadowOf(start).clickMenuItem(R.id.share_app);
        Intent menuShare = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, menuShare.getAction());
        start.findViewById(R.id.shareapp).performClick();
        Intent buttonShare = shadowOf(start).getNextStartedActivity();
        assertEquals("text/plain", buttonShare.getType());
        // filterEquals ignores extras, so the shared text is compared separately on the next line.
        assertTrue("the button shares what the menu does", menuShare.filterEquals(buttonShare));
        assertEquals(menuShare.getStringExtra(Intent.EXTRA_TEXT), buttonShare.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(start).clickMenuItem(R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, shadowOf(start).getNextStartedActivity().getAction());
        shadowOf(start).clickMenuItem(R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW, shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void noStoreAppShowsToast() {
        Activity_Select_Editor start = startApp();
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, as on a phone without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.findViewById(R.id.rateapps).performClick();
        shadowOf(start).clickMenuItem(R.id.moreapp);
        // Each failed launch, from the rate button and from the more-apps item, shows one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        // The expected text keeps its leading space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backRateOpensStoreAndClearsFlag() {
        Activity_Select_Editor start = startApp();
        AlertDialog dialog = backDialog(start);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse(STORE), shadowOf(start).getNextStartedActivity().getData());
        // getBoolean defaults to true here, so reading false proves the flag was written as false
        // after rating.
        assertFalse(context().getSharedPreferences("app_prefs", 0).getBoolean("pref_app_rate", true));
    }

    @Test
    public void backFeedbackAndAskLater() {
        Activity_Select_Editor start = startApp();
        backDialog(start).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an email intent, recognised by its message/rfc822 type, and the
        // feedback answer clears the same flag.
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertFalse(context().getSharedPreferences("app_prefs", 0).getBoolean("pref_app_rate", true));

        // Pressing back again still brings up a dialog, which is now answered with the neutral
        // button.
        AlertDialog later = backDialog(start);
        later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(later.isShowing());
        assertTrue(start.isFinishing());
        // The first recorded broadcast is ACTION_CLOSE, sent as the screen finishes.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    static AlertDialog backDialog(Activity_Select_Editor start) {
        start.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void nativeAdsReplaceTheBanner() {
        Activity_Select_Editor start = startApp();
        d3 first = new d3();
        first.headline = "First";
        first.body = "Body";
        first.icon = new d3.Icon(new ColorDrawable(Color.RED));
        // A loaded ad with headline, body and icon hides the banner and shows the native
        // container.
        new NativeAdLoadedListener(start).onUnifiedNativeAdLoaded(first);
        assertEquals(View.GONE, start.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.llnative).getVisibility());
        UnifiedNativeAdView adView = nativeAdView(start);
        assertEquals("First", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Body", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getIconView().getVisibility());

        d3 second = new d3();
        second.headline = "Second";
        new NativeAdLoadedListener(start).onUnifiedNativeAdLoaded(second);
        // nativeAdView insists on one child in the placeholder, so the second ad replaces the
        // first view instead of stacking on it.
        adView = nativeAdView(start);
        assertEquals("Second", ((TextView) adView.getHeadlineView()).getText().toString());
        // The second ad has only a headline, so the body and rating views turn invisible and the
        // icon view is gone.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
    }

    /**
     * Fails unless the placeholder holds exactly one view, then returns that view as the ad view.
     */
    static UnifiedNativeAdView nativeAdView(Activity_Select_Editor start) {
        FrameLayout placeholder = start.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, placeholder.getChildCount());
        return (UnifiedNativeAdView) placeholder.getChildAt(0);
    }
}
