/*
 * Abstract adapter that gives default bodies to the five NativeCPUManager.CPUAdListener callbacks
 * it overrides, so a subclass only overrides the ones it needs. Because the class is abstract, it
 * is only used through such a subclass. The error and loaded callbacks only measure elapsed time
 * around an empty body. The dislike and video download callbacks also write one verbose log line
 * through Logger5.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * 百度 CPU 广告监听器的默认实现
 */
public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * The default ignores both message and code, so a subclass must override this to react to load
     * failures.
     */
    @Override
    public void onAdError(String message, int code) {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434617451L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434617451L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDisLikeAdClick(int type, String id) {
        long now = System.currentTimeMillis();
        // Appends the disliked item's id to the decoded message; the type argument is not logged.
        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434617451L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoDownloadFailed() {
        long now = System.currentTimeMillis();
        // Failure and success of the video download are only logged at verbose level; neither
        // changes any state.
        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434617451L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onVideoDownloadSuccess() {
        long now = System.currentTimeMillis();
        Logger5.writeVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - now;
        if (cost > 1711434617451L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
