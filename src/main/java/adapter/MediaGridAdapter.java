/*
 * Grid adapter for AlbumEntry media with multi-selection. Entries whose file status is 1 become
 * square cells with Glide previews and selection marks; any other status becomes a text-only row.
 * Selection state is held in each entry's selected flag plus the parallel lists selectedItems and
 * selectedPaths. onItemClick and ThumbnailTarget update these together on each toggle, and
 * allSelected() recomputes the flag reported to the SelectionCallback. Video taps toggle at once;
 * other types toggle only after Glide delivers a 50x50 bitmap to a ThumbnailTarget.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SingleTextBaseBinding;
import app.databinding.SquareImageGridBaseBinding;
import app.filebrowser.FileUtils;
import app.model.AlbumEntry;

import callback.SelectionCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.sollelor.fileminer.recovery.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FileSelectHandler {
    public final SelectionCallback callback;
    public final FileUtils thumbnailLoader;

    /**
     * items is what the grid shows and counts; allItems keeps the list last passed to setItems.
     * Both are raw lists, so entries are cast to AlbumEntry when read.
     */
    public ArrayList items = new ArrayList<>();
    public final ArrayList allItems = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final Context context;
    /**
     * Holds the last result of allSelected(), selectAllImages or clearSelection.
     */
    public boolean allSelected = false;
    /**
     * A boxed Boolean read by the click listeners at tap time. It must stay non-null, since those
     * listeners unbox it.
     */
    public Boolean selectionMode = false;

    /**
     * Walks items and stops at the first entry that has a non-blank path and is not selected,
     * returning false. Blank-path entries never count against the result, and an empty list gives
     * true. Example: one unselected blank-path entry plus two selected entries gives true. The
     * result is also stored in allSelected.
     */
    public boolean allSelected() {
        Iterator iterator = items.iterator();

        AlbumEntry e;
        do {
            if (!iterator.hasNext()) {
                allSelected = true;
                return true;
            }

            e = (AlbumEntry) iterator.next();
        } while (e.file.filePath.trim().isEmpty() || e.file.filePath.trim().equals("") || e.selected);

        allSelected = false;
        return false;
    }


    public MediaGridAdapter(SelectionCallback callback, FragmentActivity context) {
        this.callback = callback;
        this.context = context;
        thumbnailLoader = new FileUtils(null);
    }


    /**
     * For videos, selecting adds the entry, and its path when not blank, before onItemSelected
     * fires. Deselecting fires onItemDeselected before the removals. Either way the cell is
     * redrawn and the all-selected state is reported again.
     */
    public void onItemClick(int position, AlbumEntry entry) {
        if (entry.file.typeFile.equals("FILE_VIDEO")) {
            if (!entry.selected) {
                this.selectedItems.add(entry);
                if (!(entry.file.filePath.trim().isEmpty() || entry.file.filePath.trim().equals(""))) {
                    this.selectedPaths.add(entry.file.filePath);
                }
                entry.selected = true;
                if (callback != null) {
                    callback.onItemSelected();
                }
                notifyItemChanged(position);
            } else {
                if (callback != null) {
                    callback.onItemDeselected();
                }
                selectedItems.remove(entry);
                if (!(entry.file.filePath.trim().isEmpty() || entry.file.filePath.trim().equals(""))) {
                    selectedPaths.remove(entry.file.filePath);
                }
                entry.selected = false;
                notifyItemChanged(position);
            }

            if (callback != null) {
                callback.onAllSelectionChanged(allSelected());
            }

        } else {
            // Other files are toggled once their bitmap has been loaded
            RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) Glide.with(context).asBitmap().load(entry.file.filePath).override(50, 50);
            // If the load fails, ThumbnailTarget.onLoadFailed does nothing, so that tap leaves the
            // selection unchanged.
            ThumbnailTarget target = new ThumbnailTarget(position, entry,this);
            builder.into(target);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<AlbumEntry> files) {
        // Null or empty input is ignored and the previous items stay shown. On replacement,
        // selectedPaths is emptied, but each entry keeps whatever selected flag it arrives with.
        if (files != null && files.size() > 0) {
            selectedPaths.clear();
            items.clear();
            items.addAll(files);
            allItems.clear();
            allItems.addAll(files);
            notifyDataSetChanged();
        }
    }


    /**
     * Marks every shown item selected; blank paths stay out of selectedPaths, as in a single pick.
     */
    public void selectAllImages() {
        // allSelected is set directly here without a scan, and no SelectionCallback method is
        // called.
        allSelected = true;
        selectedPaths.clear();
        for (int i = 0; i < items.size(); i++) {
            AlbumEntry item = (AlbumEntry) items.get(i);
            item.selected = true;
            if (!item.file.filePath.trim().isEmpty()) selectedPaths.add(item.file.filePath);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets every flag and both selection lists; no SelectionCallback method is called here.
     */
    public void clearSelection() {
        allSelected = false;
        selectedPaths.clear();
        selectedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            AlbumEntry item = (AlbumEntry) items.get(i);
            item.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the file's status; onCreateViewHolder maps 1 to the image cell and any
        // other value to the text row.
        int type = ((AlbumEntry) items.get(position)).file.status;
        return type;
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlbumEntry entry = (AlbumEntry) items.get(position);
        if (holder instanceof VideoViewHolder) {
            // Videos get a 300x300 preview with thirdImage shown. Images get the same size with
            // the toy_back placeholder and a cache signature keyed on file size, so a size change
            // forces a fresh load. Other typeFile values leave the preview and thirdImage as they
            // were.
            if (entry.file.typeFile.equals("FILE_VIDEO")){
                ((RequestBuilder) Glide.with(context).asBitmap().override(300, 300)).load(entry.file.file).into(((VideoViewHolder) holder).binding.preview);
                ((VideoViewHolder) holder).binding.thirdImage.setVisibility(View.VISIBLE);


            }else if (entry.file.typeFile.equals("FILE_IMAGE")){
                ((VideoViewHolder) holder).binding.thirdImage.setVisibility(View.GONE);
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().override(300, 300)).placeholder(R.drawable.toy_back)).load(entry.file.file).apply(new RequestOptions().signature(new ObjectKey(entry.file.size))).into(((VideoViewHolder) holder).binding.preview);
            }

            // firstImage marks a selected cell and secondImage an unselected one; exactly one of
            // them is visible.
            if (entry.selected) {
                ((VideoViewHolder) holder).binding.firstImage.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).binding.secondImage.setVisibility(View.INVISIBLE);
            } else {
                ((VideoViewHolder) holder).binding.firstImage.setVisibility(View.INVISIBLE);
                ((VideoViewHolder) holder).binding.secondImage.setVisibility(View.VISIBLE);
            }

            // Only in selection mode does the divider get its own listener.
            if(selectionMode) {
                ItemClickListener2 selectListener = new ItemClickListener2(position, entry, this);
                ((VideoViewHolder) holder).binding.divider.setOnClickListener(selectListener);
            }

            // The whole cell's tap goes through MediaClickListener, which checks selectionMode
            // when tapped.
            MediaClickListener listener = new MediaClickListener(position, entry, this);
            holder.itemView.setOnClickListener(listener);
        }
        if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).binding.titleText.setText(entry.file.fileName);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            SquareImageGridBaseBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_chose_img,parent,false);
            return new VideoViewHolder(binding);
        } else {
            SingleTextBaseBinding binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_text_time_photo_new,parent,false);
            return new OtherViewHolder(binding);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final SquareImageGridBaseBinding binding;

        public VideoViewHolder(@NonNull SquareImageGridBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class OtherViewHolder extends RecyclerView.ViewHolder {
        public final SingleTextBaseBinding binding;

        public OtherViewHolder(@NonNull SingleTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
