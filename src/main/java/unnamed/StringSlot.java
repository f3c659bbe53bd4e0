/*
 * A ValueHolder of String whose constructors pass an id, and optionally a value, to the parent.
 */
package unnamed;

public class StringSlot extends ValueHolder<String> {

    public static final int DEFAULT_VALUE = 0;

    public StringSlot() {
    }

    public StringSlot(int id) {
        super(id);
    }

    public StringSlot(int id, String value) {
        super(id, value);
    }
}
