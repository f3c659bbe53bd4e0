package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Hands the image loader's display tasks on: to the given handler, or to its own thread when there is none. */
public final class ImageLoadEngine {
    private final Executor taskDistributor = Executors.newCachedThreadPool();

    public static void runTask(Runnable task, Handler handler, ImageLoadEngine engine) {
        if (handler == null) {
            engine.taskDistributor.execute(task);
        } else {
            handler.post(task);
        }
    }
}
