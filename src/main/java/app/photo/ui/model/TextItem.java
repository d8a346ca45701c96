package app.photo.ui.model;

/**
 * One stored text, offered again as a suggestion in the editor.
 */
public class TextItem {
    public String text;
}
