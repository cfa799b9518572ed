/*
 * Binds the dialog_permission layout to DialogTransparentBinding. The static table maps the two
 * button ids to array slots, mapBindings walks the root and fills a three-slot array, and the
 * private constructor hands slots 1 and 2 to the base as confirm and cancel. The binding carries
 * no variables or expressions, so the dirty flag is its only state. invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;

/**
 * The dialog_permission layout bound to DialogTransparentBinding.
 */
public final class DialogPermissionBinding extends DialogTransparentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
    }

    private long mDirtyFlags = -1L;

    public DialogPermissionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 is the slot count, the root plus two ids. It has to exceed the highest slot in
        // sViewsWithIds, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Ignores both variableId and the value, and returns true for each call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
