/*
 * Keeps final references to two image buttons, the file icon, the container layout, and four
 * TextViews for the open action and the file's name, path and info. All of them are passed
 * positionally to the constructor, with no observed include.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Open-file panel (layout_open_file): the file icon, name, path and info, and the open/share buttons.
 */
public abstract class ImageGridBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView fileIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView openButton;
    @NonNull
    public final TextView fileInfoText;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final TextView filePathText;

    /**
     * Watch the types: cancelButton is an ImageView but openButton is a TextView. fileInfoText,
     * fileNameText and filePathText share the TextView type, so their order in the call must
     * match.
     */
    public ImageGridBaseBinding(Object bindingComponent, View root, ImageView cancelButton, ImageView shareButton, ImageView fileIcon, ConstraintLayout container, TextView openButton, TextView fileInfoText, TextView fileNameText, TextView filePathText) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.shareButton = shareButton;
        this.fileIcon = fileIcon;
        this.container = container;
        this.openButton = openButton;
        this.fileInfoText = fileInfoText;
        this.fileNameText = fileNameText;
        this.filePathText = filePathText;
    }
}
