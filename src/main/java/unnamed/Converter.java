/*
 * Single-method contract that turns a value of type T into a String.
 */
package unnamed;

public interface Converter<T> {
    String convert(T value);
}
