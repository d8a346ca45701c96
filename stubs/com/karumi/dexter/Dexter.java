package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Dexter permissions library: checks the permissions and asks the system for
 * the missing ones (Activity.requestPermissions). The answer comes back through
 * AppCompatActivity.onRequestPermissionsResult to onRequestPermissionsResult here. A permission is
 * permanently denied when it was asked before (kept in the app's SharedPreferences "dexter"),
 * is still denied, and has no rationale to show.
 */
public final class Dexter {
    private static final int REQUEST_CODE = 4242;
    /** The check waiting for the system's answer, if any. */
    private static Dexter pending;

    private final Activity activity;
    private final SharedPreferences asked;
    private final MultiplePermissionsReport report = new MultiplePermissionsReport();
    private final List<String> toAsk = new ArrayList<>();
    private List<String> permissions;
    private MultiplePermissionsListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
        asked = activity.getSharedPreferences("dexter", Context.MODE_PRIVATE);
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** The listener is always called on the thread that calls check() or gets the answer. */
    public Dexter onSameThread() {
        return this;
    }

    /** Reports at once when nothing is left to ask; otherwise asks, after a rationale if needed. */
    public void check() {
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                report.granted.add(permission);
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                toAsk.add(permission);
                rationale.add(new PermissionRequest(permission));
            } else if (asked.getBoolean(permission, false)) {
                report.permanentlyDenied.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            listener.onPermissionsChecked(report);
        } else if (rationale.isEmpty()) {
            request();
        } else {
            listener.onPermissionRationaleShouldBeShown(rationale, this::request);
        }
    }

    private void request() {
        SharedPreferences.Editor editor = asked.edit();
        for (String permission : toAsk) {
            editor.putBoolean(permission, true);
        }
        editor.apply();
        pending = this;
        activity.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    /** Takes the system's answer to the pending request and reports it. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        Dexter check = pending;
        pending = null;
        List<String> answered = Arrays.asList(permissions);
        for (String permission : check.toAsk) {
            int i = answered.indexOf(permission);
            if (i >= 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                check.report.granted.add(permission);
            } else if (check.activity.shouldShowRequestPermissionRationale(permission)) {
                check.report.denied.add(permission);
            } else {
                check.report.permanentlyDenied.add(permission);
            }
        }
        check.listener.onPermissionsChecked(check.report);
    }
}
