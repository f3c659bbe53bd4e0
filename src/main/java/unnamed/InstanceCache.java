/*
 * Keeps one process-wide instance that hands out AlarmScheduler objects keyed by string, creating
 * each on first request and reusing it afterwards. The instance holds an application context, and
 * every scheduler is built with a name made from the package name, a decoded separator and the
 * key. Lookups and inserts on the map run under a lock on the map itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class InstanceCache {

    private static InstanceCache instance;
    private Context appContext;
    /**
     * One AlarmScheduler per key, guarded by synchronizing on this map in getStore.
     */
    private HashMap<String, AlarmScheduler> stores = new HashMap<>();
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});

    private InstanceCache(Context context) {
        // Holding the application context keeps this long-lived instance from retaining a
        // short-lived context; the given context is the fallback when none is returned.
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
    }

    public static InstanceCache getInstance(Context context) {
        long b = System.currentTimeMillis();
        // Only the first call's context is used; contexts passed in later calls are ignored once
        // the instance exists.
        if (instance == null) {
            instance = new InstanceCache(context);
        }
        InstanceCache t = instance;
        long e = System.currentTimeMillis() - b;
        if (e > 1711434612391L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    public AlarmScheduler getStore(String key) {
        long b = System.currentTimeMillis();
        // Null or empty keys return null without touching the map.
        if (TextUtils.isEmpty(key)) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434612391L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler modelStore;
        // The lock makes the get-then-put step atomic, so two threads asking for the same new key
        // share one scheduler.
        synchronized (stores) {
            try {
                modelStore = stores.get(key);
                if (modelStore == null) {
                    // For package com.example and key ads, the scheduler name is com.example, then
                    // the separator, then ads.
                    modelStore = new AlarmScheduler(appContext, appContext.getPackageName() + separator + key);
                    stores.put(key, modelStore);
                }
            } catch (Throwable throwable) {
                long e = System.currentTimeMillis() - b;
                if (e > 1711434612391L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure while creating the scheduler is rethrown after the timing check and
                // nothing is stored for that key, so the next call tries again.
                throw throwable;
            }
        }
        long e = System.currentTimeMillis() - b;
        if (e > 1711434612391L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return modelStore;
    }

}
