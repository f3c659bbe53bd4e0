/*
 * Downloads URLs into per-key cache files through the shared HTTP client and reports the file's
 * path through Callback2. load returns an existing readable file at once, or else starts a
 * download; prefetch deletes any readable copy and downloads again, at most once per key per
 * DEDUP_INTERVAL_MS. Both add the key to loadingUrls before calling fetchToFile and remove it in
 * their callback, so a second request for a key that is already downloading is dropped. The
 * StrategyCache passed in decides where each key's file lives and which file counts as readable.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class CacheLoader {
    /**
     * Holds the keys whose download is running. It is synchronized because the callbacks that
     * remove keys run on the HTTP client's threads.
     */
    private final Set<String> loadingUrls;
    /**
     * Holds the time in epoch milliseconds at which prefetch last started each key; load neither
     * reads nor writes it.
     */
    private final Map<String, Long> requestTimes;
    public static final int DEDUP_INTERVAL_MS = 5 * 60 * 1000;
    private final StrategyCache getCache;

    public CacheLoader(StrategyCache get) {
        this.getCache = get;
        loadingUrls = Collections.synchronizedSet(new HashSet<>());
        requestTimes = new HashMap<>();
    }

    /**
     * Runs asynchronously: enqueue returns at once, and callback, which may be null, fires later
     * on a client thread with either the absolute file path or an error message.
     */
    private void fetchToFile(String key, String url, Callback2<String> callback) {
        Request request = new Request.Builder().url(url).build();
        HttpClients.getClient().
                newCall(request).
                enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        File file = getCache.getCacheFile(key);
                        AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                        boolean successed = false;
                        String errorMsg = null;
                        BufferedSink bufferedSink = null;
                        try {
                            // A non-success status becomes an IOException that carries the status
                            // code, so for a 404, errorMsg becomes "404" and is passed to onError
                            // below.
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new IOException(String.valueOf(response.code()));
                            }
                            // Overwrites the key's cache file with the whole body; any failure
                            // before this point or during the write lands in the catch and leaves
                            // successed false.
                            bufferedSink = Okio.buffer(Okio.sink(file));
                            bufferedSink.writeAll(response.body().source());
                            bufferedSink.close();
                            successed = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMsg = e.getMessage();
                        } finally {
                            if (bufferedSink != null) {
                                bufferedSink.close();
                            }
                        }
                        if (callback != null) {
                            if (successed) {
                                callback.onSuccess(file.getAbsolutePath());
                            } else {
                                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            }
                        }
                    }
                });
    }

    // Skips keys that are already loading or were requested within DEDUP_INTERVAL_MS.
    public void prefetch(String key, String url) {
        if (loadingUrls.contains(key)) {
            return;
        }
        // A key that was never prefetched counts as time 0, so its first call always passes the
        // check. A repeat call 200000 ms after the last start returns early, because 200000 <
        // 300000.
        Long aLong = requestTimes.get(key);
        if (aLong == null) {
            aLong = 0L;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - aLong < DEDUP_INTERVAL_MS) {
            return;
        }
        // The time is recorded before the download starts, so a failed fetch also blocks retries
        // for the rest of the interval.
        requestTimes.put(key, System.currentTimeMillis());
        loadingUrls.add(key);
        // Removes the current copy so that the download replaces it. A load call made while the
        // download runs finds no file, sees the key in loadingUrls and returns.
        File oldCacheFile = this.getCache.getReadableFile(key);
        if (oldCacheFile != null) {
            this.getCache.deleteFile(oldCacheFile);
        }
        fetchToFile(key, url, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((String) o);
            }

            public void handleSuccess(String filePath) {
                loadingUrls.remove(key);
            }

            @Override
            public void onError(String msg) {
                loadingUrls.remove(key);
            }
        });
    }

    /**
     * Calls back synchronously when a readable file exists, and otherwise asynchronously after the
     * download. On the cached path, callback is used without a null check.
     */
    public void load(final String key, String url, final Callback2<String> callback) {
        File readableFile = this.getCache.getReadableFile(key);
        if (readableFile != null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(readableFile.getAbsolutePath());
            return;
        }
        // A download for this key is already running, so this call returns without ever invoking
        // its callback.
        if (this.loadingUrls.contains(key)) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.loadingUrls.add(key);
        fetchToFile(key, url, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((String) o);
            }

            public void handleSuccess(String filePath) {
                loadingUrls.remove(key);
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }

            @Override
            public void onError(final String msg) {
                loadingUrls.remove(key);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }
}
