/*
 * Binds a layout with a VerticalSeekBar, two text views, a RecyclerView, a constraint Group and a
 * plain View, all under a root ConstraintLayout, to FileListBaseBinding's fields. The root in slot
 * 0 is passed to the superclass as a field and is also tagged with this binding. As in the other
 * bindings, executeBindings only resets the dirty flag, because there are no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.VerticalSeekBar;
import com.ironsource.sdk.mediation.R;

public final class SeekBarLayoutBinding extends FileListBaseBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362295, 1);
    sViewsWithIds.put(2131362297, 2);
    sViewsWithIds.put(2131363028, 3);
    // Takes its id from an imported R class rather than a literal number; the matching view still
    // goes to slot 4.
    sViewsWithIds.put(R.id.seekbar, 4);
    sViewsWithIds.put(2131362763, 5);
    sViewsWithIds.put(2131362962, 6);
    sViewsWithIds.put(2131362963, 7);
    sViewsWithIds.put(2131362282, 8);
    sViewsWithIds.put(2131362732, 9);
  }

  public long mDirtyFlags = -1L;

  public SeekBarLayoutBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
  }

  private SeekBarLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // The first argument is slot 0, the same root ConstraintLayout whose tag is cleared after
      // this call, so the base class keeps a direct reference to the root.
      super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (VerticalSeekBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[3]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
