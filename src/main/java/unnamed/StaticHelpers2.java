/*
 * Declares an empty final class with no members whose private constructor prevents it from ever
 * being instantiated.
 */
package unnamed;

public final class StaticHelpers2 {

    private StaticHelpers2() {
    }
}
