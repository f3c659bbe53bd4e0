package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CachedFlagStore implements ToastPatcher {
    private boolean loaded = false;
    private long loadedAt = 0;
    private Boolean cachedResult = null;

    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        long dayInMillis = 24 * 60 * 60 * 1000;
        long today = System.currentTimeMillis();
        long currentDay = today / dayInMillis;
        long providedDay = timestamp / dayInMillis;
        boolean sameDay = currentDay == providedDay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        loaded = false;
        loadedAt = 0;
        cachedResult = null;

        DeviceReporter.reportDeviceInfoHashed(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(ResultCallback7<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A result fetched today is served from the cache
        if (loaded && cachedResult != null && loadedAt > 0 && isSameDay(loadedAt) && callback != null) {
            callback.onSuccess(cachedResult);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434611997L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ApiRequest2 client = new ApiRequest2(AppInitializer2.getApplication());
        client.request(
                (response) -> handleResponse(callback, response),
                (error) -> {
                    long errorStart = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1711434611997L) {
                        System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(ResultCallback7<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        loaded = true;
        loadedAt = System.currentTimeMillis();
        cachedResult = result;

        if (callback != null) {
            callback.onSuccess(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611997L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
