/*
 * Handles a tap on a FileListAdapter2 row. If the item's path still exists on disk, it reads the
 * row's current adapter position and asks the hosting ChooseFolderFragment to navigate into the
 * item, then clears the fragment's navigating flag. Otherwise it shows a folderNotExist toast.
 */
package adapter;

import android.content.Context;
import android.view.View;

import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment;

import app.model.FileItem2;
import app.util.AppUtils;

import java.io.File;

public final class FolderClickListener implements View.OnClickListener {

    public final FileListAdapter2 fileListAdapter;
    public final FileItem2 item;
    public final FileListAdapter2.FileViewHolder holder;
    public FolderClickListener(FileListAdapter2 adapter, FileItem2 item, FileListAdapter2.FileViewHolder holder) {
        this.fileListAdapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Existence is checked at tap time, so a folder removed after the list was built is caught
        // here.
        if (new File(item.path).exists()) {
            // The position is read now rather than at bind time; it is NO_POSITION (-1) if the row
            // is no longer bound.
            int position = holder.getAbsoluteAdapterPosition();
            // Throws ClassCastException if the adapter was built with any other FolderListener.
            ChooseFolderFragment fragment = (ChooseFolderFragment) this.fileListAdapter.listener;
            fragment.navigateTo(item, position);
            fragment.setNavigating(false);
        } else {
            Context context = App.appContext;
            AppUtils.showToast(context, context.getResources().getString(R.string.folderNotExist));
        }
    }
}
