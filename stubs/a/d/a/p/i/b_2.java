package a.d.a.p.i;

/** Stand-in for the image loader's disk cache strategy. */
public enum b_2 {
    NONE
}
