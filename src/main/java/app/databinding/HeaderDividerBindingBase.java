/*
 * Holds the title text and divider view of the header row as final fields, each assigned once by
 * the constructor; the static DEFAULT_VALUE constant is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderDividerBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public HeaderDividerBindingBase(Object _bindingComponent, View _root,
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
