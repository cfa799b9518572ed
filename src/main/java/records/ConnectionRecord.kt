package records

/**
 * One pooled connection: how often it was used and its stream slots.
 */
class ConnectionRecord {
    var count = 0
    var streams: Array<StreamSlot>? = null

    /** One stream of a connection: the data it holds and how often it was used. */
    class StreamSlot {
        var data: Any? = null
        var count = 0
    }
}
