/*
 * Sizes cells in the search dialog's grid by the grid adapter's view type: type 1 items take one
 * span and every other type takes three, making them three times as wide.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchDialog fragment;

    public GridSpanLookup(final SearchDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int viewType = fragment.gridAdapter.getItemViewType(position);
        if (viewType == 1) {
            return 1;
        } else {
            return 3;
        }
    }
}
