/*
 * Closes the app from the exit dialog. It dismisses the dialog, broadcasts an "ACTION_CLOSE"
 * intent to any receiver registered for that action, and then finishes the editor activity.
 */
package app.photo.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.galsania.photocollage.Activity_Select_Editor;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity_Select_Editor editor;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        editor.sendBroadcast(new Intent("ACTION_CLOSE"));
        editor.finish();
    }

    public ExitDialogClickListener(Activity_Select_Editor editor) {
        this.editor = editor;
    }
}
