/*
 * Base type for filters that decide whether to accept an AbstractOrder.
 */
package unnamed;

public abstract class AbstractFilter {
    public abstract boolean accept(final AbstractOrder item);
}
