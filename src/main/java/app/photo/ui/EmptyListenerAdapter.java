package app.photo.ui;

import a.g.b.a.a.b_2;
import com.galsania.photocollage.Activity_Select_Editor;

/**
 * Every a(int) call is ignored, and the editor argument is not kept.
 */
public class EmptyListenerAdapter extends b_2 {
    @Override
    public void a(int i) {
    }


    public EmptyListenerAdapter(Activity_Select_Editor editor) {
    }
}
