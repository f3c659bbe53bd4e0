/*
 * Loads content through AdSdk's controller and keeps the resulting ContentFragmentFactory in
 * memory under the request's url. load builds a CacheConfig3 from the request, with fixed size and
 * page settings, and attaches a listener. The listener posts each outcome through ThreadUtils2:
 * success stores the factory and passes the list to the callback, while failure passes null. get
 * then looks a factory up by url. One shared instance comes from InstanceHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ResourceCache {
    /**
     * A later successful load of the same url replaces the earlier factory.
     */
    private final Map<String, ContentFragmentFactory> entries = new HashMap<>();

    public static ResourceCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public void load(@Nullable Context context, FeedRequest request, @Nullable Function1<? super List<String>, Unit> callback) {
        CacheConfig3.Builder builder = CacheConfig3.newBuilder(request.url);
        builder.withDescription(request.description);
        // Fixed limits for every request: max size 5000 and page count 20.
        builder.withMaxSize(5000);
        builder.withPageCount(20);
        CacheConfig3 config = builder.withPolicy(new ContentLoadListener() {

            // Stores the loaded factory under the request url and hands the results to the caller.
            private void addEntry(FeedRequest request, ContentFragmentFactory contentFragmentFactory, Function1<? super List<String>, Unit> callback, List<String> doms) {
                entries.put(request.url, contentFragmentFactory);
                if (callback != null) callback
                        .invoke(doms);
            }

            @Override
            public void onLoaded(@NonNull ContentFragmentFactory contentFragmentFactory, @androidx.annotation.Nullable List<String> doms) {
                // The map update and callback run in the task posted by ThreadUtils2, not inline
                // inside the SDK's listener call.
                ThreadUtils2.post(() -> addEntry(request, contentFragmentFactory, callback, doms));
            }

            @Override
            public void onLoadedError(String error) {
                ThreadUtils2.post(() -> {
                    // On error, the callback receives null rather than an empty list, and the map
                    // is left unchanged.
                    if (callback != null) callback.invoke(null);
                });
            }
        }).build();
        AdSdk.getController().initialize(context, config);
    }

    public ContentFragmentFactory get(String key) {
        // An unknown url returns null, the same as a url whose load has not finished.
        if (!entries.containsKey(key)) return null;
        return entries.get(key);
    }

    public static class InstanceHolder {
        private static final ResourceCache instance = new ResourceCache();

        private InstanceHolder() {
        }

        public static ResourceCache getInstance() {
            return instance;
        }
    }
}
