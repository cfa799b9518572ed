/*
 * Binds a row laid out with a Guideline, an ImageView and a TextView, but exposes only the root
 * ConstraintLayout through RootLayoutBinding. The other three views are found and cast, then
 * dropped. The dirty-bit cycle matches the other row bindings: invalidateAll sets bit 1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings is true while the bit is
 * nonzero.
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

import com.ironsource.sdk.mediation.R;

public final class GuidelineItemBinding extends RootLayoutBinding {
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Three id entries fill slots 1 to 3 and the root takes slot 0, so mapBindings is asked for
      // an array of 4.
      ids.put(2131362269, 1);
      viewIdToIndex.put(2131362338, 2);
      viewIdToIndex.put(R.id.text1, 3);
   }

   public GuidelineItemBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, (ViewDataBinding.IncludedLayouts)null, viewIdToIndex));
   }

   private GuidelineItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Only slot 0 reaches the superclass, where it becomes both rootLayout and emptyView.
      super(component, view, (ConstraintLayout)bindings[0]);
      // views that have no field of their own
      Guideline guideline = (Guideline)bindings[1];
      // A view of the wrong type in slot 1, 2 or 3 throws ClassCastException here. No field keeps
      // these references.
      ImageView image = (ImageView)bindings[2];
      TextView textView = (TextView)bindings[3];
      this.dirtyFlags = -1L;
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
