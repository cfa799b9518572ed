/*
 * Holds activity_main's views in fields. The constructor maps the inflated tree into a three-slot
 * array, takes the navigation host and the ad progress bar from slots 1 and 2, and then schedules
 * a first binding pass. Dirty flags, read and written under this object's lock, track pending
 * work; the layout has no variables, so each pass only clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.sollelor.fileminer.recovery.R;

/**
 * Main activity (activity_main): the navigation host and the bar shown while an ad loads.
 */
public final class ActivityMainBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the 3 passed there is the
     * slot count, with the root included.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the views below take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navHostFragment, 1);
        sViewsWithIds.put(R.id.progress_ads_view, 2);
    }

    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final ProgressBar progressAdsView;

    /**
     * Starts with every bit set, so the binding counts as pending until a pass runs; invalidateAll
     * then sets only the low bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.navHostFragment = (FragmentContainerView) bindings[1];
        this.progressAdsView = (ProgressBar) bindings[2];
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

    /**
     * The layout declares no variables, so any id is ignored, and returning true still reports it
     * as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables or expressions: a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through DataBindingUtil, which returns this binding type for
        // activity_main.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }
}
