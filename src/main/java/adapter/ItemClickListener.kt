/*
 * Handles two kinds of click, chosen by type. Type 0 is a FileAdapter two-label row. Row 0 opens
 * an ActionDialog2 with hints applied. Another row whose thumbnail path is a directory becomes the
 * fragment's export folder and schedules a delayed task 3 seconds later; otherwise a toast is
 * shown. Any other type runs a Snackbar action and then dismisses the bar.
 */
package adapter

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import callbacks.AlbumController
import com.google.android.material.snackbar.Snackbar
import app.dialog.ActionDialog2
import java.io.File

class ItemClickListener(
  val type: Int,
  val owner: Any?,
  val target: Any?
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (type) {
      0 -> {
        val adapter = owner as FileAdapter
        val holder = target as RecyclerView.ViewHolder
        if (adapter.listener != null) {
          val item = adapter.items[(holder as FileAdapter.FileViewHolder).absoluteAdapterPosition]
          val listener = adapter.listener as AlbumController
          val position = (holder as FileAdapter.FileViewHolder).absoluteAdapterPosition
          if (position == 0) {
            // Unlike the folder-row path in AlbumClickListener, the dialog is built with true, and
            // applyHints() runs before the listener is set and before show().
            listener.fragment.pathSelector = ActionDialog2(listener.fragment.requireContext(), true)

            listener.fragment.pathSelector!!.applyHints()
            listener.fragment.pathSelector!!.listener = listener.fragment
            listener.fragment.pathSelector!!.show()

          } else {
            // Here the thumbnail path itself must be a directory, not its parent.
            if (File(item.thumbnail).isDirectory) {
              listener.fragment.setupViewsAndObservers()
              listener.fragment.exportFolder = item.thumbnail
              listener.fragment.albumType = 1
              Handler().postDelayed(
                com.applovin.impl.mediation.debugger.ui.listeners.d_2(12, listener, listener.fragment.exportFolder), 3000
              )
            } else {
              Toast.makeText(
                listener.fragment.requireContext(),
                2132017472,
                Toast.LENGTH_SHORT,
              ).show()
            }
          }
        }
      }
      else -> {
        // A Snackbar action: run it, then close the bar.
        (target as View.OnClickListener).onClick(v)
        (owner as Snackbar).dismiss()
      }
    }
  }
}
