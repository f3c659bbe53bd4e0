/*
 * Mutable holder pairing a name with a list of FileRecord items; getItems returns the same list
 * reference that was passed to setItems.
 */
package unnamed;

import java.util.ArrayList;

public class NamedItemList {

    private String name;
    private ArrayList<FileRecord> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<FileRecord> items) {
        this.items = items;
    }

    public ArrayList<FileRecord> getItems() {
        return items;
    }
}
