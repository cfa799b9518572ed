/*
 * Binds an image grid cell through ImageGridBaseBinding. The root ConstraintLayout sits in slot 0,
 * and seven mapped child views occupy slots 1 to 7 of an eight-slot array. The private constructor
 * passes three images, the root and four texts to the base, then tags the root and marks the
 * binding dirty. With no variables or observed fields, executeBindings only resets the dirty flag.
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

public final class ImageGridBinding extends ImageGridBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each child id maps to a slot from 1 to 7, and slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362008, 1);
        sViewsWithIds.put(2131362976, 2);
        sViewsWithIds.put(2131362012, 3);
        sViewsWithIds.put(2131362333, 4);
        sViewsWithIds.put(2131362972, 5);
        sViewsWithIds.put(2131362993, 6);
        sViewsWithIds.put(2131362677, 7);
    }

    /**
     * Begins with all bits set and becomes 0x1 in the constructor.
     */
    public long dirtyFlags = -1L;

    public ImageGridBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count is 8: one root slot plus seven mapped ids, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order rather than by slot number. The images come
        // from slots 1, 3 and 4, slot 0 is the root, and the texts come from slots 7, 5, 2 and 6.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[6]);
        // container refers to the slot-0 root. Its layout tag is cleared so setRootTag can store
        // this binding there instead.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested and not yet run.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, but nothing is stored.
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
            // The flag reset is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

}
