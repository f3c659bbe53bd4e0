/*
 * Provides one shared loader that wraps a RemoteConfigClient and delivers an AdStrategyConfig
 * asynchronously through a Callback2. load forwards the client's global-config result unchanged,
 * while loadParsed takes a raw response and parses its text with fastjson. Both pass only the
 * error's message to onError. getInstance creates the instance on its first successful call, and
 * the Context given then is the only one ever used.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class DataLoader {
    /**
     * This field is volatile so that the double-checked read in getInstance sees a fully
     * constructed instance created on another thread.
     */
    private static volatile DataLoader instance;
    private final RemoteConfigClient store;
    private static final String EMPTY = "";

    private DataLoader(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to a shorter-lived context such as an Activity.
        Context context2 = context.getApplicationContext();
        this.store = new RemoteConfigClient(context2);
    }

    /**
     * The context argument matters only while instance is still null; once the loader exists,
     * later calls ignore it.
     */
    public static DataLoader getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DataLoader.class) {
                try {
                    if (instance == null) {
                        instance = new DataLoader(context);
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1711434612127L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        DataLoader result = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1711434612127L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This method returns at once. The result arrives later through the callback, which receives
     * the client's value directly, with no parsing step.
     */
    public void load(Callback2<AdStrategyConfig> callback) {
        long start = System.currentTimeMillis();
        this.store.requestGlobalConfig(callback::onSuccess, error -> {
            long start2 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1711434612128L) {
                System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1711434612128L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadParsed(Callback2<AdStrategyConfig> callback) {
        long start = System.currentTimeMillis();
        this.store.postConfigJson(response -> {
            long start2 = System.currentTimeMillis();
            // Parsing happens inside the success listener, so malformed text makes parseObject
            // throw here instead of reaching callback.onError.
            callback.onSuccess(JSON.parseObject(response.toString(), AdStrategyConfig.class));
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1711434612128L) {
                System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long start2 = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long end2 = System.currentTimeMillis();
            if (end2 - start2 > 1711434612128L) {
                System.out.println(end2 - start2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1711434612127L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
