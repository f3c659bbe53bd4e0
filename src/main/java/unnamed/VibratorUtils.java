/*
 * Static helpers that get the vibrator service by a decoded name and start either a timed
 * vibration or a pattern.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * When isRepeat is false, -1 is passed as the repeat index, so the pattern plays once.
 */
public class VibratorUtils {
    /**
     * 按指定模式震动,使用系统的vibrate(long[], int)方法
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeat) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(pattern, isRepeat ? repeat : -1);
    }

    /**
     * 震动指定毫秒,使用系统的vibrate(long)方法
     */
    public static void vibrate2(Context context, long milliseconds) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(milliseconds);
    }
}
