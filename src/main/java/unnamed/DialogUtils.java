/*
 * Shows or dismisses a dialog only when it is in the matching showing state and the activity
 * behind its context is alive according to MainHandlerUtil.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows and dismisses dialogs only while the activity they belong to is alive. */
public final class DialogUtils {

    private static boolean isAlive(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps wrapper contexts, such as theme wrappers, until an Activity or a non-wrapper
        // context is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A dialog with no activity behind it, for example one on the application context, counts
        // as alive.
        return !(context instanceof Activity) || MainHandlerUtil.isActivityAlive((Activity) context);
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog)) dialog.show();
    }

    public static void showDialog(Dialog dialog) { show(dialog); }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog)) dialog.dismiss();
    }

    public static void dismissDialog(Dialog dialog) { dismiss(dialog); }
}
