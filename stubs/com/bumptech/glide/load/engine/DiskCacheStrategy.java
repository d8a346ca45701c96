package com.bumptech.glide.load.engine;

/** Stand-in for the image loader's disk cache strategy. */
public enum DiskCacheStrategy {
    NONE
}
