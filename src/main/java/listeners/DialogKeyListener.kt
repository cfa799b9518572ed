package listeners

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment

/**
 * Back key of the preview dialogs: mode 0 the image preview, mode 1 the video/audio preview (its
 * playback is paused first). Back closes the preview; other keys go on to the dialog.
 */
class DialogKeyListener(private val fragment: DialogFragment, private val mode: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP && fragment.isAdded) {
            if (mode == 1) {
                (fragment as PreviewVideoFragment).player?.pause()
            }
            fragment.dismiss()
        }
        return true
    }
}
