/*
 * Binds a ConstraintLayout that holds a text view and a progress bar, on top of a base that keeps
 * no views. The base constructor runs before mapBindings because it needs no views. The three-slot
 * array is then used only to cast the views and clear the root's tag. Rebind state is mDirtyFlags
 * alone, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ProgressTextBinding extends EmptyBaseBinding
{
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        ProgressTextBinding.sViewsWithIds.put(2131362965, 1);
        ProgressTextBinding.sViewsWithIds.put(2131362715, 2);
    }
    
    public ProgressTextBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the view for the first mapped id and slot 2 the view for the
        // second.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 3, null, ProgressTextBinding.sViewsWithIds);
        // Only type-checked; the base binding keeps no field for these views.
        final ProgressBar progressBar = (ProgressBar)mapBindings[2];
        final TextView textView = (TextView)mapBindings[1];
        ((ConstraintLayout)mapBindings[0]).setTag(null);
        this.setRootTag(view);
        // Leaves mDirtyFlags at 1 until the scheduled executeBindings clears it to 0.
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
