package app.photo.editor.blend;

import android.view.View;

import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;

/**
 * Acts as the back key: the activity asks before leaving.
 */
public class BackClickListener implements View.OnClickListener {
    public final Blend_Me_Photo_Activity activity;

    public BackClickListener(Blend_Me_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
