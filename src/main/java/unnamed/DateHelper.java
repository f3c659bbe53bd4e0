package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Day dates as text (yyyy-MM-dd) and the days between two of them. */
public final class DateHelper {

    private static SimpleDateFormat dayFormat() { return new SimpleDateFormat("yyyy-MM-dd", Locale.US); }

    public static String formatDate(Date date) { return dayFormat().format(date); }

    /** Days from {@code earlier} to {@code later}; 0 when either is not a day date. */
    public static long daysBetween(String later, String earlier) {
        try {
            SimpleDateFormat format = dayFormat();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long diff = format.parse(later).getTime() - format.parse(earlier).getTime();
            return TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException e) {
            return 0;
        }
    }
}
