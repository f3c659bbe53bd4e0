package unnamed;

import android.app.Application;

/** Converts sizes by the app's display, which the start sets up. */
public final class ValueConverter {
    private static float density = 1f;

    public static void setupDisplay(Application app) {
        density = app.getResources().getDisplayMetrics().density;
    }
}
