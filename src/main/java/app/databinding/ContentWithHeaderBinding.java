/*
 * Concrete binding for a screen layout with an included header layout and a view stub. The public
 * constructor maps the view tree into a 24-slot array, hands chosen slots to the superclass, links
 * the header binding and the stub to this binding, and marks everything dirty. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and pass through to the header. executeBindings also runs the stub's binding once the
 * stub has been inflated. mDirtyFlags, guarded by synchronizing on this, is the state these
 * methods share.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ContentWithHeaderBinding extends FragmentVaultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 24 matches the bindings array: slot 0 is the root, slot 1 is the included header,
        // and slots 2 to 23 are the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The header layout included under the root (slot 0) is bound into slot 1, so bindings[1]
        // holds a binding object rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {1},
            new int[] {2131558545});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362057, 2);
        sViewsWithIds.put(2131362340, 3);
        sViewsWithIds.put(2131362667, 4);
        sViewsWithIds.put(2131362634, 5);
        sViewsWithIds.put(2131362058, 6);
        sViewsWithIds.put(2131362349, 7);
        sViewsWithIds.put(2131362668, 8);
        sViewsWithIds.put(2131362635, 9);
        sViewsWithIds.put(2131362055, 10);
        sViewsWithIds.put(2131362334, 11);
        sViewsWithIds.put(2131362665, 12);
        sViewsWithIds.put(2131362632, 13);
        sViewsWithIds.put(2131362056, 14);
        sViewsWithIds.put(2131362337, 15);
        sViewsWithIds.put(2131362666, 16);
        sViewsWithIds.put(2131362633, 17);
        sViewsWithIds.put(2131362059, 18);
        sViewsWithIds.put(2131362351, 19);
        sViewsWithIds.put(2131362669, 20);
        sViewsWithIds.put(2131362636, 21);
        sViewsWithIds.put(2131363029, 22);
        sViewsWithIds.put(2131362380, 23);
    }
    // 1 = layout_header
    public ContentWithHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root once and fills each slot by the index tables above; the private
        // constructor then reads the filled array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ContentWithHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[18]
            , (IconLabelBinding) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (View) bindings[22]
            );
        // Makes this binding the header binding's container, so rebind requests from the header
        // are forwarded here.
        setContainedBinding(this.layoutHeader);
        // Whatever binding the stub inflates later gets this binding as its container, which lets
        // executeBindings reach it.
        this.downloadProgressItem.setContainingBinding(this);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only flag 1 (0x2), the invalidate-all bit, and invalidates the header too, so both
     * rebind together; requestRebind schedules executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutHeader.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true when this binding has any dirty bit or the header still has pending work; for
     * example, own flags at 0 with a dirty header still return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Accepts every variable id and stores nothing, returning true even for ids this layout never
     * reads.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on so the header observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header; any other id is ignored and reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((app.databinding.IconLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object change sets flag 0 (0x1); with flags at 0x2 that gives 0x3. Other
     * field ids return false, so nothing is rescheduled.
     */
    private boolean onChangeLayoutHeader(app.databinding.IconLabelBinding LayoutHeader, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the children, so a change that arrives while they run sets a
     * bit again and is not lost; the stub's binding runs only after inflation, when getBinding is
     * non-null.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
        if (this.downloadProgressItem.getBinding() != null) {
            executeBindingsOn(downloadProgressItem.getBinding());
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll, which runs after this
     * initializer, narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
