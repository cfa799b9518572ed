/*
 * Binds an info row of ten views. Three typed views and one plain View go up to InfoRowBinding,
 * while two Guidelines and three TextViews are cast and left as locals. setVariable stores
 * nothing. The one dirty bit is set to 1 by invalidateAll during construction, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OverviewBinding extends InfoRowBinding {
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Nine ids fill slots 1 to 9, and slot 0 is the root ConstraintLayout.
      ids.put(2131363035, 1);
      viewIdToIndex.put(2131362966, 2);
      viewIdToIndex.put(2131362271, 3);
      viewIdToIndex.put(2131362007, 4);
      viewIdToIndex.put(2131362970, 5);
      viewIdToIndex.put(2131362971, 6);
      viewIdToIndex.put(2131362988, 7);
      viewIdToIndex.put(2131362973, 8);
      viewIdToIndex.put(2131362269, 9);
   }

   public OverviewBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // The length 10 is one more than the highest slot, 9.
      this(component, view, ViewDataBinding.mapBindings(component, view, 10, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private OverviewBinding(DataBindingComponent component, View view, Object[] bindings) {
      // InfoRowBinding receives slots 4, 6, 8 and 1 in that order. Slot 1 is cast only to View, so
      // any view type there is accepted.
      super(
         component,
         view,
         (ImageView)bindings[4],
         (TextView)bindings[6],
         (TextView)bindings[8],
         (View)bindings[1]
      );
      // views that have no field of their own
      Guideline guideline = (Guideline)bindings[9];
      // These casts throw ClassCastException if the layout puts another view type in slot 9, 3, 2,
      // 5 or 7. The references are discarded once the constructor returns.
      Guideline otherGuideline = (Guideline)bindings[3];
      TextView firstSpareText = (TextView)bindings[2];
      TextView secondSpareText = (TextView)bindings[5];
      TextView thirdSpareText = (TextView)bindings[7];
      // Replaced by 1 when invalidateAll runs at the end of the constructor.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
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
