/*
 * Picks an activity intent by comparing the device manufacturer against a chain of fixed strings,
 * then starts it. A match either sets an explicit component, from a class-name pair or a flattened
 * string, or sets an action. Any other manufacturer gets an action plus a package-scheme URI
 * naming this app. A toast follows a successful start. Any exception is logged, and a fallback
 * intent built from a fixed action is started instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class IntentLauncher {

    public static void openAutoStartSettings(Context context)
    {
        final Intent intent = new Intent();
        try
        {

            // Required because the context may not be an Activity, and starting an activity from a
            // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + getManufacturer());
            // Stays null in the two branches that set an action instead, so setComponent(null)
            // below leaves resolution to the action and data.
            ComponentName componentName = null;
            // Build.MANUFACTURER does not change at runtime, so the first branch whose string
            // equals it exactly (case-sensitive) wins.
            if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                intent.setAction(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // unflattenFromString returns null when the string has no '/' separator, which
                // leaves the intent without an explicit component.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (getManufacturer()
                .equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                componentName = new ComponentName(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
                // Builds scheme:packageName with no fragment, so the action is aimed at this app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                    context.getPackageName(),
                    null));
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
            // Reached only if startActivity returned without throwing.
            ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } catch (Exception e)
        {
            // Catches, among others, ActivityNotFoundException when the chosen component or action
            // does not exist on this device.
            Log.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                e.getLocalizedMessage());
            // Not inside any try, so a failure here propagates to the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static String getManufacturer()
    {
        return Build.MANUFACTURER;
    }

}
