/*
 * Shows toasts through one shared Toast held in a static field. Both showTextAsync overloads post
 * their work to the main thread through ThreadUtils3. They create the shared toast on first use
 * from the application context, then reuse it by setting new text and calling show. makeToast
 * builds separate toasts that are not stored. On API level N_MR1, every toast created here is
 * passed to HandlerHookToast.hook.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    /**
     * Shared toast, null until the first showTextAsync or setToast call; later calls reuse it, so
     * new text replaces any text still on screen.
     */
    private static Toast toast;

    /**
     * 通过 ThreadUtils3 异步显示Toast信息
     */
    public static void showTextAsync(Context context, String text) {
    // Returns at once; the toast is created or updated later, when the posted Runnable runs on the
    // main thread.
    long startTime = System.currentTimeMillis();

    ThreadUtils3.postToMainThread(new Runnable() {
        @Override
        public void run() {
            long startTime = System.currentTimeMillis();

            if (ToastUtils3.getToast() == null) {
                synchronized (ToastUtils3.class) {
                    if (ToastUtils3.getToast() == null) {
                        // Created with empty text from the application context, so the cached
                        // toast keeps no reference to an Activity; its duration is fixed at
                        // LENGTH_LONG from this point.
                        ToastUtils3.setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) HandlerHookToast.hook(ToastUtils3.getToast());
                    }
                }
            }
            // Only the text changes on each call; the duration set when the shared toast was
            // created stays.
            ToastUtils3.getToast().setText(text);
            ToastUtils3.getToast().show();

            long methodDuration = System.currentTimeMillis() - startTime;
            if (methodDuration > 1711434612599L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }, false);
    long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    public static Toast setToast(Toast t) {
        long startTime = System.currentTimeMillis();

        // Returns its argument so creation and storing can be done in one expression.
        toast = t;

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return t;
    }

    public static void showTextAsync(Context context, String text, boolean isLong) {
        long startTime = System.currentTimeMillis();

        ThreadUtils3.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                if (ToastUtils3.getToast() == null) {
                    synchronized (ToastUtils3.class) {
                        if (ToastUtils3.getToast() == null) {
                            // isLong only matters when this call creates the shared toast. For
                            // example, after the two-argument overload has created a LENGTH_LONG
                            // toast, calling this with isLong false still shows a long toast.
                            ToastUtils3.setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) HandlerHookToast.hook(ToastUtils3.getToast());
                        }
                    }
                }
                ToastUtils3.getToast().setText(text);
                ToastUtils3.getToast().show();

                long methodDuration = System.currentTimeMillis() - startTime;
                if (methodDuration > 1711434612599L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成 toast，必须在主线程中调用
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();

        // Produces a new, unshown toast that is kept out of the shared field, so cancelToast has
        // no effect on it.
        Toast t = Toast.makeText(context, text, duration);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            HandlerHookToast.hook(t);
        }

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return t;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resourceId, int duration) {
        long startTime = System.currentTimeMillis();

        // getText keeps any styling in the string resource, and passing through makeToast means
        // the N_MR1 hook is applied here too.
        Toast result = makeToast(context, context.getResources().getText(resourceId), duration);

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();

        Toast result = toast;

        long methodDuration = System.currentTimeMillis() - startTime;
        if (methodDuration > 1711434612600L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Does nothing when no shared toast has been created yet; it does not clear the field, so the
     * toast is reused on the next show.
     */
    public static void cancelToast() { Toast t = getToast(); if (t != null) t.cancel(); }
}
