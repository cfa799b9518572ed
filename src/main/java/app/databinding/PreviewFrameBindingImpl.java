/*
 * Binds a framed item layout with six slots: four views go to the base class, one guideline is
 * cast locally, and the root FrameLayout is kept in a field declared by this class. There are no
 * variables. The dirty flag field is declared last, but its initializer runs before the
 * constructor body, so invalidateAll leaves it at 1 until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PreviewFrameBindingImpl extends ItemPairBinding {

    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5, and slot 0 is the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362339, 1);
        sViewsWithIds.put(2131362342, 2);
        sViewsWithIds.put(2131363018, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362977, 5);
    }
    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    public final FrameLayout rootFrame;

    public PreviewFrameBindingImpl(@NonNull View root,
                                   @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PreviewFrameBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order is the base order, not slot order: slots 1, 2, 5 and then 3.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                );
        // cast only: this view has no field
        Guideline guideline4 = (Guideline) bindings[4];
        // The cast throws ClassCastException if the inflated root is not a FrameLayout; it is
        // assigned before its tag is cleared on the next line.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit this binding uses.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions; resetting the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
