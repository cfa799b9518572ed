/*
 * Handles a row click in one of two modes picked by the constructor used. In selection mode it
 * reads whether the row's check view is drawn checked. It then flips that view, the item's
 * selected flag, the adapter's selectedItems list and the app-wide listMedia map keyed by file
 * path, tells the adapter's listener and rebinds that row. In forward mode it only passes the
 * stored position and AlbumEntry on. Each mode reads only the fields its own constructor sets, so
 * the other mode's lateinit fields stay unset.
 */
package adapter

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import app.model.AlbumEntry
import java.io.File

/**
 * Type 0 toggles selection on an ImageAndVideoAdapter row. Type 1 forwards the click, with the stored
 * position and AlbumEntry, to a FileSelectHandler.
 */
class ItemClickListener2 private constructor(private val type: Int) : View.OnClickListener {

    /**
     * Read only in forward mode; selection mode reads the holder's live adapter position instead.
     */
    private var _position: Int = 0
    lateinit var actionListener: FileSelectHandler
    lateinit var select: ImageAndVideoAdapter
    private var holder: RecyclerView.ViewHolder? = null
    var data: AlbumEntry? = null


    // constructor select các item
    constructor(context: ImageAndVideoAdapter, holders: RecyclerView.ViewHolder, position: Int) : this(
        0,
    ) {
        this.select = context
        this.holder = holders
        this._position = position
    }

    constructor(position: Int, item: AlbumEntry, listener: FileSelectHandler) : this(1) {
        this.actionListener = listener
        this.data = item
        this._position = position
    }

    override fun onClick(v: View) {

        when (type) {
            0 -> {
                // The stored holder must be a MediaViewHolder, or the click throws.
                val holderItem = holder as ImageAndVideoAdapter.MediaViewHolder
                val list = select.items

                // Nếu file không tồn tại, hiển thị message
                if (holderItem.absoluteAdapterPosition in list.indices && !File(list[holderItem.absoluteAdapterPosition].filePath).exists()) {
                    Toast.makeText(
                        select.context,
                        select.context.getText(R.string.file_not_exist),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // Also reached when the position is outside the list, such as -1 while the row
                    // is not bound; this check then drops the click without a message.
                    if (holderItem.absoluteAdapterPosition in list.indices
                        && File(list[holderItem.absoluteAdapterPosition].filePath).exists()
                    ) {
                        select.clearAllMode = false
                        select.selectAllMode = false
                        val binding = holderItem.binding
                        // The toggle direction comes from the check view's drawn state, not from
                        // the item's selected flag.
                        val isSelected = binding.chooseBox.checkReDraw
                        val selectedList = select.selectedItems
                        val checkBox = binding.chooseBox

                        if (!isSelected) {
                            checkBox.checkReDraw = true
                            list[holderItem.absoluteAdapterPosition].selected = true
                            // selectedItems is a list, so selecting the same item twice adds it
                            // twice.
                            selectedList.add(list[holderItem.absoluteAdapterPosition])
                            // A FILE_NONE row is marked selected but never enters listMedia; an
                            // existing entry for the path is left as is.
                            if (list[holderItem.absoluteAdapterPosition].typeFile != "FILE_NONE" && !App.getInstance().listMedia.containsKey(
                                    list[holderItem.absoluteAdapterPosition].filePath
                                )
                            ) {
                                // The map stores the path as both key and value.
                                App.getInstance().listMedia[list[holderItem.absoluteAdapterPosition].filePath] =
                                    list[holderItem.absoluteAdapterPosition].filePath
                            }
                        } else {
                            list[holderItem.absoluteAdapterPosition].selected = false
                            checkBox.checkReDraw = false

                            // remove drops only the first matching item from selectedItems.
                            selectedList.remove(list[holderItem.absoluteAdapterPosition])
                            if (App.getInstance().listMedia.containsKey(list[holderItem.absoluteAdapterPosition].filePath)) {
                                App.getInstance().listMedia.remove(list[holderItem.absoluteAdapterPosition].filePath)
                            }
                        }
                        // The listener hears of the change before the row is rebound with a false
                        // payload.
                        select.listener?.onSelectionChanged()
                        select.notifyItemChanged(holderItem.absoluteAdapterPosition, false)

                    }
                }
            }


            else -> {
                // Chuyển click cho adapter
                actionListener.onItemClick(_position, data!!)
            }
        }
    }
}
