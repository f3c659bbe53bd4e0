/*
 * Converter that casts its argument to String; null passes through and non-String input throws
 * ClassCastException.
 */
package unnamed;

import java.util.Date;

public class StringConverter implements Converter {

    public StringConverter(String rootDirectory) {
        new Date();
    }

    @Override
    public String convert(Object type) {
        return (String) type;
    }
}
