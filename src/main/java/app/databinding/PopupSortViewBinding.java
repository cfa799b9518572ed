/*
 * Binds an inflated sort popup layout to three row views and three labels. The static table maps
 * six ids to slots 1 to 6. mapBindings fills a seven-slot array, and the private constructor
 * passes the slots in order to the parent class. After that it clears the root tag, registers the
 * binding and sets the pending flag, which a rebind pass only resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;

/**
 * The popup_sort_view layout bound to SortPopupBinding.
 */
public final class PopupSortViewBinding extends SortPopupBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        // The slot order 1 to 6 must match the parent constructor's parameter order: name, size
        // and data rows, then their three labels.
        sViewsWithIds.put(R.id.layout_name_sort, 1);
        sViewsWithIds.put(R.id.layout_size_sort, 2);
        sViewsWithIds.put(R.id.layout_data_sort, 3);
        sViewsWithIds.put(R.id.tv_name_sort, 4);
        sViewsWithIds.put(R.id.tv_size_sort, 5);
        // For example, tv_data_sort in slot 6 becomes bindings[6] and ends up in the parent
        // class's tvDataSort field.
        sViewsWithIds.put(R.id.tv_data_sort, 6);
    }

    private long mDirtyFlags = -1L;

    public PopupSortViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 is slot 0 for the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 are cast only to View, so the rows may be any view type; slots 4 to 6 must be
     * TextViews.
     */
    private PopupSortViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true, because this layout has no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables or expressions: a pass only clears the flag.
        synchronized (this) {
            // Clearing the flag is the only work a pass does.
            mDirtyFlags = 0;
        }
    }
}
