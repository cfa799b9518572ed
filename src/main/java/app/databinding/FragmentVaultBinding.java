/*
 * Keeps final references to five type tiles, their five counts, the included header binding, a
 * lock overlay view and a ViewStubProxy, then re-exposes several of them under other names. The
 * aliasing pairs are fixed in the constructor: toolbar with layoutHeader, lockStub with
 * downloadProgressItem, and three count aliases with the photo, audio and document counts. The
 * video and other counts have no alias.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Vault screen (vault_fragment): tiles per file type with their counts, the header and the lock stub.
 */
public abstract class FragmentVaultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView audioItem;
    @NonNull
    public final ImageView documentItem;
    @NonNull
    public final ImageView otherItem;
    @NonNull
    public final ImageView photoItem;
    @NonNull
    public final ImageView videoItem;
    @NonNull
    public final IconLabelBinding layoutHeader;
    /**
     * A proxy, not a view. The stub's content exists only after inflation, and isInflated tells
     * whether that has happened.
     */
    @NonNull
    public final ViewStubProxy downloadProgressItem;
    @NonNull
    public final TextView audioCount;
    @NonNull
    public final TextView documentCount;
    @NonNull
    public final TextView otherCount;
    @NonNull
    public final TextView photoCount;
    @NonNull
    public final TextView videoCount;
    @NonNull
    public final View lockOverlay;
    /** The included header. */
    @NonNull
    public final IconLabelBinding toolbar;
    /** The count texts under the names the vault's observers use: photos, audio, documents. */
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView lockedCount;
    @NonNull
    public final TextView mediaCountView;
    /** The stub the lock pad inflates into. */
    @NonNull
    public final ViewStubProxy lockStub;

    public FragmentVaultBinding(Object bindingComponent, View root, ImageView audioItem, ImageView documentItem, ImageView otherItem, ImageView photoItem, ImageView videoItem, IconLabelBinding layoutHeader, ViewStubProxy downloadProgressItem, TextView audioCount, TextView documentCount, TextView otherCount, TextView photoCount, TextView videoCount, View lockOverlay) {
        // One observed local field per included layout.
        super(bindingComponent, root, 1);
        this.audioItem = audioItem;
        this.documentItem = documentItem;
        this.otherItem = otherItem;
        this.photoItem = photoItem;
        this.videoItem = videoItem;
        this.layoutHeader = layoutHeader;
        this.downloadProgressItem = downloadProgressItem;
        this.audioCount = audioCount;
        this.documentCount = documentCount;
        this.otherCount = otherCount;
        this.photoCount = photoCount;
        this.videoCount = videoCount;
        this.lockOverlay = lockOverlay;
        // toolbar and lockStub are second names for layoutHeader and downloadProgressItem, not
        // extra views.
        this.toolbar = layoutHeader;
        this.lockStub = downloadProgressItem;
        // countView is photoCount, lockedCount is audioCount, and mediaCountView is documentCount.
        // Writing text through an alias changes that tile's own count.
        this.countView = photoCount;
        this.lockedCount = audioCount;
        this.mediaCountView = documentCount;
    }
}
