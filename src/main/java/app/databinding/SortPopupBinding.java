/*
 * Holds the sort popup's three row views and their three text labels, set once by a subclass, with
 * no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Sort popup (popup_sort_view): rows to sort by name, size and date.
 */
public abstract class SortPopupBinding extends ViewDataBinding {

    @NonNull
    public final View layoutNameSort;
    @NonNull
    public final View layoutSizeSort;
    @NonNull
    public final View layoutDataSort;
    @NonNull
    public final TextView tvNameSort;
    @NonNull
    public final TextView tvSizeSort;
    @NonNull
    public final TextView tvDataSort;

    /**
     * The rows come first (name, size, data), then the labels in the same order; the fields are
     * assigned in that order.
     */
    public SortPopupBinding(Object bindingComponent, View root, View layoutNameSort, View layoutSizeSort, View layoutDataSort, TextView tvNameSort, TextView tvSizeSort, TextView tvDataSort) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.layoutNameSort = layoutNameSort;
        this.layoutSizeSort = layoutSizeSort;
        this.layoutDataSort = layoutDataSort;
        this.tvNameSort = tvNameSort;
        this.tvSizeSort = tvSizeSort;
        this.tvDataSort = tvDataSort;
    }
}
