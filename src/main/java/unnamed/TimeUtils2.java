/*
 * Splits a millisecond span into days, hours, minutes and seconds and joins them with decoded unit
 * labels; getTimeDiff passes it date2 minus date1.
 */
package unnamed;

import java.util.Date;

/**
 * 计算时间差
 */

public class TimeUtils2 {

    private TimeUtils2() {
    }

    public static String getTimeDiff(Date date1, Date date2) {
        long result = date2.getTime() - date1.getTime();
        return formatDuration(result);
    }

    public static String formatDuration(long duration) {
        // Each field is the remainder below the next larger unit. For 90061000 ms this gives 1
        // day, 1 hour, 1 minute and 1 second. Leftover milliseconds are dropped, and a negative
        // span gives zero or negative fields.
        long day = duration / (24 * 60 * 60 * 1000);
        long hour = (duration % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long min = ((duration % (60 * 60 * 1000)) / (60 * 1000));
        long s = (duration % (60 * 1000) / 1000);
        return day + StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + min + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
