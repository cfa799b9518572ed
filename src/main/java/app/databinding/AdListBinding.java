/*
 * Holds final references to the four views of a list screen: a title, an icon, a native ad
 * TemplateView and a RecyclerView, so callers can reach them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdListBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TemplateView adView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Passes 0 to ViewDataBinding as the count of observed local fields, so this base class
    * registers nothing to watch. A subclass supplies views it has already found.
    */
   public AdListBinding(Object bindingComponent, View root, TextView titleView, TemplateView adView, ImageView iconView, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.adView = adView;
      this.iconView = iconView;
      this.recyclerView = recyclerView;
   }
}
