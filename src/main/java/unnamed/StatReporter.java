/*
 * Turns a batch of Stat records into one JSON payload and passes it to a JsonCallback. StatUtils
 * builds the payload, using the elapsed-realtime value captured when this reporter was
 * constructed. Every upload from one instance therefore shares that base time. Nothing is sent for
 * an empty batch or a payload that could not be built.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final JsonCallback sink;
    private final long createdAtElapsed;

    public StatReporter(JsonCallback sink) {
        this.sink = sink;
        // elapsedRealtime counts milliseconds since boot, including sleep, and is not affected by
        // wall-clock changes. This makes it a stable base for relative times.
        this.createdAtElapsed = SystemClock.elapsedRealtime();
    }

    public void uploadStats(List<Stat> stats) {
        long startTime=System.currentTimeMillis();
        // A null or empty list returns early, so the sink is never called with an empty batch.
        if (stats == null || stats.isEmpty()) {
            long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612029L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
			return;
        }
        JSONObject payload = StatUtils.buildUploadPayload(stats, createdAtElapsed);
        // If no payload can be built from the stats, the sink is skipped rather than given null.
        if (payload == null) {
            long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612029L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
			return;
        }
        // The sink runs synchronously on the caller's thread, once per call that gets this far.
        sink.onResult(payload);
        long endTime=System.currentTimeMillis();
        long costTime=(endTime-startTime);
		if(costTime>1711434612029L){
			System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
    }
}
