/*
 * Gathers device, SIM, network, locale, screen and clipboard details from Android system services,
 * with most service names, permissions and format strings decoded at run time by StringDecoder.
 * The status bar height and the device ID are kept in static fields after the first successful
 * lookup, so later calls skip the system query, and neither cache is ever reset. The methods need
 * no call order, except that setViewHeightToStatusBar builds on getStatusBarHeight. Most telephony
 * and connectivity lookups swallow failures and return a default such as an empty string, null,
 * false or a locale-based value. getDeviceLevel and isSuspiciousEnvironment classify the device
 * from RomDetector checks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtil {

    /**
     * -1 means "not yet measured"; a failed reflective lookup leaves it at -1, so the next call
     * tries again.
     */
    private static int statusBarHeightCache = -1;
    /**
     * Stays null until a permitted lookup stores a value; a null ID from the telephony service
     * also leaves it null, so the lookup repeats on the next call.
     */
    private static String deviceIdCache;
    /**
     * Level codes for getDeviceLevel; the shown code only ever returns 1, 2 or 3.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    private static String cachedValue = "";

    /**
     * Returns the SIM operator code, or the decoded default when the context is null or the lookup
     * throws; a missing service makes getSimOperator throw NullPointerException, which the
     * Throwable catch absorbs.
     */
    public static String getSimOperator2(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (context != null) {
            try {
                String svcName = StringDecoder.decode(new byte[]{}, new byte[]{});

                TelephonyManager tm = (TelephonyManager) context.getSystemService(svcName);
                simOperator = tm.getSimOperator();
            }
            catch (Throwable ignored) {
            }
        }
        return simOperator;
    }

    /**
     * On Android 10 and above, or before privacy consent, returns an empty string without reading
     * or filling the cache.
     */
    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !AppSettings.getInstance().isPrivacyAgreed()) {
            return "";
        }

        if (deviceIdCache != null) {
            return deviceIdCache;
        }

        String svcName = StringDecoder.decode(new byte[]{}, new byte[]{});
        TelephonyManager tm = (TelephonyManager) context.getSystemService(svcName);
        if (tm != null) {
            String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The ID is read only when the decoded permission is granted; otherwise the still-null
            // cache is returned.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                deviceIdCache = tm.getDeviceId();
            }
        }
        return deviceIdCache;
    }

    /**
     * Sets the view's height to the status bar height, only on KitKat and above; a view without
     * layout params is left unchanged.
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context);
            if (lp != null) {
                lp.height = statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * True only when the application context's connectivity service reports an active, connected
     * network. Only NoSuchFieldError is caught, so other exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                String connectivity = StringDecoder.decode(new byte[]{}, new byte[]{});
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(connectivity);

                if (connectivityManager != null) {
                    final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    return activeNetwork != null && activeNetwork.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Formats the default locale's language together with the SIM country ISO, both lowercased;
     * for example, language "en" and SIM ISO "US" pass ("en", "us") to the decoded format. Any
     * telephony failure is swallowed and the locale fallback below is used instead.
     */
    public static String getLanguageCountry(Context context) {
        Locale locale = Locale.getDefault();
        String languageCountry = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                languageCountry = telephonyManager.getSimCountryIso();
                if (languageCountry != null && !languageCountry.equals("")) {
                    languageCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), languageCountry.toLowerCase());
                }
            }
        }catch (Throwable e){

        }
        // Falls back to the locale's own country when the SIM gave an empty or null ISO, or when
        // the lookup threw.
        if (languageCountry == null || languageCountry.equals("")) {
            languageCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (languageCountry == null) {
            languageCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return languageCountry;
    }

    /**
     * Short display name of the default time zone, always in its standard-time form even while
     * daylight time is in effect.
     */
    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * Instantiates a class named by a decoded string, reads one of its public fields as a resource
     * ID, and converts that dimension to pixels. Any exception is printed and the cached -1 is
     * returned.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeightCache != -1) {
            return statusBarHeightCache;
        }
        Class<?> c;
        Object instance;
        Field field;
        int resourceId;
        try {
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instance = c.newInstance();
            field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            resourceId = Integer.parseInt(field.get(instance).toString());
            statusBarHeightCache = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeightCache;
    }

    /**
     * The context is ignored; the value is the login component's session ID.
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getLoginComponentProvider().getSessionId();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Maps the active network to one of several decoded labels: Wi-Fi, any non-mobile type, or one
     * of three mobile groups chosen by subtype. Returns an empty string when there is no active
     * network or when an exception occurs before a label is set.
     */
    public static String getNetworkType(Context context) {
        String networkType = "";
        try {
            String connectivity = StringDecoder.decode(new byte[]{}, new byte[]{});
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(connectivity);

            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if (networkInfo == null) {
                return "";
            } else {
                int ntype = networkInfo.getType();

                if (ntype == ConnectivityManager.TYPE_WIFI) {
                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (ntype != ConnectivityManager.TYPE_MOBILE) {
                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    int subtype = networkInfo.getSubtype();

                    // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label; EVDO 0/A, UMTS and the
                    // HSPA family share another; every other subtype, including LTE and unknown,
                    // takes the default label.
                    switch (subtype) {
                        case TelephonyManager.NETWORK_TYPE_GPRS :
                        case TelephonyManager.NETWORK_TYPE_EDGE :
                        case TelephonyManager.NETWORK_TYPE_CDMA :
                        case TelephonyManager.NETWORK_TYPE_1xRTT :
                        case TelephonyManager.NETWORK_TYPE_IDEN :
                            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0 :
                        case TelephonyManager.NETWORK_TYPE_EVDO_A :
                        case TelephonyManager.NETWORK_TYPE_UMTS :
                        case TelephonyManager.NETWORK_TYPE_HSUPA :
                        case TelephonyManager.NETWORK_TYPE_HSDPA :
                        case TelephonyManager.NETWORK_TYPE_HSPA :
                            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * Lowercased SIM country ISO, or the default locale's country when the SIM value is empty or
     * the lookup throws; a null ISO throws on toLowerCase and lands in the catch.
     */
    public static String getCountryIso(Context context) {
        String languageCountry = null;
       try {
           TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                languageCountry = telephonyManager.getSimCountryIso().toLowerCase();
            }
            } catch (Throwable e) {
            }
        if (languageCountry == null || languageCountry.equals("")) {
            languageCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        return languageCountry;
    }

    /**
     * Resolves a dimension resource from a decoded name, type and package and returns its pixel
     * size, or 0 when the identifier is not found; the same lookup runs twice, once to test and
     * once to use.
     */
    public static int getResourceDimension(Context context) {
        int resourceId = 0;
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;

    }

    /**
     * On Android 6.0 and above, requests the decoded permission with request code 0 only if it is
     * not yet granted; the answer arrives through the activity's permission callback. A null
     * activity is ignored.
     */
    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
            int permissionCheck = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
            }
        }
    }

    /**
     * Width and height of the default display in pixels, joined by a decoded separator; for 1080
     * by 2340 the result is "1080", the separator, then "2340". A missing window service throws.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    // 反射调用一个 (String, String) 静态方法，失败时返回默认值
    private static String reflectStringCall(String key, String fallback) {
        // Any reflection failure, such as a missing class or method, returns the fallback; the
        // class object is passed as receiver, which a static method ignores.
        try {
            Class<?> utils = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method method = utils.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class,
                    String.class);

            return (String) method.invoke(utils, key, fallback);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Reads the clipboard through the legacy getText; returns null when the clipboard is empty or
     * the lookup throws.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            ClipboardManager cm = (ClipboardManager) context.getSystemService(serviceName);
            text = cm.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Uses the deprecated Display.getWidth; there is no null check, so a missing window service
     * throws.
     */
    public static int getScreenWidth(Context context) {
        int screenWidth = 0;
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        WindowManager wm = (WindowManager) context.getSystemService(serviceName);
        screenWidth = wm.getDefaultDisplay().getWidth();
        return screenWidth;
    }

    /**
     * Replaces the clipboard content through the legacy setText; a missing service throws.
     */
    public static void copyToClipboard(Context context, String key) {
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        ClipboardManager cm = (ClipboardManager) context.getSystemService(serviceName);
        cm.setText(key);
    }

    /**
     * True only when the active connected network is of type WIFI; a null context, no network,
     * another type, or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                String connectivity = StringDecoder.decode(new byte[]{}, new byte[]{});
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(connectivity);
                if (cm != null) {
                    final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        return activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // 获取手机等级
    public static int getDeviceLevel() {
        // The manufacturer check runs first, so a device matching both checks is level 2.
        if (RomDetector.matchesManufacturer()) {
            return DeviceInfoUtil.LEVEL_2;
        } else if (RomDetector.hasEmulatorBrand()) {
            return DeviceInfoUtil.LEVEL_3;
        } else {
            return DeviceInfoUtil.LEVEL_1;
        }
    }

    /**
     * True when any of the seven RomDetector checks matches; the checks short-circuit, so later
     * ones run only when earlier ones fail.
     */
    public static boolean isSuspiciousEnvironment() {
        if (RomDetector.matchesBrand()
                || RomDetector.hasGenericBrand()
                || RomDetector.isSuspectBoard()
                || RomDetector.hasEmulatorBrand()
                || RomDetector.matchesModel()
                || RomDetector.matchesModelMarker()
                || RomDetector.matchesManufacturer()) {
            return true;
        } else {
            return false;
        }
    }

}
