/*
 * Lazily builds one shared OkHttpClient on first use and hands the same instance to later callers.
 * The client has 15-second write, read and connect timeouts and a LoggingInterceptor on each
 * request.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 客户端持有者，用于管理应用内的网络请求客户端
 * 提供全局单例 OkHttpClient 实例
 */
public final class HttpClientHolder {

    /** OkHttp 客户端单例 */
    private static OkHttpClient client = null;


    /**
     * 获取全局单例的 OkHttpClient 实例（双重检查锁）
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getClient() {
        long start = System.currentTimeMillis();
        try {
            // The outer null check skips locking once the client is built; the inner check under
            // the class lock stops two racing first callers from each building their own client.
            if (client == null) synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .writeTimeout(15000, TimeUnit.MILLISECONDS)
                            .readTimeout(15000, TimeUnit.MILLISECONDS)
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
            return client;
        } finally {
            long end = System.currentTimeMillis();
        if (end - start > 1711434617427L)
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

}
