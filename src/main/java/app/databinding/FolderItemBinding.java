/*
 * Holds the album row's two images and two texts. It also offers inflate overloads that build the
 * item_album layout through DataBindingUtil. ItemAlbumBinding is the concrete subclass that fills
 * these fields from its mapped array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;

/**
 * Album row (item_album): thumbnail or folder icon, name and count.
 */
public abstract class FolderItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView folderIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;

    public FolderItemBinding(Object bindingComponent, View root, ImageView thumbnailImage, ImageView folderIcon, TextView nameText, TextView countText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.thumbnailImage = thumbnailImage;
        this.folderIcon = folderIcon;
        this.nameText = nameText;
        this.countText = countText;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent supplies only layout params and the row
        // comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.item_album, root, attachToRoot);
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's XML layout params are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.item_album, null, false);
    }
}
