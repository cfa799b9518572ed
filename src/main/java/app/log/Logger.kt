/*
 * Sends logging calls out to a set of trees. forest is itself a LogTree, and each of its methods
 * loops over the current trees array and passes the call on unchanged. trees is volatile, so each
 * loop walks whatever array it read when it started.
 */
package app.log

object Logger {

    /** Passes every call on to all planted trees. */
    @JvmField val forest = LogForest()

    /**
     * Empty at start, so calls through forest do nothing until trees is assigned.
     */
    @Volatile var trees = arrayOf<LogTree>()

    abstract class LogTree {
        private val tag = ThreadLocal<String>()

        abstract fun logDebug(message: String?, vararg args: Any?)

        abstract fun logWarning(t: Throwable?)

        abstract fun logInfo(message: String?, vararg args: Any?)

        abstract fun logError(t: Throwable?)

        abstract fun logFatal(t: Throwable?)
    }

    class LogForest : LogTree() {

        override fun logDebug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.logDebug(message, *args)
            }
        }

        override fun logWarning(t: Throwable?) {
            for (tree in trees) {
                tree.logWarning(t)
            }
        }

        override fun logInfo(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.logInfo(message, *args)
            }
        }

        override fun logError(t: Throwable?) {
            for (tree in trees) {
                tree.logError(t)
            }
        }

        override fun logFatal(t: Throwable?) {
            for (tree in trees) {
                tree.logFatal(t)
            }
        }

    }

}
