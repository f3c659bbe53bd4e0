/*
 * Formats dates and millisecond instants, and compares times against a reference date parsed with
 * the default pattern. Every public method reaches getFormat, which looks up or creates a
 * ThreadLocal in the shared formatMap under the class lock and returns the calling thread's
 * SimpleDateFormat, or null when the pattern cannot be built. The formatting methods use
 * DEFAULT_PATTERN when the pattern is empty. They return the empty string when there is no
 * formatter or when formatting throws IllegalArgumentException. Each method also times itself and
 * prints the duration with a decrypted suffix only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {
    /**
     * Keys join the pattern and the locale's string with a pipe. Each value gives every thread its
     * own SimpleDateFormat, because a single instance must not be shared across threads. The map
     * is read and written only inside getFormat while the class lock is held, since HashMap has no
     * synchronization of its own.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatMap = new HashMap();
    /**
     * Used when a caller passes an empty or null pattern, and for all parsing of the reference
     * date; its text comes from StringDecryptor when the class loads.
     */
    public static final String DEFAULT_PATTERN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String REFERENCE_DATE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Returns whether the date is strictly after the reference instant, parsed with
     * DEFAULT_PATTERN in the default locale. The date must be non-null, because after is called on
     * it.
     */
    public static boolean isAfterReference(Date date) {
        long currentTime = System.currentTimeMillis();
        boolean after;
        try {
            after = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            long timeTaken = System.currentTimeMillis() - currentTime;
            // The duration is printed only when it exceeds the fixed threshold; the same check
            // closes every method in this class.
            if (timeTaken > 1711434612453L) {
                System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // A parse failure is reported as false, so callers cannot tell it apart from a date
            // that is not after the reference.
            return false;
        }
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * Returns true when the parsed reference instant is earlier than timeMillis, so it answers
     * whether timeMillis lies after the reference. With a reference of 1000 ms, 1500 gives true,
     * and 1000 or 500 give false. A null parse result or a ParseException also gives false.
     */
    public static boolean isBeforeReference(long timeMillis) {
        long currentTime = System.currentTimeMillis();
        boolean before = false;
        try {
            Date parse = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (parse != null && parse.getTime() < timeMillis) {
                before = true;
            }
        } catch (ParseException e) {
            long timeTaken = System.currentTimeMillis() - currentTime;
            if (timeTaken > 1711434612453L) {
                System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return before;
    }

    public static String formatMillis(long millis, String pattern) {
        long currentTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and the empty string alike, so both fall back to
        // DEFAULT_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat format = getFormat(pattern, Locale.getDefault());
        String result = "";
        // getFormat returns null when SimpleDateFormat rejects the pattern, so an invalid pattern
        // yields an empty string rather than an exception.
        if (format == null) {
            long timeTaken = System.currentTimeMillis() - currentTime;
            if (timeTaken > 1711434612453L) {
                System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // Boxing to Long routes through DateFormat.format(Object), which accepts a Number as
            // epoch milliseconds. For example, 0 formats as the epoch instant in the formatter's
            // time zone.
            result = format.format(Long.valueOf(millis));
        } catch (IllegalArgumentException e) {
            // unformattable value: fall back to the empty string
        }
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the default locale; empty-pattern handling and failure cases are those of
     * formatDateWithPattern.
     */
    public static String formatDate(Date date, String pattern) {
        long currentTime = System.currentTimeMillis();
        String result = formatDateWithPattern(date, pattern, Locale.getDefault());
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes DEFAULT_PATTERN to formatDate, which ends in formatDateWithPattern with the default
     * locale.
     */
    public static String formatDefault(Date date) {
        long currentTime = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN);
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like formatDefault, but the caller chooses the locale. A null locale is passed through: the
     * formatter is then built with the default locale, while the cache key contains null.
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long currentTime = System.currentTimeMillis();
        String result = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Central formatter for Date values, used by the three methods above. It resolves an empty
     * pattern to DEFAULT_PATTERN and fetches this thread's cached formatter. It returns the empty
     * string when no formatter could be built or when format throws IllegalArgumentException.
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long currentTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat format = getFormat(pattern, locale);
        if (format == null) {
            long timeTaken = System.currentTimeMillis() - currentTime;
            if (timeTaken > 1711434612453L) {
                System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            result = format.format(date);
        } catch (IllegalArgumentException e) {
            // unformattable value: fall back to the empty string
        }
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the calling thread's formatter for this pattern and locale, creating and caching the
     * ThreadLocal on first use. The synchronized modifier and the inner block both lock
     * DateFormatUtils.class, so lookup and insertion into formatMap cannot race.
     */
    private static synchronized SimpleDateFormat getFormat(String pattern, Locale locale) {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat;
        synchronized (DateFormatUtils.class) {
            // The locale is joined through its toString. Pattern yyyy-MM-dd with Locale.US gives
            // the key yyyy-MM-dd|en_US, and a null locale gives yyyy-MM-dd|null.
            ThreadLocal threadLocal = (ThreadLocal) formatMap.get(pattern + "|" + locale);
            if (threadLocal == null) {
                // initialValue runs once per thread, on that thread's first get, so each thread
                // builds its own formatter from the captured pattern and locale.
                threadLocal = new ThreadLocal<SimpleDateFormat>() {
                    @Override
                    public SimpleDateFormat initialValue() {
                        long currentTime = System.currentTimeMillis();
                        SimpleDateFormat createFormat = createFormat();
                        long timeTaken = System.currentTimeMillis() - currentTime;
                        if (timeTaken > 1711434612453L) {
                            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return createFormat;
                    }

                    public SimpleDateFormat createFormat() {
                        long currentTime = System.currentTimeMillis();
                        SimpleDateFormat simpleDateFormat = null;
                        try {
                            // A null locale falls back to the default locale. A malformed or null
                            // pattern makes the constructor throw; the exception is swallowed and
                            // null is returned.
                            simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                        } catch (Exception e) {
                            // invalid pattern: no format is created
                        }
                        long timeTaken = System.currentTimeMillis() - currentTime;
                        if (timeTaken > 1711434612453L) {
                            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return simpleDateFormat;
                    }
                };
                // only cache patterns that produced a usable format
                if (threadLocal.get() != null) {
                    // Because nothing is stored on failure, a rejected pattern builds a fresh
                    // ThreadLocal and retries construction on every call.
                    formatMap.put(pattern + "|" + locale, threadLocal);
                }
            }
            // For a newly created ThreadLocal, this returns the formatter already built by the
            // check above instead of constructing another. Other threads that reach a cached entry
            // build their own on first access.
            simpleDateFormat = (SimpleDateFormat) threadLocal.get();
        }
        long timeTaken = System.currentTimeMillis() - currentTime;
        if (timeTaken > 1711434612453L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }
}
