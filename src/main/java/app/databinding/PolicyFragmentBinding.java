/*
 * Binds an inflated policy layout to its web view and action image. The static table assigns
 * slots, mapBindings builds a three-slot array, and the private constructor casts slots 1 and 2
 * for the parent class before marking itself dirty. The layout declares no variables, so a rebind
 * pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;

/**
 * The policy_fragment layout bound to PolicyBinding.
 */
public final class PolicyFragmentBinding extends PolicyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        // web_view goes to slot 1, the WebView parameter, and action_button to slot 2, the
        // ImageView.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    private long mDirtyFlags = -1L;

    public PolicyFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 3 is the root slot plus the two table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The cast types must match the layout; an action_button that is not an ImageView throws
     * ClassCastException.
     */
    private PolicyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WebView) bindings[1]
            , (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding as pending; requestRebind then schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables or expressions: a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
