package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * Scheduler that runs the loaders of one load task and reports when an ad has loaded.
 */
public abstract class AdLoadScheduler extends LoaderChain implements Observer {
    private boolean adjusting;
    public boolean bypassLoad;

    /**
     * Attaches the given loader (if any), resets the load flags and schedules the next step.
     * @param loader loader to attach (optional)
     */
    private void handleLoadedAd(AdLoader loader) {
        long dispatchTime = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachLoader(loader);
        }
        bypassLoad = false;
        loaded = false;
        adjusting = true;
        if (preferred) {
            scheduleRun();
        } else {
            scheduleLoad();
        }
        long elapsed = System.currentTimeMillis() - dispatchTime;
        if (elapsed > 1711434612250L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs details of the first loader and notifies the event listener that an ad has loaded.
     */
    private void reportAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getFirstLoader();
        if (positionLoader != null && loader != null) {
            positionLoader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            positionLoader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            positionLoader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight());
            positionLoader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.isCacheEnabled());
            positionLoader.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String name = (loader != null) ? loader.getLoaderName() : "";
        AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (eventListener != null) {
            eventListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612251L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
