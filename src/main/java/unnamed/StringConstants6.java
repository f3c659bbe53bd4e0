/*
 * Holds a property key constant whose text comes from StringDecoder when the interface is
 * initialised.
 */
package unnamed;

public interface StringConstants6 {

    interface Keys {
        String PROPERTY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
