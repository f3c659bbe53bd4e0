/*
 * Mutable holder pairing a list of FileRecord sources with a NamedItemList placement; setters
 * store the given references directly and getters return them, null if never set.
 */
package unnamed;

import java.util.ArrayList;

public class AdSourceGroup {
    public ArrayList<FileRecord> getSources() {
        return sources;
    }

    public void setSources(ArrayList<FileRecord> sources) {
        this.sources = sources;
    }

    private ArrayList<FileRecord> sources;

    public void setPlacement(NamedItemList placement) {
        this.placement = placement;
    }

    public NamedItemList getPlacement() {
        return placement;
    }

    private NamedItemList placement;
}
