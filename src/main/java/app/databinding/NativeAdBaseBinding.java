package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Progress panel (layout_process): animation, texts, stop button and the native ad slot.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView stopButton;
    @NonNull
    public final TemplateView adContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView fileTypeText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final TextView currentFileText;
    @NonNull
    public final ConstraintLayout container;
    /** The stop button, as the folder chooser names it. */
    @NonNull
    public final TextView actionButton;
    /** The ad slot, as the folder chooser names it. */
    @NonNull
    public final TemplateView adTemplate;
    /** The count, as the folder chooser names it. */
    @NonNull
    public final TextView percentText;
    /** The file type, as the folder chooser names it. */
    @NonNull
    public final TextView typeLabel;
    /** The header, as the folder chooser names it. */
    @NonNull
    public final TextView typeHint;
    /** The loading text, as the folder chooser names it. */
    @NonNull
    public final TextView progressText;
    /** The current file, as the folder chooser names it. */
    @NonNull
    public final TextView statusLabel;
    /** The panel itself, as the photo/video screen names it (shown over the list while scanning). */
    @NonNull
    public final ConstraintLayout headerOverlay;
    /** The panel itself, as the back handlers name it. */
    @NonNull
    public final ConstraintLayout selectModeLayout;
    /** The ad slot, as the photo/video screen names it. */
    @NonNull
    public final TemplateView nativeAdView;
    /** The back icon, as the photo/video screen names it. */
    @NonNull
    public final ImageView headerSelect;
    /** The file type, as the photo/video screen names it. */
    @NonNull
    public final TextView headerTitleText;
    /** The header, as the photo/video screen names it. */
    @NonNull
    public final TextView headerSubtitle;
    /** The loading text, as the photo/video screen names it. */
    @NonNull
    public final TextView headerDeleteText;
    /** The stop button, as the photo/video screen names it. */
    @NonNull
    public final TextView headerRecoverText;
    /** The current file, as the photo/video screen names it. */
    @NonNull
    public final TextView titleText;
    /** The progress line; set by the concrete binding. */
    public View progressBar;

    public NativeAdBaseBinding(Object bindingComponent, View root, LottieAnimationView animationView, TextView stopButton, TemplateView adContainer, ImageView iconView, TextView countText, TextView fileTypeText, TextView headerText, TextView loadingText, TextView currentFileText, ConstraintLayout container) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.stopButton = stopButton;
        this.adContainer = adContainer;
        this.iconView = iconView;
        this.countText = countText;
        this.fileTypeText = fileTypeText;
        this.headerText = headerText;
        this.loadingText = loadingText;
        this.currentFileText = currentFileText;
        this.container = container;
        this.actionButton = stopButton;
        this.adTemplate = adContainer;
        this.percentText = countText;
        this.typeLabel = fileTypeText;
        this.typeHint = headerText;
        this.progressText = loadingText;
        this.statusLabel = currentFileText;
        this.headerOverlay = container;
        this.selectModeLayout = container;
        this.nativeAdView = adContainer;
        this.headerSelect = iconView;
        this.headerTitleText = fileTypeText;
        this.headerSubtitle = headerText;
        this.headerDeleteText = loadingText;
        this.headerRecoverText = stopButton;
        this.titleText = currentFileText;
    }
}
