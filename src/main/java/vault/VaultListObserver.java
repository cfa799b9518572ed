/*
 * Observer with three modes picked by type. Type 0 sends the list to the media grid only while
 * mediaType is 0, and type 1 sends it to the file list only while mediaType is 4. Any other type
 * stores the list as selectedItems and shows it in the add-media dialog's file results when that
 * dialog exists.
 */
package vault;

import androidx.lifecycle.Observer;

import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import app.list.SearchDialog;

import java.util.List;

public final class VaultListObserver implements Observer {
    public final int type;

    public final MediaVaultFragment fragment;

    public VaultListObserver(MediaVaultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MediaVaultFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                List list = (List) value;
                // Checking mediaType keeps a list meant for a hidden tab from replacing what the
                // visible tab shows.
                if (fragment.mediaType == 0) {
                    fragment.updateMediaGrid(list);
                }
                break;
            }
            case 1: {
                List list = (List) value;
                if (fragment.mediaType == 4) {
                    fragment.updateFileList(list);
                }
                break;
            }
            default: {
                List list = (List) value;
                SearchDialog searchDialog = fragment.addMediaDialog;
                // A null dialog means no add-media search is open, so the list is dropped and
                // selectedItems keeps its previous value.
                if (searchDialog != null) {
                    fragment.selectedItems = list;
                    searchDialog.updateFileResults(list);
                }
            }
        }
    }
}
