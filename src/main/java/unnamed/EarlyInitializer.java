package unnamed;

import android.app.Application;

/** The first step of the SDK's start: the SDK's context holder gets the application. */
public final class EarlyInitializer {
    public static void init(Application app) {
        AppContextHolder4.setApplication(app);
    }
}
