/*
 * Subtype of Runnable that adds no members of its own.
 */
package unnamed;

public interface RunnableTask extends Runnable {
}
