package adapter

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.sollelor.fileminer.recovery.R
import app.util.AppUtils
import java.io.File

/**
 * For type 0, first is the holder and second is the ImageAndVideoAdapter. For any other type, first
 * is the CategoryAdapter and second its FileViewHolder. A mismatch throws ClassCastException.
 */
class ActionClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val holder = first as RecyclerView.ViewHolder
                val select = second as ImageAndVideoAdapter
                // Chống click spam
                if (AppUtils.isRapidClick()) {
                    val item = holder as ImageAndVideoAdapter.MediaViewHolder
                    val list = select.items

                    // Nếu file tồn tại, mở preview
                    if (item.absoluteAdapterPosition < list.size && item.absoluteAdapterPosition >= 0 && File(
                            list[item.absoluteAdapterPosition].filePath
                        ).exists()
                    ) {
                        select.listener?.onItemSelected(list[item.absoluteAdapterPosition])
                    } else {
                        // File không tồn tại - hiển thị message
                        Toast.makeText(
                            select.context,
                            select.context.getText(R.string.file_not_exist),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            else -> {
                val adapter = first as CategoryAdapter
                val holder = second as CategoryAdapter.FileViewHolder
                // Báo item được click cho listener nếu có
                adapter.listener?.onItemClick(adapter.items[holder.absoluteAdapterPosition])
            }
        }
    }
}
