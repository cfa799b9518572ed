/*
 * Holds the state a file-recovery UI reads: many StateFlow, SharedFlow, Channel and LiveData
 * fields that screens collect, plus the methods that fill them. Long work runs in viewModelScope
 * coroutines, mostly on Dispatchers.Default or IO, and most of it hands results back by emitting
 * to a flow or posting to a LiveData. The recursive walker getAllFilesTrashInDevice sorts hidden
 * and app-data files by kind while raising shared counters and path flows, and rescanDeviceFiles
 * stores what it returns in scannedFiles; the audio, document, image, video and zip loaders list
 * only the app's own files directory. The three groupBy methods turn a flat FileItem list into a
 * sorted list with header items inserted, and sortFiles, filterFiles and groupFiles deliver it on
 * groupEventsFlow. ScanStatusUpdater and the app.filequery tasks receive this instance, so they
 * can write their results back into these fields.
 */
package com.sollelor.fileminer.recovery.ui.main

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import app.filebrowser.FileUtils
import events.SingleLiveEvent
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import events.RecoverTypeEvent
import events.RecoveryStateEvent
import app.log.Logger
import app.model.Album
import app.model.AlbumEntry
import app.model.FileItem
import app.ui.DisposableViewModel
import app.util.AppUtils
import app.util.ScopedStorage
import kotlin.jvm.internal.Ref
import state.FileSelection
import state.ScanEvent

/**
 * repository supplies getFilesStored, getAllFilesStored, getPhotoFiles and openFile to the loaders
 * below, and FileUtils is also used statically for its isDocument and isArchive name tests.
 */
class MainViewModel(
    val repository: FileUtils,
    fileProperties: ScopedStorage
) : DisposableViewModel() {

    /**
     * Buffered channel read through pathFlow via receiveAsFlow, so each sent path goes to only one
     * collector, and sends up to the default buffer size do not wait for a reader.
     */
    val pathChannel = Channel<String>(Channel.BUFFERED)
    val pathFlow = pathChannel.receiveAsFlow()

    /**
     * The five per-type counters start at -1; getAllFilesTrashInDevice only emits a
     * pre-incremented field into them, so any value it writes is 1 or more.
     */
    val imageCountState = MutableStateFlow(-1)
    val imageCountFlow = imageCountState.asStateFlow()

    val videoCountState = MutableStateFlow(-1)
    val videoCountFlow = videoCountState.asStateFlow()

    val audioCountState = MutableStateFlow(-1)
    val audioCountFlow = audioCountState.asStateFlow()

    val documentCountState = MutableStateFlow(-1)
    val documentCountFlow = documentCountState.asStateFlow()

    val zipCountState = MutableStateFlow(-1)
    val zipCountFlow = zipCountState.asStateFlow()

    val fileSelectionState = MutableStateFlow(FileSelection(false, -1))
    val fileSelectionFlow = fileSelectionState.asStateFlow()

    val albumSelectionState = MutableStateFlow(FileSelection(false, -1))
    val albumSelectionFlow = albumSelectionState.asStateFlow()

    val photoSelectionState = MutableStateFlow(FileSelection(false, -1))
    val photoSelectionFlow = photoSelectionState.asStateFlow()

    val zipSelectionState = MutableStateFlow(FileSelection(false, -1))
    val zipSelectionFlow = zipSelectionState.asStateFlow()

    val docSelectionState = MutableStateFlow(FileSelection(false, -1))
    val docSelectionFlow = docSelectionState.asStateFlow()

    /**
     * Set true for the length of loadFilesFromStorage and loadAllFiles and back to false once the
     * repository call has returned.
     */
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * Like every MutableSharedFlow created here, it has no replay and no buffer, so emit suspends
     * until each current collector has taken the value, and a value emitted with no collector is
     * lost.
     */
    val albumEventsState = MutableSharedFlow<Any>()
    val albumEventsFlow = albumEventsState.asSharedFlow()

    /**
     * Each ...LiveRead field is the same object as the field just above it, under a second name
     * with the same mutable type.
     */
    val albumFilesLive = MutableLiveData<List<Album>>()
    val albumFilesLiveRead: MutableLiveData<List<Album>> = albumFilesLive

    val albumListLive = MutableLiveData<List<Album>>()
    val albumListLiveRead: MutableLiveData<List<Album>> = albumListLive

    val albumPhotosLive = MutableLiveData<List<Album>>()
    val albumPhotosLiveRead: MutableLiveData<List<Album>> = albumPhotosLive

    /**
     * Fed by getAllFilesTrashInDevice with the sum of the five counters after each candidate file,
     * so unlike the per-type states it can read 0 when the first candidate matches no kind.
     */
    val totalCountState = MutableStateFlow(-1)
    val totalCountFlow = totalCountState.asStateFlow()

    val sortedFilesFlow = MutableStateFlow<List<FileItem>?>(null).asStateFlow()
    val filteredFilesFlow = MutableStateFlow<List<FileItem>?>(null).asStateFlow()

    val sortEventsState = MutableSharedFlow<Any>()
    val sortEventsFlow = sortEventsState.asSharedFlow()

    val scanEvents = SingleLiveEvent<ScanEvent>()

    /**
     * Both loadFilesFromStorage and loadAllFiles target allFilesLive, so an observer sees the
     * value of whichever repository call posted last.
     */
    val allFilesLive = MutableLiveData<List<AlbumEntry>>()
    val recentFilesLive = MutableLiveData<List<AlbumEntry>>()
    val deletedFilesLive = MutableLiveData<List<AlbumEntry>>()
    val photoFilesLive = MutableLiveData<List<AlbumEntry>>()
    val trashFilesLive = MutableLiveData<List<AlbumEntry>>()
    /**
     * These five per-type lists are filled by the load...Files methods from context.filesDir, not
     * by the device walker.
     */
    val imageFilesLive = MutableLiveData<List<AlbumEntry>>()
    val videoFilesLive = MutableLiveData<List<AlbumEntry>>()
    val audioFilesLive = MutableLiveData<List<AlbumEntry>>()
    val documentFilesLive = MutableLiveData<List<AlbumEntry>>()
    val zipFilesLive = MutableLiveData<List<AlbumEntry>>()
    val recoveredFilesLive = MutableLiveData<List<AlbumEntry>>()

    val scanResultLive = MutableLiveData<List<Album>>()

    /**
     * Carries Pair(target, grouped list) from sortFiles, filterFiles and groupFiles; target passes
     * through untouched, so collectors can tell which list a result is meant for.
     */
    val groupEventsState = MutableSharedFlow<Pair<Int, List<FileItem>>>()
    val groupEventsFlow = groupEventsState.asSharedFlow()

    val imagesGroupState = MutableStateFlow<List<FileItem>?>(null)
    val imagesGroupFlow = imagesGroupState.asStateFlow()
    val videosGroupState = MutableStateFlow<List<FileItem>?>(null)
    val videosGroupFlow = videosGroupState.asStateFlow()
    val audiosGroupState = MutableStateFlow<List<FileItem>?>(null)
    val audiosGroupFlow = audiosGroupState.asStateFlow()
    val documentsGroupState = MutableStateFlow<List<FileItem>?>(null)
    val documentsGroupFlow = documentsGroupState.asStateFlow()
    val zipsGroupState = MutableStateFlow<List<FileItem>?>(null)
    val zipsGroupFlow = zipsGroupState.asStateFlow()
    val albumsGroupState = MutableStateFlow<List<FileItem>?>(null)
    val albumsGroupFlow = albumsGroupState.asStateFlow()
    val recentGroupState = MutableStateFlow<List<FileItem>?>(null)
    val recentGroupFlow = recentGroupState.asStateFlow()
    val deletedGroupState = MutableStateFlow<List<FileItem>?>(null)
    val deletedGroupFlow = deletedGroupState.asStateFlow()
    val photosGroupState = MutableStateFlow<List<FileItem>?>(null)
    val photosGroupFlow = photosGroupState.asStateFlow()
    val allGroupState = MutableStateFlow<List<FileItem>?>(null)
    val allGroupFlow = allGroupState.asStateFlow()
    val trashGroupState = MutableStateFlow<List<FileItem>?>(null)
    val trashGroupFlow = trashGroupState.asStateFlow()
    val recoveredGroupState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredGroupFlow = recoveredGroupState.asStateFlow()
    val selectedGroupState = MutableStateFlow<List<FileItem>?>(null)
    val selectedGroupFlow = selectedGroupState.asStateFlow()
    val searchGroupState = MutableStateFlow<List<FileItem>?>(null)
    val searchGroupFlow = searchGroupState.asStateFlow()
    val sortedGroupState = MutableStateFlow<List<FileItem>?>(null)
    val sortedGroupFlow = sortedGroupState.asStateFlow()

    /**
     * Each path state holds the path of the last file the walker added for that kind, so a
     * collector sees the scan move through the device.
     */
    val imagePathState = MutableStateFlow("")
    val imagePathFlow = imagePathState.asStateFlow()

    val videoPathState = MutableStateFlow("")
    val videoPathFlow = videoPathState.asStateFlow()

    val documentPathState = MutableStateFlow("")
    val documentPathFlow = documentPathState.asStateFlow()

    val audioPathState = MutableStateFlow("")
    val audioPathFlow = audioPathState.asStateFlow()

    val zipPathState = MutableStateFlow("")
    val zipPathFlow = zipPathState.asStateFlow()

    /**
     * Replaced as a whole at the end of each rescanDeviceFiles run; a file the walker added under
     * several kinds stays in it several times.
     */
    val scannedFiles = ArrayList<FileItem>()

    val selectedItemsState = MutableStateFlow<List<FileItem>?>(null)
    val selectedItemsFlow = selectedItemsState.asStateFlow()

    val pendingState = MutableStateFlow(false)
    val pendingFlow = pendingState.asStateFlow()

    val copyEventsState = MutableSharedFlow<Any>()
    val copyEventsFlow = copyEventsState.asSharedFlow()

    val deleteEventsState = MutableSharedFlow<Any>()
    val deleteEventsFlow = deleteEventsState.asSharedFlow()

    val recoveredImagesState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredImagesFlow = recoveredImagesState.asStateFlow()
    val recoveredVideosState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredVideosFlow = recoveredVideosState.asStateFlow()
    val recoveredAudiosState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredAudiosFlow = recoveredAudiosState.asStateFlow()
    val recoveredDocumentsState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredDocumentsFlow = recoveredDocumentsState.asStateFlow()
    val recoveredZipsState = MutableStateFlow<List<FileItem>?>(null)
    val recoveredZipsFlow = recoveredZipsState.asStateFlow()

    /**
     * Both lists are cleared at the start of loadFilesFromStorage, before the repository reloads
     * allFilesLive.
     */
    val allFiles = ArrayList<FileItem>()
    val selectedFiles = ArrayList<FileItem>()
    val albumNamesEvent: SingleLiveEvent<List<String>> = SingleLiveEvent()

    val toastEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val recoverEvent = SingleLiveEvent<Int>()
    val messageEvent = SingleLiveEvent<String>()
    val deleteEvent = SingleLiveEvent<Int>()
    val progressEvent = SingleLiveEvent<Int>()
    val copyEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val moveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Running totals that getAllFilesTrashInDevice raises at every level of its recursion and
     * publishes through the matching count states.
     */
    var imageCount = 0
    var documentCount = 0
    var audioCount = 0
    var zipCount = 0
    var videoCount = 0

    /**
     * scanFinished is cleared for each entry the walker visits and set at the end of every walker
     * call, nested ones included; pendingFlag follows pendingState during rescanDeviceFiles.
     */
    var scanFinished = false
    var pendingFlag = false

    /**
     * scanning is true while a device scan runs; scanDone turns true once its results are
     * published (ScanStatusUpdater).
     */
    val scanning = MutableStateFlow(false)
    val scanDone = MutableStateFlow(false)

    /** Per-type scan state: finished, and how many files were found. */
    val imageSelection = MutableStateFlow(FileSelection(false, -1))
    val videoSelection = MutableStateFlow(FileSelection(false, -1))
    val audioSelection = MutableStateFlow(FileSelection(false, -1))
    val documentSelection = MutableStateFlow(FileSelection(false, -1))
    val zipSelection = MutableStateFlow(FileSelection(false, -1))

    /** Per-type scan results grouped under headers by App.sortType. */
    val imageAlbumsLive = MutableLiveData<List<FileItem>>()
    val videoAlbumsLive = MutableLiveData<List<FileItem>>()
    val audioAlbumsLive = MutableLiveData<List<FileItem>>()
    val documentAlbumsLive = MutableLiveData<List<FileItem>>()
    val zipAlbumsLive = MutableLiveData<List<FileItem>>()

    /** Per-type scan results; MainActivity keeps copies and saves them across recreation. */
    val imageListState = MutableStateFlow<List<FileItem>>(emptyList())
    val imageListFlow = imageListState.asStateFlow()
    val videoListState = MutableStateFlow<List<FileItem>>(emptyList())
    val videoListFlow = videoListState.asStateFlow()
    val audioListState = MutableStateFlow<List<FileItem>>(emptyList())
    val audioListFlow = audioListState.asStateFlow()
    val docListState = MutableStateFlow<List<FileItem>>(emptyList())
    val docListFlow = docListState.asStateFlow()
    val zipListState = MutableStateFlow<List<FileItem>>(emptyList())
    val zipListFlow = zipListState.asStateFlow()

    /** All scan results of every type together, the list the search looks through. */
    val searchListState = MutableStateFlow<List<FileItem>>(emptyList())
    val searchResultsFlow = searchListState.asStateFlow()
    val resultCount = MutableStateFlow(-1)

    /** True while a scan runs, so MainActivity re-runs it after being recreated. */
    val reloadState = MutableStateFlow(false)
    val reloadFlow = reloadState.asStateFlow()

    /** Scan requests from the Recover screen; MainActivity answers each with scanFiles. */
    val recoverEvents = MutableSharedFlow<RecoverTypeEvent>()
    val scanRequestFlow = recoverEvents.asSharedFlow()

    /** Files of one type were recovered; MainActivity reloads that recovered-files folder. */
    val recoveryState = MutableSharedFlow<RecoveryStateEvent>()

    /** Paths picked on the photo/video screen for export to an album. */
    val exportFiles = MutableLiveData<List<String>>()
    val recoveryStateFlow = recoveryState.asSharedFlow()

    /** Emitted by MainActivity when the app that AppUtils.openFile started returns (request code 60). */
    val fileViewerReturned = MutableSharedFlow<Boolean>()

    /** Posted true each time a device scan has published its results. */
    val scanLive = MutableLiveData<Boolean>()
    val pickerLive = MutableLiveData<List<FileItem>>()

    /** Count of the recovered-files folder CacheLoadTask listed last. */
    val totalCount = MutableLiveData<Int>()

    /** Vault or MediaStore files sorted under headers (the app.filequery sort tasks). */
    val sortedFiles = MutableLiveData<List<AlbumEntry>>()

    /** Photo and video folders of the device, "new album" first (Photo/VideoAlbumLoader). */
    val photoAlbums = MutableLiveData<List<Album>>()
    val videoAlbums = MutableLiveData<List<Album>>()

    /** Export (CopyFilesTask): number of the file being moved, its target path, disk full, result. */
    val copyIndex = MutableLiveData<Int>()
    val copyingPath = MutableLiveData<String>()
    val storageFull = MutableLiveData<Boolean>()
    val exportResult = MutableLiveData<Boolean>()

    /** Outcome of a delete run (DeleteFilesResultCoroutine). */
    val deleteResultFlow = MutableSharedFlow<Boolean>()

    /** The document/audio/archive list the doc screen shows, sent again after a delete. */
    val fileData = MutableSharedFlow<List<FileItem>>()

    /** Posted by BaseFragment when an interstitial has finished. */
    private val scanCompleted = MutableLiveData<Boolean>()

    /**
     * Returns the private field itself as MutableLiveData, so callers can observe it and also post
     * to it.
     */
    fun getScanCompleted(): MutableLiveData<Boolean> = scanCompleted

    /**
     * Scans the device for one type (0 image, 1 video, 2 zip, 3 document, 4 audio) or all (5).
     */
    fun scanFiles(context: Context, type: Int) {
        // Set before the launch, so a recreated activity already sees a running scan even if the
        // coroutine has not started; scanFileInDeviceSuccess sets it back to false.
        reloadState.value = true
        // viewModelScope runs on the main dispatcher by default, so scanFileInDevice starts on the
        // main thread and is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            scanFileInDevice(type, context)
        }
    }

    /**
     * Publishes a finished scan; the lists come in the walker's type order, images first.
     */
    fun scanFileInDeviceSuccess(
        mode: Int,
        images: List<FileItem>,
        videos: List<FileItem>,
        zips: List<FileItem>,
        documents: List<FileItem>,
        audios: List<FileItem>,
        imageAlbums: List<FileItem>,
        videoAlbums: List<FileItem>,
        documentAlbums: List<FileItem>,
        audioAlbums: List<FileItem>,
        zipAlbums: List<FileItem>
    ) {
        // Argument order matters: the file lists go images, videos, zips, documents, audios, while
        // the album lists go image, video, document, audio, zip, the same order as this method's
        // own parameters.
        ScanStatusUpdater(
            mode, this, images, videos, zips, documents, audios,
            objectRef(imageAlbums), objectRef(videoAlbums), objectRef(documentAlbums),
            objectRef(audioAlbums), objectRef(zipAlbums)
        ).update()
        // Both are direct value writes; a LiveData value may only be set on the main thread, so
        // this method must be called there.
        reloadState.value = false
        scanLive.value = true
    }

    /**
     * Wraps a list in a Kotlin Ref.ObjectRef, the mutable holder type ScanStatusUpdater takes for
     * its album arguments.
     */
    private fun objectRef(list: List<FileItem>): Ref.ObjectRef<List<FileItem>> {
        val ref = Ref.ObjectRef<List<FileItem>>()
        ref.element = list
        return ref
    }

    /**
     * Groups entries into albums by albumName in first-seen order, behind a leading localized "new
     * album" album that starts with no entries.
     */
    fun buildAlbumGroups(
        filesForAlbumGroup: List<AlbumEntry>
    ): ArrayList<Album> {
        val filesGroupedToAlbums = ArrayList<Album>()

        if (filesForAlbumGroup.size > 0) {
            val filesSubList = ArrayList<AlbumEntry>()
            // The placeholder always comes first with an empty path; an entry whose albumName
            // equals that localized text is matched by the loop below and lands in it.
            filesGroupedToAlbums.add(
                Album(
                    App.getContext().resources.getString(R.string.new_album),
                    "",
                    filesSubList
                )
            )
            // Linear search over the albums built so far, so the cost grows with entries times
            // distinct albums. Example: albumNames A, B, A give [new album (0 entries), A (2), B
            // (1)], and each album's path is the filePath of the entry that created it.
            for (file in filesForAlbumGroup) {
                var indx = -1
                val groupFilesAlbumsSize = filesGroupedToAlbums.size
                for (i in 0 until groupFilesAlbumsSize) {
                    if (filesGroupedToAlbums[i].name == file.albumName) {
                        indx = i
                        break
                    }
                }
                if (indx == -1) {
                    val fileGroup = ArrayList<AlbumEntry>()
                    fileGroup.add(file)
                    filesGroupedToAlbums.add(
                        Album(
                            file.albumName,
                            file.file.filePath,
                            fileGroup
                        )
                    )
                } else {
                    // Album.entries is added to in place; every album built here is given its own
                    // ArrayList, so these adds go into the lists created above.
                    filesGroupedToAlbums[indx].entries.add(file)
                }
            }
        } else {
            // With no entries the result is still one album, the placeholder, but its path is the
            // literal text "null" instead of the empty path used above.
            val filesGroup = ArrayList<AlbumEntry>()
            filesGroupedToAlbums.add(
                Album(
                    App.getContext().resources.getString(R.string.new_album),
                    "null",
                    filesGroup
                )
            )
        }
        return filesGroupedToAlbums
    }

    /**
     * Sorts by file name and inserts a header FileItem(initial) before the items of each
     * upper-cased first letter. start == 1 drops items whose file is gone from disk; null entries,
     * items with a null typeFile or name, and FILE_NONE items are left out.
     */
    fun groupByInitial(
        listToFindHeader: List<FileItem?>,
        descendOrder: Boolean,
        start: Int
    ): ArrayList<FileItem> {
        var count = 0
        val filtered = ArrayList<FileItem>()
        val viewsSubList = ArrayList<FileItem>()
        // Nulls are dropped first, so the comparators below never see a null item.
        if (listToFindHeader.size > 0) {
            for (i in 0 until listToFindHeader.size) {
                val v = listToFindHeader[i]
                if (v != null) viewsSubList.add(v)
            }
        }
        if (viewsSubList.isNotEmpty()) {
            // Names are compared upper-cased, so "apple" and "Avocado" sort together and share
            // the "A" header.
            if (!descendOrder) Collections.sort(
                viewsSubList,
                Comparator<FileItem> { lhs, rhs -> compareValues(lhs.fileName?.uppercase(Locale.ROOT), rhs.fileName?.uppercase(Locale.ROOT)) })
            else Collections.sort(
                viewsSubList,
                Collections.reverseOrder(Comparator<FileItem> { lhs, rhs -> compareValues(lhs.fileName?.uppercase(Locale.ROOT), rhs.fileName?.uppercase(Locale.ROOT)) }))

            // The map is used only within this call, as a set of the initials that already have a
            // header.
            val map = ConcurrentHashMap<String, String>()
            val size = viewsSubList.size
            // only the first header is remembered; later initials are tracked in the map
            var lastHeader = ""
            // Example, ascending: banana, Apple, avocado, cherry sort to Apple, avocado, banana,
            // cherry and come out as A, Apple, avocado, B, banana, C, cherry; descending gives C,
            // cherry, B, banana, A, avocado, Apple.
            for (i in 0 until size) {
                if (i < viewsSubList.size) {
                    if (start == 1) {
                        if (!File(viewsSubList[i].filePath).exists()) {
                            continue
                        }
                    }

                    val item = viewsSubList[i]
                    val name = item.fileName
                    if (item.typeFile != null && name != null && item.typeFile != "FILE_NONE") {
                        // count lets only the first qualifying item create the first header; items
                        // skipped by the existence check or the type test do not use it up.
                        if (count == 0 && i < viewsSubList.size) {
                            lastHeader = name.substring(0, 1).uppercase(Locale.ROOT)
                            filtered.add(FileItem(lastHeader))
                            count = 1
                        }
                        if (i < viewsSubList.size) {
                            // A name that starts with the first header needs no new header; for
                            // any other initial, the map keeps it to a single header even if that
                            // initial shows up again.
                            if (!name.uppercase(Locale.ROOT).startsWith(lastHeader)) {
                                val initial = name.substring(0, 1).uppercase(Locale.ROOT)
                                if (!map.containsKey(initial)) {
                                    filtered.add(FileItem(initial))
                                    map[initial] = initial
                                }
                            }
                        }
                        if (i < viewsSubList.size) {
                            // A fresh FileItem is built from the item's fields, so later changes
                            // to the result's fields do not touch the objects in the caller's
                            // list.
                            filtered.add(
                                FileItem(
                                    item.file,
                                    item.selected,
                                    item.typeFile,
                                    item.size,
                                    item.filePath,
                                    name,
                                    item.dateModified
                                )
                            )
                        }
                    }
                }
            }
        }
        return filtered
    }

    /**
     * Sorts by dateModified, which the FileItem constructors in this file fill with file.length(),
     * and inserts up to three size headers with status = 0, each created once through the map.
     */
    fun groupBySize(
        listToFindHeader: List<FileItem?>,
        descendOrder: Boolean,
        start: Int
    ): ArrayList<FileItem> {
        val filtered = ArrayList<FileItem>()
        val viewsSubList = ArrayList<FileItem>()

        if (listToFindHeader.size > 0) {
            for (i in 0 until listToFindHeader.size) {
                val v = listToFindHeader[i]
                if (v != null) viewsSubList.add(v)
            }
        }
        if (viewsSubList.size > 0) {
            if (!descendOrder) Collections.sort(
                viewsSubList,
                Comparator<FileItem> { lhs, rhs -> lhs.dateModified.compareTo(rhs.dateModified) })
            else Collections.sort(
                viewsSubList,
                Collections.reverseOrder(Comparator<FileItem> { lhs, rhs -> lhs.dateModified.compareTo(rhs.dateModified) }))

            val map = ConcurrentHashMap<String, String>()
            val size = viewsSubList.size
            // Example, ascending: values 500000, 2000000, 20000000 give <= 1MB, item, <= 10MB,
            // item, > 10MB, item; descending reverses the header order, because each header is
            // added when its first member is reached.
            for (i in 0 until size) {
                // With start == 1 the existence check runs before the FILE_NONE test; any other
                // start skips the disk check.
                if (i < viewsSubList.size && (start != 1 || File(viewsSubList[i].filePath).exists())) {
                    if (i < viewsSubList.size) {
                        if (viewsSubList[i].typeFile == "FILE_NONE") {
                            continue
                        }
                    }

                    // Boundaries: 1048576 bytes (1024 × 1024) or less go under "<= 1MB", 1048577
                    // to 10485760 under "<= 10MB", anything larger under "> 10MB"; a negative
                    // value also lands under "<= 1MB".
                    if (i < viewsSubList.size && viewsSubList[i].dateModified <= 1048576L) {
                        if (!map.containsKey("<= 1MB")) {
                            map["<= 1MB"] = "<= 1MB"
                            filtered.add(FileItem("<= 1MB", status = 0))
                        }
                    } else if (i < viewsSubList.size && viewsSubList[i].dateModified in 1048577L..10485760L) {
                        if (!map.containsKey("<= 10MB")) {
                            map["<= 10MB"] = "<= 10MB"
                            filtered.add(FileItem("<= 10MB", status = 0))
                        }
                    } else if (i < viewsSubList.size && viewsSubList[i].dateModified > 10485760L) {
                        if (!map.containsKey("> 10MB")) {
                            map["> 10MB"] = "> 10MB"
                            filtered.add(FileItem("> 10MB", status = 0))
                        }
                    }
                    // This adds the input object itself. groupByInitial and groupByDate add new
                    // FileItem instances built from the item's fields.
                    if (i < viewsSubList.size) filtered.add(viewsSubList[i])
                }
            }
        }

        return filtered
    }

    /**
     * Sorts by size, which holds the modification time in seconds, and inserts a FileItem(size,
     * label) header before each new day, labelled with the localized today or yesterday text or
     * with a formatted date.
     */
    fun groupByDate(
        listToFindHeader: List<FileItem?>,
        descendOrder: Boolean,
        start: Int
    ): ArrayList<FileItem> {
        var count = 0
        val filtered = ArrayList<FileItem>()
        val viewsSubList = ArrayList<FileItem>()

        if (listToFindHeader.size > 0) {
            for (i in 0 until listToFindHeader.size) {
                val v = listToFindHeader[i]
                if (v != null) viewsSubList.add(v)
            }
        }
        if (viewsSubList.size > 0) {
            // The sort compares the modification times, so items of one day stay together and the
            // days come in chronological order.
            if (!descendOrder) Collections.sort(
                viewsSubList,
                Comparator<FileItem> { lhs, rhs -> lhs.size.compareTo(rhs.size) })
            else Collections.sort(
                viewsSubList,
                Collections.reverseOrder(Comparator<FileItem> { lhs, rhs -> lhs.size.compareTo(rhs.size) }))

            val map = ConcurrentHashMap<String?, String?>()
            // formatDate takes seconds, matching size, which the loaders store as lastModified()
            // / 1000.
            val today = AppUtils.formatDate(System.currentTimeMillis() / 1000)
            // Yesterday is taken as exactly 24 hours before now and converted to seconds before
            // formatting, so it names the calendar day of that instant.
            val yesterday = AppUtils.formatDate((System.currentTimeMillis() - 24 * 60 * 60 * 1000) / 1000)

            val size = viewsSubList.size
            var lastHeader = ""
            // Example: descending, with two items whose sizeText matches today's formatDate text
            // and one older item, the output is a today header, both items, a header labelled
            // formatDate of the older item's size, and that item.
            for (i in 0 until size) {
                if (i < viewsSubList.size) {
                    if (start == 1) {
                        if (!File(viewsSubList[i].filePath).exists()) {
                            continue
                        }
                    }
                    if (i >= viewsSubList.size || viewsSubList[i].typeFile != "FILE_NONE") {
                        if (count == 0 && i < viewsSubList.size) {
                            // The first header comes from item.sizeText and is never put in the map.
                            // Items sharing that date skip the branch below.
                            lastHeader = viewsSubList[i].sizeText.toString()
                            if (lastHeader == today) {
                                filtered.add(
                                    FileItem(
                                        viewsSubList[i].size,
                                        App.getContext().resources.getString(R.string.today)
                                    )
                                )
                            } else if (lastHeader == yesterday) {
                                filtered.add(
                                    FileItem(
                                        viewsSubList[i].size,
                                        App.getContext().resources.getString(R.string.yesterday)
                                    )
                                )
                            } else {
                                filtered.add(FileItem(viewsSubList[i].size, lastHeader))
                            }
                            count = 1
                        }
                        // For a null date, Kotlin's String?.equals returns false against
                        // lastHeader, so the null reaches the map. ConcurrentHashMap rejects null
                        // keys with NullPointerException, which ends the grouping. Headers after
                        // the first are labelled from formatDate(size), not from item.sizeText.
                        if (!viewsSubList[i].sizeText.equals(lastHeader, false) && i < viewsSubList.size) {
                            // Each later date goes into the map before its header is added, so
                            // that date gets only one header.
                            val date = viewsSubList[i].sizeText
                            if (!map.containsKey(viewsSubList[i].sizeText)) {
                                map[viewsSubList[i].sizeText!!] = viewsSubList[i].sizeText!!
                                if (date == today) {
                                    filtered.add(
                                        FileItem(
                                            viewsSubList[i].size,
                                            App.getContext().resources.getString(R.string.today)
                                        )
                                    )
                                } else if (date == yesterday) {
                                    filtered.add(
                                        FileItem(
                                            viewsSubList[i].size,
                                            App.getContext().resources.getString(R.string.yesterday)
                                        )
                                    )
                                } else {
                                    filtered.add(
                                        FileItem(
                                            viewsSubList[i].size,
                                            AppUtils.formatDate(viewsSubList[i].size)
                                        )
                                    )
                                }
                            }
                        }
                        // A null fileName becomes an empty name in the copy; unlike
                        // groupByInitial, this method keeps items whose name or typeFile is null.
                        if (i < viewsSubList.size) {
                            val item = viewsSubList[i]
                            filtered.add(
                                FileItem(
                                    item.file,
                                    item.selected,
                                    item.typeFile,
                                    item.size,
                                    item.filePath,
                                    item.fileName ?: "",
                                    item.dateModified
                                )
                            )
                        }
                    }
                }
            }
        }
        return filtered
    }

    /**
     * Returns the JDK's guess from the name's extension. For an unknown extension
     * guessContentTypeFromName gives null, and assigning that platform value to the non-null
     * imageType makes Kotlin throw, so the catch returns the literal text "null", which the
     * callers' contains tests never match.
     */
    fun guessMimeType(path: String): String {
        var imageType: String
        try {
            imageType = URLConnection.guessContentTypeFromName(path)
        } catch (e: Exception) {
            imageType = "null"
        }
        return imageType
    }

    /**
     * Reads only the image header: with inJustDecodeBounds no bitmap is allocated, and
     * BitmapFactory sets outWidth and outHeight to -1 when it cannot decode the file, so true
     * means the platform recognised an image format.
     */
    fun isImageFile(file: File): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth != -1 && options.outHeight != -1
    }

    /**
     * Lists only the top level of context.filesDir, without recursion, and keeps files whose
     * lower-cased name ends with one of these extensions, so Song.MP3 matches. Each call's list
     * replaces audioFilesLive's value through postValue, since this runs on Dispatchers.Default.
     */
    fun loadAudioFiles(context: Context) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            val allAudioFiles = ArrayList<AlbumEntry>()
            // listFiles() returns null when the directory cannot be read; the !! then throws, the
            // handler logs it, and nothing is posted.
            for (file in context.filesDir.listFiles()!!) {
                if (file.isFile) {
                    val name = file.name
                    if (name.lowercase(Locale.ROOT).endsWith(".mp3")
                        || name.lowercase(Locale.ROOT).endsWith(".wma")
                        || name.lowercase(Locale.ROOT).endsWith(".wav")
                        || name.lowercase(Locale.ROOT).endsWith(".flac")
                        || name.lowercase(Locale.ROOT).endsWith(".ogg")
                        || name.lowercase(Locale.ROOT).endsWith(".pcm")
                        || name.lowercase(Locale.ROOT).endsWith(".aif")
                        || name.lowercase(Locale.ROOT).endsWith(".alac")
                        || name.lowercase(Locale.ROOT).endsWith(".m4a")
                        || name.lowercase(Locale.ROOT).endsWith(".mp2")
                        || name.lowercase(Locale.ROOT).endsWith(".wma9")
                        || name.lowercase(Locale.ROOT).endsWith(".mp1")
                        || name.lowercase(Locale.ROOT).endsWith(".aac")
                        || name.lowercase(Locale.ROOT).endsWith(".amr")
                        || name.lowercase(Locale.ROOT).endsWith(".ac3")
                        || name.lowercase(Locale.ROOT).endsWith(".aiff")
                        || name.lowercase(Locale.ROOT).endsWith(".midi")
                    ) {
                        // The FileItem arguments follow the order used across this file: file,
                        // selected, kind, modification time in seconds, path, name, length. Each
                        // entry gets an empty album name.
                        allAudioFiles.add(
                            AlbumEntry(
                                FileItem(
                                    file,
                                    false,
                                    "FILE_AUDIO",
                                    file.lastModified() / 1000L,
                                    file.absolutePath,
                                    file.name,
                                    file.length()
                                ),
                                ""
                            )
                        )
                    }
                }
            }
            audioFilesLive.postValue(allAudioFiles)
        }
    }

    /**
     * Keeps a file when FileUtils.isDocument accepts its name; any other file has its extension
     * mapped to a MIME type, and only Word, PDF, PowerPoint and plain-text types pass. Directories
     * are never kept.
     */
    fun loadDocumentFiles(context: Context) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            val allDocumentFiles = ArrayList<AlbumEntry>()
            for (file in context.filesDir.listFiles()!!) {
                // True for directories and for names isDocument rejects; only the second kind
                // reaches the MIME fallback, while accepted names skip straight to the add.
                if (!file.isFile || !FileUtils.isDocument(file.name)) {
                    if (!file.isFile) {
                        continue
                    }
                    // fall back to the MIME type derived from the file extension
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
                    val mimeTypeFromExtension: String? = if (fileExtensionFromUrl != null) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                    } else {
                        null
                    }
                    if (!(mimeTypeFromExtension != null && (mimeTypeFromExtension == "application/msword"
                                || mimeTypeFromExtension == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                                || mimeTypeFromExtension == "application/pdf"
                                || mimeTypeFromExtension == "application/vnd.ms-powerpoint"
                                || mimeTypeFromExtension == "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                                || mimeTypeFromExtension == "text/plain"))
                    ) {
                        continue
                    }
                }
                allDocumentFiles.add(
                    AlbumEntry(
                        FileItem(
                            file,
                            false,
                            "FILE_DOC",
                            file.lastModified() / 1000L,
                            file.absolutePath,
                            file.name,
                            file.length()
                        ),
                        ""
                    )
                )
            }
            documentFilesLive.postValue(allDocumentFiles)
        }
    }

    /**
     * Same top-level scan as loadAudioFiles with an image extension list; the match is by name
     * only and, unlike the device walker, never asks the bitmap decoder.
     */
    fun loadImageFiles(context: Context) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            val allImageFiles = ArrayList<AlbumEntry>()
            for (file in context.filesDir.listFiles()!!) {
                if (file.isFile) {
                    val name = file.name
                    if (name.lowercase(Locale.ROOT).endsWith(".png")
                        || name.lowercase(Locale.ROOT).endsWith(".jpg")
                        || name.lowercase(Locale.ROOT).endsWith(".jpeg")
                        || name.lowercase(Locale.ROOT).endsWith(".gif")
                        || name.lowercase(Locale.ROOT).endsWith(".webp")
                        || name.lowercase(Locale.ROOT).endsWith(".heic")
                        || name.lowercase(Locale.ROOT).endsWith(".tiff")
                        || name.lowercase(Locale.ROOT).endsWith(".psd")
                        || name.lowercase(Locale.ROOT).endsWith(".eps")
                        || name.lowercase(Locale.ROOT).endsWith(".ai")
                        || name.lowercase(Locale.ROOT).endsWith(".indd")
                        || name.lowercase(Locale.ROOT).endsWith(".tga")
                        || name.lowercase(Locale.ROOT).endsWith(".bmp")
                    ) {
                        allImageFiles.add(
                            AlbumEntry(
                                FileItem(
                                    file,
                                    false,
                                    "FILE_IMAGE",
                                    file.lastModified() / 1000L,
                                    file.absolutePath,
                                    file.name,
                                    file.length()
                                ),
                                ""
                            )
                        )
                    }
                }
            }
            imageFilesLive.postValue(allImageFiles)
        }
    }

    /**
     * Same scan with a video extension list; endsWith means a name like clip.mp4.tmp is not taken
     * here, while the device walker's contains test accepts it.
     */
    fun loadVideoFiles(context: Context) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            val allVideoFiles = ArrayList<AlbumEntry>()
            for (file in context.filesDir.listFiles()!!) {
                if (file.isFile) {
                    val name = file.name
                    if (name.lowercase(Locale.ROOT).endsWith(".mp4")
                        || name.lowercase(Locale.ROOT).endsWith(".3gp")
                        || name.lowercase(Locale.ROOT).endsWith(".avi")
                        || name.lowercase(Locale.ROOT).endsWith(".dlvx")
                        || name.lowercase(Locale.ROOT).endsWith(".flv")
                        || name.lowercase(Locale.ROOT).endsWith(".mkv")
                        || name.lowercase(Locale.ROOT).endsWith(".mpeg")
                        || name.lowercase(Locale.ROOT).endsWith(".vob")
                        || name.lowercase(Locale.ROOT).endsWith(".webv")
                        || name.lowercase(Locale.ROOT).endsWith(".wmv")
                        || name.lowercase(Locale.ROOT).endsWith(".mov")
                        || name.lowercase(Locale.ROOT).endsWith(".xvid")
                    ) {
                        allVideoFiles.add(
                            AlbumEntry(
                                FileItem(
                                    file,
                                    false,
                                    "FILE_VIDEO",
                                    file.lastModified() / 1000L,
                                    file.absolutePath,
                                    file.name,
                                    file.length()
                                ),
                                ""
                            )
                        )
                    }
                }
            }
            videoFilesLive.postValue(allVideoFiles)
        }
    }

    /**
     * Files FileUtils.isArchive accepts by name are taken at once; any other file is opened as a
     * zip and kept only if a first entry can be read.
     */
    fun loadZipFiles(context: Context) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            val allZipFiles = ArrayList<AlbumEntry>()
            for (file in context.filesDir.listFiles()!!) {
                if (!file.isFile || !FileUtils.isArchive(file.name)) {
                    if (!file.isFile) {
                        continue
                    }
                    // fall back to reading the first archive entry
                    val zipPath = file.absolutePath
                    var zipStream: ZipInputStream? = null
                    var inputStream: InputStream? = null
                    // A file that is not a readable zip either throws ZipException or IOException,
                    // both turned into false, or yields no entry; an archive with zero entries is
                    // rejected the same way.
                    val isZip = try {
                        inputStream = FileInputStream(zipPath)
                        zipStream = ZipInputStream(inputStream)
                        zipStream.nextEntry != null
                    } catch (e: ZipException) {
                        false
                    } catch (e: IOException) {
                        false
                    } finally {
                        try {
                            zipStream?.close()
                            inputStream?.close()
                        } catch (e: IOException) {
                            // failures while closing are ignored
                        }
                    }
                    if (!isZip) {
                        continue
                    }
                }
                allZipFiles.add(
                    AlbumEntry(
                        FileItem(
                            file,
                            false,
                            "FILE_ZIPS",
                            file.lastModified() / 1000L,
                            file.absolutePath,
                            file.name,
                            file.length()
                        ),
                        ""
                    )
                )
            }
            zipFilesLive.postValue(allZipFiles)
        }
    }

    /**
     * Recursively walks path and returns FileItems for hidden or app-data files of the requested
     * kinds (init 0 image, 1 video, 2 zip, 3 document, 4 audio, 5 all), emitting running counts
     * and last paths to the state flows as it goes. A missing path returns an empty list at once.
     */
    suspend fun getAllFilesTrashInDevice(
        path: String,
        context: Context,
        init: Int
    ): List<FileItem> {
        val files: MutableList<FileItem> = ArrayList()
        val file = File(path)
        if (!file.exists()) return files

        // With init 0 to 4 all five mode variables hold init, so only the check whose constant
        // equals init can pass; for example init 3 makes docMode == 3 true and the other four
        // comparisons false.
        var imageMode = init
        var videoMode = init
        var zipMode = init
        var docMode = init
        var audioMode = init
        // mode 5 looks for every kind of file at once
        if (init == 5) {
            audioMode = 4
            docMode = 3
            videoMode = 1
            imageMode = 0
            zipMode = 2
        }

        // For a path that is a plain file listFiles() is null, so that call ends with an empty
        // list; this is how non-candidate files sent into the else branch below add nothing.
        val sdDir = file.listFiles()
        if (sdDir != null && file.isDirectory) {
            for (f in sdDir) {
                scanFinished = false
                val pathWithDate: String = f.absolutePath
                // only hidden files and app data files are candidates, everything else is descended into
                if (f.isFile && (pathWithDate.contains("/.") || pathWithDate.contains("/storage/emulated/0/Android/data/"))) {
                    // The kind checks are independent ifs, so one file can be added and counted
                    // several times. With init 5, a decodable image whose name contains ".pdf" is
                    // added as FILE_IMAGE and again as FILE_DOC. Only the video check excludes
                    // decodable images.
                    if (isImageFile(f) && imageMode == 0) {
                        // The counters are fields shared by every recursive call. This method
                        // never resets them; scanFileInDevice sets each scanned type's counter
                        // back to 0 first.
                        imageCountState.emit(++imageCount)
                        files.add(
                            FileItem(
                                f,
                                false,
                                "FILE_IMAGE",
                                f.lastModified() / 1000,
                                pathWithDate,
                                f.name,
                                f.length()
                            )
                        )
                        imagePathState.emit(pathWithDate)
                    }
                    // The archive, document and audio checks each call guessMimeType on the same
                    // path; an unknown extension yields the text "null", which matches none of the
                    // contains tests.
                    if (zipMode == 2) {
                        val mimeType = guessMimeType(pathWithDate)
                        if (mimeType.contains("application/zip") || mimeType.contains("application/x-7z-compressed")
                            || mimeType.contains("application/x-tar") || mimeType.contains("application/x-bzip2")
                            || mimeType.contains("application/x-bzip") || mimeType.contains("application/gzip")
                            || mimeType.contains("application/x-xz") || mimeType.contains("application/x-gtar")
                            || mimeType.contains("application/vnd.rar") || mimeType.contains("application/x-lzip")
                            || mimeType.contains("application/zstd")
                        ) {
                            zipCountState.emit(++zipCount)
                            files.add(
                                FileItem(
                                    f,
                                    false,
                                    "FILE_ZIPS",
                                    f.lastModified() / 1000,
                                    pathWithDate,
                                    f.name,
                                    f.length()
                                )
                            )
                            zipPathState.emit(pathWithDate)
                        }
                    }
                    // The MIME list includes text/html, so with init 3 or 5 a hidden .html file is
                    // counted as a document.
                    if (docMode == 3) {
                        val mimeType = guessMimeType(pathWithDate)
                        // The extension tests also use contains() on the file name, so ".doc"
                        // matches ".docx" and ".ppt" matches ".pptx".
                        if (mimeType.contains("application/msword")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.wordprocessingml.template")
                            || mimeType.contains("application/vnd.ms-word.document.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-word.template.macroEnabled.12")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.presentationml.template")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.presentationml.slideshow")
                            || mimeType.contains("application/vnd.ms-powerpoint.presentation.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-powerpoint.template.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-powerpoint.slideshow.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-access")
                            || mimeType.contains("application/vnd.ms-excel.sheet.binary.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-excel.addin.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-excel.sheet.macroEnabled.12")
                            || mimeType.contains("application/vnd.ms-powerpoint") || mimeType.contains("text/html")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                            || mimeType.contains("application/pdf")
                            || mimeType.contains("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                            || mimeType.contains("application/vnd.ms-excel")
                            || mimeType.contains("application/epub+zip")
                            || f.name.lowercase(Locale.ROOT).contains(".xlsm")
                            || f.name.lowercase(Locale.ROOT).contains(".pdf")
                            || f.name.lowercase(Locale.ROOT).contains(".docx")
                            || f.name.lowercase(Locale.ROOT).contains(".doc")
                            || f.name.lowercase(Locale.ROOT).contains(".xlsx")
                            || f.name.lowercase(Locale.ROOT).contains(".xls")
                            || f.name.lowercase(Locale.ROOT).contains(".txt")
                            || f.name.lowercase(Locale.ROOT).contains(".ppt")
                            || f.name.lowercase(Locale.ROOT).contains(".pptx")
                            || f.name.lowercase(Locale.ROOT).contains(".pps")
                            || f.name.lowercase(Locale.ROOT).contains(".epub")
                        ) {
                            documentCountState.emit(++documentCount)
                            files.add(
                                FileItem(
                                    f,
                                    false,
                                    "FILE_DOC",
                                    f.lastModified() / 1000,
                                    pathWithDate,
                                    f.name,
                                    f.length()
                                )
                            )
                            documentPathState.emit(pathWithDate)
                        }
                    }
                    // Audio is matched only by these MIME types, with no name fallback like the
                    // document branch has, so only extensions guessContentTypeFromName maps to one
                    // of them are found.
                    if (audioMode == 4) {
                        val mimeType = guessMimeType(pathWithDate)
                        if (mimeType.contains("audio/opus") || mimeType.contains("audio/aac")
                            || mimeType.contains("audio/midi") || mimeType.contains("audio/x-midi")
                            || mimeType.contains("audio/ogg") || mimeType.contains("audio/3gpp")
                            || mimeType.contains("audio/3gpp2") || mimeType.contains("audio/mpeg")
                            || mimeType.contains("audio/webm")
                        ) {
                            audioCountState.emit(++audioCount)
                            files.add(
                                FileItem(
                                    f,
                                    false,
                                    "FILE_AUDIO",
                                    f.lastModified() / 1000,
                                    pathWithDate,
                                    f.name,
                                    f.length()
                                )
                            )
                            audioPathState.emit(pathWithDate)
                        }
                    }
                    // Empty files are never counted as video, and the image test comes first, so a
                    // decodable image is excluded even when its name contains a video extension.
                    if (!isImageFile(f) && videoMode == 1 && f.length() > 0L) {
                        // These tests call contains() on the lower-cased file name, not just the
                        // ending. A name like "a.mp4.tmp" therefore also counts as video.
                        var isVideoFile = f.name.lowercase(Locale.ROOT).contains(".mp4")
                                || f.name.lowercase(Locale.ROOT).contains(".3gp")
                                || f.name.lowercase(Locale.ROOT).contains(".avi")
                                || f.name.lowercase(Locale.ROOT).contains(".dlvx")
                                || f.name.lowercase(Locale.ROOT).contains(".flv")
                                || f.name.lowercase(Locale.ROOT).contains(".mkv")
                                || f.name.lowercase(Locale.ROOT).contains(".mpeg")
                                || f.name.lowercase(Locale.ROOT).contains(".vob")
                                || f.name.lowercase(Locale.ROOT).contains(".webv")
                                || f.name.lowercase(Locale.ROOT).contains(".wmv")
                                || f.name.lowercase(Locale.ROOT).contains(".mov")
                                || f.name.lowercase(Locale.ROOT).contains(".xvid")
                        if (!isVideoFile) {
                            if (pathWithDate.contains("893") && pathWithDate.contains("mp4")) {
                                Log.d("TAG", "isVideoFile: ")
                            }
                            isVideoFile = if (isImageFile(File(pathWithDate))) {
                                false
                            } else {
                                // If guessContentTypeFromName returns null, assigning it to the
                                // non-null contentType throws, and the catch counts the file as
                                // not video.
                                try {
                                    val contentType: String = URLConnection.guessContentTypeFromName(pathWithDate)
                                    contentType.startsWith("video")
                                } catch (e: Exception) {
                                    false
                                }
                            }
                        }
                        if (isVideoFile) {
                            videoCountState.emit(++videoCount)
                            files.add(
                                FileItem(
                                    f, false, "FILE_VIDEO",
                                    f.lastModified() / 1000,
                                    pathWithDate, f.name, f.length()
                                )
                            )
                            videoPathState.emit(pathWithDate)
                        }
                    }
                    // Emitted after every candidate file, matched or not, with the current sum of
                    // all five counters.
                    totalCountState.emit(imageCount + videoCount + documentCount + audioCount + zipCount)
                } else {
                    // Directories, and files outside hidden and app-data paths, recurse with path
                    // + "/" + name; the child's list is appended, so results come depth-first in
                    // directory listing order.
                    val anotherPath = path + "/" + f.name
                    val filesInDir = getAllFilesTrashInDevice(anotherPath, context, init)
                    files.addAll(filesInDir)
                }
            }
            scanFinished = true
            return files
        }
        scanFinished = true
        return files
    }

    /**
     * Sets loading, clears allFiles and selectedFiles, and lets repository.getFilesStored fill
     * allFilesLive; loadingState is written from Dispatchers.Default, which a StateFlow allows
     * from any thread.
     */
    fun loadFilesFromStorage(context: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            loadingState.let { it.value = true }
            allFiles.clear()
            selectedFiles.clear()
            repository.getFilesStored(context, allFilesLive)
            loadingState.let { it.value = false }
        }
    }

    /**
     * Same repository call as loadFilesFromStorage but aimed at recentFilesLive, and it neither
     * clears the lists nor touches loadingState.
     */
    fun loadRecentFiles(context: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) { repository.getFilesStored(context, recentFilesLive) }
    }

    /**
     * Same call again with deletedFilesLive as the target; since only the target differs, any
     * difference in what each list holds comes from inside getFilesStored.
     */
    fun loadDeletedFiles(context: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) { repository.getFilesStored(context, deletedFilesLive) }
    }

    /** Paths picked for recovery; the recovering screen collects them once it has opened. */
    val recoverFilesChannel = Channel<List<String>>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each list to a single collector, and the buffer lets the sender go on
     * before the screen starts collecting.
     */
    val fileListFlow = recoverFilesChannel.receiveAsFlow()

    /** True while an export into a folder picked in the folder browser runs. */
    val folderEvent = MutableLiveData<Boolean>()

    /**
     * Runs the loader on Dispatchers.IO with this ViewModel passed in, so its output arrives
     * through this instance's fields; there is no exception handler here, unlike the
     * Default-dispatcher loaders.
     */
    fun loadVideoAlbums(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { app.filequery.VideoAlbumLoader(this@MainViewModel, context).load() }
    }

    /**
     * Same pattern as loadVideoAlbums, with LoadFolderCoroutine.run() doing the work.
     */
    fun loadFolders(context: Context) {
        viewModelScope.launch(Dispatchers.IO) { app.filequery.LoadFolderCoroutine(this@MainViewModel, context).run() }
    }

    /**
     * Groups repository.getPhotoFiles into albums through buildAlbumGroups and posts them, so the
     * first album is always the new-album placeholder.
     */
    fun loadPhotos(context: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) { albumPhotosLive.postValue(buildAlbumGroups(repository.getPhotoFiles(context))) }
    }

    /**
     * Handler() with no Looper argument binds to the calling thread's Looper, so this must be
     * called on a thread that has one, such as the main thread; the posted Runnable holds the
     * activity until it runs one second later.
     */
    fun openFileDelayed(context: MainActivity, path: String) {
        Handler()
            .postDelayed({
                repository.openFile(context, path)
            }, 1000L)
    }

    /**
     * Unlike loadFilesFromStorage, it does not clear allFiles or selectedFiles before asking the
     * repository for every stored file.
     */
    fun loadAllFiles(context: FragmentActivity) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, t ->
                Logger.forest.logError(t)
            }) {
            loadingState.let { it.value = true }
            repository.getAllFilesStored(context, allFilesLive)
            loadingState.let { it.value = false }
        }
    }

    /**
     * Groups by first letter; mode is passed as start, so 1 drops files missing on disk. The
     * grouping runs on Dispatchers.Default, and the emit waits for the collectors of
     * groupEventsFlow.
     */
    fun sortFiles(list: ArrayList<FileItem>, descending: Boolean, mode: Int, target: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            groupEventsState.emit(Pair(target, groupByInitial(list, descending, mode)))
        }
    }

    /**
     * Groups into the size buckets of groupBySize; otherwise the same as sortFiles.
     */
    fun filterFiles(list: ArrayList<FileItem>, descending: Boolean, mode: Int, target: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            groupEventsState.emit(Pair(target, groupBySize(list, descending, mode)))
        }
    }

    /**
     * Groups by day through groupByDate; delivery is the same as in sortFiles.
     */
    fun groupFiles(list: ArrayList<FileItem>, descending: Boolean, mode: Int, target: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            groupEventsState.emit(Pair(target, groupByDate(list, descending, mode)))
        }
    }

    /**
     * Walks all of external storage with the given init, replaces scannedFiles with the result,
     * and posts SCAN_FINISH; pendingState and pendingFlag stay true for the whole walk.
     */
    fun rescanDeviceFiles(context: Context, init: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            pendingState.let { it.value = true }
            pendingFlag = true
            val nFiles = getAllFilesTrashInDevice(
                Environment.getExternalStorageDirectory().absolutePath,
                context,
                init
            )
            // Cleared only after the walk returns, so during a rescan scannedFiles still holds the
            // previous result.
            scannedFiles.clear()
            scannedFiles.addAll(nFiles)
            pendingFlag = false
            pendingState.let { it.value = false }
            scanEvents.postValue(ScanEvent.SCAN_FINISH)
        }.start()
    }

    /**
     * The vault list's sorts (time, name, size): each posts the list, sorted with its header entries, to
     * sortedFiles. t is passed on unchanged.
     */
    fun copyFiles(context: FragmentActivity, fileData: ArrayList<AlbumEntry>, t: Boolean) {
        // Runs SortByDateCoroutine with the activity and the list; a thrown error is logged by the
        // handler and ends that run without a result.
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                Logger.forest.logError(throwable)
            }) { app.filequery.SortByDateCoroutine(this@MainViewModel, context, fileData, t).sortByDate() }
    }

    /**
     * Runs the name sort, which is built without the activity.
     */
    fun moveFiles(context: FragmentActivity, fileData: ArrayList<AlbumEntry>, t: Boolean) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                Logger.forest.logError(throwable)
            }) { app.filequery.SortByNameCoroutine(this@MainViewModel, fileData, t).sortByName() }
    }

    /** Deletes the files at these paths; the outcome goes out on deleteResultFlow. */
    suspend fun deleteFiles(paths: List<String>) {
        // Runs in the caller's coroutine with no exception handler of its own, so a failure
        // reaches the caller.
        app.filequery.DeleteFilesInThreadCoroutine(this, paths).run()
    }

    /**
     * Runs SortFilesBySizeCoroutine, the size sort of the three described above copyFiles.
     */
    fun deleteFiles(context: FragmentActivity, fileData: ArrayList<AlbumEntry>, t: Boolean) {
        viewModelScope.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
                Logger.forest.logError(throwable)
            }) { app.filequery.SortFilesBySizeCoroutine(this@MainViewModel, context, fileData, t).run() }
    }
}
