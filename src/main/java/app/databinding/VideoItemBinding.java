/*
 * Declares the typed views of a media grid item (a selection box, a square thumbnail, a play
 * button, two dividers and a title) and two static methods that inflate the item layout through
 * the data binding utility. Subclasses pass the views in through the constructor, and the fields
 * stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.CustomButtonVideo;
import com.sollelor.fileminer.recovery.ui.custom.CustomChoose;
import com.sollelor.fileminer.recovery.ui.custom.ImageViewSquared;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

public abstract class VideoItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CustomChoose chooseBox;

  @NonNull
  public final ImageViewSquared thumbnail;

  @NonNull
  public final CustomButtonVideo playButton;

  /**
   * The dividers are typed as plain View, so any view type in the layout fits them.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  static {
    // Zero observable fields, matching the 0 passed to the base constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public VideoItemBinding(Object _bindingComponent, View _root,
      CustomChoose chooseBox,
      ImageViewSquared thumbnail,
      CustomButtonVideo playButton, View topDivider,
      View bottomDivider, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.chooseBox = chooseBox;
    this.thumbnail = thumbnail;
    this.playButton = playButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to VideoItemBinding; if the item layout were bound by another
        // type, a ClassCastException would be thrown here.
        return DataBindingUtil.inflate(inflater, R.layout.item_image_video, root, attachToRoot);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, root layout parameters are not applied, and the caller has to attach
        // the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_image_video, null, false);
    }
}
