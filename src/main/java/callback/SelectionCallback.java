package callback;

import app.model.FileItem;

/**
 * What the vault's grid and list adapters report to their screen: a tap on a file (while
 * selectionMode is on), one item selected or deselected, and whether every item is now selected.
 */
public interface SelectionCallback {
    void onFileClicked(FileItem fileItem);

    void onItemSelected();

    void onItemDeselected();

    void onAllSelectionChanged(boolean allSelected);
}
