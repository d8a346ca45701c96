package app.photo.ui;

import com.google.android.gms.ads.AdListener;
import com.galsania.photocollage.Activity_Select_Editor;

/**
 * Every failed load is ignored, and the editor argument is not kept.
 */
public class EmptyListenerAdapter extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }


    public EmptyListenerAdapter(Activity_Select_Editor editor) {
    }
}
