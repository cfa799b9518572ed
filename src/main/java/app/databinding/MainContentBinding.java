/*
 * Concrete binding for the main screen layout. The public constructor maps a 14-slot array, passes
 * twelve of those views plus a stub wrapper to MainScreenBinding, links the stub to this binding
 * and marks it dirty. The layout has no expressions, so executeBindings only clears the flag and
 * runs the stub's inflated binding if there is one. hasPendingBindings checks the flag alone.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public final class MainContentBinding extends MainScreenBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362371, 1);
        sViewsWithIds.put(2131362939, 2);
        sViewsWithIds.put(2131362733, 3);
        sViewsWithIds.put(2131362373, 4);
        sViewsWithIds.put(2131362942, 5);
        sViewsWithIds.put(2131362182, 6);
        sViewsWithIds.put(2131362370, 7);
        sViewsWithIds.put(2131362372, 8);
        sViewsWithIds.put(2131362734, 9);
        sViewsWithIds.put(2131362714, 10);
        sViewsWithIds.put(2131362921, 11);
        sViewsWithIds.put(2131362080, 12);
        sViewsWithIds.put(2131363036, 13);
    }
    public MainContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots: the root at 0 and id-mapped views at 1 to 13, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MainContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 2 and 4 are mapped but not passed on, so no field holds those views; slot 13 is a
        // ViewStub, wrapped in a ViewStubProxy so its inflated content can be bound.
        super(bindingComponent, root
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[8]
            , (ProgressBar) bindings[10]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , new ViewStubProxy((ViewStub) bindings[13])
            );
        this.contentLayout.setTag(null);
        // Makes this binding the container of whatever the stub inflates.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the invalidate-all bit.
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
    /**
     * Returns true for any id without storing anything.
     */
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
        // getBinding is null until the stub has been inflated with a data-bound layout, so nothing
        // runs before then.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
