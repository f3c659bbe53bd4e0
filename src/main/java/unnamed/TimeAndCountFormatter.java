/*
 * Formats dates as relative "time ago" text and counts in ten-thousand units, and checks whether a
 * NativeResponse from the Baidu SDK carries full app download details. Each format method returns
 * early and builds its text by appending decoded unit strings to computed numbers.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeAndCountFormatter {
    private static final long SECONDS_PER_MINUTE =  60L;
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    /**
     * Months count as 30 days and years as 365, so buckets are approximate.
     */
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * The input is returned unchanged if it does not parse with the decoded pattern, parses to
     * null, or lies in the future.
     */
    public static String formatTimeAgo(String s) {
        String res = s;
        try {
            Date date = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(s);
            if (date == null) {
                return res;
            }
            long ts = date.getTime();
            long now = System.currentTimeMillis();
            if (now < ts) {
                return s;
            }
            // Elapsed whole seconds, taken from milliseconds.
            long interval = (now - ts) / 1000;
            if (interval < 60) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (interval < SECONDS_PER_HOUR) {
                return ((int) (interval / SECONDS_PER_MINUTE)) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (interval < SECONDS_PER_DAY) {
                // 90 minutes is 5400 s, and 5400 / 3600 = 1 hour, truncated.
                return ((int) (interval / SECONDS_PER_HOUR)) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (interval < SECONDS_PER_MONTH) {
                return ((int) (interval / SECONDS_PER_DAY)) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (interval < SECONDS_PER_YEAR) {
                // 45 days is 3,888,000 s; dividing by 2,592,000 gives 1 month.
                return ((int) (interval / SECONDS_PER_MONTH)) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            final int year = (int) (interval / SECONDS_PER_YEAR);
            return year +
                    StringDecoder.decode(new byte[]{}, new byte[]{});

        } catch (Throwable ignored) {

        }
        return res;
    }

    public static boolean isAppDownloadAd(NativeResponse resp) {
        // The check needs action type 2 plus four non-empty app details: version, publisher,
        // permission link and privacy link.
        return resp.getAdActionType() == 2 &&
                !TextUtils.isEmpty(resp.getAppVersion()) &&
                !TextUtils.isEmpty(resp.getPublisher()) &&
                !TextUtils.isEmpty(resp.getAppPermissionLink()) &&
                !TextUtils.isEmpty(resp.getAppPrivacyLink());
    }

    public static String formatCount(int likeCount) {
        // Every result starts with a decoded prefix.
        StringBuilder b = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (likeCount < 0) {
            // Negative counts display as 0.
            b.append(0);
        } else if (likeCount < 10000) {
            b.append(likeCount);
        } else {
            // 12345 gives 1 unit here, and remainder 2345 adds a separator and digit 2, then a
            // suffix.
            b.append(likeCount / 10000);
            int x = (likeCount % 10000);
            if (x > 0) {
                b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the thousands digit is kept, so 10500 shows 1, the separator, then 0. Exact
                // multiples like 20000 get no separator.
                int y = x / 1000;
                b.append(y);
            }

            b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b.toString();
    }
}
