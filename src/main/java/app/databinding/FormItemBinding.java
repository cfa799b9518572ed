/*
 * Concrete form-row binding. It maps nine slots from the inflated view and passes six of them up
 * to FormBinding, while two more TextViews are cast but kept only as constructor locals. It keeps
 * one dirty bit: construction calls invalidateAll, which sets the bit to 1 and requests a rebind,
 * and executeBindings clears it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FormItemBinding extends FormBinding {
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Slots 1 to 8 come from view ids. Slot 0 is the root ConstraintLayout, which the private
      // constructor casts and clears of its tag.
      ids.put(2131361998, 1);
      viewIdToIndex.put(2131362925, 2);
      viewIdToIndex.put(2131362827, 3);
      viewIdToIndex.put(2131362926, 4);
      viewIdToIndex.put(2131362912, 5);
      viewIdToIndex.put(2131362179, 6);
      viewIdToIndex.put(2131362913, 7);
      viewIdToIndex.put(2131362009, 8);
   }

   public FormItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // The length 9 is one more than the highest slot, 8.
      this(component, view, ViewDataBinding.mapBindings(component, view, 9, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private FormItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(
         component,
         view,
         (ImageView)bindings[1],
         (TextView)bindings[8],
         (EditText)bindings[6],
         (AppCompatSpinner)bindings[3],
         (TextView)bindings[7],
         (TextView)bindings[4]
      );
      // views that have no field of their own
      TextView firstSpareText = (TextView)bindings[5];
      // A view of another type in slot 5 or slot 2 throws ClassCastException here. Neither
      // reference is stored, so code that needs these views must find them from the root.
      TextView secondSpareText = (TextView)bindings[2];
      // Overwritten with 1 when invalidateAll runs at the end of the constructor.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Every read and write of dirtyFlags in this class locks this, so a clear and a set from
      // different threads do not interleave.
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
