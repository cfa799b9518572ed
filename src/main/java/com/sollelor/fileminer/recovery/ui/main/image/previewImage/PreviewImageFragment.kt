/*
 * Shows one image full screen in a dialog. A FileItem is decoded from JSON in the arguments; its
 * path is loaded into the photo view with Glide and its name becomes the caption. A second button
 * passes the same item, re-encoded, to a details sheet. The window fills the screen on start, and
 * on resume a missing item sends the app home.
 */
package com.sollelor.fileminer.recovery.ui.main.image.previewImage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.PhotoPreviewBinding
import app.dialog.EventHandler
import listeners.DialogKeyListener
import app.model.FileItem
import app.ui.DialogBaseFragment

class PreviewImageFragment : DialogBaseFragment() {
    companion object {
        const val defaultValue: Int = 0
    }
    var eventHandler: EventHandler? = null
    /**
     * Kept as the text "null" rather than a null value, because a missing filePath becomes that
     * text through toString(); an item with no path leaves "null", so nothing is loaded.
     */
    var imagePath: String = "null"
    var fileInfo: FileItem? = null
    var imageBinding: PhotoPreviewBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        imageBinding = PhotoPreviewBinding.inflate(inflater)
        return imageBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.lastSortMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // Gson needs the TypeToken subclass to know the target type; the JSON is the string
            // stored under KEY_IMAGE_BUNDLE.
            fileInfo = Gson().fromJson<FileItem>(
                it.getString("KEY_IMAGE_BUNDLE"),
                ImageTypeToken().type
            )
            imagePath = fileInfo?.filePath.toString()
            // The item must carry a modification date
            fileInfo!!.dateModified!!.toLong()
            if (imagePath != "null") {
                imageBinding?.let { binding ->
                    Glide.with(binding.root).load(imagePath)
                        .into(binding.photoView)
                }
            }
            imageBinding?.captionText?.text = fileInfo?.fileName
        }

        imageBinding?.backImage?.setOnClickListener { dismiss() }

        // The details sheet of the file shown.
        imageBinding?.frontImage?.setOnClickListener {
            // A new sheet is built on each tap, with the current item as JSON under
            // KEY_DETAIL_FILE, and shown through the child manager so it belongs to this dialog.
            eventHandler = EventHandler().apply {
                arguments = Bundle().apply { putString("KEY_DETAIL_FILE", Gson().toJson(this@PreviewImageFragment.fileInfo)) }
            }
            eventHandler!!.show(childFragmentManager, "detailFile")
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        dialog?.let {
            // Runs before super.onStart(), which shows the dialog, so it opens at full screen
            // size.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.onStart()
    }

    class ImageTypeToken : TypeToken<FileItem?>()

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DialogKeyListener(this, 0))
        /**
         * The cast requires the host activity to be MainActivity.
         */
        if (fileInfo == null) {
            (requireActivity() as MainActivity).popToHome()
        }
    }
}
