/*
 * Process-wide singleton that routes each MessageSnapshot. A Marker snapshot goes straight to the
 * registered Listener2, and any other snapshot goes through a FlowDispatcher built around the same
 * listener. setListener replaces both targets together, and passing null clears both, after which
 * dispatch drops every snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class FileDownloadDispatcher {

    /**
     * Volatile so a listener set on one thread is visible to dispatch running on another.
     */
    private volatile Listener2 listener;
    private volatile FlowDispatcher proxyListener;

    public static FileDownloadDispatcher getInstance() {
        return Holder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof Marker) {
            if (listener != null) {
                listener.onMessage(snapshot);
            }
        } else {
            if (proxyListener != null) {
                proxyListener.dispatch(snapshot);
            }
        }
    }

    public void setListener(Listener2 listener2) {
        listener = listener2;

        if (listener2 == null) {
            proxyListener = null;
            return;
        }

        proxyListener = new FlowDispatcher(5, listener2);
    }

    public interface Listener2 {
        void onMessage(MessageSnapshot snapshot);
    }

    public final static class Holder {
        private final static FileDownloadDispatcher INSTANCE = new FileDownloadDispatcher();

        public static FileDownloadDispatcher getInstance() {
            return INSTANCE;
        }
    }
}
