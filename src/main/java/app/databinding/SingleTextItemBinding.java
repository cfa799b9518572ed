/*
 * Binds a layout whose root is the text view itself, so there is no id table and no child lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class SingleTextItemBinding extends SingleTextBaseBinding
{
    public long mDirtyFlags;
    
    public SingleTextItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // With one slot and no id map, mapBindings returns only the root in slot 0, which is cast
        // to TextView and becomes titleText.
        super(dataBindingComponent, view, (TextView)mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings read from the root, before setRootTag attaches this binding
        // to the same view.
        this.titleText.setTag(null);
        this.setRootTag(view);
        // Sets mDirtyFlags to 1 so one binding pass is pending after construction.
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
