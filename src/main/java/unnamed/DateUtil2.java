/*
 * Parses, formats, converts and shifts dates given as strings, Date objects or milliseconds. Most
 * string entry points first run detectStyle, which tries every DateStyle not marked show-only
 * against the whole string and picks one through pickClosestDate. The chosen pattern then drives
 * parsing, reformatting or Calendar arithmetic. All formatting and parsing go through
 * getFormatter, which keeps one non-lenient SimpleDateFormat per thread and re-applies the
 * requested pattern on each call. Most failures are printed and turned into null, -1 or 0 instead
 * of being thrown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtil2 {
    private static final String LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * One formatter per thread, shared by every method here; its pattern is overwritten by each
     * getFormatter call on that thread.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final Object lock = new Object();

    /**
     * Splits a span in milliseconds into days, hours, minutes and seconds, each taken from the
     * remainder of the larger unit. For example, 90061000 gives 1 day, then 3661000 left gives 1
     * hour, 61000 gives 1 minute and 1000 gives 1 second.
     */
    public static long[] getDuration(long time) {
        return new long[]{
                time / 86400000L,         // 天
                (time % 86400000L) / 3600000L,   // 时
                (time % 3600000L) / 60000L, // 分
                (time % 60000L) / 1000  // 秒
        };
    }

    /**
     * Compares every pair of timestamps and keeps the pair with the smallest absolute gap,
     * returning the larger-magnitude member of that pair. For example, [1000, 5000, 5200] gives
     * gaps 4000, 4200 and 200, so the pair (5000, 5200) wins and 5200 is returned. Pairs with
     * equal gaps share one map key, so the pair found last is kept. A single timestamp is returned
     * as is. With exactly two there is only one pair, so the value is reset to 0 and null comes
     * back.
     */
    private static Date pickClosestDate(List<Long> dates) {
        long value = 0;
        Map<Long, long[]> valueMap = new HashMap<>();
        List<Long> diffList = new ArrayList<>();
        if (dates != null && dates.size() > 0) {
            if (dates.size() == 1) {
                value = dates.get(0);
            } else {
                for (int i = 0; i < dates.size(); i++) {
                    for (int j = i + 1; j < dates.size(); j++) {
                        long diff = dates.get(i) - dates.get(j);
                        diffList.add(Math.abs(diff));
                        long[] dateArr = new long[]{dates.get(i), dates.get(j)};
                        valueMap.put(Math.abs(diff), dateArr);
                    }
                }

                long minDiff = -1;
                if (!diffList.isEmpty()) {
                    minDiff = diffList.get(0);
                    for (int i = 1; i < diffList.size(); i++) {
                        if (minDiff > diffList.get(i)) {
                            minDiff = diffList.get(i);
                        }
                    }
                }

                if (minDiff != -1) {
                    long[] dateArray = valueMap.get(minDiff);
                    value = dateArray[0];
                    long secondDate = dateArray[1];
                    if (diffList.size() > 1) {
                        // of the closest pair, keep the value with the larger magnitude
                        if (Math.abs(value) <= Math.abs(secondDate)) {
                            value = secondDate;
                        }
                    } else {
                        value = 0;
                    }
                }
            }
        }
        // A result of 0 is treated as no result, so the epoch instant itself also yields null.
        return value != 0 ? new Date(value) : null;
    }

    /**
     * Parses with a strict formatter; a null string or a parse failure gives null.
     * DateFormat.parse(String) may stop before the end of the text, so trailing characters are not
     * rejected here.
     */
    public static Date parseDate(String dateString, String datePattern) {
        Date date;
        if (dateString != null) {
            try {
                date = getFormatter(datePattern).parse(dateString);
                return date;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Tries each usable style against the string and records the timestamp each style produces.
     * pickClosestDate chooses one timestamp, and the map turns it back into its style. When two
     * styles produce the same timestamp, the map keeps the style later in values() order. Null
     * input, or no matching style, gives null.
     */
    public static DateStyle detectStyle(String dateString) {
        DateStyle dateStyle;
        if (dateString != null) {
            Date date;
            DateStyle[] dateStyleValues = DateStyle.values();
            Map<Long, DateStyle> map = new HashMap<>();
            List<Long> dates = new ArrayList<>();
            for (DateStyle style : dateStyleValues) {
                if (style.isShowOnly()) {
                    continue;
                }

                date = null;
                if (dateString != null) {
                    try {
                        ParsePosition strPos = new ParsePosition(0);
                        Date strDate = getFormatter(style.getValue()).parse(dateString, strPos);
                        // The ParsePosition form returns null instead of throwing on failure.
                        // Requiring the index to reach the end rejects styles that match only a
                        // prefix of the string.
                        if (strPos.getIndex() == dateString.length()) {
                            date = strDate;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    dates.add(date.getTime());
                    map.put(date.getTime(), style);
                }
            }
            date = pickClosestDate(dates);
            if (date != null) {
                dateStyle = map.get(date.getTime());
            } else {
                dateStyle = null;
            }
            return dateStyle;
        }
        return null;
    }

    // formats the time with the pattern and parses it back
    public static long roundTripMillis(long ms) {
        try {
            // Any failure, including one from decoding the pattern, falls back to the unchanged
            // input.
            SimpleDateFormat formatter = getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String text = formatter.format(new Date(ms));
            return formatter.parse(text).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return ms;
        }
    }

    /**
     * Detection runs first; if no style fits, parseWithStyle receives null and returns null.
     */
    public static Date parseAuto(String datetime) {
        return parseWithStyle(datetime, detectStyle(datetime));
    }

    public static boolean isValidDate(String date) {
        return date != null && detectStyle(date) != null;
    }

    public static Date parseWithStyle(String text, DateStyle style) {
        return style != null ? parseDate(text, style.getValue()) : null;
    }

    public static String formatWithPattern(Date date, String pattern) {
        if (date != null) {
            try {
                return getFormatter(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String formatDate(Date date, DateStyle style) {
        return style != null ? formatWithPattern(date, style.getValue()) : null;
    }

    /**
     * Null propagates: an unparseable or null input makes parseDate return null, and
     * formatWithPattern then returns null.
     */
    public static String convertFormat(String OldTime, String oldPattern, String aimPattern) {
        return formatWithPattern(parseDate(OldTime, oldPattern), aimPattern);
    }

    public static String convertFormatStyle(String oldTime, String oldPattern, DateStyle aimPattern) {
        return aimPattern != null ? convertFormat(oldTime, oldPattern, aimPattern.getValue()) : null;
    }

    public static String convertFormatWithStyle(String OldTime, DateStyle dateStyle, String aimPattern) {
        return dateStyle != null ? convertFormat(OldTime, dateStyle.getValue(), aimPattern) : null;
    }

    public static String convertToPattern(String OldTime, String aimPattern) {
        return convertFormatWithStyle(OldTime, detectStyle(OldTime), aimPattern);
    }

    public static String reformatToStyle(String time, DateStyle dataStyle) {
        return autoReformat(time, dataStyle);
    }

    public static String autoReformat(String time, DateStyle style) {
        return convertBetweenStyles(time, detectStyle(time), style);
    }

    /**
     * Both styles must be known; autoReformat passes a detected style here, so undetectable input
     * gives null.
     */
    public static String convertBetweenStyles(String time, DateStyle oldStyle, DateStyle aimStyle) {
        return oldStyle != null && aimStyle != null ? convertFormat(time, oldStyle.getValue(), aimStyle.getValue()) : null;
    }

    public static String formatDay(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    public static String normalizeToDate(String dateString) {
        return autoReformat(dateString, DateStyle.YYYY_MM_DD);
    }

    public static String normalizeToTime(String timeString) {
        return autoReformat(timeString, DateStyle.HH_MM_SS);
    }

    /**
     * Reads one Calendar field in the default time zone; a null date gives 0. The callers pass
     * java.util.Calendar field constants: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12
     * MINUTE, 13 SECOND.
     */
    private static int getCalendarField(Date date, int field) {
        Calendar Cal = Calendar.getInstance();
        int res = 0;
        if (date != null) {
            Cal.setTime(date);
            res = Cal.get(field);
        }
        return res;
    }

    /**
     * Calendar.add carries into larger fields and clamps the day of the month, so adding one month
     * to January 31 gives the last day of February. A null source gives null.
     */
    private static Date addCalendarField(Date src, int type, int num) {
        Date date = null;
        if (src != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(src);
            calendar.add(type, num);
            date = calendar.getTime();
        }

        return date;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, 1);
    }

    public static int getYear(String time) {
        return getYear(parseAuto(time));
    }

    public static int getMonth(Date date) {
        // Calendar months count from 0, so the +1 gives 1 to 12; a null date therefore yields 1,
        // not 0.
        return getCalendarField(date, 2) + 1;
    }

    public static int getMonth(String time) {
        return getMonth(parseAuto(time));
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, 5);
    }

    public static int getDayOfMonth(String time) {
        return getDayOfMonth(parseAuto(time));
    }

    public static Week getWeekday(Date date) {
        Calendar Cal = Calendar.getInstance();
        Cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps it onto
        // cases 0 to 6.
        int res = Cal.get(Calendar.DAY_OF_WEEK) - 1;
        Week week = null;
        switch (res) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
        }

        return week;
    }

    public static Week getWeekday(String time) {
        DateStyle dateStyle = detectStyle(time);
        // Returns null when no style matches the string.
        return dateStyle != null ? getWeekday(parseWithStyle(time, dateStyle)) : null;
    }

    public static int getHour(Date date) {
        return getCalendarField(date, 11);
    }

    public static int getHour(String time) {
        return getHour(parseAuto(time));
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, 12);
    }

    public static int getMinute(String time) {
        return getMinute(parseAuto(time));
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, 13);
    }

    public static int getSecond(String time) {
        return getSecond(parseAuto(time));
    }

    /**
     * Round-trips each date through the YYYY_MM_DD style so that only the fields that style keeps
     * count. The absolute gap is then divided by a day and rounded, so a span an hour off whole
     * days still counts as whole days; for example, 23 hours gives 0.958, which rounds to 1.
     * Returns -1 if either side is null or fails to round-trip.
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        String strDate1 = formatDay(date1);
        String strDate2 = formatDay(date2);
        date1 = parseWithStyle(strDate1, DateStyle.YYYY_MM_DD);
        date2 = parseWithStyle(strDate2, DateStyle.YYYY_MM_DD);
        return date1 != null && date2 != null ? (int) Math.round(Math.abs(date1.getTime() - date2.getTime()) / 86400000d) : -1;
    }

    /**
     * Signed and truncated toward zero, with no calendar alignment; for example, a difference of
     * -129600000 ms (-1.5 days) gives -1.
     */
    public static int daysBetweenMillis(long time1, long time2) {
        return (int) ((time1 - time2) / 86400000L);
    }

    public static long millisToDays(long time) {
        return time / 86400000L;
    }

    public static int daysBetween(String time1, String time2) {
        return daysBetweenDates(parseAuto(time1), parseAuto(time2));
    }

    public static String addYearsToString(String time, int yearAmount) {
        return shiftString(time, 1, yearAmount);
    }

    public static String addMonths(String time, int monthAmount) {
        return shiftString(time, 2, monthAmount);
    }

    public static String addDays(String time, int dayAmount) {
        return shiftString(time, 5, dayAmount);
    }

    public static String addHours(String time, int hourAmount) {
        return shiftString(time, 11, hourAmount);
    }

    public static String addMinutes(String time, int minuteAmount) {
        return shiftString(time, 12, minuteAmount);
    }

    public static String addSeconds(String time, int secondAmount) {
        return shiftString(time, 13, secondAmount);
    }

    /**
     * Detects the input's style, parses it, shifts the given Calendar field, and formats the
     * result back in that same style, so the output keeps the input's layout. Undetectable input
     * gives null.
     */
    private static String shiftString(String time, int field, int amount) {
        DateStyle dateStyle = detectStyle(time);
        return dateStyle != null ? formatDate(addCalendarField(parseWithStyle(time, dateStyle), field, amount), dateStyle) : null;
    }

    public static Date addYears(Date src, int yearAmount) {
        return addCalendarField(src, 1, yearAmount);
    }

    public static Date addMonths(Date src, int monthAmount) {
        return addCalendarField(src, 2, monthAmount);
    }

    public static Date addDays(Date src, int dayAmount) {
        return addCalendarField(src, 5, dayAmount);
    }

    public static Date addHours(Date src, int hourAmount) {
        return addCalendarField(src, 11, hourAmount);
    }

    public static Date addMinutes(Date src, int minuteAmount) {
        return addCalendarField(src, 12, minuteAmount);
    }

    public static Date addSeconds(Date src, int secondAmount) {
        return addCalendarField(src, 13, secondAmount);
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        SimpleDateFormat formatter = formatCache.get();
        if (formatter == null) {
            synchronized (lock) {
                formatter = new SimpleDateFormat(pattern);
                formatter.setLenient(false);
                formatCache.set(formatter);
            }
        }

        formatter.applyPattern(pattern);
        return formatter;
    }
}
