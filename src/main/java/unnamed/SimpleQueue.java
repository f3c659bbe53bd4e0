/*
 * Specializes ValueHolder for KeyValuePair; each constructor forwards its arguments unchanged to
 * the matching superclass constructor.
 */
package unnamed;

public class SimpleQueue extends ValueHolder<KeyValuePair> {

    public static final int DEFAULT_TYPE = 0;

    public SimpleQueue() {
        super();
    }

    public SimpleQueue(int type) {
        super(type);
    }

    public SimpleQueue(int type, KeyValuePair keyValuePair) {
        super(type, keyValuePair);
    }
}
