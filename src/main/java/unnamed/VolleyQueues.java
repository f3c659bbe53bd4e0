package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Lazily creates and holds shared request queues backed by an OkHttp stack.
 *
 * @see com.android.volley.RequestQueue
 */
public class VolleyQueues {

    private static RequestQueue applicationQueue;
    private static RequestQueue sharedQueue;
    private static RequestQueue contextQueue;

    private VolleyQueues() {}
    /**
     * Gets or creates the application-wide request queue, using at most four worker threads.
     *
     * @return request queue built on the application context.
     */
    public static synchronized RequestQueue getApplicationQueue() {
        if (applicationQueue == null) {
            int maxProcesses = Runtime.getRuntime().availableProcessors() - 1;
            applicationQueue = createQueue(AppActionHelper.getApplication(), Math.min(4, maxProcesses));

        }
        return applicationQueue;
    }

    /**
     * Gets or creates the request queue built on the given context, using at least six worker threads.
     *
     * @param context context used to create the queue on the first call.
     * @return request queue built on the first given context.
     */
    public static synchronized RequestQueue getContextQueue(Context context) {
        if (contextQueue == null) {
            int maxProcesses = Runtime.getRuntime().availableProcessors() - 1;
            contextQueue = createQueue(context, Math.max(6, maxProcesses));
        }
        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int maxPoolSize) {
        File cacheDirectory = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpStack stack =new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(stack);

        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(cacheDirectory),
                network,
                maxPoolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        requestQueue.start();

        return requestQueue;
    }
}
