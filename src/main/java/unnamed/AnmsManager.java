/*
 * Fetches a device identifier through the Main SDK and reports it to a Callback2 as an ID, an
 * error or a timeout. init arms a three-second main-thread timeout and configures the SDK. After
 * 200 ms it resets both stored IDs on a background thread and requests one or two IDs. Each
 * listener stores its answer and calls notifyResult, which runs dispatchResult. dispatchResult
 * waits until every requested ID has replaced the placeholder, cancels the timeout, prefers
 * pendingId when usable and otherwise falls back to anmsId. onTimeout reports CODE_TIMEOUT and
 * clears the callback, so later results go nowhere.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class AnmsManager {

    // 1. 调用三方sdk超时
    public static final int CODE_TIMEOUT = 500;

    /**
     * Milliseconds before onTimeout runs if dispatchResult has not removed it first.
     */
    private static final long TIMEOUT_DELAY = 3000L;

    // 2. 调用三方sdk失败
    public static final int CODE_ERROR = -1;

    public static final int CODE_SUCCESS = 200;

    /**
     * Marks an ID slot that has not been answered yet; dispatchResult compares both stored IDs
     * against it to decide whether to keep waiting.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set to null by onTimeout, after which dispatchResult's null checks drop every result.
     */
    private Callback2 callback;

    /**
     * Posted by init and removed by dispatchResult, which also nulls it together with handler.
     */
    private Runnable timeoutTask;

    private Handler handler;

    /**
     * Set on the background thread before either request starts; when true, dispatchResult also
     * waits for pendingId.
     */
    private boolean hmsSupported = false;

    private String anmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Receives the answer from getHMSOpenAnmsID. It stays at the placeholder on devices where that
     * request is not made.
     */
    private String pendingId = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Called after every listener answer, so it returns early until all requested IDs have
     * arrived.
     */
    private void dispatchResult() {
        long ms = System.currentTimeMillis();
        // 存在两个标记存储变量时，只要其中一个未填充结果占位id则先不执行。
        if (PLACEHOLDER_ID.equals(anmsId)) {
            long exctime = System.currentTimeMillis() - ms;
            if (exctime > 1711434612362L)
                System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (hmsSupported && PLACEHOLDER_ID.equals(pendingId)) {
            long exctime = System.currentTimeMillis() - ms;
            if (exctime > 1711434612362L)
                System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        // Example: if pendingId is still the placeholder, anmsId is used. If pendingId is empty,
        // anmsId is also used. If pendingId is valid, it wins even when anmsId is valid too.
        String id = PLACEHOLDER_ID.equals(pendingId) || isInvalidId(pendingId) ? anmsId : pendingId;
        // After the first dispatch, handler is null, so a second dispatch skips cancellation but
        // still reaches the callback.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        // When the chosen ID fails isInvalidId, the result is CODE_ERROR, not onSuccess.
        if (isInvalidId(id)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (callback != null) {
                callback.onError(CODE_ERROR);
            }
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            if (callback != null) {
                callback.onSuccess(id);
            }
        }
        long exctime = System.currentTimeMillis() - ms;
        if(exctime > 1711434612362L)System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AnmsManager(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main looper once TIMEOUT_DELAY passes without dispatchResult removing it.
     */
    private void onTimeout() {
        long ms = System.currentTimeMillis();
        if (callback == null) {
            long exctime = System.currentTimeMillis() - ms;
            if (exctime > 1711434612362L)
                System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        callback.onError(CODE_TIMEOUT);
        AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;
        long exctime = System.currentTimeMillis() - ms;
        if(exctime > 1711434612362L)System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The timeout is posted before the SDK calls, so time spent in SDK setup also counts toward
     * the three seconds.
     */
    public void init(Context context, String account) {
        long ms = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        handler.postDelayed(timeoutTask, TIMEOUT_DELAY);
        Main.init(context, account);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both IDs are reset to the placeholder before any request, so dispatchResult only
        // proceeds on fresh answers.
        ThreadUtils3.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long ms = System.currentTimeMillis();
                setAnmsId(AnmsManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setPendingId(AnmsManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hmsSupported is set before getOpenAnmsID is requested, so an early anmsId answer
                // still waits for pendingId.
                if (DeviceInfo3.isManufacturerMatch2()) {
                    setHmsSupported(AnmsManager.this, true);

                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long ms = System.currentTimeMillis();
                            setPendingId(AnmsManager.this, id);
                            notifyResult(AnmsManager.this);
                            long exctime = System.currentTimeMillis() - ms;
                            if (exctime > 1711434612361L)
                                System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                } else {
                    setHmsSupported(AnmsManager.this, false);
                }
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long ms = System.currentTimeMillis();
                        setAnmsId(AnmsManager.this, id);
                        notifyResult(AnmsManager.this);
                        long exctime = System.currentTimeMillis() - ms;
                        if (exctime > 1711434612362L)
                            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long exctime = System.currentTimeMillis() - ms;
                if (exctime > 1711434612362L)
                    System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 200);
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An ID is invalid if it is null or empty (TextUtils.isEmpty) or equals any of three fixed
     * strings.
     */
    private boolean isInvalidId(String id) {
        long ms = System.currentTimeMillis();
        boolean ret = TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Receives the outcome. onError gets CODE_ERROR or CODE_TIMEOUT.
     */
    public interface Callback2 {
        void onSuccess(@NonNull String id);

        void onError(int code);
    }

    /**
     * Static entry that lets the anonymous listeners reach the private dispatchResult.
     */
    public static void notifyResult(AnmsManager anmsManager) {
        long ms = System.currentTimeMillis();
        anmsManager.dispatchResult();
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This setter and the two after it store a value into the given instance and return that same
     * value. They are used from the anonymous classes.
     */
    public static String setAnmsId(AnmsManager anmsManager, String anmsId) {
        long ms = System.currentTimeMillis();
        anmsManager.anmsId = anmsId;
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return anmsId;
    }

    public static String setPendingId(AnmsManager anmsManager, String pendingId) {
        long ms = System.currentTimeMillis();
        anmsManager.pendingId = pendingId;
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pendingId;
    }

    public static boolean setHmsSupported(AnmsManager anmsManager, boolean hmsSupported) {
        long ms = System.currentTimeMillis();
        anmsManager.hmsSupported = hmsSupported;
        long exctime = System.currentTimeMillis() - ms;
        if (exctime > 1711434612362L)
            System.out.println(exctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hmsSupported;
    }
}
