/*
 * Lays out a three-column grid: view type 1 takes one column, everything else the full row.
 */
package app.ui.image

import androidx.recyclerview.widget.GridLayoutManager
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment

class ImageSpanSizeLookup(private val fragment: ImageAndVideoFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // A null adapter yields null, which is not 1, so the item spans all 3 columns.
        return if (fragment.mediaAdapter.let { it?.getItemViewType(position) } == 1) 1 else 3
    }
}
