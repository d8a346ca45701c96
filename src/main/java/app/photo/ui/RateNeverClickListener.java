/*
 * Handles this rate-dialog button. It starts a feedback email through the editor's static helper,
 * then saves the same pref_app_rate false value that RateLaterClickListener writes.
 */
package app.photo.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.galsania.photocollage.Activity_Select_Editor;

public class RateNeverClickListener implements DialogInterface.OnClickListener {
    public final Activity_Select_Editor editor;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity_Select_Editor.sendFeedbackEmail(editor);
        Context applicationContext = editor.getApplicationContext();
        // Whichever rate listener runs first creates the shared holder, using the application
        // context.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(applicationContext);
        }
        SharedPreferences.Editor edit = AppPreferences.instance.prefs.edit();
        edit.putBoolean("pref_app_rate", false);
        // commit writes the change synchronously before returning.
        edit.commit();
    }
    public RateNeverClickListener(Activity_Select_Editor editor) {
        this.editor = editor;
    }
}
