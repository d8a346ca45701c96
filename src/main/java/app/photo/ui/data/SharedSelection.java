package app.photo.ui.data;

import android.graphics.Bitmap;

/**
 * What one screen hands to the next: the start screen's choice, the editor's mode, the saved
 * picture and the file picked from the saved files.
 */
public class SharedSelection {
    /**
     * The start screen's button: 1 blend, 2 text on photo, 3 PIP. The editor picks its title by it.
     */
    public static int screenType;
    /**
     * How the editor loads its picture: "pic", "pip" or "blend". Never null.
     */
    public static String mode = "pic";
    public static SharedSelection instance;

    /**
     * The picture the editor saved last, shown by ActivityOutput when no file is selected.
     */
    public Bitmap bitmap;
    /**
     * The saved file tapped in MyFileActivity; cleared before the editor saves.
     */
    public String selectedPath;

    public static SharedSelection getInstance() {
        if (instance == null) {
            instance = new SharedSelection();
        }
        return instance;
    }
}
