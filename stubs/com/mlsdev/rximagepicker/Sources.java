package com.mlsdev.rximagepicker;

/** Stand-in for the camera picker's source. */
public enum Sources {
    CAMERA
}
