/*
 * Rescans external storage for files of one type or of all types, and republishes the results on
 * MainViewModel. First it clears that type's selection, counters and lists, and raises the
 * scanning flag. Then it walks the storage root on the IO dispatcher through
 * getAllFilesTrashInDevice. It sorts the items into five lists by their typeFile string and builds
 * an album list for each, using the grouping that App.instance.sortType selects. Last, it hands
 * all ten lists to scanFileInDeviceSuccess on the Main dispatcher.
 */
package com.sollelor.fileminer.recovery.ui.main

import android.content.Context
import android.os.Environment

import app.model.FileItem

import com.sollelor.fileminer.recovery.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import state.FileSelection

/**
 * mode picks which type's state is reset: 0 images, 1 videos, 2 zips, 3 documents, 4 audio, 5 all
 * of them. Any other value resets none of them, though allFilesLive is still emptied.
 */
suspend fun MainViewModel.scanFileInDevice(mode: Int, context: Context) {
    // Mode 5 rescans every file type, so all counters start over
    if (mode == 5) {
        zipCount = 0
        audioCount = 0
        documentCount = 0
        videoCount = 0
        imageCount = 0
    }

    // These flags are set before the reset and the long walk, so observers see a scan in progress
    // for the whole run. Nothing in this function sets them back.
    scanning.value = true
    scanDone.value = false
    if (mode == 0 || mode == 5) {
        // Each per-type block clears the same five things: the selection, the observable count,
        // the plain counter, the file list and the album list. That type's screens then stay empty
        // until new results are delivered.
        imageSelection.value = FileSelection(false, -1)
        imageCountState.value = 0
        imageCount = 0
        imageFilesLive.value = arrayListOf()
        imageAlbumsLive.value = arrayListOf()
    }

    if (mode == 3 || mode == 5) {
        documentSelection.value = FileSelection(false, -1)
        documentCountState.value = 0
        documentCount = 0
        documentFilesLive.value = arrayListOf()
        documentAlbumsLive.value = arrayListOf()
    }

    if (mode == 1 || mode == 5) {
        videoSelection.value = FileSelection(false, -1)
        videoCountState.value = 0
        videoCount = 0
        videoAlbumsLive.value = arrayListOf()
        videoFilesLive.value = arrayListOf()
    }

    if (mode == 2 || mode == 5) {
        zipSelection.value = FileSelection(false, -1)
        zipFilesLive.value = arrayListOf()
        zipCountState.value = 0
        zipCount = 0
        zipAlbumsLive.value = arrayListOf()
    }

    if (mode == 4 || mode == 5) {
        audioSelection.value = FileSelection(false, -1)
        audioCountState.value = 0
        audioCount = 0
        audioFilesLive.value = arrayListOf()
        audioAlbumsLive.value = arrayListOf()
    }
    // This runs for every mode, including values outside 0 to 5, unlike the per-type resets above.
    allFilesLive.value = arrayListOf()

    // The walk starts from the root path of external storage and also receives mode.
    val dir = Environment.getExternalStorageDirectory().toString()
    // The scan finishes before any classification, so the UI gets nothing until every file has
    // been collected. The walk reads the disk, so it runs on the IO dispatcher.
    val deepScannedFiles = withContext(Dispatchers.IO) { getAllFilesTrashInDevice(dir, context, mode) }

    // Phân loại danh sách deepScannedFiles
    val listImgRm: ArrayList<FileItem>
    val listVideoRm: ArrayList<FileItem>
    val listAudioRm: ArrayList<FileItem>
    val listFileOtherRm: ArrayList<FileItem>
    val listZipRm: ArrayList<FileItem>

    listImgRm = arrayListOf()
    listVideoRm = arrayListOf()
    listAudioRm = arrayListOf()
    listFileOtherRm = arrayListOf()
    listZipRm = arrayListOf()
    // Each item lands in a list only when typeFile equals one of five exact strings. For example,
    // a "FILE_DOC" item goes to listFileOtherRm, while an item whose typeFile matches none of them
    // is dropped from every list.
    if (deepScannedFiles.isNotEmpty()) {
        for (file in deepScannedFiles) {
            if (file.typeFile == "FILE_IMAGE") {
                listImgRm.add(file)
            } else if (file.typeFile == "FILE_VIDEO") {
                listVideoRm.add(file)
            } else if (file.typeFile == "FILE_AUDIO") {
                listAudioRm.add(file)
            } else if (file.typeFile == "FILE_DOC") {
                listFileOtherRm.add(file)
            } else if (file.typeFile == "FILE_ZIPS") {
                listZipRm.add(file)
            }
        }
    }

    // These start empty, so they stay empty when sortType matches none of the three strings below.
    // In that case the file lists are still delivered, but without albums.
    var imgAlbumList: List<FileItem> = arrayListOf()
    var videoAlbumList: List<FileItem> = arrayListOf()
    var audioAlbumList: List<FileItem> = arrayListOf()
    var docAlbumList: List<FileItem> = arrayListOf()
    var zipAlbumList: List<FileItem> = arrayListOf()

    // Every branch calls one grouping function for all five lists, always with 0 as the third
    // argument. For example, TYPE_SORT_SIZE with sortAscending false calls groupBySize(list, true,
    // 0) for each type.
    if (App.instance.sortType == "TYPE_SORT_NAME") {
        // The grouping flag is the inverse of sortAscending: true here passes false.
        if (App.instance.sortAscending) {
            imgAlbumList = groupByInitial(listImgRm, false, 0)
            videoAlbumList = groupByInitial(listVideoRm, false, 0)
            audioAlbumList = groupByInitial(listAudioRm, false, 0)
            docAlbumList = groupByInitial(listFileOtherRm, false, 0)
            zipAlbumList = groupByInitial(listZipRm, false, 0)

        } else {
            imgAlbumList = groupByInitial(listImgRm, true, 0)
            videoAlbumList = groupByInitial(listVideoRm, true, 0)
            audioAlbumList = groupByInitial(listAudioRm, true, 0)
            docAlbumList = groupByInitial(listFileOtherRm, true, 0)
            zipAlbumList = groupByInitial(listZipRm, true, 0)

        }
    } else if (App.instance.sortType == "TYPE_SORT_TIME") {
        if (App.instance.sortAscending) {
            imgAlbumList = groupByDate(listImgRm, false, 0)
            videoAlbumList = groupByDate(listVideoRm, false, 0)
            audioAlbumList = groupByDate(listAudioRm, false, 0)
            docAlbumList = groupByDate(listFileOtherRm, false, 0)
            zipAlbumList = groupByDate(listZipRm, false, 0)
        } else {
            imgAlbumList = groupByDate(listImgRm, true, 0)
            videoAlbumList = groupByDate(listVideoRm, true, 0)
            audioAlbumList = groupByDate(listAudioRm, true, 0)
            docAlbumList = groupByDate(listFileOtherRm, true, 0)
            zipAlbumList = groupByDate(listZipRm, true, 0)
        }
    } else if (App.instance.sortType == "TYPE_SORT_SIZE") {
        if (App.instance.sortAscending) {
            imgAlbumList = groupBySize(listImgRm, false, 0)
            videoAlbumList = groupBySize(listVideoRm, false, 0)
            audioAlbumList = groupBySize(listAudioRm, false, 0)
            docAlbumList = groupBySize(listFileOtherRm, false, 0)
            zipAlbumList = groupBySize(listZipRm, false, 0)
        } else {
            imgAlbumList = groupBySize(listImgRm, true, 0)
            videoAlbumList = groupBySize(listVideoRm, true, 0)
            audioAlbumList = groupBySize(listAudioRm, true, 0)
            docAlbumList = groupBySize(listFileOtherRm, true, 0)
            zipAlbumList = groupBySize(listZipRm, true, 0)
        }
    }
    // Delivery moves to the Main dispatcher. All ten lists are passed whatever mode is, so
    // scanFileInDeviceSuccess receives mode to tell which ones apply. Its argument order differs
    // between the two groups: zip comes before documents among the file lists, but documents come
    // before audio and zip among the album lists.
    withContext(Dispatchers.Main) {
        // Chỉ cập nhật UI và trạng thái
        scanFileInDeviceSuccess(mode,listImgRm,listVideoRm,listZipRm,listFileOtherRm,listAudioRm,imgAlbumList,videoAlbumList,docAlbumList,audioAlbumList,zipAlbumList)
    }


}
