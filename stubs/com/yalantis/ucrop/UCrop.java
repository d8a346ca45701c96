package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the crop library's request: starts UCropActivity for result (request 69) and reads
 * its answer.
 */
public class UCrop {
    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Starts the crop screen for result under request 69. */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtra(UCropActivity.EXTRA_INPUT_URI, source);
        intent.putExtra(UCropActivity.EXTRA_OUTPUT_URI, destination);
        activity.startActivityForResult(intent, 69);
    }

    /** The output Uri of a finished crop. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(UCropActivity.EXTRA_OUTPUT_URI);
    }

    /** The error of a failed crop (result code 96). */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(UCropActivity.EXTRA_ERROR);
    }
}
