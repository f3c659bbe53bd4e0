/*
 * Tracks download speed in bytes per millisecond. update() samples periodically for a live rate,
 * end() computes the average since start(), and reset() clears the live sample.
 */
package unnamed;

import android.os.SystemClock;

import com.liulishuo.filedownloader.IDownloadSpeed;

public class SpeedCalculator implements IDownloadSpeed.Monitor, IDownloadSpeed.Lookup {

    private int speed;
    private long startTime;
    private long startBytes;
    private long pendingBytes;
    private long lastUpdateTime;
    private long totalBytes;
    private int minInterval = 1000;

    @Override
    public void end(long endBytes) {
        // Skipped when start() was never called, since startTime is still zero.
        if (startTime <= 0) {
            return;
        }
        long bytes = endBytes - startBytes;
        lastUpdateTime = 0;
        long millis = SystemClock.uptimeMillis() - startTime;
        // Guards against division by zero; for example, 500000 bytes over 1000 ms gives 500.
        if (millis<=0) {
            speed = (int) bytes;
        } else {
            speed = (int) (bytes / millis);
        }
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void setMinIntervalUpdateSpeed(int minInterval) {
        this.minInterval = minInterval;
    }

    @Override
    public void reset() {
        lastUpdateTime = 0;
        speed = 0;
    }

    @Override
    public void start(long startBytes) {
        this.startTime = SystemClock.uptimeMillis();
        this.startBytes = startBytes;
    }

    @Override
    public void update(long currentBytes) {
        // A non-positive interval turns live sampling off.
        if (minInterval <= 0) {
            return;
        }
        boolean reSample = false;
        // The first call after reset or end only records a baseline. Later calls recompute once
        // minInterval ms pass, or sooner while speed is still zero, and negative deltas are
        // clamped to 0.
        if (lastUpdateTime != 0) {
            long interval = SystemClock.uptimeMillis() - lastUpdateTime;
            if (interval >= minInterval || speed == 0 && interval > 0) {
                long bytes = currentBytes - totalBytes;
                int speed = (int) (bytes / interval);
                this.speed = Math.max(0, speed);
                reSample = true;
            }
        } else {
            reSample = true;
        }
        if (reSample) {
            totalBytes = currentBytes;
            lastUpdateTime = SystemClock.uptimeMillis();
        }
    }
}
