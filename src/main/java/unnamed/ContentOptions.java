/*
 * A BaseOptions subtype whose nested DefaultOptions class builds on Defaults.
 */
package unnamed;

public interface ContentOptions extends BaseOptions {
    final class DefaultOptions extends Defaults implements ContentOptions {
    }
}
