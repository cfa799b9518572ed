/*
 * Holds the views of the recovering screen as final fields that a subclass supplies once through
 * the constructor. The parent class observes no fields here. fullAd is a second name for the same
 * ad slot object as adContainer, so both names always refer to one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Recovering screen (fragment_recovering): progress texts, the done panel, the buttons and the native ad slot.
 */
public abstract class NativeAdFullBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TemplateView adContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvPath;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ConstraintLayout doneLayout;
    /** The ad slot under its other name. */
    @NonNull
    public final TemplateView fullAd;

    /**
     * Arguments are stored in the order given, so a subclass must pass views in exactly this
     * order.
     */
    public NativeAdFullBaseBinding(Object bindingComponent, View root, TextView agreeButton, TextView backButton, TemplateView adContainer, ImageView iconView, TextView tvCount, TextView titleText, TextView tvPath, TextView tvProgress, TextView descriptionText, ConstraintLayout doneLayout) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.agreeButton = agreeButton;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.iconView = iconView;
        this.tvCount = tvCount;
        this.titleText = titleText;
        this.tvPath = tvPath;
        this.tvProgress = tvProgress;
        this.descriptionText = descriptionText;
        this.doneLayout = doneLayout;
        // Copies the reference and creates no view, so fullAd and adContainer are always the same
        // object.
        this.fullAd = adContainer;
    }
}
