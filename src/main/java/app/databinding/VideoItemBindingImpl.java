/*
 * Binds the media grid item layout, which has no variables. The public constructor maps eight ids
 * to slots 1 to 8, with the root in slot 0. The private constructor passes six views to the base
 * class and casts the two container views locally. The dirty flag is 1 after construction, and
 * executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.CustomButtonVideo;
import com.sollelor.fileminer.recovery.ui.custom.CustomChoose;
import com.sollelor.fileminer.recovery.ui.custom.ImageViewSquared;

public final class VideoItemBindingImpl extends VideoItemBinding {

    @Nullable public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Eight ids take slots 1 to 8; with the root, that makes the nine slots requested below.
        sViewsWithIds.put(2131362087, 1);
        sViewsWithIds.put(2131362134, 2);
        sViewsWithIds.put(2131362328, 3);
        sViewsWithIds.put(2131363019, 4);
        sViewsWithIds.put(2131362005, 5);
        sViewsWithIds.put(2131363018, 6);
        sViewsWithIds.put(2131362349, 7);
        sViewsWithIds.put(2131363017, 8);
    }

    public VideoItemBindingImpl(@NonNull View root,
                                @Nullable DataBindingComponent bindingComponent) {
        // The length 9 covers slots 0 to 8.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VideoItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots follow the base parameter order, not slot order: for example, the top divider
        // comes from slot 8 and the bottom divider from slot 6.
        super(bindingComponent, root
                , (CustomChoose) bindings[5]
                , (ImageViewSquared) bindings[3]
                , (CustomButtonVideo) bindings[7]
                , (View) bindings[8]
                , (View) bindings[6]
                , (TextView) bindings[4]
                );
        // cast only: these views have no field
        CardView cardView1 = (CardView) bindings[1];
        // Slots 1 and 2 hold the card and inner layout; a type mismatch in the inflated layout
        // throws ClassCastException during construction.
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit; any nonzero value means a rebind is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
}
