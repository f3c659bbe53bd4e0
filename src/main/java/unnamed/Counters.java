/*
 * Abstract holder of four public mutable long byte counters, all starting at zero.
 */
package unnamed;

public abstract class Counters
{
    public long totalBytes;

    public long rangeStart;

    public long rangeEnd;

    public long downloadedBytes;
}
