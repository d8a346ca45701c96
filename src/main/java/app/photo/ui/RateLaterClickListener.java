/*
 * Handles this rate-dialog button. It opens the store listing through the editor's static helper,
 * then saves pref_app_rate as false in the shared preferences.
 */
package app.photo.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.galsania.photocollage.Activity_Select_Editor;

public class RateLaterClickListener implements DialogInterface.OnClickListener {
    public final Activity_Select_Editor editor;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity_Select_Editor.openStoreListing(editor);
        Context applicationContext = editor.getApplicationContext();
        // The shared holder is created lazily on first use, from the application context.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(applicationContext);
        }
        SharedPreferences.Editor edit = AppPreferences.instance.prefs.edit();
        edit.putBoolean("pref_app_rate", false);
        // commit writes the change synchronously before returning.
        edit.commit();
    }


    public RateLaterClickListener(Activity_Select_Editor editor) {
        this.editor = editor;
    }
}
