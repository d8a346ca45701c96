package com.bumptech.glide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the image loader's entry point: gives a request manager for an activity or a
 * fragment. The loading itself is done by the Android framework (see RequestBuilder).
 */
public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }
}
