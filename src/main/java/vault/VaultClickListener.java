/*
 * One click listener class serves two controls of the media vault screen, chosen by type: 0 opens
 * the sort popup under the spinner, and any other value toggles select-all. Select-all works on
 * the grid adapter when mediaType is 0 or 1 and on the file list adapter otherwise. Both branches
 * follow the same steps: they rebuild selectedPaths from scratch, refresh the list and switch the
 * select-all icon.
 */
package vault;

import android.view.View;

import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import app.databinding.MediaVaultBinding;

import java.util.ArrayList;

import adapter.ResultAdapter;
import adapter.MediaGridAdapter;
import app.model.AlbumEntry;

public final class VaultClickListener implements View.OnClickListener {
    public final int type;

    public final MediaVaultFragment fragment;

    public VaultClickListener(MediaVaultFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaVaultFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // The popup is sized to 120% of the spinner width, truncated to an int, so a
                // spinner 300 px wide gives a 360 px popup.
                fragment.getSortPopup().setWidth(
                        (int) (((MediaVaultBinding) fragment.binding).spinnerLayout.getWidth() * 1.2));
                fragment.getSortPopup().showAsDropDown(((MediaVaultBinding) fragment.binding).spinnerAnchor);
                break;
            default: {
                // Toggle select-all on the adapter of the current tab
                int tab = fragment.mediaType;
                int i = 0;
                // Tabs 0 and 1 use the grid adapter; every other tab value goes to the file list
                // adapter.
                if (tab != 0 && tab != 1) {
                    ResultAdapter adapter = fragment.fileListAdapter;
                    if (!adapter.allSelected) {
                        adapter.allSelected = true;
                        ArrayList<String> selectedPaths = adapter.selectedPaths;
                        // Cleared first so that paths from an earlier partial selection are not
                        // added twice.
                        selectedPaths.clear();
                        for (; i < adapter.items.size(); i++) {
                            ((AlbumEntry) adapter.items.get(i)).selected = true;
                            // Every item is marked selected, but only entries whose path is
                            // non-blank after trimming enter selectedPaths, so an item with path "
                            // " shows as selected yet adds no path.
                            if (!((AlbumEntry) adapter.items.get(i)).file.filePath.trim().isEmpty()
                                    && !((AlbumEntry) adapter.items.get(i)).file.filePath.trim().equals("")) {
                                selectedPaths.add(((AlbumEntry) adapter.items.get(i)).file.filePath);
                            }
                        }
                        // Redraws all rows so the new selected flags become visible.
                        adapter.notifyDataSetChanged();
                        ((MediaVaultBinding) fragment.binding).selectAllIcon.setImageResource(2131231293);
                    } else {
                        // Deselecting is left to the adapter, and the icon then switches to the
                        // other image.
                        adapter.clearSelection();
                        ((MediaVaultBinding) fragment.binding).selectAllIcon.setImageResource(2131231306);
                    }
                } else {
                    // Applies the same select-all steps to the media grid adapter.
                    MediaGridAdapter adapter = fragment.mediaGridAdapter;
                    if (!adapter.allSelected) {
                        adapter.allSelected = true;
                        ArrayList<String> selectedPaths = adapter.selectedPaths;
                        selectedPaths.clear();
                        for (; i < adapter.items.size(); i++) {
                            ((AlbumEntry) adapter.items.get(i)).selected = true;
                            if (!((AlbumEntry) adapter.items.get(i)).file.filePath.trim().isEmpty()
                                    && !((AlbumEntry) adapter.items.get(i)).file.filePath.trim().equals("")) {
                                selectedPaths.add(((AlbumEntry) adapter.items.get(i)).file.filePath);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ((MediaVaultBinding) fragment.binding).selectAllIcon.setImageResource(2131231293);
                    } else {
                        adapter.clearSelection();
                        ((MediaVaultBinding) fragment.binding).selectAllIcon.setImageResource(2131231306);
                    }
                }
            }
        }
    }
}
