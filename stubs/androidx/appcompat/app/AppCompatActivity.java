package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.karumi.dexter.Dexter;

/**
 * Stand-in for the appcompat activity base every screen extends. It is a plain
 * android.app.Activity: the toolbar becomes the framework action bar.
 */
public class AppCompatActivity extends Activity {

    /** Sets the toolbar as this activity's action bar (Activity.setActionBar). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, wrapped. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    /** Hands the answer to a permission request on to the Dexter stand-in. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Dexter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
