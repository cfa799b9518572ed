package app.filequery

import app.model.FileItem

class ItemComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Kind 0 orders by size (the length, held in dateModified), largest first. A null
            // item counts as size 0.
            0 -> {
                val first = o1 as FileItem?
                val second = o2 as FileItem?
                return (second?.dateModified ?: 0L).compareTo(first?.dateModified ?: 0L)
            }

            else -> {
                // Any other kind orders by date (held in size), oldest first. Null items throw here.
                return (o1 as FileItem).size.compareTo((o2 as FileItem).size)
            }
        }
    }
}
