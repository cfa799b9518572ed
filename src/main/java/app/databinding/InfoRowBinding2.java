/*
 * Binds an information row with a label, an icon, a value and a subtitle inside a
 * ConstraintLayout. The constructor maps four ids into slots 1 to 4 and passes them to the base
 * class in label, icon, value, subtitle order. It then tags the root and requests a rebind.
 * Because no variables or observed fields exist, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class InfoRowBinding2 extends InfoRowBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362929, 1);
    sViewsWithIds.put(2131362915, 2);
    sViewsWithIds.put(2131362031, 3);
    sViewsWithIds.put(2131362348, 4);
  }

  public long mDirtyFlags = -1L;

  public InfoRowBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
  }

  private InfoRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // The base constructor takes slots in the order 3, 4, 2, 1; for example, the label is the
      // view whose id was mapped to slot 3 in the table above.
      super(bindingComponent, root
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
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
