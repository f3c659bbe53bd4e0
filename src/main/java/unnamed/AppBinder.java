package unnamed;

import android.app.Application;

/** Binds the started SDK to the application: the app-wide context provider answers it from now on. */
public final class AppBinder {
    public static void bind(Application app) {
        AppContextProvider.setApplication(app);
    }
}
