/*
 * Sizes cells in the search dialog's results grid by the result adapter's view type: type 1 items
 * take two spans and every other type takes one.
 */
package app.list;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ListSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchDialog fragment;

    public ListSpanLookup(final SearchDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        int viewType = fragment.resultAdapter.getItemViewType(position);
        if (viewType == 1) {
            return 2;
        } else {
            return 1;
        }
    }
}
