/*
 * Binds a grid layout of cards, each pairing a CardView with image and text views, by walking the
 * inflated tree once and casting array slots into the base class's fields. After construction,
 * invalidateAll marks the binding dirty and asks for a rebind. executeBindings later clears the
 * flag but writes no view, since the layout declares no variables. The dirty word is read and
 * written under the object's lock, so a rebind requested on one thread and executed on another
 * sees a consistent value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardGridBinding extends CardGridBindingBase {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers in this table run from 1 to 28; slot 0 is the root, which is why mapBindings
    // below asks for 29 slots.
    sViewsWithIds.put(2131361999, 1);
    sViewsWithIds.put(2131362293, 2);
    sViewsWithIds.put(2131362289, 3);
    sViewsWithIds.put(2131362952, 4);
    sViewsWithIds.put(2131362929, 5);
    sViewsWithIds.put(2131362694, 6);
    sViewsWithIds.put(2131362692, 7);
    sViewsWithIds.put(2131362695, 8);
    sViewsWithIds.put(2131362693, 9);
    sViewsWithIds.put(2131362689, 10);
    sViewsWithIds.put(2131362691, 11);
    sViewsWithIds.put(2131362690, 12);
    sViewsWithIds.put(2131362688, 13);
    sViewsWithIds.put(2131362918, 14);
    sViewsWithIds.put(2131362290, 15);
    sViewsWithIds.put(2131363045, 16);
    sViewsWithIds.put(2131362073, 17);
    sViewsWithIds.put(2131362077, 18);
    sViewsWithIds.put(2131362076, 19);
    sViewsWithIds.put(2131362071, 20);
    sViewsWithIds.put(2131362070, 21);
    sViewsWithIds.put(2131362075, 22);
    sViewsWithIds.put(2131362074, 23);
    sViewsWithIds.put(2131362069, 24);
    sViewsWithIds.put(2131362072, 25);
    sViewsWithIds.put(2131362066, 26);
    sViewsWithIds.put(2131362078, 27);
    sViewsWithIds.put(2131362064, 28);
  }

  /**
   * -1 sets all 64 bits, so hasPendingBindings returns true from the moment the object exists,
   * even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public CardGridBinding(@NonNull View view, @Nullable DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds));
  }

  private CardGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Argument order must match the base constructor's parameter order, not slot order; for
      // example the second argument is slot 28 and the third is slot 24. Reordering the table
      // above without updating these indices would hand a view to the wrong field or throw a
      // ClassCastException.
      super(bindingComponent, root
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[28]
        , (androidx.cardview.widget.CardView) bindings[24]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[25]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (androidx.cardview.widget.CardView) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (androidx.cardview.widget.CardView) bindings[19]
        , (androidx.cardview.widget.CardView) bindings[18]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[16]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can later be retrieved from the view; the root's own
    // tag is cleared on the line above first.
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
