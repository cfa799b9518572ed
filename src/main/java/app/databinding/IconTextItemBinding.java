/*
 * Binds a ConstraintLayout with an icon and a label. mapBindings fills a three-slot array, slot 1
 * becomes iconImage and slot 2 labelText, and the root in slot 0 has its tag cleared. With no
 * variables, mDirtyFlags only records whether a rebind is pending between invalidateAll and
 * executeBindings.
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

public final class IconTextItemBinding extends IconTextBaseBinding
{
    /**
     * Filled in the static block: one view id goes to slot 1 and one to slot 2, and the first put
     * happens together with the assignment.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362323, 1);
        IconTextItemBinding.sViewsWithIds.put(2131362975, 2);
    }
    
    public IconTextItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 3, null, IconTextItemBinding.sViewsWithIds));
    }
    
    private IconTextItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (ImageView)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 1 and asks for a rebind; executeBindings later clears it
        // to 0, so hasPendingBindings turns false after the first pass.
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
