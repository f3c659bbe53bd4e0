package unnamed;

import java.util.List;

/**
 * Selection model interface.
 * Manages which items are selected and rules for selectable items.
 */
public interface SelectionModel {

    /** Whether a specific item can be selected */
    boolean canSelect(BaseDownloadListener file);

    /** Whether an index is selectable */
    boolean isSelectableIndex(int index);

    /** Whether a file is selected */
    boolean isSelected(BaseDownloadListener file);

    /** Get current selection count */
    int getSelectedCount();

    /** Set selected indices */
    void setSelectedIndices(List<Integer> indices);

    /** Clear selection */
    void clearSelection();

}
