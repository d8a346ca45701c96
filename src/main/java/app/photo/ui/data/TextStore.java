package app.photo.ui.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.photo.ui.model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the texts written on photos, in order, as a JSON array in the private "texts" file.
 */
public class TextStore {
    public static final String PREFS = "texts";
    public static final String KEY = "list";

    /**
     * The stored texts in the order they were added, or null when none is stored yet.
     */
    public ArrayList<TextItem> loadTexts(Context context) {
        JSONArray array = read(context);
        if (array.length() == 0) {
            return null;
        }
        ArrayList<TextItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            TextItem item = new TextItem();
            item.text = array.optString(i);
            items.add(item);
        }
        return items;
    }

    public void addText(Context context, TextItem item) {
        JSONArray array = read(context);
        array.put(item.text);
        prefs(context).edit().putString(KEY, array.toString()).apply();
    }

    public static JSONArray read(Context context) {
        try {
            return new JSONArray(prefs(context).getString(KEY, "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
