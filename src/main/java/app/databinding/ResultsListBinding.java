/*
 * Binds a results screen holding image views, text views, a progress bar and two RecyclerViews
 * inside a ConstraintLayout, and passes them to MediaVaultBinding's constructor. The view tree is
 * walked once into a sixteen-slot array whose slot 0 is the root. The root is then tagged with
 * this binding and a rebind is requested. executeBindings clears the dirty word under the lock and
 * updates no views, because nothing here is variable or observable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ironsource.sdk.mediation.R;

public final class ResultsListBinding extends MediaVaultBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131361998, 1);
    sViewsWithIds.put(2131362919, 2);
    sViewsWithIds.put(2131362011, 3);
    sViewsWithIds.put(2131362044, 4);
    sViewsWithIds.put(2131362048, 5);
    sViewsWithIds.put(2131362338, 6);
    sViewsWithIds.put(2131362931, 7);
    sViewsWithIds.put(2131362916, 8);
    sViewsWithIds.put(2131363031, 9);
    sViewsWithIds.put(2131362051, 10);
    sViewsWithIds.put(2131362730, 11);
    sViewsWithIds.put(2131362729, 12);
    sViewsWithIds.put(2131361881, 13);
    // This entry takes its id from an imported R class instead of a literal number; the matching
    // view still goes to slot 14, which becomes the ProgressBar argument below.
    sViewsWithIds.put(R.id.progressBar, 14);
    sViewsWithIds.put(2131363029, 15);
  }

  public long mDirtyFlags = -1L;

  public ResultsListBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
  }

  private ResultsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Argument order follows the superclass constructor. Slots 12 and 11 both hold
      // RecyclerViews, so swapping them would still compile and run but would put each list in the
      // other's field.
      super(bindingComponent, root
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ProgressBar) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[9]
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
