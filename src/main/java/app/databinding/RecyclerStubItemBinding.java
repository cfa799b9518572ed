/*
 * Binds a ConstraintLayout with an icon, a text view, a RecyclerView and a ViewStub. mapBindings
 * fills five slots, the stub is wrapped in a ViewStubProxy, and all four are handed to the base
 * binding. Once the stub is inflated, executeBindings also runs the inflated layout's binding, so
 * callers drive only this binding. mDirtyFlags tracks a pending rebind of this binding alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerStubItemBinding extends RecyclerStubBaseBinding
{
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        RecyclerStubItemBinding.sViewsWithIds.put(2131361998, 1);
        RecyclerStubItemBinding.sViewsWithIds.put(2131362919, 2);
        RecyclerStubItemBinding.sViewsWithIds.put(2131362728, 3);
        RecyclerStubItemBinding.sViewsWithIds.put(2131363036, 4);
    }
    
    public RecyclerStubItemBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 5, null, RecyclerStubItemBinding.sViewsWithIds));
    }
    
    private RecyclerStubItemBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slot order differs from the base parameter order: slot 3 is the RecyclerView and slot 2
        // the text view, so reordering sViewsWithIds means changing these casts too.
        super(dataBindingComponent, view, (ImageView)bindings[1], (RecyclerView)bindings[3], (TextView)bindings[2], new ViewStubProxy((ViewStub)bindings[4]));
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Links the proxy to this binding, so that when the stub inflates the proxy can create the
        // inflated layout's binding with this binding's component.
        this.contentStub.setContainingBinding(this);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs even when mDirtyFlags was already 0, and is skipped while the stub is uninflated
        // because getBinding is null then.
        if (this.contentStub.getBinding() != null) {
            executeBindingsOn(this.contentStub.getBinding());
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
