/*
 * Binds a grid item on a ConstraintLayout root. mapBindings fills six slots from the five ids in
 * sViewsWithIds, and the private constructor hands the five views to the base in a reordered
 * sequence. With no variables, mDirtyFlags is the only state, set to 1 by invalidateAll and
 * cleared by executeBindings under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sollelor.fileminer.recovery.ui.custom.SquareImageView;

public final class SquareImageGridItemBinding extends SquareImageGridBaseBinding
{
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        SquareImageGridItemBinding.sViewsWithIds.put(2131362318, 1);
        SquareImageGridItemBinding.sViewsWithIds.put(2131362308, 2);
        SquareImageGridItemBinding.sViewsWithIds.put(2131362054, 3);
        SquareImageGridItemBinding.sViewsWithIds.put(2131362003, 4);
        SquareImageGridItemBinding.sViewsWithIds.put(2131362366, 5);
    }
    
    public SquareImageGridItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, null, SquareImageGridItemBinding.sViewsWithIds));
    }
    
    private SquareImageGridItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // The slots run opposite to the image fields: slot 4 becomes firstImage, slot 3
        // secondImage and slot 2 thirdImage, while slot 1 is the SquareImageView preview and slot
        // 5 the divider.
        super(dataBindingComponent, view, (ImageView)bindings[4], (ImageView)bindings[3], (ImageView)bindings[2], (SquareImageView)bindings[1], (View)bindings[5]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The root in slot 0 has just had its tag cleared; this attaches the binding to it so the
        // view can be traced back to this object.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
