/*
 * Observer that either refills the current tab's adapter with each emitted list (type 0) or feeds
 * the add-media dialog (any other type). Type 0 picks the grid adapter for mediaType 0 or 1 and
 * the file list adapter otherwise. It then replaces the adapter's items completely, removes at
 * most one entry of an adjacent empty-path pair and redraws.
 */
package vault;

import androidx.lifecycle.Observer;

import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import java.util.List;

import app.model.AlbumEntry;
import adapter.ResultAdapter;
import adapter.MediaGridAdapter;
import app.list.SearchDialog;

public final class VaultItemsObserver implements Observer {
    public final int type;

    public final MediaVaultFragment fragment;

    public VaultItemsObserver(MediaVaultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MediaVaultFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                List list = (List) value;
                int tab = fragment.mediaType;
                int i = 0;
                // Other tabs go to the file list adapter, and the break below skips the grid
                // branch.
                if (tab != 0 && tab != 1) {
                    ResultAdapter adapter = fragment.fileListAdapter;
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    // Remove the first of two adjacent entries that both have an empty path
                    for (; i < adapter.items.size() - 1; i++) {
                        if (((AlbumEntry) adapter.items.get(i)).file.filePath.equals("")
                                && ((AlbumEntry) adapter.items.get(i + 1)).file.filePath.equals("")) {
                            adapter.items.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
                // Reached for mediaType 0 or 1; applies the same replace-and-collapse steps to the
                // grid adapter.
                MediaGridAdapter adapter = fragment.mediaGridAdapter;
                adapter.items.clear();
                adapter.items.addAll(list);
                // Remove the first of two adjacent entries that both have an empty path
                for (; i < adapter.items.size() - 1; i++) {
                    if (((AlbumEntry) adapter.items.get(i)).file.filePath.equals("")
                            && ((AlbumEntry) adapter.items.get(i + 1)).file.filePath.equals("")) {
                        adapter.items.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                List list = (List) value;
                SearchDialog searchDialog = fragment.addMediaDialog;
                if (searchDialog != null) {
                    // selectedItems is replaced before the dialog is updated, and only while the
                    // dialog exists.
                    fragment.selectedItems = list;
                    searchDialog.updateMediaResults(list);
                }
            }
        }
    }
}
