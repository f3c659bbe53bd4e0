/*
 * Declares one abstract step that loads an UpdateInfo for a package name; implementations may
 * throw any exception, which callers must handle.
 */
package unnamed;

public abstract class AbstractConfigLoader {

  public abstract UpdateInfo load(String packageName) throws Exception;
}
