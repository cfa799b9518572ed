/*
 * Binds a search-style row with an icon, title, subtitle and two dividers through
 * ViewRowBaseBinding. mapBindings fills a six-slot array from the root and five mapped ids. The
 * private constructor hands slots 1 to 5 to the base, clears the root's layout tag and registers
 * this binding on the root. The dirty flag then tracks only whether a rebind is pending, because
 * nothing else is bound.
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

public final class ImageDividerBinding extends ViewRowBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps child view ids to slots 1 to 5, keeping slot 0 for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362347, 1);
        sViewsWithIds.put(2131362982, 2);
        sViewsWithIds.put(2131362993, 3);
        sViewsWithIds.put(2131363017, 4);
        sViewsWithIds.put(2131362368, 5);
    }

    /**
     * Holds every bit until invalidateAll in the constructor sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ImageDividerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 6 counts the root plus the five mapped ids. A null include table means no nested
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter pairs are 1 to iconView, 5 to dividerView, 2 to titleView, 3 to
        // subtitleView and 4 to footerDivider.
        super(bindingComponent, root, (ImageView) bindings[1], (View) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag after the layout tag on slot 0 has been
        // cleared.
        this.setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that writes it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag. No view changes.
            this.dirtyFlags = 0;
        }
    }
}
