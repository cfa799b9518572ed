/*
 * Abstract base that stores one root ConstraintLayout under two field names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   /** The root, as the photo/video screen names it. */
   @NonNull
   public final ConstraintLayout emptyView;

   public RootLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
      super(bindingComponent, root, 0);
      this.rootLayout = rootLayout;
      // emptyView is the same instance as rootLayout, so a change made through either name shows
      // on the one view.
      this.emptyView = rootLayout;
   }
}
