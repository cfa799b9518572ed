/*
 * Drives the preview screen's loading and control UI from player state changes. On idle it hides
 * the progress bar, shows the subtitle text, turns off both player views' controllers and attaches
 * the Top and Bottom visibility listeners. On ready it hides the progress bar and the subtitle
 * text. After any state change, if the player is playing, the pause button and control views are
 * shown and a delayed runnable is rescheduled for 5000 ms. The other callbacks are empty.
 */
package ui.preview.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.applovin.impl.a.a.d_2
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.DefaultTimeBar

class PreviewPlayerListener(
    private val fragment: PreviewVideoFragment,
    private val pauseButton: ImageView,
    private val playButton: ImageView,
    private val lockButton: ImageView,
    private val timeBar: DefaultTimeBar,
    private val positionText: TextView,
    private val durationText: TextView
) : Player.Listener {

    /**
     * The single runnable pending on pauseButton, kept so it can be removed before the next post.
     */
    private var hideTask: Runnable? = null

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.subtitleText.visibility = View.VISIBLE
                // With useController false, neither view shows its built-in controller when
                // touched.
                fragment.binding.secondaryPlayerView.useController = false
                fragment.binding.playerView.useController = false
                fragment.binding.playerView.hideController()
                // Attached only in the idle branch, so each return to idle replaces both listeners
                // with new instances.
                fragment.binding.playerView.setControllerVisibilityListener(
                    TopControllerVisibilityListener(fragment)
                )
                fragment.binding.secondaryPlayerView.hideController()
                fragment.binding.secondaryPlayerView.setControllerVisibilityListener(
                    BottomControllerVisibilityListener(fragment)
                )
            }

            Player.STATE_BUFFERING -> {}
            Player.STATE_READY -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.subtitleText.visibility = View.GONE
            }

            Player.STATE_ENDED -> {}
        }

        // Nothing is hidden when the player is not playing; this branch only shows views, so a
        // paused player keeps whatever visibility was set earlier. A null player throws here.
        val isPlaying = fragment.player!!.isPlaying
        if (isPlaying) {
            pauseButton.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            lockButton.visibility = View.VISIBLE
            pauseButton.visibility = View.VISIBLE
            timeBar.visibility = View.VISIBLE
            positionText.visibility = View.VISIBLE
            durationText.visibility = View.VISIBLE
            // Posted on each state change while playing; an earlier pending post is removed first,
            // so only one runnable is pending.
            hideTask?.let { pauseButton.removeCallbacks(it) }
            pauseButton.postDelayed(
                d_2(
                    pauseButton,
                    lockButton,
                    timeBar,
                    positionText,
                    durationText,
                    1
                ).also { hideTask = it }, 5000L
            )
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Declared without override, so it is not a Player.Listener member and the player never calls
     * it through this listener.
     */
    fun onSeekProcessed() {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }
}
