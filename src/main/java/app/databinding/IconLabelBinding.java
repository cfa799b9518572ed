package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for an icon with its label. HeaderContentBinding casts its included header to this type.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView labelView;
   /** The label under the name the screens' toolbars use. */
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView title;
   /** The icon under the name the vault toolbar uses. */
   @NonNull
   public final ImageView actionIcon;

   public IconLabelBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelView = labelView;
      this.titleText = labelView;
      this.title = labelView;
      this.actionIcon = iconView;
   }
}
