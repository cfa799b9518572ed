/*
 * Binds a search list screen on a ConstraintLayout root. mapBindings collects thirteen slots by
 * the ids in sViewsWithIds, and the private constructor hands eleven of them to
 * SearchListBaseBinding, while the header layout in slot 1 goes to no field. There are no
 * variables or observed fields, so the class only tracks a pending rebind in mDirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.sdk.mediation.R;

public final class SearchListBinding extends SearchListBaseBinding
{
    /**
     * Maps twelve ids to slots 1 through 12; two entries use named id constants from the imported
     * R class and the rest numeric ids, and every slot number must stay in step with the casts in
     * the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    
    static {
        SearchListBinding.sViewsWithIds.put(2131362106, 1);
        SearchListBinding.sViewsWithIds.put(R.id.btnClose, 2);
        SearchListBinding.sViewsWithIds.put(2131362026, 3);
        SearchListBinding.sViewsWithIds.put(2131362025, 4);
        SearchListBinding.sViewsWithIds.put(2131362771, 5);
        SearchListBinding.sViewsWithIds.put(2131362338, 6);
        SearchListBinding.sViewsWithIds.put(2131362931, 7);
        SearchListBinding.sViewsWithIds.put(2131362916, 8);
        SearchListBinding.sViewsWithIds.put(2131362727, 9);
        SearchListBinding.sViewsWithIds.put(2131362729, 10);
        SearchListBinding.sViewsWithIds.put(R.id.progressBar, 11);
        SearchListBinding.sViewsWithIds.put(2131362927, 12);
    }
    
    public SearchListBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 13, null, SearchListBinding.sViewsWithIds));
    }
    
    private SearchListBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Slots are not in field order: slot 4 becomes titleText and slot 3 subtitleText, slot 7
        // countText and slot 12 summaryText, and slot 11 is the ProgressBar.
        super(dataBindingComponent, view, (ImageView)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (ImageView)bindings[6], (ProgressBar)bindings[11], (RecyclerView)bindings[9], (RecyclerView)bindings[10], (SearchView)bindings[5], (TextView)bindings[8], (TextView)bindings[12], (TextView)bindings[7]);
        // Only type-checked; the base binding keeps no field for this view.
        final ConstraintLayout headerLayout = (ConstraintLayout)bindings[1];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Leaves mDirtyFlags at 1 and schedules executeBindings, which only resets the flags since
        // nothing is bound.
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
