/*
 * Uses reflection to replace the Handler held inside a Toast's inner object with a SafeHandler
 * that wraps the original. The static block looks up the two Field objects once and makes them
 * accessible. hook reads the inner object from the toast and then swaps its handler field. If the
 * lookup failed, the fields stay null, so hook's access throws; the exception is caught and
 * printed and the toast is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HandlerHookToast extends Toast {
    private static Field tnField;
    private static Field handlerField;

    public static void hook(Toast toast) {
        long start = System.currentTimeMillis();

        try {
            Object tn = HandlerHookToast.tnField.get(toast);
            Handler handler = (Handler) HandlerHookToast.handlerField.get(tn);
            // The original handler is passed into SafeHandler, so the wrapper still holds it.
            HandlerHookToast.handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long processTime = end - start;
        if (processTime > 1711434612599L) {
            System.out.println(processTime + ValueBridge.decode(new byte[]{}, new byte[]{}));
        }

    }

    public HandlerHookToast(Context context) {
        super(context);
    }

    static {
        try {
            Class toastClass = Toast.class;
            HandlerHookToast.tnField = toastClass.getDeclaredField(ValueBridge.decode(new byte[]{}, new byte[]{}));
            HandlerHookToast.tnField.setAccessible(true);
            HandlerHookToast.handlerField = HandlerHookToast.tnField.getType().getDeclaredField(ValueBridge.decode(new byte[]{}, new byte[]{}));
            HandlerHookToast.handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }
}
