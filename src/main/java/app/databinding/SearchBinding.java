/*
 * Binds a search screen with a title, an EditText, a nested ConstraintLayout, a RecyclerView and
 * two ViewStubs wrapped in ViewStubProxy objects. The constructor links each proxy to this
 * binding, so layouts inflated from the stubs join it. executeBindings then clears the dirty flag
 * and runs pending bindings on whichever stub has already been inflated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchBinding extends SearchBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362181, 1);
    sViewsWithIds.put(2131362000, 2);
    sViewsWithIds.put(2131362731, 3);
    sViewsWithIds.put(2131362383, 4);
    sViewsWithIds.put(2131362345, 5);
    sViewsWithIds.put(2131362986, 6);
    sViewsWithIds.put(2131362992, 7);
    sViewsWithIds.put(2131363037, 8);
    sViewsWithIds.put(2131363038, 9);
  }

  public long mDirtyFlags = -1L;

  public SearchBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
  }

  private SearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]));
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Must run after the base constructor has stored the proxies and before any stub is inflated,
    // so an inflated stub's binding can be tied to this one.
    this.topStub.setContainingBinding(this);

    this.bottomStub.setContainingBinding(this);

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
    // getBinding stays null until the stub has been inflated into a layout with a binding, so each
    // stub is checked separately; one may already be shown while the other is still a stub.
    if (topStub.getBinding() != null) {
        executeBindingsOn(topStub.getBinding());
    }
    if (bottomStub.getBinding() != null) {
        executeBindingsOn(bottomStub.getBinding());
    }
  }
}
