/*
 * Binds a large, fixed detail layout that has 38 view slots and no variables or observable fields.
 * The public constructor maps 37 view ids to slots 1 to 37, with the root in slot 0. The private
 * constructor hands 21 of those views, the root included, to the base class and casts the
 * remaining 17 locally, so every slot from 0 to 37 is used exactly once. The dirty flag becomes 1
 * when construction ends and returns to 0 after the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FileDetailBindingImpl extends FileDetailBinding {

    @Nullable public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Each id gets its own slot from 1 to 37; slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362293, 1);
        sViewsWithIds.put(2131362294, 2);
        sViewsWithIds.put(2131362341, 3);
        sViewsWithIds.put(2131362952, 4);
        sViewsWithIds.put(2131362694, 5);
        sViewsWithIds.put(2131362692, 6);
        sViewsWithIds.put(2131362695, 7);
        sViewsWithIds.put(2131362693, 8);
        sViewsWithIds.put(2131362689, 9);
        sViewsWithIds.put(2131362691, 10);
        sViewsWithIds.put(2131362690, 11);
        sViewsWithIds.put(2131362688, 12);
        sViewsWithIds.put(2131362073, 13);
        sViewsWithIds.put(2131362034, 14);
        sViewsWithIds.put(2131362077, 15);
        sViewsWithIds.put(2131362053, 16);
        sViewsWithIds.put(2131362076, 17);
        sViewsWithIds.put(2131362052, 18);
        sViewsWithIds.put(2131362071, 19);
        sViewsWithIds.put(2131362021, 20);
        sViewsWithIds.put(2131362070, 21);
        sViewsWithIds.put(2131362018, 22);
        sViewsWithIds.put(2131362075, 23);
        sViewsWithIds.put(2131362050, 24);
        sViewsWithIds.put(2131362074, 25);
        sViewsWithIds.put(2131362049, 26);
        sViewsWithIds.put(2131362069, 27);
        sViewsWithIds.put(2131362015, 28);
        sViewsWithIds.put(2131362072, 29);
        sViewsWithIds.put(2131362029, 30);
        sViewsWithIds.put(2131362078, 31);
        sViewsWithIds.put(2131362062, 32);
        sViewsWithIds.put(2131362019, 33);
        sViewsWithIds.put(2131362035, 34);
        sViewsWithIds.put(2131362301, 35);
        sViewsWithIds.put(2131362020, 36);
        sViewsWithIds.put(2131362036, 37);
    }

    public FileDetailBindingImpl(@NonNull View root,
                                 @Nullable DataBindingComponent bindingComponent) {
        // The length 38 covers slots 0 through 37; it must grow if a new id is given a higher
        // slot.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    private FileDetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the first is slot 28 and the thirteenth is the root in slot 0. Swapping two slots of the
        // same type would still compile but would bind the wrong views.
        super(bindingComponent, root
                , (ImageView) bindings[28]
                , (ImageView) bindings[22]
                , (ImageView) bindings[36]
                , (ImageView) bindings[20]
                , (ImageView) bindings[30]
                , (ImageView) bindings[14]
                , (TextView) bindings[37]
                , (ImageView) bindings[26]
                , (ImageView) bindings[24]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[32]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                );
        // cast only: these views have no field
        TextView textView33 = (TextView) bindings[33];
        TextView textView27 = (TextView) bindings[27];
        TextView textView21 = (TextView) bindings[21];
        TextView textView19 = (TextView) bindings[19];
        TextView textView29 = (TextView) bindings[29];
        TextView textView13 = (TextView) bindings[13];
        TextView textView25 = (TextView) bindings[25];
        TextView textView23 = (TextView) bindings[23];
        TextView textView17 = (TextView) bindings[17];
        TextView textView15 = (TextView) bindings[15];
        TextView textView31 = (TextView) bindings[31];
        TextView textView34 = (TextView) bindings[34];
        // Guidelines are cast like the text views; a type mismatch in the inflated layout throws
        // ClassCastException here during construction.
        Guideline guideline1 = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        TextView textView35 = (TextView) bindings[35];
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        // Clears the tag that mapBindings read on the root, before setRootTag puts this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which in this class only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty bit; a nonzero value means a rebind is pending.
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
        // No observable fields exist, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
