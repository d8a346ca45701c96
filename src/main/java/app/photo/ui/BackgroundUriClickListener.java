/*
 * Handles a tap on one background thumbnail. It builds a resource URI from the adapter's resIds
 * entry, passes it to the editor's setScreen, and then sets the editor's hasLoadedImage flag.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;

import app.common.text.util.StringHelper;
import com.galsania.photocollage.Activity_Photo_Editor;

/**
 * Shows the background at index by handing the editor a resource URI; filters are then locked.
 */
public class BackgroundUriClickListener implements View.OnClickListener {
    public final Activity_Photo_Editor.BackgroundAdapter adapter;
    public final int index;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        // The URI is the android.resource scheme, then the app's package, then the numeric
        // resource id. For example, a resIds[index] of 42 gives a URI ending in "/42".
        adapter.editor.setScreen(Uri.parse(StringHelper.builder("android.resource://com.galsania.photocollage/").append(adapter.resIds[index]).toString()));
        adapter.editor.hasLoadedImage = true;
    }


    public BackgroundUriClickListener(Activity_Photo_Editor.BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        index = position;
    }
}
