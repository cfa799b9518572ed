/*
 * Binds a content screen whose root includes a header layout. It maps seventeen slots, passes
 * eleven views and the header's own IconLabelBinding up to ContentBinding, and links the header as
 * a child. The flags use two bits: 1 when the header reports a change to field 0, and 2 set by
 * invalidateAll. Each operation is forwarded to the header: invalidating invalidates it, executing
 * runs its pending bindings, the pending check includes it, and it receives the same lifecycle
 * owner.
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
import androidx.lifecycle.LifecycleOwner;

public final class HeaderContentBinding extends ContentBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(17);
      includedLayouts = layouts;
      // Declares that the view in slot 0 includes one layout, layout_header, whose binding is
      // stored in slot 1. That is why slot 1 is missing from the id map below, which starts at 2.
      layouts.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{2131558545});
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(2131362037, 2);
      viewIdToIndex.put(2131362983, 3);
      viewIdToIndex.put(2131362126, 4);
      viewIdToIndex.put(2131362060, 5);
      viewIdToIndex.put(2131362996, 6);
      viewIdToIndex.put(2131362127, 7);
      viewIdToIndex.put(2131361996, 8);
      viewIdToIndex.put(2131362955, 9);
      viewIdToIndex.put(2131362124, 10);
      viewIdToIndex.put(2131362013, 11);
      viewIdToIndex.put(2131362967, 12);
      viewIdToIndex.put(2131362125, 13);
      viewIdToIndex.put(2131362063, 14);
      viewIdToIndex.put(2131362997, 15);
      viewIdToIndex.put(2131362128, 16);
   }

   public HeaderContentBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      // The length 17 covers slots 0 to 16 and matches the size given to IncludedLayouts.
      this(component, view, ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewIdToIndex));
   }

   private HeaderContentBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(
         component,
         view,
         (View)bindings[8],
         (View)bindings[11],
         (View)bindings[2],
         (View)bindings[5],
         (View)bindings[14],
         (TextView)bindings[10],
         (TextView)bindings[13],
         (TextView)bindings[4],
         (TextView)bindings[7],
         (TextView)bindings[16],
         (IconLabelBinding)bindings[1]
      );
      // views that have no field of their own
      TextView firstSpareText = (TextView)bindings[9];
      TextView secondSpareText = (TextView)bindings[12];
      TextView thirdSpareText = (TextView)bindings[3];
      TextView fourthSpareText = (TextView)bindings[6];
      TextView fifthSpareText = (TextView)bindings[15];
      this.dirtyFlags = -1L;
      // Makes this binding the header's container, so a rebind the header requests is passed up to
      // this binding rather than scheduled on its own.
      this.setContainedBinding(this.headerLayout);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // The header's bindings run after this binding's flags are cleared, so a header that is
      // still dirty is flushed in the same pass.
      ViewDataBinding.executeBindingsOn(this.headerLayout);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The lock is released before the header is asked, so only one binding's monitor is held at
      // a time.
      if (this.headerLayout.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 2 is the bit above the header-change bit 1, which keeps a full invalidation apart from
         // a single header change. Either bit alone makes hasPendingBindings true.
         this.dirtyFlags = 2L;
      }

      this.headerLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the header binding, is handled, and any other id returns false. Inside
      // it only fieldId 0 sets bit 1 and returns true; for example, fieldId 3 leaves the flags
      // unchanged and returns false.
      if (localFieldId != 0) {
         return false;
      }
      IconLabelBinding header = (IconLabelBinding)object;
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
      // The header gets the same owner so its observers follow the same lifecycle as this screen.
      this.headerLayout.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      return true;
   }
}
