/*
 * Shows a flat list of FileItem rows, each with an icon chosen from the item's typeFile string,
 * its filePath as the title and a subtitle built by AppUtils. setData replaces the whole list and
 * redraws every row. A tap on a row's divider view goes to ActionClickListener along with this
 * adapter and the holder.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ViewRowBaseBinding
import app.log.Logger
import app.model.FileItem
import app.util.AppUtils
import com.bumptech.glide.Glide

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and binding; setData clears and refills this same instance
     * instead of assigning a new one.
     */
    val items: ArrayList<FileItem> = ArrayList()
    var listener: OnItemClickListener? = null


    class FileViewHolder(var binding: ViewRowBaseBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(item: FileItem)
    }

    /**
     * Copies the given elements into items, so later edits to the caller's list do not change the
     * adapter, then rebinds every row since any of them may differ.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<FileItem>) {
        this.items.clear()
        this.items.addAll(items)
        Logger.forest.logDebug("janeD setUpDataed: ${items.size}")
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewRowBaseBinding = ViewRowBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FileViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FileViewHolder.
        val vh = holder as FileViewHolder
        val isLastItem: Boolean = items.size - 1 === position
        vh.binding.apply {
            // Only the last row shows the footer divider; with 4 items, position 3 shows it and
            // positions 0 to 2 hide it.
            footerDivider.visibility = if (isLastItem) View.VISIBLE else View.GONE
            // Audio, document and zip types get a fixed drawable, image and video types get a
            // centre-cropped bitmap loaded from filePath with a placeholder, and any other
            // typeFile sets no icon here.
            when (items[holder.absoluteAdapterPosition].typeFile) {
                "FILE_AUDIO" -> iconView.setImageResource(R.drawable.ic_xprite)
                "FILE_IMAGE" -> Glide.with(holder.itemView)
                    .asBitmap()
                    .load(items[holder.absoluteAdapterPosition].filePath)
                    .centerCrop()
                    .placeholder(R.drawable.ic_alert)
                    .into(iconView)
                "FILE_VIDEO" -> Glide.with(holder.itemView)
                    .asBitmap()
                    .load(items[holder.absoluteAdapterPosition].filePath)
                    .centerCrop()
                    .placeholder(R.drawable.ic_alert)
                    .into(iconView)
                "FILE_DOC" -> iconView.setImageResource(R.drawable.ic_document)
                "FILE_ZIPS" -> iconView.setImageResource(R.drawable.ic_zip)
            }
            titleView.text = items[holder.absoluteAdapterPosition].filePath
            val subtitle =
                AppUtils.formatDateTime(items[holder.absoluteAdapterPosition].size) + " / " +
                        AppUtils.formatFileSize(
                            items[holder.absoluteAdapterPosition].dateModified
                        )
            subtitleView.text = subtitle
            dividerView.setOnClickListener(ActionClickListener(1, this@CategoryAdapter, vh))
        }
    }
}
