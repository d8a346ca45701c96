/*
 * start() resolves the launch intent, builds that activity through its full setup and idles the
 * main looper. It then hands the window's decor view, and the decor view of any dialog still
 * showing, to print(). print() walks the tree depth first and uses name() to turn ids into
 * resource entry names.
 */
package com.galsania.photocollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would (the manifest's launcher activity) and prints what is on
 * screen: each visible view's id and text. Run it with `mvn -q test -Dtest=StartApp`; the normal
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity declared in the manifest, so no
        // screen class is named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible; idling afterwards
        // runs posted work before the tree is read.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen " + screen.getSimpleName() + ", title \"" + activity.getTitle() + "\":");
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    static void print(View view, String indent) {
        // Gone and invisible views end the walk at that point, so their children are skipped as
        // well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? null : name(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view with neither a named id nor text is not printed, and its children keep the
        // parent's indent, so unnamed wrappers add no depth.
        boolean shown = id != null || (text != null && text.length() > 0);
        if (shown) {
            System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text == null || text.length() == 0 ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids with no resource entry, such as generated ones, make getResourceEntryName throw
            // Resources.NotFoundException, a RuntimeException; null then makes the view count as
            // unnamed.
            return null;
        }
    }
}
