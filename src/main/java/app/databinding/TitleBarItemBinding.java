/*
 * Binds a title bar whose ConstraintLayout root is slot 0 of a three-slot array and is also passed
 * to the base as rootLayout. The title sits in slot 2, and an icon in slot 1 goes to no field. No
 * variables are bound, so the lifecycle methods only set and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class TitleBarItemBinding extends TitleBarBaseBinding
{
    /**
     * Maps the icon's id to slot 1 and the title's id to slot 2; slot 0 is the root itself.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362374, 1);
        TitleBarItemBinding.sViewsWithIds.put(2131362944, 2);
    }
    
    public TitleBarItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 3, null, TitleBarItemBinding.sViewsWithIds));
    }
    
    private TitleBarItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2]);
        // Only type-checked; the base binding keeps no field for this view.
        final AppCompatImageView iconView = (AppCompatImageView)bindings[1];
        this.mDirtyFlags = -1L;
        // rootLayout is the same view as the root, so this clears the tag mapBindings used before
        // setRootTag attaches this binding there.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // After this the flags are 1 until executeBindings runs, so hasPendingBindings reports
        // true right after construction.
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
