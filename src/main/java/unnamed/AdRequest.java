/*
 * Writes each log line to the Android log, optionally preceded by the current thread's name and a
 * slice of the current stack trace. The settings are fixed at build time, through a Builder
 * obtained from create().
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The log form: writes each line to the Android log under a tag, optionally with the thread and the calling methods
 * (maxCount frames of the stack, position frames skipped).
 */
public class AdRequest implements LogSink {
    private final boolean autoLoad;
    private final int position;
    private final int maxCount;
    private final String placementId;

    private AdRequest(Builder builder) {
        autoLoad = builder.autoLoad;
        position = builder.position;
        maxCount = builder.maxCount;
        placementId = builder.placementId;
    }

    public static Builder create() { return new Builder(); }

    @Override
    public void onResult(int priority, @Nullable String tag, @NonNull String message) {
        // A null or empty tag falls back to the placementId set on the builder, so every line of
        // one call goes under the same tag.
        String logTag = tag == null || tag.isEmpty() ? placementId : tag;
        if (autoLoad) Log.println(priority, logTag, Thread.currentThread().getName());
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Skips the first 3 + position stack entries, clamped to the trace length. For example,
        // with 10 entries, position 1 and maxCount 2, the loop prints entries 4 and 5. A trace
        // shorter than the skip prints no frames.
        int first = Math.min(trace.length, 3 + position);
        for (int i = first; i < Math.min(trace.length, first + maxCount); i++) {
            Log.println(priority, logTag, trace[i].toString());
        }
        Log.println(priority, logTag, message);
    }

    public static class Builder {
        /**
         * Defaults: thread name on, no extra skip, two frames.
         */
        private boolean autoLoad = true;
        private int position;
        private int maxCount = 2;
        private String placementId = "";

        public Builder setAutoLoad(boolean autoLoad) { this.autoLoad = autoLoad; return this; }

        public Builder setPosition(int position) { this.position = position; return this; }

        public Builder setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

        public Builder setPlacementId(String placementId) { this.placementId = placementId; return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
