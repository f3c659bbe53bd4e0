package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyUsageTracker implements StrategyListener {
    private static final int TARGET_TYPE = 20001;
    private static final String TARGET_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int lastDay = -1;
    private int sampleRate;
    private List<String> allowedIds;
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false;

    private String normalizeKey(String firstTick) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstTick;
    }

    // Seen keys are kept for the current day of the month only
    private void rollDay() {
        long startTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String type, String action, String code, int extra, String message) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        rollDay();

        if (extra == TARGET_TYPE && TARGET_TAG.equals(message)) {
            String key = normalizeKey(action);
            if (seenKeys.add(key)) {
                AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + action + "   " +type);
            }
        } else {
            String key = normalizeKey(action);
            if (seenKeys.remove(key)) {
                AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + action + "   " + type + extra + "  " + message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(int sampleRate, List<String> allowedIds) {
        long startTime = System.currentTimeMillis();
        this.sampleRate = sampleRate;
        this.allowedIds = allowedIds;
        this.enabled = allowedIds != null && allowedIds.size() > 0;
        String allowedStr = allowedIds != null ? allowedIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdDispatcher.getInstance().logDebug(
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + allowedStr + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportError(String type, String action, String code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int submit(String type, String id, String seatId, boolean silent, boolean immediate) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (immediate || silent) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (TextUtils.isEmpty(seatId) || allowedIds == null || !allowedIds.contains(seatId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612244L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        rollDay();

        String key = normalizeKey(type);
        if (seenKeys.contains(key)) {
            // sampleRate is a percentage chance of intercepting
            if (new Random().nextInt(100) < sampleRate) {
                AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612244L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            }
            AdDispatcher.getInstance().logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
