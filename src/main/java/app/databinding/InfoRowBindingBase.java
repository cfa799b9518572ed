/*
 * Exposes the four views of an information row as non-null final fields, each assigned once in the
 * constructor. The superclass is given 0 observed fields, so no field changes are tracked for
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  public InfoRowBindingBase(Object _bindingComponent, View _root,
      TextView labelText, ImageView iconView, TextView valueText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }
}
