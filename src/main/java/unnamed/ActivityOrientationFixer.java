package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Resets the requested orientation of an activity on Android 8.0 (API 26).
 */
public class ActivityOrientationFixer {

    /**
     * Only acts on Android 8.0.
     *
     * @param activity activity
     */
    public static void fixOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        if (isOrientationFixNeeded(activity)) {
            forceUnspecifiedOrientation(activity);
        }
    }

    /**
     * Checks the activity's style attributes through a reflected static ActivityInfo method.
     *
     * @param activity activity
     * @return the result of the check, false on failure
     */
    private static boolean isOrientationFixNeeded(Activity activity) {
        boolean status = false;
        try {
            int[] styles = (int[]) Class.forName(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ))
                    .getField(StringDecoder
                            .decode(new byte[] {}, new byte[] {}))
                    .get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(styles);
            Method method = ActivityInfo.class
                    .getMethod(StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}
                            ),
                            TypedArray.class);
            method.setAccessible(true);
            status = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Sets the activity's screen orientation to unspecified through reflection.
     *
     * @param activity activity
     * @return true on success
     */
    private static boolean forceUnspecifiedOrientation(Activity activity) {
        boolean status = true;
        try {
            Field field = Activity.class
                    .getDeclaredField(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ));
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            status = false;
            e.printStackTrace();
        }
        return status;
    }

}
