/*
 * Binds a native ad layout through NativeAdBaseBinding. The layout has a root ConstraintLayout and
 * eleven mapped child views, including an animation view, a TemplateView, an image and several
 * texts. mapBindings fills a twelve-slot array, and the private constructor passes ten views to
 * the base. The progress view is assigned afterwards, and then the constructor tags the root and
 * marks the binding dirty. A rebind only clears the dirty flag.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.ironsource.sdk.mediation.R;

public final class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps eleven child ids to slots 1 to 11, keeping slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362335, 1);
        sViewsWithIds.put(2131362992, 2);
        sViewsWithIds.put(2131361937, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362957, 5);
        sViewsWithIds.put(2131362978, 6);
        // This key comes from the imported R class's progressBar id instead of a literal, and it
        // maps to slot 7.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(2131362969, 8);
        sViewsWithIds.put(2131362982, 9);
        sViewsWithIds.put(2131362016, 10);
        sViewsWithIds.put(2131362257, 11);
    }

    /**
     * Stays at every bit set until the constructor's invalidateAll sets 0x1.
     */
    public long dirtyFlags = -1L;

    public NativeAdBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 covers the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the base container. Slots 3, 11 and 1 supply the animation view,
        // TemplateView and image, and the TextViews come from slots 10, 5, 8, 6, 9 and 2.
        super(bindingComponent, root, (LottieAnimationView) bindings[3], (TextView) bindings[10],
                (TemplateView) bindings[11], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        // Clears the root's layout tag so setRootTag can store this binding there.
        this.container.setTag(null);
        // progressBar is not a base-constructor parameter, so slot 7 is assigned here after super
        // returns.
        this.progressBar = (View) bindings[7];
        this.setRootTag(root);
        // Sets the pending bit and schedules a rebind.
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
            // A nonzero flag means a rebind is pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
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
            // Resets the flag without updating views.
            this.dirtyFlags = 0;
        }
    }

}
