/*
 * Declares one callback that delivers a HashMap of LoaderEntry values keyed by Integer.
 */
package unnamed;

import java.util.HashMap;

public interface MapCallback {
    void onResult(HashMap<Integer, LoaderEntry> products);

}
