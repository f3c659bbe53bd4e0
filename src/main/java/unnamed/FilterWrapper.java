/*
 * Adapts a Predicate, such as a lambda, into an AbstractFilter.
 */
package unnamed;

public class FilterWrapper extends AbstractFilter {

    public interface Predicate {
        boolean test(AbstractOrder item);
    }

    private final Predicate predicate;

    public FilterWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    /**
     * A null predicate rejects every item instead of throwing.
     */
    @Override
    public boolean accept(final AbstractOrder item) {
        return predicate != null && predicate.test(item);
    }
}
