/*
 * Source of a string list, read through a single getItems call.
 */
package unnamed;

import java.util.List;

public interface StringListProvider {

    List<String> getItems();

}
