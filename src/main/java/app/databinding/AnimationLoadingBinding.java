/*
 * Binds a loading layout whose root is a ConstraintLayout. The public constructor lets mapBindings
 * gather five views into an array by the ids in sViewsWithIds, and the private constructor hands
 * the animation view and the progress bar to the base binding. No variables or observed fields
 * exist, so the only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationLoadingBinding extends AnimationBaseBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root, which
     * the constructor casts to ConstraintLayout, so the ids take slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; the overrides below read and write it under synchronized
     * (this).
     */
    public long mDirtyFlags;

    static {
        AnimationLoadingBinding.sViewsWithIds.put(2131362346, 1);
        AnimationLoadingBinding.sViewsWithIds.put(2131362928, 2);
        AnimationLoadingBinding.sViewsWithIds.put(2131361937, 3);
        AnimationLoadingBinding.sViewsWithIds.put(2131362402, 4);
    }

    public AnimationLoadingBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The array has five slots: the root in slot 0 and the four views found through
        // sViewsWithIds in slots 1 to 4.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 5, null,
                AnimationLoadingBinding.sViewsWithIds));
    }

    private AnimationLoadingBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (LottieAnimationView) bindings[3], (ProgressBar) bindings[4]);
        // Only type-checked; the base binding keeps no field for these views.
        final ImageView imageView = (ImageView) bindings[1];
        final TextView textView = (TextView) bindings[2];
        // Starts with every bit set; invalidateAll two lines down replaces this with 1 and
        // requests a rebind, and executeBindings later drops it to 0.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
