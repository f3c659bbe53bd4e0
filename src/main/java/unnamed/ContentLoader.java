/*
 * Wraps a NativeCPUManager to fetch pages of content for one channel and pass them to a
 * ContentLoadCallback. The constructor reads the request config, builds the listener and manager,
 * and returns early with an error when the source id is empty. load sends the request and posts a
 * delayed retry on a main-looper Handler. Success or error in the listener cancels that retry, and
 * a successful load wraps each IBasicCPUData in a BaiduContentItem and sends a report once per
 * loader.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContentLoader {

    /**
     * Stays null when the constructor returns early, and load then only logs.
     */
    private NativeCPUManager cpuManager;
    /**
     * Channel id from the config, passed to loadAd and turned into the key for onLoadedContent.
     */
    private int slotId;
    /**
     * Page number passed to loadAd: a request adds one to it, and an error or retry takes one off.
     */
    private int pendingRequests = 0;
    /**
     * The config's page scene value, also set as the manager's request timeout.
     */
    private int timeoutMillis;
    private Handler handler;
    /**
     * True from construction until the first successful load has sent its report, so the report
     * goes out once.
     */
    private boolean firstLoad;

    public ContentLoader(Context context, ContentRequestConfig cpuAdRequestConfig, ContentLoadCallback callback) {
        // With a null config the handler and manager are never built, and the logged slotId is
        // still 0.
        if (cpuAdRequestConfig == null) {
            Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        slotId = cpuAdRequestConfig.getChannelId();
        String adPlacementId = cpuAdRequestConfig.getSourceId();
        timeoutMillis = cpuAdRequestConfig.getPageScene();
        // An empty source id reports an error and leaves cpuManager null, so load only logs.
        if (TextUtils.isEmpty(adPlacementId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger5.writeError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        firstLoad = true;
        BaiduCpuAdListener cpuAdListener = new BaiduCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                // Clears the retry posted by load, so a response that comes in time is not
                // followed by a second request.
                handler.removeCallbacksAndMessages(null);
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                // The page counter is not touched on this path.
                if (list == null || list.isEmpty()) {
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                List<ContentInfo> resList = new ArrayList<>();
                // Each item gets the same content config from the request.
                for (IBasicCPUData data : list) {
                    BaiduContentItem contentEntity = new BaiduContentItem(data);
                    contentEntity.setConfig(cpuAdRequestConfig.getConfig());
                    resList.add(contentEntity);
                }
                if (isFirstLoad()) {
                    AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(cpuAdRequestConfig.getConfig())
                            .send();
                    setFirstLoad(false);
                }
                if (callback != null) {
                    // The key is the channel id as text, for example channel 1022 gives "1022".
                    callback.onLoadedContent(String.valueOf(getSlotId()), resList);
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener listener) {

            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onAdError(String msg, int code) {
                handler.removeCallbacksAndMessages(null);
                Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
                Logger5.writeError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                if (callback != null) {
                    // A message containing the decoded marker is replaced by a fixed message; any
                    // other message, including null or empty, is passed on as it is.
                    if (!TextUtils.isEmpty(msg) && msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(msg);
                    }
                }
                // After load took the counter from 0 to 1, this returns it to 0, so the next load
                // asks for page 1 again.
                decrementPendingPostValue();
            }
        };
        // The manager is built after the listener because it takes the listener; page size comes
        // from the list scene value.
        cpuManager = new NativeCPUManager(context, adPlacementId, cpuAdListener);
        cpuManager.setPageSize(cpuAdRequestConfig.getListScene());
        cpuManager.setRequestTimeoutMillis(cpuAdRequestConfig.getPageScene());
        cpuManager.setRequestParameter(cpuAdRequestConfig.buildCpuAdRequest());
        firstLoad = true;
    }

    public void load() {
        if (cpuManager == null) {
            Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        // The first call sends page 1 and leaves pendingRequests at 1.
        cpuManager.loadAd(++pendingRequests, slotId, true);
        // With a 5000 ms timeout the retry runs after 6000 ms unless a listener result clears it
        // first.
        handler.postDelayed(() -> retryLoad(), timeoutMillis + 1000);
    }

    /**
     * Runs at most once per load, since it posts no new retry; cpuManager is set here because load
     * checks it before posting.
     */
    private void retryLoad() {
        Logger5.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        // Requests the same page again; pendingRequests ends up unchanged
        decrementPendingPostValue();
        cpuManager.loadAd(++pendingRequests, slotId, true);
    }

    private int getSlotId() {
        return slotId;
    }

    private int decrementPendingPostValue() {
        // Post-decrement returns the value before the step, and the callers here ignore it.
        return pendingRequests--;
    }

    private boolean isFirstLoad() {
        return firstLoad;
    }

    private void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

}
