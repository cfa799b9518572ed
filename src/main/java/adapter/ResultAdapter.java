/*
 * List adapter for AlbumEntry results with multi-selection. Entries whose file status is 1 get a
 * detail row with name, subtitle, type badge and selection marks; all others get a title-only row.
 * toggleSelection updates the entry's selected flag together with selectedItems and selectedPaths.
 * It then rescans every item for the all-selected state and reports it to the SelectionCallback.
 * selectAllImages and clearSelection change the same state in bulk without callbacks. Taps arrive
 * through ItemClickListener3 on the row and, in selection mode, ItemSelectListener on the divider.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DocItemBinding;
import app.databinding.ItemDetailBinding;
import app.filebrowser.FileUtils;
import app.model.AlbumEntry;
import app.util.AppUtils;

import callback.SelectionCallback;

import com.sollelor.fileminer.recovery.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectionCallback callback;
    public final FileUtils thumbnailLoader;
    /**
     * items is shown and counted; allItems keeps the list last passed to setItems. Both are raw
     * lists, so entries are cast when read.
     */
    public ArrayList items = new ArrayList<>();
    public final ArrayList allItems = new ArrayList();
    public final ArrayList selectedItems = new ArrayList();
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final Context context;
    public boolean allSelected = false;
    public Boolean selectionMode = false;


    public ResultAdapter(SelectionCallback callback, FragmentActivity context) {
        this.callback = callback;
        this.context = context;
        thumbnailLoader = new FileUtils(null);
    }

    /**
     * Selecting adds the entry, and its path when not blank, before onItemSelected fires.
     * Deselecting fires onItemDeselected before the removals. Example: selecting an entry with
     * path "" grows selectedItems by one and leaves selectedPaths unchanged.
     */
    public void toggleSelection(final int position, AlbumEntry entry) {
        if (!entry.selected) {
            selectedItems.add(entry);
            if (!(entry.file.filePath.trim().isEmpty() || entry.file.filePath.trim().equals(""))) {
                selectedPaths.add(entry.file.filePath);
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

        // This scan counts every entry, blank paths included, so one unselected blank-path entry
        // makes the result false. allSelected is refreshed only when a callback is present.
        if (callback != null) {
            boolean allChecked = true;
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                AlbumEntry e = (AlbumEntry) iterator.next();
                if (!e.selected) {
                    allChecked = false;
                    break;
                }
            }
            allSelected = allChecked;

            callback.onAllSelectionChanged(allChecked);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<AlbumEntry> files) {
        // Null or empty input is ignored and the current items stay. The selection lists are not
        // touched here.
        if (files != null && files.size() > 0) {
            items.clear();
            items.addAll(files);
            allItems.clear();
            allItems.addAll(files);
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    /**
     * Marks every shown item selected; blank paths stay out of selectedPaths, as in a single pick.
     */
    public void selectAllImages() {
        // selectedItems is rebuilt so it matches items one to one; blank paths are still left out
        // of selectedPaths.
        allSelected = true;
        selectedPaths.clear();
        selectedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            AlbumEntry item = (AlbumEntry) items.get(i);
            item.selected = true;
            selectedItems.add(item);
            if (!item.file.filePath.trim().isEmpty()) selectedPaths.add(item.file.filePath);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets every flag and both lists; no SelectionCallback method is called.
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
        // The view type is the file's status; 1 selects the detail row and any other value the
        // title-only row.
        int type = ((AlbumEntry) this.items.get(position)).file.status;
        return type;
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlbumEntry entry = (AlbumEntry) items.get(position);

        if (holder instanceof ImageViewHolder) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            viewHolder.binding.titleText.setText(entry.file.fileName);
            viewHolder.binding.subtitleText.setText(AppUtils.formatDateTime(entry.file.size) + " / " + AppUtils.formatFileSize(entry.file.dateModified));
            // Only audio, zip and doc types set the badge; any other type leaves the badge image
            // as it was.
            if (entry.file.typeFile.equals("FILE_AUDIO")) {
                viewHolder.binding.badge.setImageResource(R.drawable.ic_file_audio_base);
            } else if (entry.file.typeFile.equals("FILE_ZIPS")) {
                viewHolder.binding.badge.setImageResource(R.drawable.ic_file_zips_base);
            } else if (entry.file.typeFile.equals("FILE_DOC")) {
                viewHolder.binding.badge.setImageResource(R.drawable.ic_file_doc_base);
            }
            // leftIcon marks a selected row and rightIcon an unselected one.
            if (entry.selected) {
                viewHolder.binding.leftIcon.setVisibility(View.VISIBLE);
                viewHolder.binding.rightIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.binding.leftIcon.setVisibility(View.INVISIBLE);
                viewHolder.binding.rightIcon.setVisibility(View.VISIBLE);
            }
            // The divider gets its own toggle listener only while selectionMode is on.
            if(selectionMode) {
                ItemSelectListener selectListener = new ItemSelectListener(position, entry, this);
                viewHolder.binding.divider.setOnClickListener(selectListener);
            }

            // The row's tap goes through ItemClickListener3, which checks selectionMode when
            // tapped.
            ItemClickListener3 listener = new ItemClickListener3(position, entry, this);
            viewHolder.itemView.setOnClickListener(listener);
        }
        if (holder instanceof DocViewHolder) {
            DocViewHolder viewHolder = (DocViewHolder) holder;
            viewHolder.binding.titleText.setText(entry.file.fileName);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_media_vault, parent, false);
            return new ImageViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            DocItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_text_time_photo, parent, false);
            return new DocViewHolder(binding);
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ItemDetailBinding binding;

        public ImageViewHolder(@NonNull ItemDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class DocViewHolder extends RecyclerView.ViewHolder {
        public final DocItemBinding binding;

        public DocViewHolder(@NonNull DocItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
