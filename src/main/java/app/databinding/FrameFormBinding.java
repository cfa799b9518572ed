/*
 * Binds a form layout whose root is a FrameLayout and keeps that root in its own field, alongside
 * the text, edit and plain views held by the base class. The constructor fills a nine-slot array
 * from the view tree, clears the root's tag, tags the root with this binding and marks everything
 * dirty. executeBindings only resets the flag, because no variables exist.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameFormBinding extends FrameFormBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362655, 1);
    sViewsWithIds.put(2131362974, 2);
    sViewsWithIds.put(2131362180, 3);
    sViewsWithIds.put(2131363010, 4);
    sViewsWithIds.put(2131362000, 5);
    sViewsWithIds.put(2131362269, 6);
    sViewsWithIds.put(2131363011, 7);
    sViewsWithIds.put(2131362045, 8);
  }

  public long mDirtyFlags = -1L;

  /**
   * Unlike the other views, the root is stored here rather than in the base class, taken from slot
   * 0 of the bindings array.
   */
  @NonNull
  public final android.widget.FrameLayout rootFrame;

  public FrameFormBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    // Nine slots: eight mapped ids plus slot 0 for the root.
    this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
  }

  private FrameFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag replaces it with a reference to this
    // binding.
    this.rootFrame.setTag(null);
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
