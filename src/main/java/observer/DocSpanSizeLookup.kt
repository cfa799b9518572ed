package observer

import androidx.recyclerview.widget.GridLayoutManager
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment

class DocSpanSizeLookup(private val fragment: DocFragment): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Kiểm tra kiểu của mục tại vị trí này
        val itemType = fragment.adapter?.getItemViewType(position)
        // View type 1 spans two columns. All others take one, including when the adapter is null.
        return if (itemType == 1)  2 else  1
    }
}
