/*
 * Binds a screen made of a RecyclerView and two TextViews. It maps four slots, gives the list and
 * one text to ListBinding, and casts the other text without keeping it. One dirty bit drives
 * rebinding: invalidateAll sets it to 1 and executeBindings clears it to 0 without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScreenBinding extends ListBinding {
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Slots 1 to 3 are keyed by view id, and the root ConstraintLayout takes slot 0.
      ids.put(2131362981, 1);
      viewIdToIndex.put(2131362725, 2);
      viewIdToIndex.put(2131362979, 3);
   }

   public RecyclerScreenBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private RecyclerScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 2 becomes recyclerView and slot 3 becomes emptyView. Slot 1 is the text handled just
      // below.
      super(component, view, (RecyclerView)bindings[2], (TextView)bindings[3]);
      // view that has no field of its own
      TextView spareText = (TextView)bindings[1];
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      // Runs after the root tag is set. It replaces the -1 above with 1 and requests a rebind.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }
}
