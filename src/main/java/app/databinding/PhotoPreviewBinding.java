/*
 * Declares the typed views of the photo preview layout and two static methods that inflate that
 * layout through the data binding utility, which returns the binding made for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

/**
 * Subclasses supply the four views through the constructor; the fields are final, so they are
 * fixed once the binding is built.
 */
public abstract class PhotoPreviewBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView captionText;

  static {
    // Zero observable fields, matching the 0 passed to the base constructor below.
    LOCAL_FIELD_COUNT = 0;
  }

  public PhotoPreviewBinding(Object _bindingComponent, View _root,
      ImageView backImage, ImageView frontImage,
      PhotoView photoView, TextView captionText) {
    // The 0 makes the base class reserve no slots for observed fields.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.photoView = photoView;
    this.captionText = captionText;
  }

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to PhotoPreviewBinding, so if this layout were bound by
        // another binding type, a ClassCastException would be thrown here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preview_image, root, attachToRoot);
    }

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout parameters are not applied and the view is not
        // attached; the caller must add it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preview_image, null, false);
    }
}
