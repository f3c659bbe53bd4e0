// Stand-in for the ad SDK's native log writer: keeps the lines it is given in memory; writes no file.
package com.ad.android.alog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Alog {
    /** Written lines: {level, tag, message, threadId, timeMillis}. */
    public final List<Object[]> lines = new CopyOnWriteArrayList<>();
    public volatile int flushes;

    /** Writes one log line. */
    public void lIii1i(int level, String tag, String message, long threadId, long timeMillis) {
        lines.add(new Object[]{level, tag, message, threadId, timeMillis});
    }

    /** Flushes what was written. */
    public void li1llI1ll() { flushes++; }
}
