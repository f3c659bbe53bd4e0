package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

/**
 * The listener to flag the connected status which has been connected to service.
 */
public abstract class DownloadServiceListener extends AbstractFilter {

    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean accept(final TaskInfo event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();

            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }


    public abstract void onConnected();

    public abstract void onDisconnected();

}
