package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

/** Reads back a device id kept under a key: the app's preferences, the system settings, the app's debug file. */
public final class IdSource {

    public static String readPrimaryId(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String readSecondaryId(Context context, String key) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    public static String readDebugId(Context context, String key) {
        return FileUtils5.readExternalFileTextSafely(context, key);
    }
}
