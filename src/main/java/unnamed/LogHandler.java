/*
 * A Handler on the given Looper that turns queued AsyncLogger.LogEntry messages into text and
 * writes them to AlogHelper.alog. After writing, it resets each entry and returns it to a shared
 * pool capped at 50. Message 2 instead makes one call on alog. Message 1 carries the entry in obj;
 * any other what value is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad.android.alog.Alog;
import com.pangrowth.adclog.t;
import com.pangrowth.adclog.t.a;

public class LogHandler extends Handler {
    public LogHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            Object item = msg.obj;
            if (item != null && (item instanceof AsyncLogger.LogEntry)) {
                AsyncLogger.LogEntry logEntry = (AsyncLogger.LogEntry) item;
                // The level is shifted down by two before reaching alog, so an entry at level 3 is
                // written as 1.
                int level = (logEntry.level - 2);
                String message = "";

                a attachment = logEntry.attachment;
                // With no attachment, the text is the message alone, or the message, a newline and
                // the stack trace when a throwable is set. A null message with no throwable is
                // passed on as null.
                if (attachment == null) {
                    Throwable throwable = logEntry.throwable;
                    if (throwable == null) {
                        message = logEntry.message;
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (logEntry.message != null) {
                            stringBuilder.append(logEntry.message).append('\n');

                        }
                        stringBuilder.append(AlogHelper.getStackTraceString(throwable));
                        message = stringBuilder.toString();
                    }

                } else {
                    // BORDER and JSON pass the raw message to t.li1llI1ll along with the kind. The
                    // other kinds cast extraArgs to the matching type and convert it with the
                    // converter looked up by kind. A kind outside this chain leaves the text
                    // empty.
                    if (attachment == a.BORDER) {
                        message = t.li1llI1ll(a.BORDER, logEntry.message);
                    } else if (attachment == a.JSON) {
                        message = t.li1llI1ll(a.JSON, logEntry.message);
                    } else if (attachment == a.BUNDLE) {
                        // Each cast assumes extraArgs matches the attachment kind. A mismatch
                        // throws ClassCastException on the handler's thread.
                        Bundle bundle = (Bundle) logEntry.extraArgs;
                        message = AlogHelper.bundleToString(bundle);

                    } else if (attachment == a.INTENT) {
                        Intent intent = (Intent) logEntry.extraArgs;
                        IntentConverter intentStringConverter = (IntentConverter) t.li1llI1ll.get(a.INTENT);
                        message = intentStringConverter.convert(intent);

                    } else if (attachment == a.THROWABLE) {
                        Throwable item2 = (Throwable) logEntry.extraArgs;
                        message = t.li1llI1ll.get(a.THROWABLE).convert(item2);

                    } else if (attachment == a.THREAD) {
                        Thread thread = (Thread) logEntry.extraArgs;
                        message = t.li1llI1ll.get(a.THREAD).convert(thread);

                    } else if (attachment == a.STACKTRACE) {
                        StackTraceElement[] stackTrace = (StackTraceElement[]) logEntry.extraArgs;
                        message = t.li1llI1ll.get(a.STACKTRACE).convert(stackTrace);
                    }
                }

                String tag = logEntry.tag;
                long threadId = logEntry.threadIdValue;
                long timeMillis = logEntry.timeMillis;
                Alog alog = AlogHelper.alog;
                // With no alog set, the entry is dropped but still reset and pooled below.
                if (alog != null) {
                    alog.lIii1i(level, tag, message, threadId, timeMillis);
                }

                // recycle
                logEntry.tag = null;
                // Clearing every field stops a pooled entry from holding the old strings and
                // objects. A thread id of -1 and a time of 0 mark the entry as empty.
                logEntry.message = null;
                logEntry.throwable = null;
                logEntry.attachment = null;
                logEntry.extraArgs = null;
                logEntry.threadIdValue = -1L;
                logEntry.timeMillis = 0L;
                logEntry.nextEntry = null;


                // The pool is a static singly linked free list guarded by POOL_LOCK. The entry is
                // pushed at the head only while fewer than 50 are pooled; otherwise it is left for
                // garbage collection.
                synchronized (AsyncLogger.LogEntry.POOL_LOCK) {
                    if (AsyncLogger.LogEntry.poolSize < 50) {
                        logEntry.nextEntry = AsyncLogger.LogEntry.poolHead;
                        AsyncLogger.LogEntry.poolHead = logEntry;
                        AsyncLogger.LogEntry.poolSize++;
                    }
                }
            }
        } else if (what == 2) {
            Alog alog = AlogHelper.alog;
            if (alog != null) {
                alog.li1llI1ll();
            }

        }
    }
}
