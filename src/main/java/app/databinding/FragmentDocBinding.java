/*
 * Holds final references to a results screen's views plus two included bindings, the empty-state
 * layout and the progress layout, and exposes most of them under a second name. The constructor
 * stores each argument once under its main name, then assigns the same objects to the alias
 * fields. The two names in each pair therefore always point to one view. detailButton and
 * openButton are the only non-final fields, and this class never sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Doc/audio/zip results (fragment_doc): list, sort and select controls, the empty and progress includes.
 */
public abstract class FragmentDocBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView restoreButton;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final ImageView selectButton;
    @NonNull
    public final TextView recoverButton;
    @NonNull
    public final ImageView sortButton;
    @NonNull
    public final TextView sortLabel;
    @NonNull
    public final TemplateView nativeAdView;
    /**
     * A Group only toggles the visibility of the views it references. It is not their parent, so
     * it has no children of its own.
     */
    @NonNull
    public final Group contentContainer;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View sortAnchor;
    @NonNull
    public final RootLayoutBinding emptyDataLayout;
    @NonNull
    public final View overlayLayout;
    @NonNull
    public final NativeAdBaseBinding processLayout;
    /** The progress include. */
    @NonNull
    public final NativeAdBaseBinding header;
    /** The same views under the names the observer/* helpers use. */
    @NonNull
    public final View popupView;
    @NonNull
    public final TextView sortLayout;
    @NonNull
    public final ImageView selectAllImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RootLayoutBinding emptyState;
    @NonNull
    public final NativeAdBaseBinding scanLayout;
    /** The file icon that opens the details sheet; set by the concrete binding. */
    public View detailButton;
    /** Opens the file last tapped with another app (the open-with sheet for archives); set by the concrete binding. */
    public View openButton;

    public FragmentDocBinding(Object bindingComponent, View root, ImageView backButton, ImageView restoreButton, ImageView selectAllIcon, ImageView selectButton, TextView recoverButton, ImageView sortButton, TextView sortLabel, TemplateView nativeAdView, Group contentContainer, ConstraintLayout bottomBar, TextView deleteButton, RecyclerView recyclerView, TextView titleText, View sortAnchor, RootLayoutBinding emptyDataLayout, View overlayLayout, NativeAdBaseBinding processLayout) {
        // One observed local field per included layout.
        super(bindingComponent, root, 2);
        this.backButton = backButton;
        this.restoreButton = restoreButton;
        this.selectAllIcon = selectAllIcon;
        this.selectButton = selectButton;
        this.recoverButton = recoverButton;
        this.sortButton = sortButton;
        this.sortLabel = sortLabel;
        this.nativeAdView = nativeAdView;
        this.contentContainer = contentContainer;
        this.bottomBar = bottomBar;
        this.deleteButton = deleteButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.sortAnchor = sortAnchor;
        this.emptyDataLayout = emptyDataLayout;
        this.overlayLayout = overlayLayout;
        this.processLayout = processLayout;
        // Aliases follow. header and scanLayout both name processLayout, popupView is
        // overlayLayout, sortLayout is sortLabel, selectAllImage is selectAllIcon, actionText is
        // recoverButton, headerText is titleText, and emptyState is emptyDataLayout.
        this.header = processLayout;
        this.popupView = overlayLayout;
        this.sortLayout = sortLabel;
        this.selectAllImage = selectAllIcon;
        this.actionText = recoverButton;
        this.headerText = titleText;
        this.emptyState = emptyDataLayout;
        this.scanLayout = processLayout;
    }
}
