/*
 * Holds eleven views of a search list screen for its subclass: two images, title and subtitle
 * text, a progress bar, two RecyclerViews, a SearchView and three more text views. The constructor
 * stores each argument in the field of the same position, so a subclass must pass views in exactly
 * this parameter order. Passing 0 to ViewDataBinding means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final SearchView searchBox;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView countText;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public SearchListBaseBinding(final Object o, final View view, final ImageView logoImage, final TextView titleText, final TextView subtitleText, final ImageView actionImage, final ProgressBar loadingBar, final RecyclerView itemList, final RecyclerView secondList, final SearchView searchBox, final TextView noteText, final TextView summaryText, final TextView countText) {
        super(o, view, 0);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.secondList = secondList;
        this.searchBox = searchBox;
        this.noteText = noteText;
        this.summaryText = summaryText;
        this.countText = countText;
    }
}
