/*
 * Gathers final references to the lock pad's views: eleven key images, the error text, the root
 * ConstraintLayout, and two sets of four dot images, empty and filled. The constructor takes them
 * positionally in a mixed order: delete, 8, 5, 4, 9, 1, error, 7, 6, 3, 2, 0, root, then the dots.
 * A caller must follow the parameter list, not digit order, because two swapped ImageView
 * arguments compile and bind the wrong key. No include is observed, so the superclass gets zero
 * local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Vault lock pad (layout_lock): ten digit keys, the delete key, four empty and four filled dots, the error text.
 */
public abstract class FileDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteKey;
    @NonNull
    public final ImageView key8;
    @NonNull
    public final ImageView key5;
    @NonNull
    public final ImageView key4;
    @NonNull
    public final ImageView key9;
    @NonNull
    public final ImageView key1;
    /**
     * The only TextView in this set; every key, delete included, is an ImageView.
     */
    @NonNull
    public final TextView errorView;
    @NonNull
    public final ImageView key7;
    @NonNull
    public final ImageView key6;
    @NonNull
    public final ImageView key3;
    @NonNull
    public final ImageView key2;
    @NonNull
    public final ImageView key0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView emptyDot1;
    @NonNull
    public final ImageView emptyDot2;
    @NonNull
    public final ImageView emptyDot3;
    @NonNull
    public final ImageView emptyDot4;
    @NonNull
    public final ImageView filledDot1;
    @NonNull
    public final ImageView filledDot2;
    @NonNull
    public final ImageView filledDot3;
    @NonNull
    public final ImageView filledDot4;
    /** The whole pad, shown or hidden as one. */
    @NonNull
    public final ConstraintLayout lockContainer;

    public FileDetailBinding(Object bindingComponent, View root, ImageView deleteKey, ImageView key8, ImageView key5, ImageView key4, ImageView key9, ImageView key1, TextView errorView, ImageView key7, ImageView key6, ImageView key3, ImageView key2, ImageView key0, ConstraintLayout rootLayout, ImageView emptyDot1, ImageView emptyDot2, ImageView emptyDot3, ImageView emptyDot4, ImageView filledDot1, ImageView filledDot2, ImageView filledDot3, ImageView filledDot4) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.deleteKey = deleteKey;
        this.key8 = key8;
        this.key5 = key5;
        this.key4 = key4;
        this.key9 = key9;
        this.key1 = key1;
        this.errorView = errorView;
        this.key7 = key7;
        this.key6 = key6;
        this.key3 = key3;
        this.key2 = key2;
        this.key0 = key0;
        this.rootLayout = rootLayout;
        this.emptyDot1 = emptyDot1;
        this.emptyDot2 = emptyDot2;
        this.emptyDot3 = emptyDot3;
        this.emptyDot4 = emptyDot4;
        this.filledDot1 = filledDot1;
        this.filledDot2 = filledDot2;
        this.filledDot3 = filledDot3;
        this.filledDot4 = filledDot4;
        // lockContainer is the same ConstraintLayout as rootLayout, so hiding one hides the other;
        // there is no separate wrapper view.
        this.lockContainer = rootLayout;
    }
}
