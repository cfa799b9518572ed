/*
 * Binds a small layout of one image view and one text view that has no data variables. The public
 * constructor collects the inflated views into three array slots, and the private constructor
 * passes slots 2 and 1 to the base class. The dirty flag only records whether a rebind is due:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without touching any view.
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
import androidx.databinding.ViewDataBinding;

public final class BannerItemBindingImpl extends IconLabelBinding {

    /**
     * Maps a view id to the array slot that mapBindings fills for it; slot 0 is the root, so the
     * ids here use only slots 1 and 2.
     */
    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362919, 1);
        sViewsWithIds.put(2131362028, 2);
    }

    public BannerItemBindingImpl(@NonNull View root,
                                 @Nullable DataBindingComponent bindingComponent) {
        // The array length 3 must cover slots 0 to 2, the highest index that the id table and the
        // private constructor use.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BannerItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // its view.
        setRootTag(root);
        // Runs once per construction, so the first frame after inflation always has a pending
        // bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this binding uses; any nonzero value means a rebind is
                // pending.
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
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
