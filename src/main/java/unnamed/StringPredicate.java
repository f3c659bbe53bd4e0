/*
 * Single-method test over a String, usable as a lambda target.
 */
package unnamed;

public interface StringPredicate {
    boolean test(String item);
}
