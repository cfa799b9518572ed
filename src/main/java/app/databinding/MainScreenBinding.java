/*
 * Abstract holder for the main screen's views: a search field, two AppCompatImageView buttons, a
 * logo, a title, a loading indicator, list and grid RecyclerViews, empty and footer texts, and a
 * stub proxy. The constructor stores each argument in its field. It then points four more fields
 * at the same objects, so those extra names are aliases rather than separate views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainScreenBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observed local fields; zero means subclasses get
     * no onFieldChange ids.
     */
    public static final int defaultIndex;
    static {
        defaultIndex=0;
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ViewStubProxy stubProxy;
    /** Names the folder picker's click handlers use: the hint, the folder-name input and its close button. */
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final EditText edtPath;
    @NonNull
    public final AppCompatImageView closeButton;
    public MainScreenBinding(Object bindingComponent, View root, TextView title, ConstraintLayout contentLayout, EditText searchField, AppCompatImageView clearButton, ImageView logo, AppCompatImageView menuButton, ProgressBar loadingIndicator, RecyclerView listView, RecyclerView gridView, TextView emptyText, TextView footerText, ViewStubProxy stubProxy) {
        super(bindingComponent, root, defaultIndex);
        this.title = title;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.logo = logo;
        this.menuButton = menuButton;
        this.loadingIndicator = loadingIndicator;
        this.listView = listView;
        this.gridView = gridView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.stubProxy = stubProxy;
        // hintText is emptyText, searchInput and edtPath are both searchField, and closeButton is
        // menuButton, so a change made through either name shows on the same view.
        this.hintText = emptyText;
        this.searchInput = searchField;
        this.edtPath = searchField;
        this.closeButton = menuButton;
    }
}
