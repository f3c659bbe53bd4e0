/*
 * Converts a Bundle to text through IntentDumper.dump; a non-Bundle argument fails the cast.
 */
package unnamed;

import android.os.Bundle;

public class BundleSerializer implements Converter {

    @Override
    public String convert(Object bundle) {
        return IntentDumper.dump((Bundle) bundle);
    }

}
