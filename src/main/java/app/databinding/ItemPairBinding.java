/*
 * Holds two icon-and-label pairs for a row. Its static factories inflate the item_folder layout
 * through DataBindingUtil and return the resulting binding typed as ItemPairBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

public abstract class ItemPairBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   @NonNull
   public final ImageView firstIcon;
   @NonNull
   public final ImageView secondIcon;
   @NonNull
   public final TextView firstLabel;
   @NonNull
   public final TextView secondLabel;

   public ItemPairBinding(Object bindingComponent, View root, ImageView firstIcon, ImageView secondIcon, TextView firstLabel, TextView secondLabel) {
      super(bindingComponent, root, 0);
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
   }

    @NonNull
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_folder, root, attachToRoot);
    }

    @NonNull
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the root's
        // layout params from XML are not resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_folder, null, false);
    }
}
