/*
 * Binds a full-size native ad layout through NativeAdFullBaseBinding. mapBindings resolves the
 * root and sixteen child ids into a seventeen-slot array. The private constructor passes the base
 * a TemplateView, an image, eight texts and the ConstraintLayout from slot 12 as the container.
 * The slot-0 root is tagged separately with this binding. No variables are bound, so the dirty
 * flag only records whether a rebind is pending.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.ironsource.sdk.mediation.R;

public final class NativeAdFullBinding extends NativeAdFullBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen child ids map to slots 1 to 16. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362335, 1);
        sViewsWithIds.put(2131362992, 2);
        sViewsWithIds.put(2131361937, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362957, 5);
        sViewsWithIds.put(2131362978, 6);
        // This key is the imported R class's progressBar id, and it maps to slot 7.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(2131362985, 8);
        sViewsWithIds.put(2131362982, 9);
        sViewsWithIds.put(2131362041, 10);
        sViewsWithIds.put(2131362257, 11);
        sViewsWithIds.put(2131363039, 12);
        sViewsWithIds.put(2131362344, 13);
        sViewsWithIds.put(2131362984, 14);
        sViewsWithIds.put(2131362995, 15);
        sViewsWithIds.put(2131362022, 16);
    }

    /**
     * All bits are set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public NativeAdFullBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 17 is the root slot plus sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private NativeAdFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base container is the ConstraintLayout in slot 12, not the root in slot 0. The
        // TemplateView comes from slot 11 and the image from slot 1.
        super(bindingComponent, root, (TextView) bindings[16], (TextView) bindings[10],
                (TemplateView) bindings[11], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[2],
                (ConstraintLayout) bindings[12]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // The root's layout tag has just been cleared. This call stores the binding on the root
        // view in its place.
        this.setRootTag(root);
        // Sets 0x1 and schedules the first rebind.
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
            // Nonzero means pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set. No value is kept.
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
            // The reset is the only effect of a rebind.
            this.dirtyFlags = 0;
        }
    }
}
