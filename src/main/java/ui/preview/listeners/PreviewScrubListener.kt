/*
 * Pauses the fragment's player as soon as a drag on the time bar starts; moving and releasing do
 * nothing, so playback is not resumed here.
 */
package ui.preview.listeners

import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.android.exoplayer2.ui.TimeBar

class PreviewScrubListener(
    private val fragment: PreviewVideoFragment
) : TimeBar.OnScrubListener {

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        fragment.player!!.pause()
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
    }
}
