/*
 * Provides static status bar and window helpers. Each helper forwards its arguments unchanged to
 * one StatusBarUtils3 method and adds only timing: the elapsed milliseconds are printed only when
 * they exceed a fixed threshold. The class holds no state and returns whatever the delegate
 * returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils {

    /**
     * Forwards to StatusBarUtils3.setTransparentStatusBar. This class's own
     * setTransparentStatusBar forwards to setLightStatusIcons instead, so the two names do not map
     * to the same delegate.
     */
    public static void setFullScreen(Activity activity) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 设置为全屏模式
        StatusBarUtils3.setTransparentStatusBar(activity);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a Window rather than an Activity and passes it unchanged to
     * StatusBarUtils3.setTranslucentStatusFlag.
     */
    public static void setTransparentWindow(Window window) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 设置窗口透明
        StatusBarUtils3.setTranslucentStatusFlag(window);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes both the context and the target view to StatusBarUtils3.applyStatusBarHeight, which
     * decides what is set on the view.
     */
    public static void applyTopPadding(Context context, View statusBarView) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 应用顶部补丁
        StatusBarUtils3.applyStatusBarHeight(context, statusBarView);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to StatusBarUtils3.setLightStatusIcons, not to a method of the same name.
     */
    public static void setTransparentStatusBar(Activity context) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 设置透明状态栏
        StatusBarUtils3.setLightStatusIcons(context);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isLightColor is passed as-is to StatusBarUtils3.setStatusBarTint.
     */
    public static void setLightStatusBar(Activity activity, boolean isLightColor) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 设置状态栏文字颜色
        StatusBarUtils3.setStatusBarTint(activity, isLightColor);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns StatusBarUtils3.resolveStatusBarHeight(resources) unchanged.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 获取状态栏高度
        int statusBarHeight = StatusBarUtils3.resolveStatusBarHeight(resources);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statusBarHeight;
    }

    /**
     * Returns StatusBarUtils3.getStatusBarHeight(resources). That is a different delegate from the
     * resolveStatusBarHeight used by getStatusBarHeight above, and the local variable name follows
     * this call.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 获取状态栏高度
        int statusBarHeight = StatusBarUtils3.getStatusBarHeight(resources);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statusBarHeight;
    }

    /**
     * All four style arguments go straight to StatusBarUtils3.setStatusBarColor in the same order.
     * No default is substituted here for the color or the height.
     */
    public static void applyStatusBarStyle(@NonNull Activity activity, boolean isLightStatusBar, int statusBarColor, int statusBarHeight) {
        long startTime = System.currentTimeMillis();  // 记录方法执行开始时间

        // 应用状态栏样式
        StatusBarUtils3.setStatusBarColor(activity, isLightStatusBar, statusBarColor, statusBarHeight);

        long endTime = System.currentTimeMillis();  // 记录方法执行结束时间
        long duration = endTime - startTime;  // 计算方法执行时长

        // 如果执行时长超过阈值，打印执行时长
        if (duration > 1711434612368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
