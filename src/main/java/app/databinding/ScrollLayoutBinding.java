package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a ConstraintLayout that includes the list layout as a nested FileListBaseBinding, and
 * keeps the two bindings in step. sIncludes tells mapBindings to bind the included layout into
 * slot 1, and five more ids fill slots 2 to 6. Invalidation, pending checks, the lifecycle owner
 * and executeBindings are all forwarded to includedLayout. Bit 0x2 marks this binding dirty, and
 * bit 0x1 marks a change reported by the included binding.
 */
public final class ScrollLayoutBinding extends ScrollIncludeBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // On the root in slot 0, the layout named layout_type_scroll is bound into slot 1,
        // identified by the given layout resource id.
        sIncludes.setIncludes(0, new String[]{"layout_type_scroll"}, new int[]{1}, new int[]{2131558552});
        // Plain child ids fill slots 2 to 6 because slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362008, 2);
        sViewsWithIds.put(2131362976, 3);
        sViewsWithIds.put(2131362012, 4);
        sViewsWithIds.put(2131362717, 5);
        sViewsWithIds.put(2131362968, 6);
    }

    /**
     * Bit 0x2 means this binding needs a rebind. Bit 0x1 means the included binding changed.
     */
    public long mDirtyFlags = -1L;

    public ScrollLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the other bindings, this one passes sIncludes so mapBindings creates the nested
        // binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScrollLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the nested binding that mapBindings created, and the base stores it as
        // includedLayout.
        super(bindingComponent, root, (FileListBaseBinding) bindings[1]);
        // Links the nested binding to this one as its container, so its rebinds run as part of
        // this binding's.
        this.setContainedBinding(this.includedLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2. A pending 0x1 is dropped because a full rebind
            // covers it.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, otherwise its own dirty flag would stay
        // clear.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the nested one still needs a rebind.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding follows the same lifecycle as this one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding reserved by the base constructor. Any other id is
        // not observed and returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedLayout((FileListBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludedLayout(FileListBaseBinding IncludeLayout, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding's own bits are cleared first, and then the nested binding runs its
            // pending work.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's executeBindings now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(includedLayout);
    }
}
