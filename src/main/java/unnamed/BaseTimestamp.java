/*
 * Abstract base that gives each subclass a public long timestamp field.
 */
package unnamed;

public abstract class BaseTimestamp {
    public long timestamp;
}
