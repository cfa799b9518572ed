/*
 * Keeps a title TextView and a divider View as final fields, each set once by the constructor, and
 * sets the static DEFAULT_VALUE constant to 0 in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleDividerBindingBase(Object _bindingComponent, View _root,
      TextView titleText, View divider) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;
}
