/*
 * Holds the three text views of a row layout, supplied by a subclass constructor; it observes no
 * fields and has no inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TextRowBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView subtitleText,
      TextView countText) {
    // The 0 matches LOCAL_FIELD_COUNT, so the base class reserves no observed-field slots.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
