/*
 * Declares an abstract base type that implements AdCallback and adds no members of its own.
 */
package unnamed;

public abstract class AbstractAdapter implements AdCallback {}
