/*
 * Handles two kinds of click, fixed by the constructor that built the listener. The DocAdapter
 * form toggles a file row: it flips the check mark and the item's selected flag, updates
 * selectedPaths and the app-wide listMedia map to match, tells the adapter's listener, and redraws
 * the row. The OptionListAdapter form moves the language choice to the clicked position and stores
 * the language on ChooseLanguageFragment.
 */
package adapter

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment
import app.model.FileItem
import app.model.LanguageItem
import java.io.File

class SelectionClickListener : View.OnClickListener {

    val type: Int
    val adapter: RecyclerView.Adapter<*>
    /**
     * Holds the ViewHolder for type 0 and the LanguageItem for type 1.
     */
    val data: Any?
    val position: Int

    constructor(adapter: DocAdapter, holder: RecyclerView.ViewHolder, position: Int) {
      type = 0
      this.adapter = adapter
      data = holder
      this.position = position
    }

    constructor(adapter: OptionListAdapter, position: Int, item: LanguageItem) {
      type = 1
      this.adapter = adapter
      this.position = position
      data = item
    }

    override fun onClick(v: View?) {
      when (type) {
        0 -> {
          val adapter = this.adapter as DocAdapter
          val holder = data as RecyclerView.ViewHolder
          val listTmp: List<FileItem?> = adapter.items
          // The outer test passes an out-of-range position or a file that still exists, so only a
          // valid position whose file is missing reaches the toast. The inner test acts only on a
          // valid position with an existing file, so an out-of-range click changes nothing.
          if ((holder as DocAdapter.FileViewHolder).absoluteAdapterPosition !in listTmp.indices || File(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath).exists()) {
            if ((holder as DocAdapter.FileViewHolder).absoluteAdapterPosition in listTmp.indices && File(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath).exists()) {
              // Any single toggle resets both pending flags.
              adapter.clearAllPending = false
              adapter.selectAllPending = false
              // The toggle direction comes from the check view's checkReDraw flag, not from the
              // item's selected field.
              if (!(holder as DocAdapter.FileViewHolder).binding.chooseView.checkReDraw) {
                (holder as DocAdapter.FileViewHolder).binding.chooseView.checkReDraw = true
                listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.selected = true
                adapter.selectedPaths.add(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath)
                // Only files whose typeFile is not FILE_NONE enter listMedia, with the path as
                // both key and value; deselecting removes the path whatever its type.
                if (listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.typeFile != "FILE_NONE" && !App.getInstance().listMedia.containsKey(
                    listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath
                  )
                ) {
                  App.getInstance().listMedia[listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath] = listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath
                }
              } else {
                listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.selected = false
                (holder as DocAdapter.FileViewHolder).binding.chooseView.checkReDraw = false
                adapter.selectedPaths.remove(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath)
                if (App.getInstance().listMedia.containsKey(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath)) {
                  App.getInstance().listMedia.remove(listTmp[(holder as DocAdapter.FileViewHolder).absoluteAdapterPosition]!!.filePath)
                }
              }
              if (adapter.listener != null) {
                adapter.listener!!.onSelectionChanged()
              }
              // Redraws only this row, with false as the change payload.
              adapter.notifyItemChanged((holder as DocAdapter.FileViewHolder).absoluteAdapterPosition, false)
            }
          } else {
            Toast.makeText(
              adapter.context,
              adapter.context.getText(R.string.image_doesnt_exist),
              Toast.LENGTH_SHORT
            ).show()
          }
        }
        else -> {
          val adapter = this.adapter as OptionListAdapter
          val item = data as LanguageItem
          // A click on the already selected position changes nothing.
          if (position != adapter.selectedPosition) {
            val fragment = adapter.listener as ChooseLanguageFragment
            fragment.selectedLanguage = item
            val languageAdapter = fragment.languageAdapter
            // The new position is set on the fragment's languageAdapter, then every row is redrawn
            // so both the old and the new choice update.
            languageAdapter.selectedPosition = position
            languageAdapter.notifyDataSetChanged()
          }
        }
      }
    }

}
