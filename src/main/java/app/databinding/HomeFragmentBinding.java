/*
 * Binds the home_fragment layout to HomeBinding. The static table puts the pager, tab strip and ad
 * template in slots 1 to 3, mapBindings fills a four-slot array from the root, and the private
 * constructor casts those slots into the base's fields. With no variables, a rebind pass just
 * clears mDirtyFlags. invalidateAll sets that flag and hasPendingBindings reads it, both under the
 * same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;
import com.sollelor.fileminer.recovery.R;

/**
 * The home_fragment layout bound to HomeBinding.
 */
public final class HomeFragmentBinding extends HomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.ad_template, 3);
    }

    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 is the slot count, the root plus three ids. A view whose id is absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException; slot 2, for example, has to be a TabLayout.
        super(bindingComponent, root
            , (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            , (TemplateView) bindings[3]);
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
