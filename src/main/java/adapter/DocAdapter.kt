package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.ClickAction
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import app.databinding.ChooseItemBinding
import app.databinding.HeaderDividerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FileItem
import app.util.AppUtils

/**
 * Shows header rows and file rows, picked by each item's status. Selection is kept per item and in
 * App.listMedia, keyed by file path.
 */
class DocAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Danh sách dữ liệu hiển thị
    val items = mutableListOf<FileItem>()

    // Danh sách đường dẫn được chọn
    val selectedPaths = mutableListOf<String>()

    // Flag cho chọn/bỏ chọn tất cả
    var selectAllPending = false
    var clearAllPending = false

    // Listener callback
    lateinit var listener: FileClickListener

    /**
     * Cập nhật dữ liệu cho adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeDataListSort(list: List<FileItem>, isSelectionCleared: Boolean) {
        // Both resets run on an IO coroutine and are not awaited, so they can finish after items
        // is replaced and rows are notified below.
        if (isSelectionCleared) {
            // Reset trạng thái chọn
            CoroutineScope(Dispatchers.IO).launch {
                for (i in list.indices) {
                    if (list[i].selected) {
                        list[i].selected = false
                    }
                }
            }
        } else {
            // Giữ lại trạng thái chọn từ cache
            CoroutineScope(Dispatchers.IO).launch {
                for (i in list.indices) {
                    // After this, an item is selected exactly when listMedia holds its path.
                    list[i].selected =
                        App.getInstance().listMedia.containsKey(list[i].filePath)
                }
            }
        }

        // An empty list refreshes the whole view. Otherwise each index both lists hold is notified
        // with payload false, and the rest are inserted or removed.
        if (list.isEmpty()) {
            items.clear()
            items.addAll(mutableListOf())
            notifyDataSetChanged()
        } else {
            val oldCount = items.size
            items.clear()
            items.addAll(list)
            for (i in 0 until minOf(oldCount, items.size)) {
                notifyItemChanged(i, false)
            }
            if (items.size > oldCount) notifyItemRangeInserted(oldCount, items.size - oldCount)
            else if (items.size < oldCount) notifyItemRangeRemoved(items.size, oldCount - items.size)
        }
    }

    /**
     * Xóa tất cả lựa chọn
     */
    fun clearSelection() {
        // Clear-all and select-all exclude each other. onBindViewHolder acts on the flag while it
        // stays set.
        clearAllPending = true
        selectAllPending = false
        selectedPaths.clear()
        for (i in items.indices) {
            notifyItemChanged(i, false)
        }
    }

    /**
     * Selects every file row: the same steps as the doc list's select-all button.
     */
    fun selectAll() {
        selectAllPending = true
        clearAllPending = false
        selectedPaths.clear()
        SelectAllTask(this).selectAll()
        for (i in items.indices) {
            if (items[i].typeFile != "FILE_NONE") selectedPaths.add(items[i].filePath)
            notifyItemChanged(i, false)
        }
    }

    /** Whether rows show their check boxes for picking. */
    var isCheckAble = false
        private set

    fun setCheckAble(value: Boolean) {
        isCheckAble = value
    }

    override fun getItemCount(): Int = items.size

    /**
     * Status is the view type. onCreateViewHolder inflates a file row for 1 and a header for any
     * other value.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].status
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FileViewHolder -> {
                // Xử lý chọn tất cả
                if (selectAllPending) {
                    // The checkbox set here is overwritten further down by the listMedia lookup,
                    // so the cache decides what is shown.
                    items[holder.absoluteAdapterPosition].selected = true
                    holder.binding.chooseView.checkReDraw = true
                }

                // Xử lý bỏ chọn tất cả
                if (clearAllPending) {
                    // While clearAllPending is set, every bound file row empties the whole shared
                    // listMedia map, not only its own entry.
                    App.getInstance().listMedia.clear()
                    items[holder.absoluteAdapterPosition].selected = false
                    holder.binding.chooseView.checkReDraw = false
                }

                val binding = holder.binding

                // Hiển thị icon theo loại file
                when (items[holder.absoluteAdapterPosition].typeFile) {
                    "FILE_AUDIO" -> binding.iconView.setImageResource(R.drawable.ic_music)
                    "FILE_ZIPS" -> binding.iconView.setImageResource(R.drawable.ic_zip)
                    else -> binding.iconView.setImageResource(R.drawable.ic_file)
                }

                // Cập nhật trạng thái checkbox từ cache
                binding.chooseView.checkReDraw =
                    App.getInstance().listMedia.containsKey(items[holder.absoluteAdapterPosition].filePath)

                // Hiển thị tên file
                binding.titleView.text = items[holder.absoluteAdapterPosition].fileName

                // Hiển thị thời gian và kích thước
                val extraInfo =
                    AppUtils.formatDateTime(items[holder.absoluteAdapterPosition].size) +
                            " / " +
                            AppUtils.formatFileSize(items[holder.absoluteAdapterPosition].dateModified)
                binding.subtitleView.text = extraInfo

                // Click để chọn/bỏ chọn
                binding.chooseView.setOnClickListener(SelectionClickListener(this, holder, position))

                // Click vào dòng item
                binding.rootLayout.setOnClickListener(
                    ClickAction(2, holder, this)
                )
            }

            is HeaderViewHolder -> {
                // Ẩn divider của header đầu tiên
                if (position == 0) {
                    // Both branches are set because recycled header views can carry GONE from an
                    // earlier bind.
                    holder.binding.divider.visibility = View.GONE
                } else {
                    holder.binding.divider.visibility = View.VISIBLE
                }
                holder.binding.titleText.text = items[holder.absoluteAdapterPosition].fileName
            }
        }
    }

    /**
     * Status 1 gives a file row. Any other status gives a header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, status: Int): RecyclerView.ViewHolder {
        return if (status == 1) {
            val binding = DataBindingUtil.inflate<ChooseItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_doc_file,
                parent,
                false
            )
            FileViewHolder(binding!!)
        } else {
            val binding = DataBindingUtil.inflate<HeaderDividerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_text_time,
                parent,
                false
            )
            HeaderViewHolder(binding!!)
        }
    }

    // ViewHolder cho file
    class FileViewHolder(val binding: ChooseItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ViewHolder cho header
    class HeaderViewHolder(val binding: HeaderDividerBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Interface cho click listeners
    interface FileClickListener {
        /**
         * Handles long clicks on a file row.
         */
        fun onItemLongClick(fileItem: FileItem)
        /**
         * Called when a row's selection changes.
         */
        fun onSelectionChanged()  // callback khi selection thay đổi
    }
}
