/*
 * Holds three image views, a square preview image and a divider for a grid item binding, each
 * stored as passed. The subclass decides which found view goes into each field, and passing 0 to
 * ViewDataBinding means none are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.ui.custom.SquareImageView;

public abstract class SquareImageGridBaseBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final SquareImageView preview;
    @NonNull
    public final View divider;
    
    public SquareImageGridBaseBinding(final Object o, final View view, final ImageView firstImage, final ImageView secondImage, final ImageView thirdImage, final SquareImageView preview, final View divider) {
        super(o, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.preview = preview;
        this.divider = divider;
    }
}
