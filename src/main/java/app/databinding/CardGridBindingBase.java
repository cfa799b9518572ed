/*
 * Keeps the passcode screen's views in final fields that the constructor sets once, for subclasses
 * built over an inflated layout. The superclass is told there are zero observed local fields.
 * There are ten digit keys held as cards, separate delete and option keys, four empty-dot and four
 * filled-dot images, two title texts, a bottom button and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Passcode screen (pass_fragment): ten digit keys, delete and option keys, four empty and four filled dots.
 */
public abstract class CardGridBindingBase extends ViewDataBinding {

    /**
     * The option key is a TextView and the delete key a LinearLayout, so neither shares the
     * CardView type of the digit keys.
     */
    @NonNull
    public final TextView optionKey;
    @NonNull
    public final LinearLayout deleteKey;
    @NonNull
    public final CardView key8;
    @NonNull
    public final CardView key5;
    @NonNull
    public final CardView key4;
    @NonNull
    public final CardView key9;
    @NonNull
    public final CardView key1;
    @NonNull
    public final CardView key7;
    @NonNull
    public final CardView key6;
    @NonNull
    public final CardView key3;
    @NonNull
    public final CardView key2;
    @NonNull
    public final CardView key0;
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
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bottomButton;
    /**
     * The divider is kept as a plain View, the only field that is not a specific widget type.
     */
    @NonNull
    public final View dividerView;

    /**
     * The keys arrive in a fixed order that is not digit order (8, 5, 4, 9, 1, 7, 6, 3, 2, 0), so
     * a subclass must pass each view in exactly this position. All the keys share one type, so a
     * swapped argument would bind a key to the wrong digit field with no error.
     */
    public CardGridBindingBase(Object bindingComponent, View root, TextView optionKey, LinearLayout deleteKey, CardView key8, CardView key5, CardView key4, CardView key9, CardView key1, CardView key7, CardView key6, CardView key3, CardView key2, CardView key0, ImageView emptyDot1, ImageView emptyDot2, ImageView emptyDot3, ImageView emptyDot4, ImageView filledDot1, ImageView filledDot2, ImageView filledDot3, ImageView filledDot4, TextView subtitleText, TextView titleText, TextView bottomButton, View dividerView) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.optionKey = optionKey;
        this.deleteKey = deleteKey;
        this.key8 = key8;
        this.key5 = key5;
        this.key4 = key4;
        this.key9 = key9;
        this.key1 = key1;
        this.key7 = key7;
        this.key6 = key6;
        this.key3 = key3;
        this.key2 = key2;
        this.key0 = key0;
        this.emptyDot1 = emptyDot1;
        this.emptyDot2 = emptyDot2;
        this.emptyDot3 = emptyDot3;
        this.emptyDot4 = emptyDot4;
        this.filledDot1 = filledDot1;
        this.filledDot2 = filledDot2;
        this.filledDot3 = filledDot3;
        this.filledDot4 = filledDot4;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bottomButton = bottomButton;
        this.dividerView = dividerView;
    }
}
