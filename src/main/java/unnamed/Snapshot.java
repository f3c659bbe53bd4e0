/*
 * A plain holder pairing an enabled flag with a timestamp, both public and mutable.
 */
package unnamed;

public class Snapshot {
    public boolean enabled;
    public long timestamp;
}
