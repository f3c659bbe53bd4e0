/*
 * Collects device, network, SIM, screen, identifier and app-package facts for the rest of the
 * program through static methods, most of which take a Context. Several results are kept in static
 * fields, so only the first successful lookup reaches the system and later calls return the stored
 * value; these fields are not synchronized. Identifier lookups consult the AdService found through
 * ComponentRegistry, which decides between its own values, stored or debug IDs, an empty result,
 * and reading system settings. Every method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold, on each of its return paths.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {
    /**
     * True on API 19 and later; computed once when the class loads.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Tells whether screenLargeFlag already holds a computed answer, so a false flag can be told
     * apart from one that was never computed.
     */
    private static boolean screenLargeChecked;
    private static boolean screenLargeFlag;
    /**
     * Null means no MAC address has been found yet; getMacAddress stores only non-null results
     * here.
     */
    private static  String macAddress = null;
    private static String androidId;
    /**
     * Null means the IMEI lookup has not settled yet; once non-null, including empty, getImei
     * returns it without asking the system again.
     */
    private static String imei = null;
    private static String userAgent;
    /**
     * Set once the background user-agent lookup has been scheduled, so initUserAgent never
     * schedules it twice.
     */
    private static boolean userAgentRequested;
    private static String channelId;
    /**
     * Zero or less means not yet known; getFirstInstallTime stores whatever it reads, including
     * zero after a failed lookup.
     */
    private static long firstInstallTime;
    /**
     * Holds {longitude, latitude} from the first location found; it is never cleared, so later
     * fixes are ignored for the life of the process.
     */
    private static double[] cachedLocation;

    public DeviceInfo3() {
    }

    /**
     * Reports true when either of two location providers is enabled; the service and both provider
     * names come from decoded strings and the service is cast to LocationManager.
     */
    private static boolean isLocationEnabled(Context context) {
        // The start time, the elapsed-time check and the print below repeat in every method and on
        // each return path; they do not change any result.
        long b = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = firstEnabled || secondEnabled;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Most accurate last known location as {longitude, latitude}, cached after the first hit.
    public static double[] getLocation(Context context) {
        long b = System.currentTimeMillis();
        // A cached fix short-circuits the permission and provider checks, so revoking permission
        // later does not stop the cached value from being returned.
        if(cachedLocation != null) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }

        // On API 23 and later, checkSelfPermission returns 0 for a granted permission; null is
        // returned only when both permissions are denied, so holding either one is enough. Below
        // API 23 no check is made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if(!isLocationEnabled(context)) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location best = null;
        // Only enabled providers are queried. For each non-null last-known fix, the one with the
        // strictly smaller accuracy radius wins. For example, radii of 30, 12 and 12 metres keep
        // the first 12-metre fix, because a tie does not replace the current best.
        for(String provider : locationManager.getProviders(true)) {
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if(lastKnown == null || best != null && !(lastKnown.getAccuracy() < best.getAccuracy())) {
                continue;
            }
            best = lastKnown;
        }

        // If no provider had a last-known fix, nothing is cached, so the next call runs the whole
        // lookup again.
        if(best != null) {
            // Longitude is stored first and latitude second, the reverse of the usual latitude,
            // longitude order.
            cachedLocation = new double[]{best.getLongitude(), best.getLatitude()};
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLocation;
        }

        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null until the background task started by initUserAgent has stored a value.
     */
    public static String getUserAgent() {
        long b = System.currentTimeMillis();
        String result = userAgent;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initUserAgent(final Context context) {
        long b = System.currentTimeMillis();
        // Work is scheduled only when nothing was requested before and neither the user agent nor
        // the channel is already set. If either was set through the setters, nothing runs and the
        // flag stays false.
        if(!userAgentRequested) {
            if(userAgent == null && channelId == null) {
                // The lookup runs on another thread through ThreadUtils3, so the caller never
                // waits for WebSettings.
                ThreadUtils3.execute(new Runnable() {
                    public void run() {
                        long b = System.currentTimeMillis();
                        try {
                            // The channel comes from a JVM system property named by a decoded key
                            // and is set before the user agent. If getDefaultUserAgent throws, the
                            // channel is still kept and the exception is only printed.
                            DeviceInfo3.setChannel(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            DeviceInfo3.setUserAgent(WebSettings.getDefaultUserAgent(context));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        long c = System.currentTimeMillis() - b;
                        if (c > 1711434612594L) {
                            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The flag is set right after scheduling, not when the task finishes, so a task
                // that fails is never retried.
                userAgentRequested = true;
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the channel and returns the same argument, so a call can be chained into an
     * expression.
     */
    public static String setChannel(String channel) {
        long b = System.currentTimeMillis();
        channelId = channel;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * The parameter shadows the static field, so the class name is needed to assign the field.
     */
    public static String setUserAgent(String userAgent) {
        long b = System.currentTimeMillis();
        DeviceInfo3.userAgent = userAgent;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    public static String getChannel() {
        long b = System.currentTimeMillis();
        String result = channelId;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getFirstInstallTime(Context context) {
        long b = System.currentTimeMillis();
        // Only a positive value counts as cached; a failed lookup stores 0 and the next call asks
        // PackageManager again.
        if(firstInstallTime > 0L) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        } else {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A missing package gives 0 rather than an exception.
            long fit = packageInfo == null?0L:packageInfo.firstInstallTime;
            firstInstallTime = fit;
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fit;
        }
    }

    public static String getNetworkType(Context context) {
        long b = System.currentTimeMillis();
        // Stays empty if any call below throws before a label is assigned, because the catch
        // swallows the exception.
        String netType = "";

        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if(networkInfo == null) {
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            int nType = networkInfo.getType();
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. Any other
            // connection type gets the label chosen in the final else.
            if(nType == 1) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if(nType == 0) {
                int nSubType = networkInfo.getSubtype();
                // Subtypes are TelephonyManager network-type constants. 1 and 2 (GPRS, EDGE) share
                // one label; 3 to 12, 14, 15 and 17 (UMTS, CDMA, the EVDO types, 1xRTT, the HSPA
                // family, IDEN, EHRPD, TD-SCDMA) share a second; 13 (LTE) has its own; unknown or
                // newer subtypes fall to the default label.
                switch(nSubType) {
                    case 1:
                    case 2:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ignored) {
            ;
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    public static String getScreenSize(Context context) {
        long b = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width comes first, then a decoded separator, then height. For example, 1080 by 2340
        // pixels becomes "1080", the separator, then "2340".
        String result = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same default-display metrics as getScreenSize but returns only the height in
     * pixels.
     */
    public static int getScreenHeight(Context context) {
        long b = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int result = dm.heightPixels;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like getScreenHeight but returns the width in pixels.
     */
    public static int getScreenWidth(Context context) {
        long b = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int result = dm.widthPixels;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLocale(Context context) {
        long b = System.currentTimeMillis();
        // The default locale supplies the language in every case and supplies the country only
        // when the SIM gives none.
        Locale locale = Locale.getDefault();
        String locRet = null;

        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(tm != null) {
                // The SIM country ISO code is preferred over the locale's country. For example,
                // language "en" and SIM "gb" are both lowercased and passed to the decoded format
                // pattern.
                locRet = tm.getSimCountryIso();
                if(locRet != null && !locRet.equals("")) {
                    locRet = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locRet.toLowerCase()});
                }
            }
        } catch (Throwable ignored) {
            ;
        }

        // The fallback uses the locale's own country, which may be empty for a locale with no
        // region.
        if(locRet == null || locRet.equals("")) {
            locRet = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }

        if(locRet == null) {
            locRet = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return locRet;
    }

    /**
     * Returns the SIM country ISO code. A missing TelephonyManager, a thrown exception or an empty
     * code all fall back to the default locale's country in lowercase.
     */
    public static String getSimCountry(Context context) {
        long b = System.currentTimeMillis();
        String result = null;

        try {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(tm != null) {
                result = tm.getSimCountryIso();
            }
        } catch (Throwable ignored) {
            ;
        }

        if(result == null || result.equals("")) {
            result = Locale.getDefault().getCountry().toLowerCase();
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getImsi(Context context) {
        long b = System.currentTimeMillis();
        String result;
        // Apps targeting API 29 or later only log a warning and get the decoded fallback value, as
        // they do when the permission is not granted.
        if(context.getApplicationInfo().targetSdkVersion >= 29) {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Can return null, and that null is passed straight to the caller.
            result = tm.getSubscriberId();
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSimOperator4(Context context) {
        long b = System.currentTimeMillis();
        // The decoded default is kept for a null context or when the telephony call throws.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(context != null) {
            try {
                TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = tm.getSimOperator();
            } catch (Throwable ignored) {
                ;
            }
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Sources are tried in this order: a non-empty value from AdService.getPackageName, then in
     * debug mode the stored IDs and the debug ID, then the cached androidId. An empty string is
     * returned when logging is enabled, and readAndroidId is used last. A null AdService skips
     * every step that needs it.
     */
    public static String getUniqueId(Context context) {
        long b = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String out;

        long c;

        if(adService != null) {
            out = adService.getPackageName();
            if(!TextUtils.isEmpty(out)) {
                c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return out;
            }
        }

        // Both debug lookups use the service's secret key as their key argument.
        if(adService != null && adService.isDebug()) {
            out = getStoredId(context, adService.getSecretKey());
            if(!TextUtils.isEmpty(out)) {
                c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return out;
            }

            out = IdSource.readDebugId(context, adService.getSecretKey());
            if(!TextUtils.isEmpty(out)) {
                c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return out;
            }
        }

        if(androidId != null) {
            c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else if(adService != null && adService.isLogEnabled()) {
            c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // readAndroidId also writes the shared androidId field itself; the extra assignment
            // below stores only non-empty values.
            out = readAndroidId(context);
            if(!TextUtils.isEmpty(out)) {
                androidId = out;
            }

            c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
    }

    /**
     * Tries the primary ID store first and then the secondary, both with the same key. The first
     * non-empty result wins, and an empty string means neither store had one.
     */
    public static String getStoredId(Context context, String key) {
        long b = System.currentTimeMillis();
        String deviceId = IdSource.readPrimaryId(context, key);
        if(!TextUtils.isEmpty(deviceId)) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        } else {
            deviceId = IdSource.readSecondaryId(context, key);
            if(!TextUtils.isEmpty(deviceId)) {
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            } else {
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long b = System.currentTimeMillis();
        String result;
        // A cached empty string is returned as-is but not logged; only a non-empty IMEI is logged.
        if(imei != null) {
            if(!TextUtils.isEmpty(imei)) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        } else {
            AdService adService = ComponentRegistry.get(AdService.class);
            result = null;
            // On API 29 and later the lookup is skipped and an empty string becomes the cached
            // result.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = "";
            } else if(!adService.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                TelephonyManager tm = (TelephonyManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // API 26 added TelephonyManager.getImei; older releases use getDeviceId.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result = tm.getImei();
                } else {
                    result = tm.getDeviceId();
                }

                if(result == null) {
                    imei = "";
                    AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                }
            } else {
                AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Whatever was found is stored. An empty string from API 29 and later is kept for
            // good, while a null result leaves the field null, so the next call queries again.
            imei = result;
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Picks a source by API level: below 23 WifiManager, from 23 up to but not including 24 the
     * shell command, and 24 or later the network-interface scan.
     */
    public static String getMacAddress(Context context) {
        long fbefore = System.currentTimeMillis();
        if(macAddress != null) {
            long fafter = System.currentTimeMillis() - fbefore;

            if (fafter > 1711434612594L) {
                System.out.println(fafter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        } else {
            String result = null;
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                result = readWifiMac(context);
            } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                result = readMacFromShell();
            } else {
                result = readMacFromNetworkInterface();
            }

            // Only non-null results are cached. An empty string, such as readWifiMac's answer for
            // a null context or the interface scan's failure value, is cached and returned from
            // then on.
            if(result != null) {
                macAddress = result;
            }
            long fafter = System.currentTimeMillis() - fbefore;

            if (fafter > 1711434612594L) {
                System.out.println(fafter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String getVersionName(Context context) {
        long b = System.currentTimeMillis();
        // Stays empty if the package lookup throws; packageInfo.versionName itself may also be
        // null and is returned unchanged.
        String versionName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        long b = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Uses the int versionCode field. The value stays 0 when the package lookup throws.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Reads an integer secure setting named by a decoded key, with a default of 0; any nonzero
     * value counts as enabled, and any Throwable gives false.
     */
    public static boolean isAdbEnabled(Context context) {
        long b = System.currentTimeMillis();
        int result;

        try {
            result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result != 0;
    }

    /**
     * Same pattern as isAdbEnabled with a different decoded setting key: nonzero means enabled,
     * and a read failure gives false.
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        long b = System.currentTimeMillis();
        int result;

        try {
            result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable e) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result != 0;
    }

    public static boolean isWifiConnected(Context context) {
        long b = System.currentTimeMillis();
        boolean isConnected = false;
        if(context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    // The network must be both connected and of type TYPE_WIFI; a connected mobile
                    // network gives false.
                    if(info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        isConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConnected;
    }

    public static boolean isNetworkConnected(Context context) {
        long b = System.currentTimeMillis();
        boolean isConnected = false;
        if(context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    // Any connected active network counts, whatever its type; a null context,
                    // missing manager or exception gives false.
                    if(info != null && info.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConnected;
    }

    public static boolean isManufacturerMatch() {
        long b = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced with a decoded fallback, so the comparison below never
        // sees null.
        String mm = manufacturer == null?StringDecoder.decode(new byte[]{}, new byte[]{}):manufacturer.trim();
        // Comparison is case-insensitive against the trimmed Build.MANUFACTURER, so " Abc " and
        // "abc" compare alike.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mm);
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isManufacturerMatch2() {
        long b = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String mm = manufacturer == null?StringDecoder.decode(new byte[]{}, new byte[]{}):manufacturer.trim();
        // Same check as isManufacturerMatch, against a different decoded name.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mm);
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getCpuCount() {
        long b = System.currentTimeMillis();
        // Returns the number of processors currently available to the JVM, which can differ from
        // the physical core count.
        int result = Runtime.getRuntime().availableProcessors();
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isLargeScreen(Context context) {
        long b = System.currentTimeMillis();
        // 15 is Configuration.SCREENLAYOUT_SIZE_MASK. Size classes 3 (large) and 4 (xlarge) pass,
        // so a normal phone with size 2 gives false and a tablet with size 4 gives true.
        boolean result = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The first call's Context fixes the answer for the rest of the process; later configuration
     * changes are not seen.
     */
    public static boolean isLargeScreenCached(Context context) {
        long b = System.currentTimeMillis();
        if(!screenLargeChecked) {
            // The checked flag is set before the size is computed, so if isLargeScreen throws,
            // later calls return false without retrying.
            screenLargeChecked = true;
            screenLargeFlag = isLargeScreen(context);
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return screenLargeFlag;
        } else {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return screenLargeFlag;
        }
    }

    public static boolean isAppOpAllowed(Context context) {
        long b = System.currentTimeMillis();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The result of this first op check is discarded; only the second op's mode
                // decides the answer.
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Mode 0 is AppOpsManager.MODE_ALLOWED. The finally block runs its timing print
                // before this return completes.
                return mode == 0;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reached only when the lookup threw, such as when the package or service is missing.
            return false;
        } else {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Before API 19 there is no AppOpsManager, so the op counts as allowed.
            return true;
        }
    }

    // Returns the trimmed first line printed by the command.
    private static String readMacFromShell() {
        long b = System.currentTimeMillis();
        String result = null;

        try {
            String line = "";
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ins = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ins);

            // The loop body runs at most once. If the first readLine returns null, the continue
            // re-enters with line null, skips reading, and returns null. Otherwise the first line
            // is trimmed and returned, and later output is never read.
            while(true) {
                if(line != null) {
                    line = input.readLine();
                    if(line == null) {
                        continue;
                    }

                    result = line.trim();
                }

                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static String readWifiMac(Context context) {
        long b = System.currentTimeMillis();
        String macAddress = "";
        if(context == null) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        } else {
            // The application context is used to get the WifiManager rather than the caller's
            // context.
            WifiManager wifiService = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo wifiInfo = null;

            try {
                wifiInfo = wifiService.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null connection info gives null, which getMacAddress does not cache, while a null
            // context gives an empty string, which it does cache.
            if(wifiInfo == null) {
                macAddress = null;
            } else {
                macAddress = wifiInfo.getMacAddress();
                if(!TextUtils.isEmpty(macAddress)) {
                    // Locale.ENGLISH keeps the uppercase mapping from changing with the device
                    // language.
                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                }
            }
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
    }

    private static String readMacFromNetworkInterface() {
        long b = System.currentTimeMillis();

        try {
            // A null enumeration or running out of interfaces throws, and the catch below turns
            // that into an empty string.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            NetworkInterface nif;
            do {
                // Running out of interfaces throws and ends up in the catch below.
                nif = interfaces.nextElement();
                if(nif == null) {
                    long c = System.currentTimeMillis() - b;
                    if (c > 1711434612594L) {
                        System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while(!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] hardwareAddress = nif.getHardwareAddress();
            // A null hardware address, such as for an interface without one, gives an empty
            // string.
            if(hardwareAddress == null) {
                long c = System.currentTimeMillis() - b;
                if (c > 1711434612594L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }

            StringBuilder str = new StringBuilder();
            int length = hardwareAddress.length;

            Byte macByte;
            for(int i = 0; i < length; ++i) {
                macByte = Byte.valueOf(hardwareAddress[i]);
                // Each byte is boxed and formatted with a decoded pattern, and the pieces are
                // appended in order.
                str.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{macByte}));
            }

            if(!TextUtils.isEmpty(str)) {
                // Removes the last character the final formatted byte appended, so a separator
                // added after each byte does not trail the result.
                str.deleteCharAt(str.length() - 1);
            }
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    public static String readAndroidId(Context context) {
        long b = System.currentTimeMillis();
        String result;
        // A cached ID, including one set by getUniqueId, is returned without any permission or
        // setting check.
        if(androidId != null) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else if(ComponentRegistry.get(AdService.class) != null && ComponentRegistry.get(AdService.class).isLogEnabled()) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            result = null;
            if(context != null) {
                ContentResolver cr = context.getContentResolver();
                // The setting name is a decoded key. Its value is stored even when null, so a null
                // read is retried next time, while a null context returns null and stores nothing.
                result = Settings.Secure.getString(cr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                androidId = result;
            }
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Runs applyParityCheck with a base of true, so the answer is true when the identifier ends in
     * a character with an odd code and false when it is even or empty.
     */
    public static boolean getParityCheck() {
        long b = System.currentTimeMillis();
        boolean result = applyParityCheck(true);
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The answer comes from the last character of the identifier that DeviceInfoHelper resolves
     * for AdService's Application. A missing application or an empty identifier gives false.
     */
    private static boolean applyParityCheck(boolean base) {
        long b = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        Application app = adService.getApplication();
        String s = "";
        if(app != null) {
            s = DeviceInfoHelper.resolveIdentifier(app);
        }

        if(TextUtils.isEmpty(s)) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            char lastChar = s.charAt(s.length() - 1);
            // A char is never negative, so this tests for an even code. '7' (55) keeps the base,
            // while '4' (52) flips it.
            if(lastChar % 2 != 1) {
                base = !base;
            }

            AppLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean result = base;

            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady. Any Throwable from that call makes the result true,
     * the same as a ready SIM.
     */
    public static boolean isSimCardReady() {
        long b = System.currentTimeMillis();
        boolean result;

        try {
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long c = System.currentTimeMillis() - b;
            if (c > 1711434612594L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long c = System.currentTimeMillis() - b;
        if (c > 1711434612594L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
