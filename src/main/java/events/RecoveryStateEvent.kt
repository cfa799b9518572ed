package events

/**
 * Tells MainActivity that files of one type were recovered, so it reloads that recovered-files
 * folder: 1 video, 2 document, 3 audio, 4 zip, anything else pictures.
 */
data class RecoveryStateEvent(val type: Int, val active: Boolean = true)
