/*
 * Detects traits of the device and its system build from build constants, two system properties,
 * the screen size and an app-op check. A static initializer runs once at class load and fills
 * buildTags and releaseVersion through getBuildProperty, which tries a properties file first and
 * then a reflected getter. All public checks read those two fields, the lowercased brand or Build
 * constants, so they return false when the lookups failed. The two version methods pull a number
 * out of releaseVersion and use isSuspectBoard as their result in several branches.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    /**
     * Lowercased value of the first looked-up property, or null when the lookup failed; the
     * has*Tags methods compare it as a whole and hasBuildProp tests whether it is empty.
     */
    private static String buildTags;
    /**
     * Lowercased value of the second looked-up property, or null; hasPropertyMarker and both
     * version parsers read it.
     */
    private static String releaseVersion;

    // Before O the property file under the system root is read directly; keys missing there
    // are looked up through the hidden system properties class by reflection.
    static {
        Properties properties = new Properties();
        // From O onward the Properties object stays empty, so every key goes through the reflected
        // getter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream inputStream = null;
            try {
                inputStream =
                    new FileInputStream(
                        new File(
                            Environment.getRootDirectory(),
                            StringDecoder.decode(new byte[] {},
                                    new byte[] {})));
                // If loading throws, the error is logged and the properties loaded so far,
                // possibly none, are kept, so missing keys still fall back to reflection.
                properties.load(inputStream);
            } catch (Exception e) {
                AppLog.logError(
                    StringDecoder.decode(new byte[] {},
                        new byte[] {}), e, StringDecoder.decode(new byte[] {},
                            new byte[] {}));
            } finally {
                // Runs on every path; inputStream is still null when the stream constructor threw.
                ValueUtils.closeQuietly(inputStream);
            }
        }
        // If the class or method lookup throws, neither field is assigned and both stay null, so
        // every check built on them gives false.
        try {
            Class<?> systemPropClass = Class.forName(StringDecoder.decode(new byte[] { 85, 93, 93, 74, 95, 89, 80, 30,
                87, 71, 29, 106, 65, 67, 68, 81, 93, 104, 70, 92, 73, 93, 66, 68, 93, 85, 75 }, new byte[] {}));
            Method getStringMethod = systemPropClass.getDeclaredMethod(
                StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);

            String buildTagsKey = StringDecoder.decode(new byte[] { 70, 92, 23, 85, 89, 69, 93, 30, 77, 93, 29, 79, 93,
                66, 67, 93, 95, 86, 26, 93, 88, 85, 85 }, new byte[] {});
            buildTags = getBuildProperty(properties, getStringMethod, buildTagsKey);
            String versionKey =
                StringDecoder.decode(new byte[] { 70, 92, 23, 90, 69, 89, 88, 84, 22, 80, 90, 74, 72, 92, 81, 77, 30, 81,
                    80 }, new byte[] {});
            releaseVersion = getBuildProperty(properties, getStringMethod, versionKey);
        } catch (Exception e) {
            AppLog.logError(
                StringDecoder.decode(new byte[] {},
                    new byte[] {}), e, StringDecoder.decode(new byte[] {},
                        new byte[] {}));
        }
    }

    /**
     * screenCheckDone is set only after cachedLargeScreen has been written, so the screen size is
     * read once and later calls ignore their Context.
     */
    private static boolean screenCheckDone = false;
    private static boolean cachedLargeScreen = false;
    /**
     * Lowercased once at class load, so every brand check is a case-insensitive substring test
     * against a fixed value.
     */
    private static final String brand = Build.BRAND.toLowerCase();

    private static final String defaultKey = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    private static final String defaultValue = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    private static final String fallbackKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String propertyMarker = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    private static final String modelMarker = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    private static final String modelMarkerAlt = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    private static final String brandMarker = StringDecoder.decode(new byte[] {},
                        new byte[] {});
    /**
     * With this array empty, boardMatches always returns false here, so isSuspectBoard rests on
     * hasPropertyMarker alone.
     */
    private static final String[] boardBlacklist = new String[] {};

    /**
     * The masked size constants rise from small to xlarge, so both large and xlarge give true.
     */
    private static boolean isLargeScreen(Context context) {
        int screenLayout =
            context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The file value wins; the reflected method is invoked with a null receiver as a static call,
     * and any exception is swallowed and leaves null. Lowercasing makes later comparisons
     * case-insensitive.
     */
    @Nullable
    private static String getBuildProperty(Properties properties, Method method,
            String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            try {
                value = (String) method.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        return value != null ? value.toLowerCase() : null;
    }

    /**
     * Exact, case-sensitive equality against each entry; a null board or an empty array gives
     * false.
     */
    private static boolean boardMatches(String[] boards) {
        String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String item : boards) {
            if (board.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasPropertyMarker() {
        return !TextUtils.isEmpty(releaseVersion) && releaseVersion.contains(propertyMarker);
    }

    public static boolean isSuspectBoard() {
        return boardMatches(boardBlacklist) || hasPropertyMarker();
    }

    /**
     * True for any non-empty value, whatever its content.
     */
    public static boolean hasBuildProp() {
        return !TextUtils.isEmpty(buildTags);
    }

    public static boolean hasBrandMarker() {
        return brand.contains(brandMarker);
    }

    /**
     * True if the lowercased brand contains either of two substrings.
     */
    public static boolean hasGenericBrand() {
        return brand.contains(StringDecoder.decode(new byte[] {},
                new byte[] {})) || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean matchesModelMarker() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker);
    }

    public static boolean matchesModel() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarkerAlt);
    }

    public static boolean matchesManufacturer() {
        // Unlike the brand checks, this requires the whole lowercased manufacturer to equal the
        // decoded text.
        return Build.MANUFACTURER.toLowerCase()
                .equals(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
    }

    public static boolean matchesBrand() {
        return brand.contains(StringDecoder.decode(new byte[] {},
                new byte[] {}));
    }

    public static boolean hasEmulatorBrand() {
        return brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || brand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The decoded constant is the receiver, so a null buildTags gives false instead of throwing;
     * the four methods below follow the same pattern.
     */
    public static boolean hasOfficialTags() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasUnsignedBuild() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasDevKeys() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasTestKeys() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    public static boolean hasTestBuildTag() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(buildTags);
    }

    /**
     * The first Context passed decides the cached answer for the life of the process.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (screenCheckDone)
            return cachedLargeScreen;
        cachedLargeScreen = isLargeScreen(context);
        screenCheckDone = true;
        return cachedLargeScreen;
    }

    // A version that cannot be parsed counts as new enough; only versions below 5.2.4 give false.
    public static boolean isVersionBelowRequired() {
        // Missing version text falls back to isSuspectBoard rather than returning false.
        if (releaseVersion == null || releaseVersion.equals(""))
            return isSuspectBoard();
        Pattern VERSION_PATTERN = Pattern.compile(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        Matcher matcher = VERSION_PATTERN.matcher(releaseVersion);
        if (!matcher.find()) return isSuspectBoard();
        String versionNumber = matcher.group();
        if (versionNumber == null || versionNumber.equals(""))
            return isSuspectBoard();
        String[] versionParts =
            versionNumber.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Only a three-part number is compared; any other part count falls back to isSuspectBoard.
        if (versionParts.length != 3) return isSuspectBoard();

        int major = Integer.parseInt(versionParts[0]);

        // Trace: 4.9.9 gives major 4 and false; 6.0.0 gives isSuspectBoard; 5.1.9 stops at minor 1
        // and gives false; 5.2.3 gives false; 5.2.4 or 5.2.10 gives isSuspectBoard.
        if (major >= 5) {
            if (major != 5)
                return isSuspectBoard();
            int minor = Integer.parseInt(versionParts[1]);
            if (minor >= 2) {
                if (minor != 2)
                    return isSuspectBoard();
                int patch = Integer.parseInt(versionParts[2]);
                if (patch >= 4) {
                    return isSuspectBoard();
                }
            }
        }
        return false;
    }

    /**
     * Unlike isVersionBelowRequired, every parse failure here gives false, and only the first part
     * is read.
     */
    public static boolean isLegacyAndroid() {
        if (releaseVersion == null || releaseVersion.equals(""))
            return false;

        Pattern VERSION_PATTERN =
            Pattern.compile(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
        Matcher matcher = VERSION_PATTERN.matcher(releaseVersion);
        if (!matcher.find()) return false;

        String majorVersion = matcher.group();
        if (majorVersion == null || majorVersion.equals(""))
            return false;

        String[] versionParts = majorVersion.split(
            StringDecoder.decode(new byte[] {},
                        new byte[] {}));
        if (versionParts.length < 1) return false;

        int major = Integer.parseInt(versionParts[0]);
        // Example: 7.1.2 yields major 7, so the result is isSuspectBoard; 8.0.0 yields false.
        return major < 8 && isSuspectBoard();
    }

    /**
     * Looks the method up by reflection on the runtime class of the service and calls it with the
     * op code, the calling uid and this package name; only a result of MODE_ALLOWED gives true,
     * and any reflection failure gives false.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager =
                (AppOpsManager) context.getSystemService(StringDecoder.decode(
                    new byte[] {}, new byte[] {}));
            try {
                Class<?> appOpsClass = appOpsManager.getClass();
                // getDeclaredMethod finds only methods declared on that exact class, not inherited
                // ones.
                Method checkOpMethod = appOpsClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    int.class,
                    int.class,
                    String.class);
                // Outside a binder call, Binder.getCallingUid returns this process's own uid.
                return (int) checkOpMethod.invoke(
                    appOpsManager, mode, Binder.getCallingUid(), context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * On KitKat and later the result is true exactly when checkAppOp reports MODE_ALLOWED for op
     * 24.
     */
    public static boolean isAppOpBlocked(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkAppOp(context, 24);
        } else {
            // Older releases expose the state through an application flag bit
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                // True only when that single bit is set in the application flags.
                return (appInfo.flags & 0x8000000) == 0x8000000;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

}
