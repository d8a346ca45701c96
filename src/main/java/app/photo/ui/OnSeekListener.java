package app.photo.ui;

/**
 * Marks a screen that takes seek bar changes from its panels; it declares no calls of its own.
 */
public interface OnSeekListener {
}
