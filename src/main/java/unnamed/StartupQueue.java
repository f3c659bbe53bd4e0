package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Work held back until the start is ready; flush runs and drops what is held. */
public final class StartupQueue {
    private static final StartupQueue INSTANCE = new StartupQueue();
    private final List<Runnable> pending = new CopyOnWriteArrayList<>();

    public static StartupQueue getInstance() { return INSTANCE; }

    public void flush() {
        for (Runnable task : pending) {
            pending.remove(task);
            task.run();
        }
    }
}
