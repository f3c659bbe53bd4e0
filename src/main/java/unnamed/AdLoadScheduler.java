package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Manages the ad loading process: selecting loaders from the chain,
 * tracking loading state and handling load results.
 */
public abstract class AdLoadScheduler extends LoaderChain implements Observer {

    /** Maximum number of loaders to inspect when checking chain completion. */
    private static final int MAX_RETRY_COUNT = 25;

    /** Message code for a successful ad load. */
    public static final int MSG_LOAD_SUCCESS = 1;

    public static final int UNSET = -1;

    private AdLoader pendingLoader;
    private boolean adjusting;
    private AdLoader lastLoader;

    /** Set when the applied chain is missing or has no first loader. */
    public boolean allowFallback;

    /** The chain most recently passed to {@link #applyResult(AbstractAdChain)}. */
    public AbstractAdChain fallbackChain;

    /** Set once a chain has been applied. */
    public boolean active;

    public LoaderChain nextChain;
    public boolean isLoading;
    public boolean bypassLoad;

    /** First loader of the applied chain. */
    public AdLoader currentLoader2;
    private boolean suspended;
    private AdTaskHandler adConfig3;
    public boolean cancelled2;
    private boolean cancelled = false;

    /** Main-thread handler. */
    public final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    /**
     * Load-completion handler running on the main thread.
     * Processes {@link #MSG_LOAD_SUCCESS} messages to update state.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTs = System.currentTimeMillis();

            if (msg.what == MSG_LOAD_SUCCESS) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(AdLoadScheduler.this).put(loader, Boolean.TRUE);

                AppLog.infoAndSave(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapter().getClassName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        enabled);
            }

            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1711434612249L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /** Per-loader flags, set when a loader's success message is handled. */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPrice = -1.0;
    public boolean finished = false;

    public AdLoadScheduler(AppState appState) {
        super(appState);
    }

    /**
     * Stores the given chain and takes its first loader, then either logs
     * that the chain cannot be used or schedules the next phase.
     *
     * @param fallbackChain chain to apply, may be {@code null}
     */
    private void applyResult(AbstractAdChain fallbackChain) {
        long startTs = System.currentTimeMillis();

        this.fallbackChain = fallbackChain;
        this.active = true;

        if (fallbackChain == null) {
            this.allowFallback = true;
        } else {
            this.currentLoader2 = fallbackChain.getFirstLoader();
            this.allowFallback = currentLoader2 == null;
        }

        if (!isChainValid() && !cancelled2) {
            AppLog.infoAndSave(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    enabled);
        } else if (preferred) {
            scheduleRun();
        } else {
            scheduleLoad();
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks at most {@link #MAX_RETRY_COUNT} loaders from the head of the chain.
     *
     * @return {@code false} as soon as a loader is not ready or already done,
     *         {@code true} otherwise
     */
    private boolean checkChainComplete() {
        long startTs = System.currentTimeMillis();
        AdLoader cursor = this.headLoader;
        int remaining = MAX_RETRY_COUNT;

        while (cursor != null && remaining > 0) {
            if (!cursor.ready) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cursor.done) {
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1711434612250L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remaining--;
            cursor = cursor.getNext();
        }

        if (remaining == 0 && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Releases the first loader, refreshes the chain, posts the success
     * handling to the main thread and reports the request.
     */
    private void performLoad() {
        long startTs = System.currentTimeMillis();

        AdLoader loader = getFirstLoader();
        if (loader != null) {
            if (loader.isExpired() || loader.isInvalid()) {
                attachNext(loader, this.currentLoader2);
            }
            loader.release();
        }

        String loaderName = loader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName,
                enabled);

        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        onEmpty();
        refreshLoaders(loader);
        AdLoader refreshedLoader = getFirstLoader();
        String refreshedLoaderName = refreshedLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshedLoaderName,
                enabled);
        ThreadUtils3.runOnMainThread(this::handleLoadSuccess);

        this.bypassLoad = true;
        if (adConfig != null) {
            adConfig.reportRequest(sourceKey);
        }

        AdLoader nextLoader = getFirstLoader();
        String unitId = nextLoader != null ? nextLoader.getUnitId() : "";
        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify the adapter listener that an ad has been loaded.
     *
     * @param loader the loader that successfully loaded the ad
     */
    private void notifyAdLoaded(AdLoader loader) {
        long startTs = System.currentTimeMillis();

        AppLog.infoAndSave(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled);

        if (adListener != null) {
            adListener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
