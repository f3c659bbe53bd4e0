/*
 * Marker interface that joins EventListener and ResultCallback into one type and adds no members
 * of its own.
 */
package unnamed;

public interface CountdownTimer extends EventListener, ResultCallback {
}
