package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Stand-in for the drawee image pipeline's entry point: init with a context (nothing to set up),
 * and new controller builders.
 */
public class Fresco {
    /** Init: nothing to do. */
    public static void initialize(Context ctx) {
    }

    /** A new controller builder. */
    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
