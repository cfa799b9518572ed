/*
 * Binds the photo preview layout, which has no variables. The public constructor maps four view
 * ids to slots 1 to 4, and the private constructor passes them to the base class in its parameter
 * order. The dirty flag becomes 1 at the end of construction, and executeBindings clears it
 * without changing any view.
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

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPreviewBindingImpl extends PhotoPreviewBinding {

    @Nullable public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 come from ids, and slot 0 is the root, which makes the five slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362008, 1);
        sViewsWithIds.put(2131362976, 2);
        sViewsWithIds.put(2131362012, 3);
        sViewsWithIds.put(2131362710, 4);
    }

    public PhotoPreviewBindingImpl(@NonNull View root,
                                   @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhotoPreviewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order differs from parameter order: backImage is slot 1, frontImage slot 3,
        // photoView slot 4 and captionText slot 2, even though captionText is the last parameter.
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (PhotoView) bindings[4]
                , (TextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit; a nonzero value means a rebind is pending.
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
        // No observable fields exist, so nothing here ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
