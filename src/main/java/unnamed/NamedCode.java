/*
 * Mutable holder that pairs a name with an integer code.
 */
package unnamed;

public class NamedCode {
    public String name;
    public int code;
}
