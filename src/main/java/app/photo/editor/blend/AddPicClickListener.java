package app.photo.editor.blend;

import android.view.View;

import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;

/**
 * Opens the gallery picker; the picked photo comes back as a new overlay.
 */
public class AddPicClickListener implements View.OnClickListener {
    public final Blend_Me_Photo_Activity activity;

    public AddPicClickListener(Blend_Me_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Blend_Me_Photo_Activity.launchPicker(activity);
    }
}
