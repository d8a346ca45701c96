package a.j.a;

/** Stand-in for the camera picker's source. */
public enum b_2 {
    CAMERA
}
