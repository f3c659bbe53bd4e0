/*
 * Holds a count, a ratio and a timestamp that are fixed when built and never changed. Each getter
 * returns its field, timing the read and printing the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

public class TimedSample {
    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * No checks are made here, so the ratio and the other values are stored exactly as given.
     */
    public TimedSample(int sampleCount, double sampleRatio, long sampleTimestamp) {
        this.count = sampleCount;
        this.ratio = sampleRatio;
        this.timestamp = sampleTimestamp;
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.ratio;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612347L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.timestamp;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612347L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711434612347L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
