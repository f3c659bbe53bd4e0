/*
 * Declares a store that adds and checks string entries under a filter, and validates or removes
 * entries by order.
 */
package unnamed;

public interface EntryStore {
    boolean addEntry(String str, AbstractFilter abstractFilter);

    boolean hasEntry(String str, AbstractFilter abstractFilter);

    boolean isValid(AbstractOrder abstractOrder);

    void removeEntry(AbstractOrder abstractOrder);
}
