/*
 * Non-instantiable final class with a private constructor and no other members.
 */
package unnamed;

public final class StaticHelpers {

    private StaticHelpers() {}
}
