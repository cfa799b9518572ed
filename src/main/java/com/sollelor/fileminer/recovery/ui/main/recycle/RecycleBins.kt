package com.sollelor.fileminer.recovery.ui.main.recycle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment

/*
 * The recovered-files lists behind the Recycle tiles: the recovered photos and videos are the
 * image/video grid with recycle types 6 and 5, the recovered audio and documents the document list
 * with types 8 and 7 (the same pairs LanguageChangeObserver opens).
 */

fun GalleryFragmentBin(): Fragment = ImageAndVideoFragment().apply {
    arguments = bundleOf("BUNDLE_IMAGE_VIDEO" to 0, "BUNDLE_RECYCLE_IMAGE_VIDEO" to 6)
}

fun VideoFragmentBin(): Fragment = ImageAndVideoFragment().apply {
    arguments = bundleOf("BUNDLE_IMAGE_VIDEO" to 1, "BUNDLE_RECYCLE_IMAGE_VIDEO" to 5)
}

fun AudioBinFragment(): Fragment = DocFragment().apply {
    arguments = bundleOf("BUNDLE_DOC_AUDIO_ZIP" to 3, "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 8)
}

fun DocFragmentBin(): Fragment = DocFragment().apply {
    arguments = bundleOf("BUNDLE_DOC_AUDIO_ZIP" to 2, "BUNDLE_RECYCLE_DOC_AUDIO_ZIP" to 7)
}

/**
 * Opens a list screen at its navigation destination with the fragment's arguments; navigation
 * needs no tag.
 */
fun openFragment(activity: AppCompatActivity, fragment: Fragment, tag: String) {
    val destination = when (fragment) {
        is ImageAndVideoFragment -> R.id.imageVideoFragment
        is DocFragment -> R.id.docFragment
        else -> return
    }
    (activity as MainActivity).navigateWithAnim(destination, fragment.arguments)
}
