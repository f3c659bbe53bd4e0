/*
 * Keeps the app version codes the user chose to skip, stored in the private update_preference
 * SharedPreferences file under ignoreVersions. A read parses the stored text into a mutable list
 * of strings. An add reads that list, appends the code and writes the whole list back. Both need
 * AppContextHolder3 to supply a context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoredVersionStore {
    private static final String PREFS_NAME = "update_preference";

    private static SharedPreferences getPreferences() {
        Context context = AppContextHolder3.getInstance().getContext();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void addIgnoredVersion(int versionCode) {
        List<String> versions = getIgnoredVersions();
        // A code that is already present is skipped, so each code is stored at most once and
        // nothing is written.
        if (!versions.contains(String.valueOf(versionCode))) {
            versions.add(String.valueOf(versionCode));
            SharedPreferences preferences = getPreferences();
            preferences
                    .edit()
                    .putString("ignoreVersions", versions.toString())
                    .apply();
        }
    }

    public static List<String> getIgnoredVersions() {
        SharedPreferences preferences = getPreferences();
        String s = preferences.getString("ignoreVersions", "");
        if (TextUtils.isEmpty(s)) {
            return new ArrayList<>();
        }
        // The list is stored in List.toString() form, e.g. "[1, 2]"
        String[] split = s.replace("[", "").replace("]", "").split(", ");
        // Wrapped in an ArrayList because Arrays.asList returns a fixed-size list, and
        // addIgnoredVersion calls add on the result.
        return new ArrayList<>(Arrays.asList(split));
    }

}
