package unnamed;

/** Log lines of the loader chains; goes to {@link AppLog}. */
public class AdLog {
    public static void log(String tag, String msg, boolean saveToFile) {
        AppLog.infoAndSave(tag, msg, saveToFile);
    }

    public static void debug(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        AppLog.warn(tag, msg);
    }
}
