/*
 * Packages each log call into a LogEntry and posts it to logHandler as a Message whose what is 1.
 * LogEntry objects are taken from a free list guarded by POOL_LOCK, and a new one is allocated
 * when the list is empty. logHandler must be assigned before enqueueLog or logMessage is first
 * called. deleteLogFiles removes filtered files from two directories, and isLoggable filters by
 * minLevel alone.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ad.android.alog.Alog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AsyncLogger {
    public static volatile List<ProgressCallback> pendingTasks = new ArrayList();
    /**
     * Threshold for isLoggable; with the default of 3, priority 3 passes and priority 2 is
     * rejected.
     */
    public static int minLevel = 3;
    public static Handler logHandler;
    public static UpdateConfig sink;
    public static Alog alogInstance = null;
    public static ArrayList<WeakReference<Alog>> alogListeners = new ArrayList();
    public static HandlerThread logThread;
    /**
     * Thread id of the first enqueueLog caller; -1 means it has not been captured yet, and once
     * set it is stamped on every later entry whichever thread logs.
     */
    public static long threadId = -1;
    public static boolean initialized = false;
    public static Object lock = new Object();

    public static void enqueueLog(final int priority,
            final String tag, final String msg, final Throwable throwable,
            com.pangrowth.adclog.t.a attachment, final Object obj) {
        if (threadId == -1) {
            threadId = android.os.Process.myTid();
        }
        LogEntry entry;
        // Reuse a pooled entry when one is available.
        synchronized (LogEntry.POOL_LOCK) {
            if (LogEntry.poolHead != null) {
                entry = LogEntry.poolHead;
                LogEntry.poolHead = entry.nextEntry;
                entry.nextEntry = null;
                LogEntry.poolSize--;
            } else {
                entry = new LogEntry();
            }
        }
        entry.level = priority;
        entry.tag = tag;
        entry.message = msg;
        entry.throwable = throwable;
        // Both fields are cleared so that an entry taken from the pool carries no value left from
        // its earlier use.
        entry.attachment = null;
        entry.extraArgs = null;
        entry.threadIdValue = threadId;
        entry.timeMillis = System.currentTimeMillis();
        Message message = Message.obtain();
        message.what = 1;
        message.obj = entry;
        // Throws NullPointerException if logHandler has not been assigned yet.
        logHandler.sendMessage(message);
    }

    public static void deleteLogFiles(String cacheDir, String logDir) {
        File cacheFolder = new File(cacheDir);
        if (cacheFolder.exists()) {
            // listFiles returns null when the path is not a readable directory, hence the check; a
            // file whose delete fails is left in place without notice.
            File[] files = cacheFolder.listFiles(new LogCacheFilter());
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
        File logFolder = new File(logDir);
        if (logFolder.exists()) {
            File[] files = logFolder.listFiles(new HotFileFilter());
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * The tag is ignored; only the priority is compared with minLevel.
     */
    public static boolean isLoggable(int priority, String tag) {
        return priority >= minLevel;
    }

    public static void logMessage(int priority, String tag, String msg) {
        enqueueLog(priority, tag, msg, null, null, null);
    }

    public static class LogEntry {
        public static final Object POOL_LOCK = new Object();
        /**
         * Head of the free list, linked through nextEntry; in the code shown it is read and
         * changed only under POOL_LOCK, in enqueueLog.
         */
        public static LogEntry poolHead;
        public static int poolSize = 0;
        public int level;
        public long threadIdValue;
        public long timeMillis;
        public LogEntry nextEntry;
        public String tag;
        public String message;
        public Throwable throwable;
        public com.pangrowth.adclog.t.a attachment = null;
        public Object extraArgs;
    }
}
