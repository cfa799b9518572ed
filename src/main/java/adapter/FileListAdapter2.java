/*
 * Lists FileItem2 entries as rows showing the name and a detail line. Folders show their item
 * count and modified time; files show their formatted size and modified time. Each bound row gets
 * a FolderClickListener that holds this adapter, the item and the holder. That listener casts
 * listener to ChooseFolderFragment, so the FolderListener passed to the constructor has to be that
 * fragment. items is a public list with no setter here, so whoever replaces or edits it must
 * notify the adapter.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRowBaseBinding;
import app.model.FileItem2;
import app.util.AppUtils;

import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.R;

import java.util.ArrayList;
import java.util.List;

public final class FileListAdapter2 extends RecyclerView.Adapter {

    public List<FileItem2> items = new ArrayList<>();
    public final FolderListener listener;



    /**
     * Declares no methods. It only lets the fragment be passed in and later cast back by
     * FolderClickListener.
     */
    public interface FolderListener {
    }

    public FileListAdapter2(FolderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        FileItem2 item = items.get(position);
        viewHolder.binding.subtitleView.setText(item.name);
        if (item.isFolder) {
            // Example: a folder with 5 entries shows "5" followed directly by the items string, "
            // . " and the formatted date. No space is inserted after the count.
            viewHolder.binding.titleView.setText(item.itemCount + App.appContext.getResources().getString(R.string.items)+ " . "+ AppUtils.formatDateTime(item.lastModified));
        } else {
            viewHolder.binding.titleView.setText(AppUtils.formatFileSize(item.size)+ " . "+ AppUtils.formatDateTime(item.lastModified));
        }
        // A new listener is made on every bind, so a recycled holder always carries the current
        // item.
        FolderClickListener listener = new FolderClickListener(this, item, viewHolder);
        viewHolder.binding.rootLayout.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // item_recent_file is inflated through DataBindingUtil, and its binding class is
        // TextRowBaseBinding.
        TextRowBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_recent_file, parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        FileViewHolder itemHolder = (FileViewHolder) holder;
        // Every row requests focus as it is attached, so the most recently attached row ends up
        // focused.
        itemHolder.itemView.requestFocus();
        super.onViewAttachedToWindow(itemHolder);
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final TextRowBaseBinding binding;

        public FileViewHolder(@NonNull TextRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
