/*
 * Abstract base for the selectable row that holds final references to its CustomChoose control,
 * icon, root ConstraintLayout, title and subtitle. ChooseBinding finds these views and passes them
 * up through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.CustomChoose;

public abstract class ChooseItemBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   @NonNull
   public final CustomChoose chooseView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView subtitleView;

   /**
    * Argument order matters: ChooseBinding passes its slots 4, 1, 0, 2 and 3 in that order.
    * titleView and subtitleView are both TextView, so swapping them would still compile and would
    * fill the wrong fields.
    */
   public ChooseItemBinding(Object bindingComponent, View root, CustomChoose chooseView, ImageView iconView, ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
      super(bindingComponent, root, 0);
      this.chooseView = chooseView;
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
