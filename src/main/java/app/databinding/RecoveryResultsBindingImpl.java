/*
 * Binds a results screen with 17 slots: two included layouts held as nested bindings in slots 1
 * and 2, and 14 views found by id in slots 3 to 16. Dirty bit 0x4 marks a full invalidation, bit
 * 0x1 a change to field 0 of the nested binding in local field 0, and bit 0x2 the same for local
 * field 1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * both nested bindings, always in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class RecoveryResultsBindingImpl extends ImageFragmentBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Entry 0 says the root holds two includes: layout_empty_data goes to slot 1 and
        // layout_process to slot 2, each inflated from its own layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                        new String[] {"layout_empty_data", "layout_process"},
                        new int[] {1, 2},
                        new int[] {2131558544, 2131558549});
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 3 because slots 1 and 2 are taken by the includes; 14 ids plus two
        // includes plus the root give the 17 slots.
        sViewsWithIds.put(2131361998, 3);
        sViewsWithIds.put(2131363031, 4);
        sViewsWithIds.put(2131362051, 5);
        sViewsWithIds.put(2131362994, 6);
        sViewsWithIds.put(2131362011, 7);
        sViewsWithIds.put(2131362048, 8);
        sViewsWithIds.put(2131362726, 9);
        sViewsWithIds.put(2131362284, 10);
        sViewsWithIds.put(2131363032, 11);
        sViewsWithIds.put(2131362718, 12);
        sViewsWithIds.put(2131363017, 13);
        sViewsWithIds.put(2131362042, 14);
        sViewsWithIds.put(2131362283, 15);
        sViewsWithIds.put(2131362257, 16);
    }

    public RecoveryResultsBindingImpl(@NonNull View root,
                                      @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RecoveryResultsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base parameter order; slot 1 is cast to RootLayoutBinding and slot
        // 2 to NativeAdBaseBinding, matching the include order above.
        super(bindingComponent, root
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[14]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (TemplateView) bindings[16]
                , (Group) bindings[15]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[6]
                , (View) bindings[13]
                , (RootLayoutBinding) bindings[1]
                , (View) bindings[4]
                , (View) bindings[11]
                , (NativeAdBaseBinding) bindings[2]
                );
        // cast only: these views have no field
        Group group10 = (Group) bindings[10];
        ProgressBar progressBar12 = (ProgressBar) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links both included bindings to this one as their container, so their rebind requests
        // are handled through this binding.
        setContainedBinding(this.emptyDataLayout);
        setContainedBinding(this.processLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 leaves 0x1 and 0x2 free; for example, invalidateAll followed by a change in
            // local field 1 gives 4 | 2 = 6, which stays pending until executeBindings resets it
            // to 0.
            mDirtyFlags = 4;
        }
        // Both nested bindings are invalidated too, so they rebind in the same pass.
        emptyDataLayout.invalidateAll();
        processLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked in turn; the first that is pending makes this return true.
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        if (processLayout.hasPendingBindings()) {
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
        // Local field 0 is handled as a NativeAdBaseBinding and local field 1 as a
        // RootLayoutBinding; the cast throws if the object is of another type, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdListLayout((NativeAdBaseBinding) object, fieldId);
            case 1 : {
                RootLayoutBinding layout = (RootLayoutBinding) object;
                return onChangeProcessLayout(fieldId);
            }
        }
        return false;
    }
    /**
     * Only field 0 sets bit 0x1 and returns true to request a rebind; other fields are ignored.
     */
    private boolean onChangeAdListLayout(NativeAdBaseBinding AdListLayout, int fieldId) {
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
    /**
     * Takes only the field id; field 0 sets bit 0x2 and returns true, and any other id returns
     * false.
     */
    public final boolean onChangeProcessLayout(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both nested bindings follow the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
        processLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared first; the only remaining work is running each nested binding's
            // pending bindings, in the same order used elsewhere.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyDataLayout);
        executeBindingsOn(processLayout);
    }
}
