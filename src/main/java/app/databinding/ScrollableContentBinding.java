/*
 * Concrete binding for the scrolling screen layout, which includes one nested layout bound as the
 * header. The constructor maps an eight-slot array, passes five entries to ScrollableBinding,
 * links the header as a contained binding and marks both dirty. Afterwards the lifecycle,
 * invalidation, pending-check and execution calls each act here and are then forwarded to the
 * header. mDirtyFlags, guarded by synchronizing on this, is the shared state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollableContentBinding extends ScrollableBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the included header at 1, and id-mapped views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_type_scroll"},
            new int[] {1},
            new int[] {2131558552});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362008, 2);
        sViewsWithIds.put(2131362976, 3);
        sViewsWithIds.put(2131362012, 4);
        sViewsWithIds.put(2131362756, 5);
        sViewsWithIds.put(2131362717, 6);
        sViewsWithIds.put(2131362968, 7);
    }
    // 1 = layout_type_scroll
    public ScrollableContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScrollableContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // icon is slot 2, header 1, progressBar 6, contentLayout 5 and emptyText 7; slots 3 and 4
        // are mapped but not stored.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (FileListBaseBinding) bindings[1]
            , (ProgressBar) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            );
        // Makes this binding the header's container, so the header's rebind requests are forwarded
        // here.
        setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the invalidate-all bit, and also invalidates the header so
                // one full rebind covers both.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts even when this binding's own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the header, is handled; the header arrives as the changed object.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.FileListBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.FileListBaseBinding Header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, so a header change during this call leaves a bit set for
        // the next pass.
        executeBindingsOn(header);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
