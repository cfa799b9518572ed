/*
 * Binds a text panel layout through TextPanelBaseBinding. mapBindings resolves the root
 * ConstraintLayout and six child ids into a seven-slot array. The private constructor passes four
 * TextViews to the base, tags the root with this binding and marks it dirty. With nothing bound,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class TextPanelBinding extends TextPanelBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Child ids map to slots 1 to 6, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362929, 1);
        sViewsWithIds.put(2131362915, 2);
        sViewsWithIds.put(2131362953, 3);
        sViewsWithIds.put(2131362914, 4);
        sViewsWithIds.put(2131362000, 5);
        sViewsWithIds.put(2131362023, 6);
    }

    /**
     * Starts with every bit set until the constructor sets 0x1.
     */
    public long dirtyFlags = -1L;

    public TextPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 7 counts the root plus six mapped ids, and there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TextPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the texts from slots 5, 6, 4 and 3, in its parameter order.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Replaces the cleared layout tag on the root with this binding.
        this.setRootTag(root);
        // Sets the pending bit and schedules the first rebind.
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
            // A nonzero flag reports a pending rebind.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing it.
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
            // Only resets the flag.
            this.dirtyFlags = 0;
        }
    }

}
