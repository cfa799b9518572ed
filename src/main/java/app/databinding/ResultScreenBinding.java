/*
 * Binds a results screen that includes two child layouts, layout_empty_data and layout_process,
 * next to an ad template, a list and several icons and texts. The constructor maps 22 slots,
 * passes nineteen of them to FragmentDocBinding, stores two more as detailButton and openButton,
 * and registers both children as contained bindings. Later operations fan out to both children,
 * empty data first: invalidation, executing bindings, the pending check and the lifecycle owner.
 * The flags use three bits: 1 and 2 for field-0 changes reported through local fields 0 and 1, and
 * 4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class ResultScreenBinding extends FragmentDocBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(22);
      includedLayouts = layouts;
      // Slot 0 includes layout_empty_data, bound into slot 1, and layout_process, bound into slot
      // 2. That is why the id map starts at slot 3 and why the super call casts slot 1 to
      // RootLayoutBinding and slot 2 to NativeAdBaseBinding.
      layouts.setIncludes(0, new String[]{"layout_empty_data", "layout_process"}, new int[]{1, 2}, new int[]{2131558544, 2131558549});
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(2131361998, 3);
      viewIdToIndex.put(2131363031, 4);
      viewIdToIndex.put(2131362051, 5);
      viewIdToIndex.put(2131362994, 6);
      viewIdToIndex.put(2131362011, 7);
      viewIdToIndex.put(2131362048, 8);
      viewIdToIndex.put(2131362726, 9);
      viewIdToIndex.put(2131363017, 10);
      viewIdToIndex.put(2131362042, 11);
      viewIdToIndex.put(2131362382, 12);
      viewIdToIndex.put(2131362008, 13);
      viewIdToIndex.put(2131362976, 14);
      viewIdToIndex.put(2131362012, 15);
      viewIdToIndex.put(2131362333, 16);
      viewIdToIndex.put(2131362972, 17);
      viewIdToIndex.put(2131362993, 18);
      viewIdToIndex.put(2131362677, 19);
      viewIdToIndex.put(2131362283, 20);
      viewIdToIndex.put(2131362257, 21);
   }

   public ResultScreenBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // The length 22 matches the size given to IncludedLayouts and is one more than the highest
      // slot, 21.
      this(component, view, ViewDataBinding.mapBindings(component, view, 22, includedLayouts, viewIdToIndex));
   }

   private ResultScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(
         component,
         view,
         (ImageView)bindings[3],
         (ImageView)bindings[13],
         (ImageView)bindings[7],
         (ImageView)bindings[15],
         (TextView)bindings[11],
         (ImageView)bindings[8],
         (TextView)bindings[5],
         (TemplateView)bindings[21],
         (Group)bindings[20],
         (ConstraintLayout)bindings[12],
         (TextView)bindings[19],
         (RecyclerView)bindings[9],
         (TextView)bindings[6],
         (View)bindings[10],
         (RootLayoutBinding)bindings[1],
         (View)bindings[4],
         (NativeAdBaseBinding)bindings[2]
      );
      // views that have no field of their own
      ImageView spareIcon = (ImageView)bindings[16];
      // detailButton is assigned here rather than through the super constructor, so it is set only
      // after FragmentDocBinding's constructor has returned. openButton below works the same way.
      this.detailButton = spareIcon;
      TextView firstSpareText = (TextView)bindings[17];
      // Slots 17 and 14 are cast and then dropped, and slot 18 is kept as openButton.
      TextView secondSpareText = (TextView)bindings[14];
      TextView thirdSpareText = (TextView)bindings[18];
      this.openButton = thirdSpareText;
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Makes this binding the container of each child, so a rebind that either child requests is
      // passed up to this binding.
      this.setContainedBinding(this.emptyDataLayout);
      this.setContainedBinding(this.processLayout);
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Handles changes from local field 1, the RootLayoutBinding child. fieldId 0 sets bit 2 and
    * returns true, and any other id returns false. The lock keeps the read-modify-write of |= from
    * losing a bit set at the same time.
    */
   public final boolean onChildChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // Both children are flushed after this binding's flags are cleared, empty data before
      // process.
      ViewDataBinding.executeBindingsOn(this.emptyDataLayout);
      ViewDataBinding.executeBindingsOn(this.processLayout);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Checked after the lock is released. The result is true if this binding or either child has
      // work.
      if (this.emptyDataLayout.hasPendingBindings()) {
         return true;
      }
      if (this.processLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 4 is the bit above the two child-change bits, so dirtyFlags of 4 marks a full
         // invalidation while 1 and 2 mark single child changes. For example, a full invalidation
         // followed by a change on local field 0 gives 4 | 1 = 5.
         this.dirtyFlags = 4L;
      }

      this.emptyDataLayout.invalidateAll();
      this.processLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Routes by local field. 0 is the NativeAdBaseBinding and is handled inline with bit 1. 1 is
      // the RootLayoutBinding and goes to onChildChange for bit 2. Any other id returns false
      // without touching the flags.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         RootLayoutBinding emptyData = (RootLayoutBinding)object;
         return this.onChildChange(fieldId);
      }
      NativeAdBaseBinding process = (NativeAdBaseBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Both children get the same owner after the superclass has stored it.
      this.emptyDataLayout.setLifecycleOwner(owner);
      this.processLayout.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }
}
