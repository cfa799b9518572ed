/*
 * Concrete binding for the video preview layout. The constructor maps a ten-slot array, passes
 * seven views to PlayerLayoutBinding, clears the root tag and marks the binding dirty. With no
 * expressions or observed fields, the remaining methods only set, clear or test the single dirty
 * flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ironsource.sdk.mediation.R;

public final class PlayerScreenBinding extends PlayerLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362008, 1);
        sViewsWithIds.put(2131362976, 2);
        sViewsWithIds.put(2131362012, 3);
        sViewsWithIds.put(2131362270, 4);
        sViewsWithIds.put(2131362271, 5);
        sViewsWithIds.put(2131362704, 6);
        sViewsWithIds.put(2131362703, 7);
        // Slot 8 is keyed by the imported R.id.progress_bar constant, unlike the literal ids used
        // for the other slots.
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(2131362980, 9);
    }
    public PlayerScreenBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0 and id-mapped views at 1 to 9, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PlayerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the superclass parameters: thumbnail 1, artwork 3, playerView 7,
        // secondaryPlayerView 6, progressBar 8, titleText 2, subtitleText 9; slots 4 and 5 are not
        // kept.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (PlayerView) bindings[7]
            , (PlayerView) bindings[6]
            , (ProgressBar) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so only the flag is cleared; hasPendingBindings then returns false
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
