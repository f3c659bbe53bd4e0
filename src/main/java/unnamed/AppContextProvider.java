package unnamed;

import android.app.Application;

/** Holds the application set at process start; its config answers the app's folder name. */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();
    private static Application application;

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static AppContextProvider getInstance() { return INSTANCE; }

    public Application getContextHolder() { return application; }

    public AppContextProvider getConfig() { return this; }

    public String getAppDir() { return ConfigConstants.APP_DIR_NAME; }
}
