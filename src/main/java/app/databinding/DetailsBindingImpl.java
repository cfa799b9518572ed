/*
 * Binds a details layout that includes one header layout as a nested binding, next to five views
 * found by id. The constructor fills seven slots from an include table and an id table, links the
 * nested binding and requests a first rebind. Bit 0x2 of the dirty flags stands for a full
 * invalidation, and bit 0x1 is raised when the nested binding reports a change to its field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * nested binding, so the two stay in step.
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
import androidx.lifecycle.LifecycleOwner;

public final class DetailsBindingImpl extends DetailsBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The include table is sized for all seven slots; entry 0 says the root holds one include
        // named layout_header, stored in slot 1 and inflated from the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                        new String[] {"layout_header"},
                        new int[] {1},
                        new int[] {2131558545});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views start at slot 2 because slot 1 is already taken by the include.
        sViewsWithIds.put(2131362027, 2);
        sViewsWithIds.put(2131362039, 3);
        sViewsWithIds.put(2131362040, 4);
        sViewsWithIds.put(2131362309, 5);
        sViewsWithIds.put(2131362017, 6);
    }

    public DetailsBindingImpl(@NonNull View root,
                              @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (IconLabelBinding) bindings[1]
                );
        // Links the included binding to this one as its container, so its rebind requests are
        // handled through this binding.
        setContainedBinding(this.iconLabel);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stays apart from the 0x1 bit used for header changes; for example,
            // invalidateAll followed by a header change leaves 0x2 | 0x1 = 3.
            mDirtyFlags = 2;
        }
        // The nested binding is invalidated as well; without this its own flags could stay clear
        // and it would skip the next bind.
        iconLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested bind counts as pending here too, because executeBindings also runs the
        // nested binding.
        if (iconLabel.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the only observed field; any other id returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((IconLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the header sets bit 0x1 and returns true to request a rebind; any other
     * field id is ignored.
     */
    private boolean onChangeHeader(IconLabelBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding follows the same lifecycle as this
        // one.
        iconLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bind runs; this binding has no expressions of
            // its own, so its only work is running the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iconLabel);
    }
}
