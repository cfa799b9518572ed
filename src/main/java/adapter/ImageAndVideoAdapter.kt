package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SectionItemBinding
import app.databinding.VideoItemBinding
import app.model.FileItem
import com.bumptech.glide.Glide
import com.sollelor.fileminer.recovery.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ImageAndVideoAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<FileItem> = ArrayList()
    val selectedItems: ArrayList<FileItem> = ArrayList()

    var listener: SelectionListener? = null
    var selectAllMode: Boolean = false
    var clearAllMode: Boolean = false
    interface SelectionListener {
        fun onItemSelected(item: FileItem)
        fun onSelectionChanged()
    }

    /**
     * When selected is true every flag is cleared. Otherwise each flag is rebuilt from listMedia,
     * so selections survive a re-sort.
     */
    fun changeDataListSort(list: List<FileItem>, selected: Boolean) {
        // Selection flags of the new list are synced in the background
        if (selected) {
            CoroutineScope(Dispatchers.IO).launch {
                for (i in list.indices) {
                    if (list[i].selected) {
                        list[i].selected = false
                    }
                }
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                for (i in list.indices) {
                    list[i].selected = App.getInstance().listMedia.containsKey(list[i].filePath)
                }
            }

        }

        if (list.isEmpty()) {
            items.clear()
            items.addAll(ArrayList())
            notifyDataSetChanged()
        } else {
            // The list is copied into items, so later adds or removes on the caller's list don't
            // show here.
            val oldCount = items.size
            items.clear()
            items.addAll(list)
            // Rows both lists hold are refreshed with payload false; the rest are inserted or
            // removed, so the view's row count follows items.
            for (i in 0 until minOf(oldCount, items.size)) {
                notifyItemChanged(i, false)
            }
            if (items.size > oldCount) notifyItemRangeInserted(oldCount, items.size - oldCount)
            else if (items.size < oldCount) notifyItemRangeRemoved(items.size, oldCount - items.size)
        }
    }

    /**
     * Every flag is set, but FILE_NONE items are never added to listMedia. A path that is already
     * present is not put again.
     */
    fun selectAll() {
        selectedItems.clear()
        selectedItems.addAll(items.filter { it.status == 1 })
        // listMedia is filled before the rows rebind below, since each row's checkbox reads it.
        for (i in items.indices) {
            items[i].selected = true
            if (items[i].typeFile != "FILE_NONE" &&
                !App.getInstance().listMedia.containsKey(items[i].filePath)
            ) {
                App.getInstance().listMedia.put(
                    items[i].filePath,
                    items[i].filePath
                )
            }
        }
        notifyDataSetChanged()
        listener?.onSelectionChanged()
    }

    /**
     * Clears every flag, listMedia and the selection.
     */
    fun deselectAll() {
        selectAllMode = false
        clearAllMode = false
        selectedItems.clear()
        for (i in items.indices) {
            items[i].selected = false
        }
        App.getInstance().listMedia.clear()
        notifyDataSetChanged()
        listener?.onSelectionChanged()
    }


    class MediaViewHolder(var binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class SectionViewHolder(var binding: SectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end falls back to 1, the media tile type.
        return if (items.size > position) items[position].status
        else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == 1) {
            val binding: VideoItemBinding =
                VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            vh = MediaViewHolder(binding)
        } else {
            val binding: SectionItemBinding =
                SectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            vh = SectionViewHolder(binding)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is MediaViewHolder -> {
                // These modes act on every bind while they stay set. clearAllMode empties the
                // whole listMedia each time a media row binds, and because it runs second it wins
                // over selectAllMode.
                if (selectAllMode) {
                    items[holder.absoluteAdapterPosition].selected = true
                    holder.binding.chooseBox.checkReDraw = true
                }
                if (clearAllMode) {
                    App.getInstance().listMedia.clear()
                    items[holder.absoluteAdapterPosition].selected = false
                    holder.binding.chooseBox.checkReDraw = false
                }
                val isVideo =
                    items[holder.absoluteAdapterPosition].typeFile == "FILE_VIDEO"
                val bind: VideoItemBinding = holder.binding
                // INVISIBLE rather than GONE keeps the play button's space, so image and video
                // tiles line up.
                if (isVideo) {
                    bind.playButton.visibility = View.VISIBLE
                } else {
                    bind.playButton.visibility = View.INVISIBLE
                }
                Glide.with(holder.itemView).asBitmap()
                    .load(items[holder.absoluteAdapterPosition].file.absolutePath)
                    .centerCrop().placeholder(R.drawable.ic_alert).into(bind.thumbnail)
                // The checkbox ends up following listMedia membership, overriding whatever the
                // mode branches above drew.
                if (App.getInstance().listMedia.containsKey(items[holder.absoluteAdapterPosition].filePath)) {
                    bind.chooseBox.checkReDraw = true
                } else {
                    bind.chooseBox.checkReDraw = false
                }
                bind.bottomDivider.setOnClickListener(ItemClickListener2(this, holder, position))
                bind.titleText.setOnClickListener(ActionClickListener(0, holder, this))
            }

            is SectionViewHolder -> {
                // Only the first header hides its divider, so no separator sits above the top of
                // the list.
                if (position == 0) {
                    holder.binding.dividerView.visibility = View.GONE
                } else {
                    holder.binding.dividerView.visibility = View.VISIBLE
                }
                holder.binding.titleView.text =
                    items[holder.absoluteAdapterPosition].fileName
            }
        }
    }
}
