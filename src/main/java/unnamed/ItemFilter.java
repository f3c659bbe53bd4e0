/*
 * Predicate that decides whether a CloudMessage is kept; true accepts it.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(CloudMessage t);
}
