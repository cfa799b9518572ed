package state

/**
 * Scan state of one file type: finished turns true once a scan of that type is done, and count is
 * how many files it found (-1 before any scan).
 */
data class FileSelection(val finished: Boolean, val count: Int)
