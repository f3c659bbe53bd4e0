/*
 * Spreads download messages over a fixed set of workers, each with its own single-thread executor,
 * so messages with the same id run in order on one worker while different ids can run in parallel.
 * dispatch records the id on the chosen worker while holding a lock on the worker list, and the
 * worker removes one entry after passing the message to the listener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    private final List<FlowWorker> flows;
    private final FileDownloadDispatcher.Listener2 downloadListener;

    /**
     * flowCount must be at least one, because dispatch needs a worker to pick.
     */
    public FlowDispatcher(int flowCount, FileDownloadDispatcher.Listener2 listener) {
        this.downloadListener = listener;
        this.flows = new ArrayList<>();
        for(int i = 0; i < flowCount; i++) {
            this.flows.add(new FlowWorker(i));
        }
    }

    public void dispatch(MessageSnapshot message) {
        FlowWorker preferredFlow = null;
        try {
            synchronized (flows) {
                int id = message.getId();
                // A worker still holding this id gets the message, which keeps that id's messages
                // on one thread in arrival order.
                for (FlowWorker flow: flows) {
                    if(flow.ids.contains(id)) {
                        preferredFlow = flow;
                        break;
                    }
                }
                // Zero means no minimum has been recorded yet; an empty worker is picked at once,
                // so a size of 0 never has to be compared. Example: sizes 3, 1, 2 pick the second
                // worker.
                int minSize = 0;
                if(preferredFlow == null) {
                    for (FlowWorker flow: flows) {
                        if(flow.ids.size() <= 0) {
                            preferredFlow = flow;
                            break;
                        }
                        if(minSize == 0 || flow.ids.size() < minSize) {
                            minSize = flow.ids.size();
                            preferredFlow = flow;
                        }
                    }
                }
                preferredFlow.addId(id);
            }
        } finally {
            // Posting happens outside the lock, after the id has been recorded.
            preferredFlow.post(message);
        }
    }

    public class FlowWorker {
        /**
         * Holds one entry per queued message, so the same id can appear several times.
         */
        private final List<Integer> ids;
        private final Executor executor;

        public FlowWorker(int index) {
            this.ids = new ArrayList<>();
            this.executor = ThreadPools.createFixedExecutor(1, "Flow-" + index);
        }

        public void addId(int id) {
            this.ids.add(id);
        }

        public void post(MessageSnapshot message) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadListener.onMessage(message);
                    synchronized (flows) {
                        // Removes a single occurrence while holding the same lock dispatch uses,
                        // so the id stays with this worker while any other message for it is still
                        // queued.
                        ids.remove(Integer.valueOf(message.getId()));
                    }
                }
            });
        }
    }
}
