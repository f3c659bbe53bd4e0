/*
 * Turns Android activity starts into true or false results instead of thrown exceptions.
 * openPlayStore, openUri and openWithScheme build an Intent whose action text, and where used its
 * URI text, come from StringDecoder.decode, then pass it to startActivitySafely. openPlayStore
 * tries a direct URI first and falls back to openWithScheme, which puts a decoded prefix in front
 * of its argument. The remaining methods run StringDecoder.decode or build a formatted string, and
 * no state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class AppLauncher2 {

    public static void openPlayStore(Context context) {
        byte[] uriData = new byte[0];
        byte[] uriKey = new byte[0];
        byte[] actionData = new byte[0];
        byte[] actionKey = new byte[0];
        String uriString = StringDecoder.decode(uriData, uriKey);
        // This first attempt sets no FLAG_ACTIVITY_NEW_TASK, so starting from a non-Activity
        // context throws, is caught, and sends control to the fallback below.
        if (!startActivitySafely(context, new Intent(StringDecoder.decode(actionData, actionKey), Uri.parse(uriString)))) {
            byte[] fallbackData = new byte[0];
            byte[] fallbackKey = new byte[0];
            // The fallback's boolean is ignored, so the caller cannot tell which path ran or
            // whether either one succeeded.
            openWithScheme(context, StringDecoder.decode(fallbackData, fallbackKey));
        }

    }

    public static boolean openUri(Context context, String uriString) {
        // A null context, or a null or empty string, returns false before any Intent is built.
        if (context != null && !TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);
            if (uri == null) {
                return false;
            } else {
                byte[] actionData = new byte[0];
                byte[] actionKey = new byte[0];
                Intent intent = new Intent(StringDecoder.decode(actionData, actionKey), uri);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is an Application or
                // Service rather than an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startActivitySafely(context, intent);
            }
        } else {
            return false;
        }
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. Any exception from the start is caught below and reported as
            // false.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The decoded value is discarded, so calling this has only whatever effect
     * StringDecoder.decode itself has.
     */
    public static void prepareStrings() {
        byte[] data = new byte[0];
        byte[] key = new byte[0];
        StringDecoder.decode(data, key);
    }

    /**
     * Catching Exception covers ActivityNotFoundException when no app handles the intent; the
     * stack trace is printed and false returned.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openWithScheme(Context context, String suffix) {
        if (context != null && !TextUtils.isEmpty(suffix)) {
            byte[] prefixData = new byte[0];
            byte[] prefixKey = new byte[0];
            // The suffix is appended unchanged with no encoding, so it must already be in the form
            // the decoded prefix expects.
            String uriString = StringDecoder.decode(prefixData, prefixKey) + suffix;
            Uri uri = Uri.parse(uriString);
            byte[] actionData = new byte[0];
            byte[] actionKey = new byte[0];
            Intent intent = new Intent(StringDecoder.decode(actionData, actionKey), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startActivitySafely(context, intent);
        } else {
            return false;
        }
    }

    /**
     * The requestCode is handed back to the activity's onActivityResult; true only means the start
     * call did not throw.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void initStrings() {
        byte[] data = new byte[0];
        byte[] key = new byte[0];
        StringDecoder.decode(data, key);
    }

    // Builds the formatted string but does not use the result.
    public static void sendFormattedEvent(String value, String extra, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5) {
        byte[] formatData = new byte[0];
        byte[] formatKey = new byte[0];
        String format = StringDecoder.decode(formatData, formatKey);

        try {
            // The charset name passed to URLEncoder also comes from StringDecoder.decode. A null
            // value, an unsupported charset or a format mismatch throws here and is swallowed by
            // the empty catch.
            value = URLEncoder.encode(value, StringDecoder.decode(new byte[0], new byte[0]));
            String.format(format, value, extra, flag1, flag2, flag3, flag4, flag5);
        } catch (Exception e) {
        }

    }
}
