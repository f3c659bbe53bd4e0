/*
 * Reacts to download-service connection events: callback records the status carried by each
 * DownloadServiceConnectChangedEvent, then calls onConnected for the connected status and
 * onDisconnected for any other status, while getConnectStatus returns the last status recorded.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

/**
 * The listener to flag the connected status which has been connected to service.
 */
public abstract class DownloadServiceListener extends IDownloadListener {

    /**
     * Null until the first connection event arrives, and then it holds the most recent status.
     */
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean callback(final IDownloadEvent event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();

            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // Returns false for every event, whether it was a connection event or not.
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }


    public abstract void onConnected();

    public abstract void onDisconnected();

}
