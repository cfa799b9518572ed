/*
 * Binds an image card layout through ItemDetailBinding. mapBindings resolves the root and six
 * child views into a seven-slot array, and the private constructor passes three images, a plain
 * view, the root ConstraintLayout and two texts to the base. After tagging the root, the
 * constructor marks the binding dirty. No variables are bound, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageCardBinding extends ItemDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot from 1 to 6. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362336, 1);
        sViewsWithIds.put(2131362875, 2);
        sViewsWithIds.put(2131362993, 3);
        sViewsWithIds.put(2131362054, 4);
        sViewsWithIds.put(2131362003, 5);
        sViewsWithIds.put(2131362366, 6);
    }

    /**
     * Starts with every bit set and becomes 0x1 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ImageCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots cover the root plus six mapped ids, and there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed to the base and read back below as
        // container. The other slots are passed in base-constructor order rather than numeric
        // order, for example 5, 4, 1 for the three images.
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[1],
                (View) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the layout tag that data binding puts on the root, before setRootTag stores this
        // binding in its place.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without keeping the value.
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
            // Resets the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
