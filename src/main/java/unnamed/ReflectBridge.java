package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * ReflectBridge 类提供了一组通过反射调用的静态方法，
 * 用于初始化和获取应用程序的相关信息。
 * 所有方法都是通过反射来调用其他类的方法。
 */
public class ReflectBridge {

    /**
     * 通过反射获取目标类的实例，并调用其接收两个字符串参数的方法。
     *
     * @param firstArg  传给目标方法的第一个参数。
     * @param secondArg 传给目标方法的第二个参数。
     * @return 目标方法返回的字符串，失败时返回 null。
     */
    private static String invokeStringMethod(String firstArg, String secondArg) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            Class<?> mClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method getInstance = mClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Object instance = getInstance.invoke(null);
            Method invokeMethod = mClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            invokeMethod.setAccessible(true);
            result = (String) invokeMethod.invoke(instance, firstArg, secondArg);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取版本号。
     *
     * @return 版本号，获取或解析失败时返回 -1。
     */
    public static int getVersion() {
        long startTime = System.currentTimeMillis();
        try {
            String code = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code != null) {
                int version = Integer.parseInt(code);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612374L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return version;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 通过反射以 Activity 构造目标对象，并调用其无参方法。
     *
     * @param activity 当前的Android活动。
     */
    public static void launchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> mClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = mClass.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = mClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射获取一个字符串值。
     *
     * @return 获取到的字符串，失败时返回 null。
     */
    public static String getString() {
        long startTime = System.currentTimeMillis();
        String value = invokeStringMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 通过反射获取日志配置。
     *
     * @return 日志配置数组，失败时返回 null。
     */
    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            Method logConfigs = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logConfigs.setAccessible(true);
            configs = (LogConfigE[]) logConfigs.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612374L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 通过反射获取目标类的实例，并将 Application 传给它进行初始化。
     *
     * @param application 当前的Android应用程序实例。
     */
    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();
        try {
            Class<?> mClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method invokeMethod = mClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            invokeMethod.setAccessible(true);
            Object instance = invokeMethod.invoke(null);

            Method initMethod = mClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, application);

        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612374L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
