/*
 * Binds an inflated row layout to its single title text and keeps a flag that says whether a
 * rebind is pending. mapBindings fills a two-slot array using the static id table, and the private
 * constructor passes slot 1 to the parent class. It then clears the root tag and registers the
 * binding on the root. A rebind pass has no expressions to evaluate and only resets the flag.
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
 * The item_text_time_photo layout bound to DocItemBinding.
 */
public final class ItemTextTimePhotoBinding extends DocItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 1.
        sViewsWithIds = new SparseIntArray();
        // title_text must stay in slot 1, because the constructor reads it as bindings[1].
        sViewsWithIds.put(R.id.title_text, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemTextTimePhotoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 2 covers the root in slot 0 and title_text in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * Slot 0 must be a ConstraintLayout and slot 1 a TextView, otherwise the casts throw.
     */
    private ItemTextTimePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so the binding starts out pending.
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
            // Returns true from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always reports true, whatever id is passed; no value is kept.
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
