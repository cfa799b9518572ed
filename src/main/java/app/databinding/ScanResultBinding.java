/*
 * Binds a scan result screen: a ConstraintLayout root with one included header layout and 29 views
 * found by id. Most of the views go to the base RecoverBinding, and the header's binding arrives
 * there as layoutHeader. The header is a child binding, so invalidateAll invalidates it,
 * executeBindings executes it, hasPendingBindings asks it and setLifecycleOwner passes it the
 * owner. onFieldChange marks this binding dirty when the header reports a change. mDirtyFlags uses
 * bit 0x1 for a header change and bit 0x2 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sollelor.fileminer.recovery.ui.custom.CircleAnimation;
import com.sollelor.fileminer.recovery.ui.custom.CircleChart;

public final class ScanResultBinding extends RecoverBinding
{
    /**
     * Declares that the root in slot 0 includes one layout named layout_header, whose binding goes
     * in slot 1 of the 31-slot array; the last array gives the layout resource to inflate for it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 29 view ids to slots 2 through 30, since slots 0 and 1 are taken by the root and the
     * included header.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is set when the header reports a change and bit 0x2 by invalidateAll; any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(31)).setIncludes(0, new String[] { "layout_header" }, new int[] { 1 }, new int[] { 2131558545 });
        (sViewsWithIds = new SparseIntArray()).put(2131362047, 2);
        ScanResultBinding.sViewsWithIds.put(2131362103, 3);
        ScanResultBinding.sViewsWithIds.put(2131362102, 4);
        ScanResultBinding.sViewsWithIds.put(2131362876, 5);
        ScanResultBinding.sViewsWithIds.put(2131362873, 6);
        ScanResultBinding.sViewsWithIds.put(2131362400, 7);
        ScanResultBinding.sViewsWithIds.put(2131362046, 8);
        ScanResultBinding.sViewsWithIds.put(2131363027, 9);
        ScanResultBinding.sViewsWithIds.put(2131362269, 10);
        ScanResultBinding.sViewsWithIds.put(2131362024, 11);
        ScanResultBinding.sViewsWithIds.put(2131362327, 12);
        ScanResultBinding.sViewsWithIds.put(2131362983, 13);
        ScanResultBinding.sViewsWithIds.put(2131362961, 14);
        ScanResultBinding.sViewsWithIds.put(2131362061, 15);
        ScanResultBinding.sViewsWithIds.put(2131362329, 16);
        ScanResultBinding.sViewsWithIds.put(2131362996, 17);
        ScanResultBinding.sViewsWithIds.put(2131362964, 18);
        ScanResultBinding.sViewsWithIds.put(2131361997, 19);
        ScanResultBinding.sViewsWithIds.put(2131362325, 20);
        ScanResultBinding.sViewsWithIds.put(2131362955, 21);
        ScanResultBinding.sViewsWithIds.put(2131362959, 22);
        ScanResultBinding.sViewsWithIds.put(2131362014, 23);
        ScanResultBinding.sViewsWithIds.put(2131362326, 24);
        ScanResultBinding.sViewsWithIds.put(2131362967, 25);
        ScanResultBinding.sViewsWithIds.put(2131362960, 26);
        ScanResultBinding.sViewsWithIds.put(2131361995, 27);
        ScanResultBinding.sViewsWithIds.put(2131362324, 28);
        ScanResultBinding.sViewsWithIds.put(2131362954, 29);
        ScanResultBinding.sViewsWithIds.put(2131362958, 30);
    }
    
    public ScanResultBinding(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // 31 is the slot count: the root, the header and the 29 mapped views.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 31, ScanResultBinding.sIncludes, ScanResultBinding.sViewsWithIds));
    }
    
    private ScanResultBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Passes 17 of the mapped objects to the base in its own parameter order, slot 27 first
        // and slot 9 last; the header binding from slot 1 arrives as an IconLabelBinding.
        super(dataBindingComponent, view, (View)bindings[27], (View)bindings[19], (View)bindings[23], (View)bindings[11], (TextView)bindings[8], (TextView)bindings[2], (View)bindings[15], (CircleAnimation)bindings[4], (CircleChart)bindings[3], (IconLabelBinding)bindings[1], (TextView)bindings[6], (TextView)bindings[30], (TextView)bindings[22], (TextView)bindings[26], (TextView)bindings[14], (TextView)bindings[18], (View)bindings[9]);
        // Only type-checked; the base binding keeps no field for these views.
        final Guideline guideline = (Guideline)bindings[10];
        final ImageView fifthRowIcon = (ImageView)bindings[28];
        final ImageView thirdRowIcon = (ImageView)bindings[20];
        final ImageView fourthRowIcon = (ImageView)bindings[24];
        final ImageView firstRowIcon = (ImageView)bindings[12];
        final ImageView secondRowIcon = (ImageView)bindings[16];
        final LinearLayout labelLayout = (LinearLayout)bindings[7];
        final TextView secondaryText = (TextView)bindings[5];
        final TextView fifthRowLabel = (TextView)bindings[29];
        final TextView thirdRowLabel = (TextView)bindings[21];
        final TextView fourthRowLabel = (TextView)bindings[25];
        final TextView firstRowLabel = (TextView)bindings[13];
        final TextView secondRowLabel = (TextView)bindings[17];
        this.mDirtyFlags = -1L;
        // Makes this binding the header's container, so a rebind request from the header is routed
        // here instead of running on its own.
        this.setContainedBinding(this.layoutHeader);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Called for field 0, the header; only property id 0 is handled, which sets bit 0x1 and
     * returns true so a rebind is scheduled, while any other id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeLayoutHeader(final IconLabelBinding header, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the header's bindings on every pass after clearing this binding's flags, because
        // the header keeps its own dirty state.
        executeBindingsOn(this.layoutHeader);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Clean flags here still yield true while the header has work, for example after only the
        // header was invalidated.
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 and drops any pending 0x1, since a full rebind covers a header change.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the header too, so both flag sets are dirty before the rebind is requested.
        this.layoutHeader.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field id 0 is the header; every other id returns false and triggers nothing.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutHeader((IconLabelBinding)o, n2);
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observers inside the header follow the same lifecycle as this
        // screen.
        this.layoutHeader.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts every variable id without storing anything, so no setter changes the views.
        return true;
    }
}
