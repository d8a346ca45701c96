/*
 * Wraps the private "app_prefs" SharedPreferences; callers create the shared static instance on
 * first use and then edit prefs directly.
 */
package app.photo.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public static AppPreferences instance;
    public SharedPreferences prefs;

    public AppPreferences(Context context){
        prefs= context.getSharedPreferences("app_prefs",Context.MODE_PRIVATE);
    }
}
