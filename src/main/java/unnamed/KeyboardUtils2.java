/*
 * Static helpers that show or hide the soft keyboard for a given view. Each helper looks up the
 * InputMethodManager through the context, using the same decoded service name.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    public static void hideKeyboardIfActive(Context context, View editText) {
        // Hides the keyboard only when the input method manager reports itself active.
        if (isKeyboardActive(context)) {
            hideKeyboard(context, editText);
        }
    }

    public static void showKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Flag 0 asks for the keyboard with no extra show options.
        imm.showSoftInput(editText, 0);
    }

    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing service counts as inactive rather than failing.
        return imm != null && imm.isActive();
    }

    public static void hideKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Hiding goes through the view's window token, so the view must be attached to a window
        // for the call to act.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
