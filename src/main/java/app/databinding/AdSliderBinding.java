/*
 * Binds an ad-slider layout whose root ConstraintLayout holds an ImageSlider and a TemplateView,
 * and hands both to the base class's fields. The constructor walks the view tree once into a
 * three-slot array, tags the root with this binding and requests a rebind. A dirty-flag word
 * guarded by the object's lock records whether a rebind is pending. With no variables or observed
 * fields, executeBindings only clears that word.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AdSliderBinding extends AdSliderBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each entry maps a view id to its array slot; slot 0 is the root, so these two ids fill slots
    // 1 and 2.
    sViewsWithIds.put(2131362331, 1);
    sViewsWithIds.put(2131362257, 2);
  }

  public long mDirtyFlags = -1L;

  public AdSliderBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
  }

  private AdSliderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      super(bindingComponent, root
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[2]
        , (com.denzcoskun.imageslider.ImageSlider) bindings[1]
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
