package app.photo.editor.blend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galsania.photocollage.blend.Blend_Me_Photo_Activity;

/**
 * Removes the newest overlay from saveLayout and hands the alpha bar to the one below it; the
 * blur bar waits for a touch on an overlay.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Blend_Me_Photo_Activity activity;

    public DeleteClickListener(Blend_Me_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RelativeLayout newest = lastOverlay(activity.saveLayout.getChildCount());
        if (newest == null) {
            return;
        }
        activity.saveLayout.removeView(newest);
        RelativeLayout previous = lastOverlay(activity.saveLayout.getChildCount());
        Blend_Me_Photo_Activity.blendedImage = previous == null ? null : (ImageView) previous.getChildAt(1);
        Blend_Me_Photo_Activity.originalBitmap = null;
    }

    /**
     * The last overlay among saveLayout's first count children, or null.
     */
    public RelativeLayout lastOverlay(int count) {
        for (int i = count - 1; i >= 0; i--) {
            View child = activity.saveLayout.getChildAt(i);
            if (isOverlay(child)) {
                return (RelativeLayout) child;
            }
        }
        return null;
    }

    /**
     * An overlay as addBlendedOverlay builds it: a RelativeLayout holding the invisible sizing
     * image and then the blended image.
     */
    public static boolean isOverlay(View view) {
        if (!(view instanceof RelativeLayout)) {
            return false;
        }
        RelativeLayout layout = (RelativeLayout) view;
        return layout.getChildCount() == 2
                && layout.getChildAt(0) instanceof ImageView
                && layout.getChildAt(0).getVisibility() == View.INVISIBLE
                && layout.getChildAt(1) instanceof ImageView;
    }
}
