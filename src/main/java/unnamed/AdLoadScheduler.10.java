package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadScheduler extends LoaderChain implements Observer {

    public LoaderChain nextChain;

    public boolean cancelled2;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    // 每个 loader 的可用标记
    private final Map<AdLoader, Boolean> availabilityMap = new HashMap<>();

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderAdded(AdLoader loader) {
        long time = System.currentTimeMillis();
        AppLog.infoAndSave(
                logPrefix,
                String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        logTag,
                        loader.getPriority(),
                        loader.adType,
                        loader.getSourceName(),
                        loader.getAdSource().getSourceType()),
                enabled);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (preferred) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (!cancelled2 || active) {
            onEmpty();
        }
        setLoaderAvailable(loader);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void scheduleLoad() {
        long time = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(this::dispatchLoad, false);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        super.destroy();
        LoaderChain mergeController = nextChain;
        if (mergeController != null) {
            mergeController.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        time = System.currentTimeMillis() - time;
        if (time > 1711434612251L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public abstract void attachNext(AdLoader oldLoader, AdLoader newLoader);

    public boolean isChainReady() {
        long time = System.currentTimeMillis();
        AdLoader cur = headLoader;
        final int MAX_CHAIN_LENGTH = 25;
        int count = 0;
        while (cur != null && count < MAX_CHAIN_LENGTH) {
            Boolean isAvailable = availabilityMap.get(cur);
            boolean good = cur.isSuccess() && Boolean.TRUE.equals(isAvailable);

            if (!cur.loadFailed && !good) {
                time = System.currentTimeMillis() - time;
                if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            count++;
            cur = cur.getNextLoader();
        }

        if (count >= MAX_CHAIN_LENGTH && AppLog.isEnabled()) {
            AppLog.debugWithThrowable(
                    logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable()
            );
        }

        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public boolean active;


    @Override
    public void update(Observable o, Object arg) {
        long time = System.currentTimeMillis();
        if (!(arg instanceof AdSlotInfo)) {
            time = System.currentTimeMillis() - time;
            if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdSlotInfo adInfo = (AdSlotInfo) arg;
        String slot = adInfo.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferred) {
                scheduleRun();
            } else {
                scheduleLoad();
            }
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            appendBuffer(adInfo.config);
            applyResult(adInfo.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.ecpm);
            ThreadUtils3.runOnMainThread(() -> processWithDelay(adInfo));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            AppLog.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (preferred) {
                scheduleRun();
            } else {
                scheduleLoad();
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1711434612250L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
