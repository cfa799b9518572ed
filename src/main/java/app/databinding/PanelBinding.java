/*
 * Binds a panel layout through PanelBaseBinding. The layout has a root ConstraintLayout and four
 * mapped TextViews in slots 1 to 4 of a five-slot array. The private constructor passes those four
 * texts to the base, tags the root with this binding and marks it dirty. executeBindings just
 * clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class PanelBinding extends PanelBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps four child ids to slots 1 to 4, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362929, 1);
        sViewsWithIds.put(2131362915, 2);
        sViewsWithIds.put(2131362000, 3);
        sViewsWithIds.put(2131362043, 4);
    }

    /**
     * Starts with all bits set and becomes 0x1 in the constructor.
     */
    public long dirtyFlags = -1L;

    public PanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus four mapped ids, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts go to the base in slot order 3, 4, 2, 1, which matches the base parameter
        // order rather than numeric order.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, so this binding replaces it.
        this.setRootTag(root);
        // Sets the pending bit and schedules a rebind.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag signals a pending rebind.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag and leaves views unchanged.
            this.dirtyFlags = 0;
        }
    }
}
