package app.photo.ui.progress;

/**
 * Marks a screen that follows progress changes; nothing calls it through this type.
 */
public interface OnProgressChangedListener {
}
