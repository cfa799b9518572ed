/*
 * Holds the two views of the ad-slider layout as final fields, so callers reach them without a
 * view lookup; the 0 passed to the superclass means the binding observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdSliderBindingBase extends ViewDataBinding {
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final ImageSlider imageSlider;

  public AdSliderBindingBase(Object _bindingComponent, View _root,
      TemplateView adTemplate, ImageSlider imageSlider) {
    super(_bindingComponent, _root, 0);
    this.adTemplate = adTemplate;
    this.imageSlider = imageSlider;
  }
}
