package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Hands out the app's SharedPreferences files by name. */
public final class SharedPrefsFactory {
    private SharedPrefsFactory() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
