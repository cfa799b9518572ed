/*
 * Shows the preview player's controls on each touch of the view it listens to. The player's
 * isPlaying picks whether pause or play is displayed, and the lock button, time bar and both time
 * texts appear together. A delayed runnable built from those views is rescheduled only while
 * playing.
 */
package ui.preview.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.applovin.impl.a.a.d_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment

class PlayerControlsTouchListener(
    private val fragment: PreviewVideoFragment,
    private val pauseButton: ImageView,
    private val playButton: ImageView,
    private val lockButton: ImageView,
    private val timeBar: DefaultTimeBar,
    private val positionText: TextView,
    private val durationText: TextView
) : View.OnTouchListener {

    /**
     * The last posted runnable, kept so the next touch can cancel it.
     */
    private var hideRunnable: Runnable? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Needs the fragment's player to be set; a null player throws before any view changes.
        val isPlaying = fragment.player!!.isPlaying
        if (isPlaying) {
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            // The lock button's visibility stands for the whole group, so the four views are shown
            // only when it is gone.
            if (lockButton.visibility == View.GONE) {
                lockButton.visibility = View.VISIBLE
                timeBar.visibility = View.VISIBLE
                positionText.visibility = View.VISIBLE
                durationText.visibility = View.VISIBLE
            }
            // A new runnable is posted on every touch while playing and the earlier pending one is
            // removed, so the controls hide 5000 ms after the latest touch.
            hideRunnable?.let { pauseButton.removeCallbacks(it) }
            val hide = d_2(pauseButton, lockButton, timeBar, positionText, durationText, 1)
            hideRunnable = hide
            pauseButton.postDelayed(hide, 5000L)
        } else {
            pauseButton.visibility = View.GONE
            playButton.visibility = View.VISIBLE
            if (lockButton.visibility == View.GONE) {
                lockButton.visibility = View.VISIBLE
                timeBar.visibility = View.VISIBLE
                positionText.visibility = View.VISIBLE
                durationText.visibility = View.VISIBLE
            }
        }

        // Not consuming the touch lets the view handle it as well.
        return false
    }
}
