package app.filequery

import app.model.FileItem

class ItemComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Kind 0 orders by size, largest first. A null item counts as size 0.
            0 -> {
                val first = o1 as FileItem?
                val second = o2 as FileItem?
                return (second?.size ?: 0L).compareTo(first?.size ?: 0L)
            }

            else -> {
                // Any other kind orders by dateModified, oldest first. Null items throw here.
                return (o1 as FileItem).dateModified.compareTo((o2 as FileItem).dateModified)
            }
        }
    }
}
