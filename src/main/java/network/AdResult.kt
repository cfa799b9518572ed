package network

/**
 * A network state change: success is true when a network became available, false when it was lost.
 */
data class AdResult(val success: Boolean)
