/*
 * Shows the current folder as a horizontal row of breadcrumb labels. updatePath turns an absolute
 * path into segments: a localized home label at index 0, then each folder name below the external
 * storage root. Each bound label gets a BreadcrumbClickListener for its position. That listener
 * rebuilds a path from rootPath and segments 1 to that position, then reports it through listener.
 * listener must be set before any tap, because the click handler calls it without a null check.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleBarBaseBinding;

import com.sollelor.fileminer.recovery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class BreadcrumbAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Storage root used for two things: updatePath strips this prefix, and BreadcrumbClickListener
     * uses it as the base for a rebuilt path.
     */
    public final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * After updatePath, index 0 is always the home label and later entries are folder names
     * relative to rootPath.
     */
    public final ArrayList<String> segments = new ArrayList<>();
    public PathListener listener;

    public interface PathListener {
        void onPathSelected(int position , String path);
    }

    public BreadcrumbAdapter(FragmentActivity context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updatePath(String fullPath) {
        segments.clear();
        // Both paths are cut at their first "storage" and then split, so their lengths can be
        // compared. Example: "/storage/emulated/0" gives 3 parts, and
        // "/storage/emulated/0/DCIM/Camera" gives 5, so subList(3, 5) adds "DCIM" and "Camera".
        // Both strings must contain "storage"; otherwise indexOf returns -1 and substring throws.
        String[] partsRoot = rootPath.substring(rootPath.indexOf("storage")).split(File.separator);
        String[] parts = fullPath.substring(fullPath.indexOf("storage")).split(File.separator);
        segments.add(context.getString(R.string.title_Home));
        // If fullPath has fewer parts than the root, only the home label is shown.
        if (partsRoot.length <= parts.length) {
            segments.addAll(Arrays.asList(parts).subList(partsRoot.length, parts.length));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleBarBaseBinding binding = TitleBarBaseBinding.inflate(inflater, parent, false);
        return new PathViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PathViewHolder viewHolder = (PathViewHolder) holder;
        String item = segments.get(viewHolder.getAdapterPosition());
        viewHolder.binding.titleText.setText(item);
        // The last segment is the current folder, so it alone gets colorPrimary.
        if (position == segments.size() - 1) {
            viewHolder.binding.titleText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.binding.titleText.setTextColor(context.getResources().getColor(R.color.color_txt_End));
        }
        // The listener captures the position at bind time and rebuilds the path from that index of
        // segments when tapped.
        BreadcrumbClickListener onClickListener = new BreadcrumbClickListener(this, position);
        viewHolder.binding.rootLayout.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    public final class PathViewHolder extends RecyclerView.ViewHolder {
        public final TitleBarBaseBinding binding;
        public PathViewHolder(@NonNull TitleBarBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
