/*
 * Process-wide EventReporter7 that forwards events to a HostHeaderProvider delegate unless the
 * installed filter claims them. setFilter stores the filter and also registers activity lifecycle
 * callbacks on the AdService application. Those callbacks count started activities and call flush
 * on the delegate whenever the count drops to zero or below. reportEvent dereferences the filter
 * without a null check, so setFilter must run before any event is reported.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class LifecycleTracker implements EventReporter7 {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LifecycleTracker instance;
    /**
     * Set only by setFilter. reportEvent asks it first, so each event is either consumed here or
     * passed to the delegate.
     */
    private EventHandler filter;
    private final EventReporter7 delegate;

    private LifecycleTracker(Context context) {
        // The context is used only to build the delegate, and the tracker keeps no reference of
        // its own.
        delegate = new HostHeaderProvider(context);
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static LifecycleTracker getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (LifecycleTracker.class) {
                    if (instance == null) {
                        instance = new LifecycleTracker(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612026L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612026L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call registers one more callbacks object with its own counter. Calling it twice
     * therefore makes two counters, and the delegate may be flushed twice per stop.
     */
    public void setFilter(EventHandler filter) {
        long startTime = System.currentTimeMillis();
        this.filter = filter;
        ComponentRegistry.get(AdService.class).getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at zero when the callbacks are registered. An activity that was already
            // started before then drives the count below zero when it stops, and checkAndFlush
            // treats that as no started activity.
            private int startedCount;

            // Flushes pending events once no activity is started any more.
            private void checkAndFlush() {
                long startTime = System.currentTimeMillis();
                // With two activities started, the count is 2. The first stop leaves 1 and returns
                // without flushing, and the second stop reaches 0 and flushes.
                if (startedCount > 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612026L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                LifecycleTracker.this.flush();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            // Creation, destruction, pause, resume and state saving do not change the count. Only
            // start and stop matter.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                // Incrementing here, paired with the decrement in onActivityStopped, makes the
                // count track visible activities rather than existing ones.
                startedCount++;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                startedCount--;
                // The flush check runs after the decrement, so stopping the last started activity
                // flushes immediately.
                checkAndFlush();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612026L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612026L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String eventName, JSONObject record) {
        long startTime = System.currentTimeMillis();
        // handleEvent returning true means the filter has consumed the event. The delegate then
        // never sees it, and only a debug line naming the event is logged.
        if (!filter.handleEvent(eventName, record)) {
            delegate.reportEvent(eventName, record);
        } else {
            AppLog.debug(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{},
                    new byte[]{}) + eventName + StringCipher.decrypt(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612026L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
