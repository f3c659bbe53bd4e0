/*
 * Converts between epoch milliseconds, Date objects and text, and compares timestamps by day.
 * Every method that formats or parses builds a new SimpleDateFormat inside the call, so no
 * formatter instance is ever shared between threads. The patterns come from StringDecoder. Some
 * methods take the current time from new Date() and others from
 * ServerClock.getInstance().getTime(). daysBetween, isSameSlot and minutesOfHour work on raw epoch
 * milliseconds, so their day boundaries are UTC midnights. daysBetweenIgnoringTime uses Calendar
 * in the default time zone instead.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    /**
     * These equal 86400000 and 3600000 ms; only isSameSlot reads them, while the other arithmetic
     * methods write the same values as literals.
     */
    private static final long MILLIS_PER_DAY = TimeUnit.DAYS.toMillis(1);
    private static final long MILLIS_PER_HOUR = TimeUnit.HOURS.toMillis(1);

    public static long parseTimeMillis(final String dateStr) {
        // The ParsePosition overload of parse returns null instead of throwing when the text does
        // not match, and getTime() on that null then throws NullPointerException. Any text after
        // the matched prefix is ignored.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(dateStr, new ParsePosition(0)).getTime();
    }

    public static String formatServerTime() {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This method takes the time from ServerClock rather than from new Date().
        final long millis = ServerClock.getInstance().getTime();
        return simpleDateFormat.format(millis);
    }

    /**
     * Return whether both timestamps format to the same text
     */
    public static boolean isSameDay(final long time1, final long time2) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The two times match only when their formatted strings are equal, so which fields are
        // compared depends entirely on the decoded pattern.
        return simpleDateFormat.format(time1).equals(simpleDateFormat.format(time2));
    }

    public static String formatNow() {
        final Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static String formatMillis(final long timeMillis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timeMillis));
    }

    /**
     * Return the number of whole days between the two provided dates
     */
    public static int daysBetween(final Date startDate, final Date endDate) {
        // Integer division truncates toward zero. A 47-hour gap gives 1, and an end before the
        // start gives a negative count. Time zones and daylight saving play no part.
        return (int) ((endDate.getTime() - startDate.getTime()) / 86400000L);
    }

    public static String formatDate(final Date date) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static Date parseDateValue(final String text) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null when the start of the text cannot be parsed, instead of throwing.
        return simpleDateFormat.parse(text, new ParsePosition(0));
    }

    /**
     * Format the current time
     */
    public static String formatToday() {
        final Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    /**
     * Return whether both timestamps fall on the same day when each day is taken
     * to roll over at 16:00 of the epoch-based day
     */
    public static boolean isSameSlot(final long time1, final long time2) {
        // Truncating to a multiple of MILLIS_PER_DAY yields the UTC midnight of each timestamp's
        // epoch day, for times at or after the epoch.
        final long dayStart1 = time1 / DateUtil.MILLIS_PER_DAY * DateUtil.MILLIS_PER_DAY;
        final long dayStart2 = time2 / DateUtil.MILLIS_PER_DAY * DateUtil.MILLIS_PER_DAY;
        long slotDay1 = dayStart1;
        long slotDay2 = dayStart2;
        // An hour of day of 16 or later moves the time into the next day's slot. Example: 1 Jan
        // 16:30 and 2 Jan 10:00 UTC both map to the 2 Jan start and match, while 1 Jan 15:59 stays
        // on 1 Jan.
        if (time1 % DateUtil.MILLIS_PER_DAY / DateUtil.MILLIS_PER_HOUR >= 16L) {
            slotDay1 = dayStart1 + DateUtil.MILLIS_PER_DAY;
        }
        if (time2 % DateUtil.MILLIS_PER_DAY / DateUtil.MILLIS_PER_HOUR >= 16L) {
            slotDay2 = dayStart2 + DateUtil.MILLIS_PER_DAY;
        }
        return slotDay2 == slotDay1;
    }

    /**
     * Format the current clock time
     */
    public static String formatServerClock() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(ServerClock.getInstance().getTime());
    }

    public static String formatTimestamp(final long millis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    public static String minutesOfHour(final long millis) {
        // Removes whole UTC days, then whole hours, and divides the remainder by 60000. Example:
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, so the day and hour are removed,
        // 61000 ms remains, and the result is "1".
        return ((millis - millis / 86400000 * 86400000 - (millis - millis / 86400000 * 86400000) / 3600000 * 3600000) / 60000) + "";
    }

    public static String formatCurrentTime() {
        final Date date = new Date();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    /**
     * Gets the absolute number of days between two timestamps, ignoring the time of day.
     */
    public static long daysBetweenIgnoringTime(final long date1, final long date2) {
        // Both timestamps are moved to local midnight of their own day in the default time zone
        // before the difference is taken.
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(date1));
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        final Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(date2));
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        // Dividing as a double and rounding absorbs 23- or 25-hour days at daylight saving
        // changes; for example, 23 hours gives 0.958, which rounds to 1. Math.abs makes the
        // argument order irrelevant.
        return Math.abs(Math.round((calendar2.getTime().getTime() - calendar1.getTime().getTime()) / 86400000d));
    }

    public static String formatDateValue(final Date date) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }
}
