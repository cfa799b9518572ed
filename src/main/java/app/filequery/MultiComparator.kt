package app.filequery

import app.model.FileItem

class MultiComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Kind 0 orders by size, smallest first. A null item counts as size 0.
        when (kind) {
            0 -> {
                val first = o1 as FileItem?
                val second = o2 as FileItem?
                return (first?.size ?: 0L).compareTo(second?.size ?: 0L)
            }

            // Only kind 0 is app code; the other kinds belonged to library comparators.
            else -> throw IllegalArgumentException("Unknown comparator kind $kind")
        }
    }
}
