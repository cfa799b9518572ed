package com.sollelor.fileminer.recovery.ui.main.image.previewVideo

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.PlayerLayoutBinding
import app.dialog.EventHandler
import listeners.DialogKeyListener
import app.model.FileItem
import ui.preview.listeners.ButtonEnableCallback
import ui.preview.listeners.PlayerControlsTouchListener
import ui.preview.listeners.PreviewPlayerListener
import ui.preview.listeners.PreviewScrubListener
import app.ui.DialogBaseFragment
import java.io.File

/**
 * Full-screen dialog that plays one item from the JSON argument "KEY_VIDEO_AUDIO"; "FILE_AUDIO"
 * items use secondaryPlayerView, all others use playerView.
 */
class PreviewVideoFragment : DialogBaseFragment() {
    companion object {
        const val defaultValue: Int = 0
    }
    var eventHandler: EventHandler? = null
    /**
     * Stays "null" when the item or its path is null, since toString() on null yields "null"; no
     * player is then built.
     */
    var filePath: String = "null"
    var fileInfo:FileItem? = null
    var title = "null"
    var player: SimpleExoPlayer? = null
    lateinit var binding: PlayerLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerLayoutBinding.inflate(inflater)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        if(fileInfo?.typeFile != "FILE_VIDEO" || App.instance.viewMode != -1){
            if(fileInfo?.typeFile == "FILE_AUDIO"){
                App.instance.lastPosition
            }
        }
    }


    override fun onDestroyView() {
        // stop() and clearMediaItems() reset the player and its playlist, and release() frees its
        // codecs and threads, before the player views are emptied below.
        player?.apply {
            stop()
            clearMediaItems()
            release()
        }
        binding.playerView.clearFocus()
        binding.secondaryPlayerView.clearFocus()
        binding.playerView.removeAllViews()
        binding.secondaryPlayerView.removeAllViews()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while hidden, and onResume does not restart it.
        if(player != null) player!!.pause()
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DialogKeyListener(this, 1))
        if (fileInfo == null) (activity as MainActivity).popToHome()
    }


    override fun onStart() {
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            fileInfo = Gson().fromJson<FileItem>(it.getString("KEY_VIDEO_AUDIO"), VideoTypeToken().type)
            filePath = fileInfo?.filePath.toString()
            // The item must carry a modification date
            fileInfo!!.dateModified!!.toLong()
            title = fileInfo?.fileName.toString()


            @Suppress("DEPRECATION")
            if (filePath != "null") {
                val uri = Uri.fromFile(File(filePath))
                val builder = DefaultLoadControl.Builder().apply {
                    // Segments are 65536 bytes (64 × 1024); true trims allocated memory when the
                    // player resets.
                    setAllocator(DefaultAllocator(true, 65536))
                    // -1 is C.LENGTH_UNSET, so the byte target is computed from the selected
                    // tracks.
                    setTargetBufferBytes(-1)
                    // Buffer at least 10 s and at most 120 s ahead; 1 s is enough to start, or to
                    // resume after a rebuffer.
                    setBufferDurationsMs(
                        10000,
                        120000,
                        1000,
                        1000
                    )
                    // Loading continues up to the 10 s minimum even once the byte target is
                    // reached.
                    setPrioritizeTimeOverSizeThresholds(true)
                }
                val loadControl: DefaultLoadControl = builder.build()
                val renderersFactory = DefaultRenderersFactory(requireActivity())
                player = SimpleExoPlayer.Builder(requireActivity(), renderersFactory)
                    .setLoadControl(loadControl)
                    .setHandleAudioBecomingNoisy(true).build()

                // Both player views hold the same controls layout; take the one that will be
                // visible.
                val viewGroup: ConstraintLayout
                if(fileInfo?.typeFile == "FILE_AUDIO")
                    viewGroup = binding.secondaryPlayerView.findViewById<View>(R.id
                        .player_container_constraint) as ConstraintLayout
                else viewGroup = binding.playerView.findViewById<View>(R.id
                    .player_container_constraint) as ConstraintLayout
                // Touches the controls leave unhandled stop here, so they never reach the player view.
                viewGroup.setOnTouchListener { _, _ -> true }
                val exoProgress = viewGroup.findViewById<DefaultTimeBar>(R.id.exo_progress)!!
                val pause = viewGroup.findViewById<ImageView>(R.id.exo_pause)!!
                val play = viewGroup.findViewById<ImageView>(R.id.exo_play)!!
                val lock = viewGroup.findViewById<ImageView>(R.id.lock)!!
                val currentTime = viewGroup.findViewById<TextView>(R.id.exo_position)!!
                val endTime = viewGroup.findViewById<TextView>(R.id.exo_duration)!!
                // playWhenReady starts playback at once, so only the pause button shows at first.
                play.visibility = View.GONE
                if(fileInfo?.typeFile == "FILE_AUDIO"){
                    binding.secondaryPlayerView.player = player
                    binding.secondaryPlayerView.useController = true
                    // A timeout of 0 disables auto-hide; the no-argument Handler posts to the main
                    // thread's looper here.
                    android.os.Handler().postDelayed({
                        binding.secondaryPlayerView.controllerShowTimeoutMs = 0
                    }, 400)
                    binding.secondaryPlayerView.keepScreenOn = true
                    binding.secondaryPlayerView.controllerHideOnTouch = false
                }
                else{
                    binding.playerView.player = player
                    binding.playerView.useController = true
                    android.os.Handler().postDelayed({
                        binding.playerView.controllerShowTimeoutMs = 0
                    }, 400)
                    binding.playerView.keepScreenOn = true
                    binding.playerView.controllerHideOnTouch = false
                }

                // Playback begins once 1 s is buffered, as set in the load control above.
                val mediaItem = MediaItem.fromUri(uri)
                player?.setMediaItem(mediaItem)
                player?.prepare()
                player?.playWhenReady = true
                exoProgress.addListener(PreviewScrubListener(this))
                player?.addListener(PreviewPlayerListener(this,pause, play, lock, exoProgress,currentTime,endTime))
                viewGroup.findViewById<View>(2131363030)!!
                    .setOnTouchListener(PlayerControlsTouchListener(this, pause, play, lock, exoProgress, currentTime, endTime))
            }
            // This runs even without a path; INVISIBLE keeps the hidden view's layout space,
            // unlike GONE.
            fileInfo?.let {fileItem->
                if(fileItem.typeFile == "FILE_AUDIO"){
                    binding.secondaryPlayerView.visibility = View.VISIBLE
                    binding.playerView.visibility = View.INVISIBLE
                }
                else{
                    binding.secondaryPlayerView.visibility = View.INVISIBLE
                    binding.playerView.visibility = View.VISIBLE
                }
            }
            binding.thumbnail.setOnClickListener { dismiss() }
            // The details sheet; its button comes back when the sheet is dismissed.
            binding.artwork.setOnClickListener {
                binding.artwork.isEnabled = false
                eventHandler = EventHandler().apply {
                    arguments = Bundle().apply { putString("KEY_DETAIL_FILE", Gson().toJson(this@PreviewVideoFragment.fileInfo)) }
                    listener = ButtonEnableCallback(this@PreviewVideoFragment)
                }
                eventHandler!!.show(childFragmentManager, "detailFile")
            }
            binding.titleText.text = title
        }

    }

    class VideoTypeToken : TypeToken<FileItem?>()

}
