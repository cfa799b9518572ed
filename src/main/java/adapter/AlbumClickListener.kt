/*
 * Handles clicks for three kinds of views, chosen by type, with owner and target cast to a
 * different pair of classes in each branch. Type 0 serves FileAdapter folder rows. There, row 0
 * opens a path-picking ActionDialog2 on the controller's fragment. Any other row whose folder
 * exists becomes the fragment's exportFolder, and a delayed task is scheduled for 3 seconds later.
 * Type 1 creates a folder, named by ChooseFolderFragment's search field, inside its current folder
 * and navigates there again. Any other type opens a store page for a package name, first through
 * the market scheme and then through the web URL.
 */
package adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import callbacks.AlbumController
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import app.dialog.ActionDialog2
import app.util.AppUtils
import java.io.File

/**
 * type picks the branch in onClick. owner and target have no fixed type and are cast per branch,
 * so a pair that does not match the type throws ClassCastException on click.
 */
class AlbumClickListener(
  val type: Int,
  val owner: Any?,
  val target: Any?
) : View.OnClickListener {

  override fun onClick(p0: View?) {
    when (type) {
      0 -> {
        val adapter = owner as FileAdapter
        val holder = target as RecyclerView.ViewHolder
        if (adapter.listener != null) {
          // The position is read when the click happens, not when the row was bound, so it follows
          // the row's current place in the list.
          val item = adapter.items[(holder as FileAdapter.FolderViewHolder).absoluteAdapterPosition]
          val listener = adapter.listener as AlbumController
          val position = (holder as FileAdapter.FolderViewHolder).absoluteAdapterPosition
          // Row 0 is the entry FileAdapter draws with a folder icon instead of a thumbnail;
          // clicking it opens the picker dialog rather than an album.
          if (position == 0) {
            listener.fragment.pathSelector = ActionDialog2(
              listener.fragment.requireContext(),
              false
            )
            // The listener is assigned before show(), so the dialog already has it when it
            // appears.
            listener.fragment.pathSelector!!.listener = listener.fragment
            listener.fragment.pathSelector!!.show()
          } else {
            // Example: a thumbnail at /a/b/c.jpg gives /a/b as the folder tested below.
            val selectedPath = File(File(item.thumbnail).parent)
            val isDirectory = selectedPath.isDirectory
            val isVideo = listener.fragment.fileExtension == ".mp4"
            // Videos are grouped by their own folder, other files by the parent of the thumbnail
            if (if (isVideo) File(item.name).isDirectory else isDirectory) {
              listener.fragment.setupViewsAndObservers()
              // exportFolder starts as the thumbnail's parent and is replaced by the album name
              // for .mp4, matching the test above.
              listener.fragment.exportFolder = File(item.thumbnail).parent
              if (listener.fragment.fileExtension == ".mp4") {
                listener.fragment.exportFolder = item.name
              }
              // The delayed task is built with the controller and the exportFolder value read at
              // this moment, and runs 3000 ms later.
              listener.fragment.albumType = 1
              Handler().postDelayed(com.applovin.impl.mediation.debugger.ui.listeners.d_2(12, listener, listener.fragment.exportFolder), 3000L)
            } else {
              // Shown when the folder tested above is missing or is not a directory.
              Toast.makeText(
                listener.fragment.requireContext(),
                R.string.missing_directory,
                Toast.LENGTH_SHORT,
              ).show()
            }
          }
        }
      }
      1 -> {
        // For type 1, owner is the fragment and target is the Context used for strings and toasts.
        val fragment = owner as ChooseFolderFragment
        val context = target as Context
        // isNavigating is set before the empty check, so it is true even when nothing is created.
        fragment.isNavigating = true
        // trim with it <= ' ' strips spaces and control characters from both ends, so a field
        // holding only whitespace counts as empty.
        if (fragment.binding.searchField.text.toString().trim { it <= ' ' }.isEmpty()) {
          AppUtils.showToast(
            context,
            context.getString(R.string.grantUriIsInvalidOrEmpty)
          )
        } else {
          fragment.scrollToEnd()
          val parentPath = fragment.currentFolder
          val folderName = fragment.binding.searchField.text.toString().trim { it <= ' ' }
          val mDatePrefix = AppUtils.DATE_TIME_FORMAT
          // Example: currentFolder /sdcard and field text Photos give /sdcard/Photos; a name such
          // as a/b makes nested folders through mkdirs.
          val file = File(parentPath, folderName)
          // Existence is read once, before mkdirs, so the toast below fires only for a folder that
          // was already there.
          val fileExists = file.exists()
          if (!fileExists) {
            file.mkdirs()
          }
          if (fileExists) {
            AppUtils.showToast(
              context,
              context.getString(R.string.folderIsAlreadyExist)
            )
          }
          // The fragment's pathState object is changed in place and then passed to navigateTo with
          // the selected index.
          val path = fragment.pathState
          path.path = fragment.currentFolder
          fragment.navigateTo(
            path,
            fragment.selectedIndex,
          )
          // Runs 400 ms after the listing starts.
          Handler().postDelayed({ fragment.scrollToEnd() }, 400L)
        }
      }
      else -> {
        // For any other type, owner is a Context and target is the package name to open.
        val context = owner as Context
        val packageName = target as String
        try {
          context.startActivity(
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://details?id=$packageName")
            )
          )
        } catch (anfe: ActivityNotFoundException) {
          try {
            context.startActivity(
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
              )
            )
          } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
              context,
              "Couldn't find PlayStore on this device",
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
    }
  }
}
