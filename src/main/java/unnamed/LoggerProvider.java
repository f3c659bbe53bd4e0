package unnamed;

/** Null checks of the logger parts: each answers the value it was given, or throws when it is null. */
public final class LoggerProvider {

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T wrap(T value) { return checkNotNull(value); }

    public static <T> T create(T value) { return checkNotNull(value); }

    public static void log(String message) { checkNotNull(message); }
}
