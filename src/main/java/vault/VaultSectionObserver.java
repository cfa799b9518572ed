/*
 * Observer with two modes chosen by type. Type 0 hands the list to the fragment's file list only
 * while mediaType is 3. Any other type saves the list as selectedItems and passes it to the
 * add-media dialog's file results. A list for a tab that is not shown is discarded.
 */
package vault;

import androidx.lifecycle.Observer;

import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import app.list.SearchDialog;

import java.util.List;

public final class VaultSectionObserver implements Observer {
    public final int type;

    public final MediaVaultFragment fragment;

    public VaultSectionObserver(MediaVaultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        MediaVaultFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                List list = (List) value;
                if (fragment.mediaType == 3) {
                    fragment.updateFileList(list);
                }
                break;
            }
            default: {
                List list = (List) value;
                SearchDialog searchDialog = fragment.addMediaDialog;
                // Without an open dialog nothing is stored, so selectedItems keeps its previous
                // list.
                if (searchDialog != null) {
                    fragment.selectedItems = list;
                    searchDialog.updateFileResults(list);
                }
            }
        }
    }
}
