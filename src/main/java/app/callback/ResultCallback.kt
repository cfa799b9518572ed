package app.callback

/**
 * Called once a file operation (delete, move into or out of the vault) has finished.
 */
interface ResultCallback {
    fun onSuccess()
}
