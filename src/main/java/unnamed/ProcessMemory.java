/*
 * Reports this process's memory use as text and hides the soft keyboard for an activity. The
 * constructor gets a system service by a decoded name, stores this process's pid and looks up, by
 * reflection, a method taking an int array. describeMemory calls that method through getMemoryInfo
 * and appends Java heap and native heap figures. If setup fails, the method stays null and
 * describeMemory returns null. hideKeyboard is static and uses none of the instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ProcessMemory {

    /**
     * Stays null when the constructor's lookup fails, which makes getMemoryInfo return null.
     */
    private Method getMemoryInfoMethod = null;

    private ActivityManager activityManager = null;

    /**
     * Holds only this process's pid, so the reflective call yields one entry per call.
     */
    private int[] pids = null;

    public ProcessMemory(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            getMemoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {

        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The pre-increment test runs the body for i = 1 to 4, so there are at most four attempts,
        // ending early once the field is cleared.
        for (int i = 0; ++i != 5; ) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method m;
                    if ((m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class)) != null) {
                        // The decor view's window token is passed; any exception here skips the
                        // field step and moves to the next attempt.
                        m.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        // Clearing the field returns at once; if getDeclaredField throws, the
                        // exception is caught and the next attempt repeats both steps.
                        field.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private Debug.MemoryInfo getMemoryInfo() {
        if (getMemoryInfoMethod != null) {
            try {
                // Index 0 is used because pids holds exactly one pid; a null array or a failed
                // invoke throws, is caught and gives null.
                return ((Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String describeMemory() {
        Debug.MemoryInfo memInfo = getMemoryInfo();
        String memStr = null;
        if (memInfo != null) {
            memStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Total and used Java heap are divided by 1024 twice to give megabytes as floats, e.g.
            // 8388608 bytes gives 8.0; free is divided once, giving kilobytes.
            long totalSize = Runtime.getRuntime().totalMemory();
            long freeSize = Runtime.getRuntime().freeMemory();
            memStr += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((((float) totalSize) / 1024.0f) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            memStr += StringDecoder.decode(new byte[]{}, new byte[]{}) + (((((float) (totalSize - freeSize)) / 1024.0f) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            memStr += StringDecoder.decode(new byte[]{}, new byte[]{}) + (((float) freeSize) / 1024.0f) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Shifting by 10 turns bytes into kilobytes, e.g. 2048 >> 10 = 2. allocSize holds the
            // native heap size, freeSize2 the allocated size and totalSize2 the free size.
            long allocSize = Debug.getNativeHeapSize() >> 10;
            long freeSize2 = Debug.getNativeHeapAllocatedSize() >> 10;
            long totalSize2 = Debug.getNativeHeapFreeSize() >> 10;
            memStr += StringDecoder.decode(new byte[]{}, new byte[]{}) + allocSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeSize2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSize2 + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return memStr;
    }
}
