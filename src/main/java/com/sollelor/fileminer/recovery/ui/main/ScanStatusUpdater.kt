/*
 * Publishes the results of a file scan into a MainViewModel and the app-wide flags on
 * App.instance. update() first gives each chosen category a selection holding its file count, and
 * mode 5 also zeroes the five counters. It then clears the view model's collections and sets the
 * scanning and done flags. Next it pushes albums and lists for the chosen categories and marks
 * them scanned and no longer pending. It rebuilds the combined search list last, from all five
 * category lists. Album lists come through Ref.ObjectRef holders, so update uses whatever each
 * holder contains at call time.
 */
package com.sollelor.fileminer.recovery.ui.main

import com.sollelor.fileminer.recovery.App
import app.model.FileItem
import state.FileSelection
import kotlin.jvm.internal.Ref

// Modes 0..4 pick a single file category; mode 5 covers every category.
class ScanStatusUpdater(
    private val mode: Int,
    private val viewModel: MainViewModel,
    private val imageFiles: List<FileItem>,
    private val videoFiles: List<FileItem>,
    private val zipFiles: List<FileItem>,
    private val documentFiles: List<FileItem>,
    private val audioFiles: List<FileItem>,
    private val imageAlbums: Ref.ObjectRef<List<FileItem>>,
    private val videoAlbums: Ref.ObjectRef<List<FileItem>>,
    private val documentAlbums: Ref.ObjectRef<List<FileItem>>,
    private val audioAlbums: Ref.ObjectRef<List<FileItem>>,
    private val zipAlbums: Ref.ObjectRef<List<FileItem>>
) {
    /**
     * The order of steps matters: the combined list is built last so that it picks up the category
     * lists set just above it.
     */
    fun update() {
        if (mode == 0 || mode == 5) {
            viewModel.imageSelection.value = FileSelection(true, imageFiles.size)
        }
        if (mode == 1 || mode == 5) {
            viewModel.videoSelection.value = FileSelection(true, videoFiles.size)
        }
        if (mode == 2 || mode == 5) {
            viewModel.zipSelection.value = FileSelection(true, zipFiles.size)
        }
        if (mode == 3 || mode == 5) {
            viewModel.documentSelection.value = FileSelection(true, documentFiles.size)
        }
        if (mode == 4 || mode == 5) {
            viewModel.audioSelection.value = FileSelection(true, audioFiles.size)
        }
        // Only the all-category mode zeroes these counters, so a single-category run leaves the
        // other categories' counts untouched.
        if (mode == 5) {
            viewModel.zipCount = 0
            viewModel.audioCount = 0
            viewModel.documentCount = 0
            viewModel.videoCount = 0
            viewModel.imageCount = 0
        }
        viewModel.scannedFiles.clear()
        viewModel.allFiles.clear()
        viewModel.selectedFiles.clear()
        App.instance.scanResultsPublished = true
        // The flags always end up as opposites, and scanFinished decides which one is true.
        if (!viewModel.scanFinished) {
            viewModel.scanning.value = true
            viewModel.scanDone.value = false
        } else {
            viewModel.scanning.value = false
            viewModel.scanDone.value = true
        }
        if (mode == 0 || mode == 5) {
            // The holder's element is read once here, so an album list placed in the holder after
            // update returns is not shown.
            viewModel.imageAlbumsLive.value = imageAlbums.element
            viewModel.imageListState.value = imageFiles
            App.instance.imageScanned = true
            App.instance.imageScanPending = false
        }
        if (mode == 1 || mode == 5) {
            viewModel.videoAlbumsLive.value = videoAlbums.element
            viewModel.videoListState.value = videoFiles
            App.instance.videoScanned = true
            App.instance.videoScanPending = false
        }
        if (mode == 3 || mode == 5) {
            viewModel.documentAlbumsLive.value = documentAlbums.element
            viewModel.docListState.value = documentFiles
            App.instance.docScanned = true
            App.instance.docScanPending = false
        }
        if (mode == 4 || mode == 5) {
            viewModel.audioAlbumsLive.value = audioAlbums.element
            viewModel.audioListState.value = audioFiles
            App.instance.audioScanned = true
            App.instance.audioScanPending = false
        }
        // Mode 2 means zip here, as in the selection block at the top, even though this block
        // comes after audio.
        if (mode == 2 || mode == 5) {
            viewModel.zipAlbumsLive.value = zipAlbums.element
            viewModel.zipListState.value = zipFiles
            App.instance.zipScanned = true
            App.instance.zipScanPending = false
        }
        // Reads every category's list back from the view model, so a single-category run adds its
        // fresh list to the others' earlier values. For example, mode 1 with 3 new videos and 4
        // images kept from before gives 7.
        val allFiles = ArrayList<FileItem>()
        allFiles.addAll(viewModel.imageListState.value)
        allFiles.addAll(viewModel.videoListState.value)
        allFiles.addAll(viewModel.docListState.value)
        allFiles.addAll(viewModel.audioListState.value)
        allFiles.addAll(viewModel.zipListState.value)
        // resultCount always equals the size of the combined list, so the 7 from the example above
        // is both the count and the search list length.
        val size = allFiles.size
        viewModel.resultCount.value = size
        viewModel.searchListState.value = allFiles
    }
}
