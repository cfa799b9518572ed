/*
 * Concrete binding for a selectable row. It finds five views in an inflated row by id, hands them
 * to ChooseItemBinding and keeps one dirty bit. The constructor maps the views, tags the root and
 * calls invalidateAll, which sets the bit to 1 and schedules a rebind. executeBindings only clears
 * the bit to 0, and hasPendingBindings is true while the bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.CustomChoose;

public final class ChooseBinding extends ChooseItemBinding {
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      // Maps each view id to its slot in the bindings array. Slot 0 is not in the map and holds
      // the root, as the cast of bindings[0] in the private constructor expects, so the mapped
      // slots run from 1 to 4.
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(2131362336, 1);
      viewIdToIndex.put(2131362875, 2);
      viewIdToIndex.put(2131362993, 3);
      viewIdToIndex.put(2131362004, 4);
   }

   public ChooseBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // mapBindings walks the view tree and fills an array indexed by the slots above. The length
      // passed, 5, must be greater than the highest slot, 4.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private ChooseBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(
         component,
         view,
         (CustomChoose)bindings[4],
         (ImageView)bindings[1],
         (ConstraintLayout)bindings[0],
         (TextView)bindings[2],
         (TextView)bindings[3]
      );
      // The -1 written here is replaced by 1 when invalidateAll runs two lines later, so a new
      // binding starts with pending bindings.
      this.dirtyFlags = -1L;
      // Clearing the root's tag drops the layout tag that mapBindings relied on. setRootTag then
      // stores this binding on the root view so it can be found from the view.
      this.rootLayout.setTag(null);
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
