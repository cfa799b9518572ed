/*
 * Binds a home screen layout of eight slots that has no variables. Four views (a text view, a
 * native ad template view, an image view and a list) go to the base class, three container views
 * are cast locally, and the root's tag is cleared before this binding is stored on it. The dirty
 * flag field is declared after the methods, but its initializer runs right after the super call,
 * before invalidateAll writes 1, so that write is not overwritten.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class HomeBindingImpl extends AdListBinding {

    @Nullable public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7; together with the root in slot 0 that makes the eight slots
        // requested below.
        sViewsWithIds.put(2131362919, 1);
        sViewsWithIds.put(2131362335, 2);
        sViewsWithIds.put(2131362766, 3);
        sViewsWithIds.put(2131362759, 4);
        sViewsWithIds.put(2131362010, 5);
        sViewsWithIds.put(2131362258, 6);
        sViewsWithIds.put(2131362257, 7);
    }

    public HomeBindingImpl(@NonNull View root,
                           @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base parameter order: slot 5 first, then 7, 2 and 4.
        super(bindingComponent, root
                , (TextView) bindings[5]
                , (TemplateView) bindings[7]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[4]
                );
        // cast only: these views have no field
        CardView cardView6 = (CardView) bindings[6];
        NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
        TextView textView1 = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the root view's tag, after the layout tag was cleared on the
        // line above.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist; resetting the flag is the entire bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
