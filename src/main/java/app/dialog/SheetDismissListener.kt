/*
 * When the detail sheet closes, this re-enables the share fragment's cancel button.
 */
package app.dialog

class SheetDismissListener(private val shareFragment : FileShareFragment) : EventHandler.OnReadyListener {
    override fun onDismissed() {
        shareFragment.binding.cancelButton?.isEnabled=true
    }

}
