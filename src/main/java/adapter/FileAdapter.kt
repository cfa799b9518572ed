/*
 * Lists Album entries in one of two row layouts chosen by mode: 0 gives folder rows with a name, a
 * count and a Glide thumbnail, and any other value gives two-label rows. In both layouts the row
 * at position 0 shows an alternate icon instead of the album image. Folder-row clicks go to
 * AlbumClickListener, and clicks on the second label of two-label rows go to ItemClickListener.
 * Both listeners get type 0, this adapter and the holder, and read items and listener back from
 * here.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sollelor.fileminer.recovery.R
import app.databinding.FolderItemBinding
import app.databinding.ItemPairBinding
import app.model.Album
import java.io.File

class FileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  val items = ArrayList<Album>()
  var listener: ItemListener? = null
  /**
   * Read for every row, so all rows share one layout at a time.
   */
  var mode = 0

  /** True while album rows are being picked for export. */
  var selecting = false

  fun isSelecting() = selecting

  /** Leaves picking: no row stays selected. */
  @SuppressLint("NotifyDataSetChanged")
  fun updateStateSelector() {
    selecting = false
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItems(items: List<Album>) {
    // The entries are copied into this adapter's own list, so later changes to the caller's list
    // do not reach it.
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int): Int {
    return if (mode == 0) 0 else 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is FolderViewHolder) {
      // Only the last path segment is shown, e.g. /sdcard/DCIM gives DCIM.
      holder.binding.nameText.text =
        File(items[holder.absoluteAdapterPosition].name).name
      holder.binding.countText.text =
        items[holder.absoluteAdapterPosition].count.toString()
      // Holders are recycled, so both icons are reset before the position-0 check; without this, a
      // reused row-0 holder would keep the folder icon on another album.
      holder.binding.thumbnailImage.visibility = View.VISIBLE
      holder.binding.folderIcon.visibility = View.INVISIBLE
      if (holder.absoluteAdapterPosition == 0) {
        holder.binding.thumbnailImage.visibility = View.INVISIBLE
        holder.binding.folderIcon.visibility = View.VISIBLE
      } else {
        // Center-cropped, then given 16 px rounded corners, with a folder drawable shown while
        // loading.
        Glide.with(holder.itemView.context)
          .load(items[holder.absoluteAdapterPosition].thumbnail)
          .placeholder(R.drawable.ic_down_folder)
          .transform(
            CenterCrop(),
            RoundedCorners(16)
          )
          .into(holder.binding.thumbnailImage)
      }
      holder.itemView.setOnClickListener(
        AlbumClickListener(
          0,
          this,
          holder
        )
      )
    } else if (holder is FileViewHolder) {
      holder.binding.firstLabel.text =
        items[holder.absoluteAdapterPosition].name
      holder.binding.firstIcon.visibility = View.VISIBLE
      holder.binding.secondIcon.visibility = View.INVISIBLE
      if (holder.absoluteAdapterPosition == 0) {
        holder.binding.firstIcon.visibility = View.INVISIBLE
        holder.binding.secondIcon.visibility = View.VISIBLE
      } else {
        holder.binding.firstIcon.setImageResource(R.drawable.ic_outline_photo_library_24)
      }
      // In this layout only the second label takes clicks, not the whole row.
      holder.binding.secondLabel.setOnClickListener(
        ItemClickListener(
          0,
          this,
          holder
        )
      )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    if (viewType == 0) {
      FolderViewHolder(
        FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    } else {
      FileViewHolder(
        ItemPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
    }

  class FolderViewHolder(val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root)

  class FileViewHolder(val binding: ItemPairBinding) : RecyclerView.ViewHolder(binding.root)

  interface ItemListener
}
