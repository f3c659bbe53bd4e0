package unnamed;

import java.util.Locale;

/** Formats log and key texts, and hashes them (MD5 hex). */
public final class LogFormatter {

    public static String format(String format, Object... args) { return String.format(Locale.ENGLISH, format, args); }

    public static String hash(String text) { return Md5Util.md5(text); }
}
