package unnamed;

import android.app.Application;

/** Main-process part of the SDK's start: the statistics session of the process. */
public final class MainProcessInitializer {
    public static void init(Application app) {
        new StatsStarter().start();
    }
}
