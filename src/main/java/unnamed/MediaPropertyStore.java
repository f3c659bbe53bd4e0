/*
 * Singleton over one SharedPreferences file named after the package plus "_properties", opened on
 * first use. get reads a string with a fallback, and put and set both write one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Text properties of the app (debug and environment settings) kept in their own SharedPreferences file. */
public final class MediaPropertyStore {

    private static final MediaPropertyStore INSTANCE = new MediaPropertyStore();

    private SharedPreferences prefs;

    public static MediaPropertyStore getInstance() { return INSTANCE; }

    /**
     * Synchronized so that two first calls do not both open the file.
     */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context app = Utils.getApp();
            prefs = app.getSharedPreferences(app.getPackageName() + "_properties", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public String get(String key, String def) { return prefs().getString(key, def); }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public void put(String key, String value) { prefs().edit().putString(key, value).apply(); }

    public void set(String key, String value) { put(key, value); }
}
