/*
 * Holds final references to a results screen's controls, its list, a native ad view and two
 * includes, then gives several of them extra names. The constructor stores each argument once and
 * assigns aliases afterwards. selectAllButton is also c and emptyView, processLayout is also
 * headerLayout and toolbarLayout, and emptyDataLayout is also emptyState and loadingLayout. Each
 * alias is the same object, so state set through one name is visible through all.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Photo/video results (fragment_image_and_video): list, sort and select controls, the empty and progress includes.
 */
public abstract class ImageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView selectAllButton;
    /**
     * An ImageView, while sortContainer is a plain View.
     */
    @NonNull
    public final ImageView sortAnchor;
    @NonNull
    public final TextView sortButton;
    @NonNull
    public final TemplateView bottomAdView;
    @NonNull
    public final Group contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View sortContainer;
    @NonNull
    public final RootLayoutBinding emptyDataLayout;
    @NonNull
    public final View bottomLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View deleteButton;
    @NonNull
    public final NativeAdBaseBinding processLayout;
    /** Short names the recovered-files screen uses. */
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final RecyclerView h;
    /** The empty-state include. */
    @NonNull
    public final RootLayoutBinding emptyState;
    /** The progress include. */
    @NonNull
    public final NativeAdBaseBinding headerLayout;
    /** The progress include, as the back handlers name it. */
    @NonNull
    public final NativeAdBaseBinding toolbarLayout;
    /** The empty-state include, as the list observer names it. */
    @NonNull
    public final RootLayoutBinding loadingLayout;
    /** The select button, as the list observer names it. */
    @NonNull
    public final TextView emptyView;

    public ImageFragmentBinding(Object bindingComponent, View root, ImageView backButton, ImageView checkIcon, TextView selectAllButton, ImageView sortAnchor, TextView sortButton, TemplateView bottomAdView, Group contentLayout, RecyclerView recyclerView, TextView titleText, View sortContainer, RootLayoutBinding emptyDataLayout, View bottomLayout, View deleteButton, NativeAdBaseBinding processLayout) {
        // One observed local field per included layout.
        super(bindingComponent, root, 2);
        this.backButton = backButton;
        this.checkIcon = checkIcon;
        this.selectAllButton = selectAllButton;
        this.sortAnchor = sortAnchor;
        this.sortButton = sortButton;
        this.bottomAdView = bottomAdView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.sortContainer = sortContainer;
        this.emptyDataLayout = emptyDataLayout;
        this.bottomLayout = bottomLayout;
        this.deleteButton = deleteButton;
        this.processLayout = processLayout;
        // a, c, d and h are the same objects as backButton, selectAllButton, sortAnchor and
        // recyclerView, and share those fields' types.
        this.a = backButton;
        this.c = selectAllButton;
        this.d = sortAnchor;
        this.h = recyclerView;
        this.emptyState = emptyDataLayout;
        this.headerLayout = processLayout;
        this.toolbarLayout = processLayout;
        this.loadingLayout = emptyDataLayout;
        // emptyView is the select-all TextView, not an empty-state view; the empty state is
        // reached through emptyDataLayout and its aliases.
        this.emptyView = selectAllButton;
    }
}
