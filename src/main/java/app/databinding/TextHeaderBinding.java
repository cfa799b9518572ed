/*
 * Binds a header layout through SimpleBaseBinding, so only the root view is kept. mapBindings
 * resolves a four-slot array from the root and three mapped ids. The private constructor clears
 * the root's layout tag, stores this binding on the root and marks it dirty. executeBindings then
 * only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class TextHeaderBinding extends SimpleBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps three child ids to slots 1 to 3, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362930, 1);
        sViewsWithIds.put(2131362934, 2);
        sViewsWithIds.put(2131362922, 3);
    }

    /**
     * Holds all bits until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;

    public TextHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: one root and three mapped ids, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no view references, so only the root is handed over.
        super(bindingComponent, root);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag was cleared.
        this.setRootTag(root);
        // Marks the binding pending and schedules a rebind.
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
            // Nonzero means a rebind is pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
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
            // Resets the flag. No view is touched.
            this.dirtyFlags = 0;
        }
    }
}
