/*
 * Concrete binding for a layout with no expressions. The constructor maps a three-slot array and
 * keeps only the root ConstraintLayout as the container. The remaining methods manage the single
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * whether it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageContainerBinding extends ContainerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362345, 1);
        sViewsWithIds.put(2131362986, 2);
    }
    public ImageContainerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 3 covers slot 0 (the root) and the two id-mapped slots 1 and 2; there are no
        // included layouts, so the includes argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImageContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Only slot 0 reaches the superclass; slots 1 and 2 are found but not stored.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag, then records this binding on the root so it can be found
        // from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
