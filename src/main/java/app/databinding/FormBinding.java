/*
 * Abstract base for a form row with an icon, a label, a text input, a spinner, a value text and a
 * unit text. FormItemBinding finds these views and hands them to the constructor, and after that
 * the fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView labelView;
   @NonNull
   public final EditText inputField;
   @NonNull
   public final AppCompatSpinner spinner;
   @NonNull
   public final TextView valueView;
   @NonNull
   public final TextView unitView;

   /**
    * FormItemBinding fills these from slots 1, 8, 6, 3, 7 and 4 in that order. labelView,
    * valueView and unitView are all TextView, so a swap among them compiles and the order has to
    * be kept by hand.
    */
   public FormBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView, EditText inputField, AppCompatSpinner spinner, TextView valueView, TextView unitView) {
      super(bindingComponent, root, 0);
      this.iconView = iconView;
      this.labelView = labelView;
      this.inputField = inputField;
      this.spinner = spinner;
      this.valueView = valueView;
      this.unitView = unitView;
   }
}
