/*
 * Holds an icon, a RecyclerView, a text view and a ViewStubProxy for layouts built around a list
 * with a stub. The last three fields are aliases: the constructor assigns them the same objects as
 * emptyText, iconImage and itemList, so a change made through either name reaches one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStubBaseBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ViewStubProxy contentStub;
    
    /** The names the album screen uses: its title text, its action view and its grid. */
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerStubBaseBinding(final Object o, final View view, final ImageView iconImage, final RecyclerView itemList, final TextView emptyText, final ViewStubProxy contentStub) {
        super(o, view, 0);
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.contentStub = contentStub;
        this.countText = emptyText;
        this.actionButton = iconImage;
        this.recyclerView = itemList;
    }
}
