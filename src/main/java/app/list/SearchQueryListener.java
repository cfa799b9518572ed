/*
 * Filters the search dialog's list as the query text changes. Modes 0 and 1 filter the grid
 * adapter and any other mode the result adapter, each by rebuilding items from allItems, grouping
 * matches by date and refreshing. The empty-state view then shows only when the typed text is
 * non-empty and nothing matched. Submitting only hides the keyboard.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.filebrowser.FileUtils;
import app.model.AlbumEntry;
import app.util.AppUtils;

import adapter.MediaGridAdapter;
import adapter.ResultAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchDialog fragment;

    public SearchQueryListener(SearchDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true marks the submit as handled, so SearchView takes no default action.
     */
    @Override
    public final boolean onQueryTextSubmit(String s) {
        final View root = fragment.binding.getRoot();
        AppUtils.hideKeyboard(fragment.requireContext() , root);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        if (fragment.mode == 0 ||
                fragment.mode == 1) {

            MediaGridAdapter adapter = fragment.gridAdapter;
            // Lowercased with the default locale and trimmed, so a query of only spaces restores
            // every item.
            String query = s.toLowerCase(Locale.getDefault()).trim();
            adapter.items.clear();
            if (query.length() == 0) {
                adapter.items.addAll(adapter.allItems);
            } else {
                // Keep entries with a path whose name contains the query
                for (AlbumEntry entry : (ArrayList<AlbumEntry>) adapter.allItems) {
                    // Entries with an empty filePath are never kept, even when the name matches.
                    if (!entry.file.filePath.isEmpty() && String.valueOf(entry.file.fileName).toLowerCase().contains(query)) {
                        adapter.items.add(entry);
                    }
                }
                // Only filtered results are regrouped by date, and the result replaces items; an
                // empty query restores allItems without regrouping.
                adapter.items = FileUtils.groupByDate(adapter.context, adapter.items);
            }
            adapter.notifyDataSetChanged();
        } else {
            ResultAdapter adapter = fragment.resultAdapter;
            String query = s.toLowerCase(Locale.getDefault()).trim();
            adapter.items.clear();
            if (query.length() == 0) {
                adapter.items.addAll(adapter.allItems);
            } else {
                // Keep entries with a path whose name contains the query
                for (AlbumEntry entry : (ArrayList<AlbumEntry>) adapter.allItems) {
                    if (!entry.file.filePath.isEmpty() && String.valueOf(entry.file.fileName).toLowerCase().contains(query)) {
                        adapter.items.add(entry);
                    }
                }
                adapter.items = FileUtils.groupByDate(adapter.context, adapter.items);
            }
            adapter.notifyDataSetChanged();
        }

        // The check uses the raw text, so a query of only spaces still shows the empty state when
        // allItems is empty.
        if (s.length() > 0) {
            if (fragment.mode == 0 ||
                    fragment.mode == 1) {
                if (fragment.gridAdapter.items.size() == 0) {

                    SearchDialog.setEmptyStateVisibility(fragment, View.VISIBLE);
                } else {
                    SearchDialog.setEmptyStateVisibility(fragment, View.INVISIBLE);
                }
            } else {
                if (fragment.resultAdapter.items.size() == 0) {

                    SearchDialog.setEmptyStateVisibility(fragment, View.VISIBLE);
                } else {
                    SearchDialog.setEmptyStateVisibility(fragment, View.INVISIBLE);
                }
            }
        } else {
            // Clearing the search always hides the empty state, even when there are no items.
            SearchDialog.setEmptyStateVisibility(fragment, View.INVISIBLE);
        }
        return true;
    }
}
