package events

/**
 * Asks MainActivity to scan the device for one file type: 0 image, 1 video, 2 zip, 3 document,
 * 4 audio, 5 all of them.
 */
data class RecoverTypeEvent(val type: Int, val enabled: Boolean = true)
