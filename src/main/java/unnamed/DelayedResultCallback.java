/*
 * Wraps a Callback6 so its delegate receives either a result from the caller or, failing that, a
 * default result after a delay. The constructor posts a delayed task through ThreadUtils3. When
 * the task runs, it passes the default result through onResult and then runs finishAction if one
 * was set. A call to onResult before then removes that task and forwards the caller's value
 * instead.
 */
package unnamed;

public class DelayedResultCallback<T> implements Callback6<T> {
    private final Callback6<T> delegate;
    private final Runnable resultTask;
    private Runnable finishAction;

    public DelayedResultCallback(Callback6<T> callback, int delayMillis, T result) {
        this.delegate = callback;
        // Kept in a field so onResult can remove the exact Runnable instance that was posted.
        this.resultTask = () -> dispatchResult(result);
        // The delay starts at construction, so setFinishAction must be called before it expires to
        // take effect.
        ThreadUtils3.postMainDelayed(resultTask, delayMillis);
    }

    private void dispatchResult(Object result) {
        long startTime = System.currentTimeMillis();
        onResult((T) result);
        // finishAction runs only on this delayed path; a direct onResult call from outside never
        // triggers it.
        Runnable action = finishAction;
        if (action != null) {
            action.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setFinishAction(Runnable finishAction) {
        long startTime = System.currentTimeMillis();
        this.finishAction = finishAction;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onResult(T result) {
        long startTime = System.currentTimeMillis();
        // Removing the pending task first means a caller-supplied result cancels the delayed
        // default.
        ThreadUtils3.removeMainCallbacks(resultTask);
        Callback6<T> delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612355L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
