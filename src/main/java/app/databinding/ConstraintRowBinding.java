/*
 * Binds a row layout whose root is a ConstraintLayout to the four views that TextRowBaseBinding
 * holds. The public constructor resolves the child views into a six-slot array through
 * mapBindings, and the private constructor passes four of them to the base class, tags the root
 * and marks the binding dirty. The class declares no variables and no observed fields. The dirty
 * flag therefore only records that a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ConstraintRowBinding extends TextRowBaseBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root view,
     * so the mapped slots run from 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362133, 1);
        sViewsWithIds.put(2131362353, 2);
        sViewsWithIds.put(2131362951, 3);
        sViewsWithIds.put(2131362940, 4);
        sViewsWithIds.put(2131363034, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public ConstraintRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 6 is one root slot plus the five mapped ids. The null means this layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConstraintRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's rootLayout, which is a different view from the root in
        // slot 0. Slots 4, 3 and 5 become the title, subtitle and divider, in the order the base
        // constructor expects.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (View) bindings[5]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout tag on the slot-0 root is cleared first. setRootTag then stores this binding
        // on the root view so it can be found from that view later.
        this.setRootTag(root);

        // Sets the pending bit and schedules a rebind, so executeBindings runs once before the
        // first frame.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also use, so a
            // flag set on another thread is seen consistently.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-bits value.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the only work here. No view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
