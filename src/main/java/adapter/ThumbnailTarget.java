/*
 * Glide target that finishes a deferred selection toggle for MediaGridAdapter. onItemClick loads a
 * small bitmap into it for non-video entries. When the bitmap arrives, it flips the entry's
 * selected flag, updates selectedItems and selectedPaths, and calls onItemSelected or
 * onItemDeselected. It then redraws the row and reports the adapter's recomputed all-selected
 * state.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.model.AlbumEntry;

import callback.SelectionCallback;

public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final int position;
    public final AlbumEntry entry;
    public final MediaGridAdapter adapter;

    public ThumbnailTarget(int position, AlbumEntry entry, MediaGridAdapter adapter) {
        this.adapter=adapter;
        this.entry=entry;
        this.position=position;
    }

    @Override
    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap thumbnail = (Bitmap) resource;
        int selection;
        // entry.selected is read when the bitmap arrives, not at the tap. Two quick taps whose
        // loads both complete therefore toggle twice.
        if (!this.entry.selected) {
            this.adapter.selectedItems.add(this.entry);
            if (!(this.entry.file.filePath.trim().isEmpty() || this.entry.file.filePath.trim().equals(""))) {
                this.adapter.selectedPaths.add(this.entry.file.filePath);
            }

            this.entry.selected = true;
            // The position captured at the tap is used; if the list changed meanwhile, that old
            // index is the one redrawn.
            selection = this.position;
            SelectionCallback selectCallback = (SelectionCallback) this.adapter.callback;
            if (selectCallback != null) {
                selectCallback.onItemSelected();
            }

            // Redraws only this row; the all-selected report follows below.
            this.adapter.notifyItemChanged(selection);
        } else {
            int deselection = this.position;
            SelectionCallback deselectCallback = (SelectionCallback) this.adapter.callback;
            if (deselectCallback != null) {
                deselectCallback.onItemDeselected();
            }

            this.adapter.selectedItems.remove(this.entry);
            if (!(this.entry.file.filePath.trim().isEmpty() || this.entry.file.filePath.trim().equals(""))) {
                this.adapter.selectedPaths.remove(this.entry.file.filePath);
            }

            this.entry.selected = false;
            this.adapter.notifyItemChanged(deselection);
        }

        SelectionCallback callback = (SelectionCallback) this.adapter.callback;
        if (callback != null) {
            // allSelected() skips blank-path entries and stores its result on the adapter before
            // it is reported.
            callback.onAllSelectionChanged(this.adapter.allSelected());
        }

    }

    /**
     * A failed load leaves the selection untouched, so that tap has no visible effect.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    /**
     * No bitmap is kept by this target, so nothing needs releasing here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
