/*
 * Groups file helpers used by the browser. Static helpers delete files and folders, remove
 * MediaStore rows, walk SAF trees under Android/data and Android/obb, count children, put a list
 * under date headers, and classify names as archives or documents. Instance methods scan shared
 * storage or MediaStore for candidate files, and hand a recovered folder to CacheLoadTask through
 * the activity's MainViewModel. The eight per-category lists are the only instance state, and no
 * method here reads or writes them.
 */
package app.filebrowser;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import android.database.Cursor;

import app.callback.ResultCallback;
import app.filequery.CacheLoadTask;
import app.io.FileOps;
import app.model.AlbumEntry;
import app.model.FileItem;
import app.util.AppUtils;
import app.util.ScopedStorage;

import com.ironsource.sdk.mediation.R;
import com.sollelor.fileminer.recovery.ui.main.MainActivity;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class FileUtils {

    /**
     * Created empty and public; nothing in this class adds to them.
     */
    public final LinkedList<AlbumEntry> apkFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> archiveFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> audioFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> documentFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> imageFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> otherFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> recentFiles = new LinkedList<>();
    public final LinkedList<AlbumEntry> videoFiles = new LinkedList<>();

    /**
     * The ScopedStorage argument is not kept.
     */
    public FileUtils(ScopedStorage scopedStorage) {
    }

    // Inserts a date header entry before each run of entries sharing the same date text
    public static ArrayList<AlbumEntry> groupByDate(Context context, List<AlbumEntry> list) {
        // Expects the input already ordered by date, so that equal date texts sit together; an
        // interleaved list such as A, B, A gets three headers.
        ArrayList<AlbumEntry> arrayList = new ArrayList<>();
        if (list.size() > 0) {
            // The date text comes from sizeText, and each header's time comes from dateModified of
            // the first entry in its run.
            long dateModified = list.get(0).file.dateModified;
            String dateText = list.get(0).file.sizeText;
            String today = AppUtils.formatDate(new Date().getTime() / 1000);
            // 86400000 ms is one day, so this is the formatted date of the same clock time
            // yesterday; both times are converted to seconds before AppUtils.formatDate.
            String yesterday = AppUtils.formatDate((new Date().getTime() - 86400000) / 1000);
            // A header for today or yesterday is relabelled; any other header shows the raw
            // dateText.
            if (dateText.equals(today)) {
                // Header rows are AlbumEntry items with an empty album string, built only from the
                // label and a time.
                arrayList.add(new AlbumEntry(new FileItem(context.getResources().getString(R.string.today), dateModified), ""));
            } else if (dateText.equals(yesterday)) {
                arrayList.add(new AlbumEntry(new FileItem(context.getResources().getString(R.string.yesterday), dateModified), ""));
            } else {
                arrayList.add(new AlbumEntry(new FileItem(dateText, dateModified), ""));
            }
            for (int i = 0; i < list.size(); i++) {
                // Entry 0 matches the starting dateText, so the first header is not added twice.
                // Example: date texts X, X, Y give header X, e0, e1, header Y, e2.
                if (!list.get(i).file.sizeText.equals(dateText)) {
                    dateText = list.get(i).file.sizeText;
                    String label = dateText.equals(today) ? context.getResources().getString(R.string.today)
                            : dateText.equals(yesterday) ? context.getResources().getString(R.string.yesterday) : dateText;
                    arrayList.add(new AlbumEntry(new FileItem(label, list.get(i).file.dateModified), ""));
                }
                arrayList.add(list.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Works depth-first: plain files are deleted in place, subfolders recurse, and then the
     * emptied folder itself is deleted. A missing path does nothing, and delete results are not
     * checked.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            // A null (unreadable) or empty listing goes straight to file.delete, which cannot
            // remove a folder that still holds entries.
            if (file.isDirectory() && file.listFiles() != null && file.listFiles().length != 0) {
                for (File child : file.listFiles()) {
                    if (child.isFile()) {
                        child.delete();
                    } else {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Removes each existing path. A directory first gets one pass over its direct children that
     * stops at the first failed delete, and deleteRecursively then runs on it either way. Paths
     * that do not exist are skipped.
     */
    public static void deleteFiles(ArrayList<String> paths, final ResultCallback resultCallback) {
        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (file.exists()) {
                    int flag = FileOps.flag;
                    if (file.exists() && file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null && listFiles.length != 0) {
                            for (File child : listFiles) {
                                if (child.isFile()) {
                                    if (!child.delete()) {
                                        break;
                                    }
                                } else if (child.isDirectory() && !FileOps.deleteDirectory(child)) {
                                    break;
                                }
                            }
                        }
                    }
                    deleteRecursively(file);
                }
            }
        }
        // Called whether or not anything was deleted, including for an empty list.
        resultCallback.onSuccess();
    }

    /**
     * Deletes MediaStore Files rows whose _data equals the file's path. It tries first by
     * canonical path, with symlinks and ".." resolved, and uses the absolute path when canonical
     * resolution throws.
     */
    public static void removeFromMediaStore(ContentResolver contentResolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // A second delete by absolute path runs only when the first removed no rows and the two
        // paths differ; for example, canonical /a/b against absolute /a/../a/b.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Returns 0 for a non-directory. Otherwise it counts every child, or only child directories
     * when foldersOnly is true, as listed by DocumentFile.listFiles.
     */
    public static int countChildren(DocumentFile documentFile, boolean foldersOnly) {
        if (documentFile.isDirectory()) {
            DocumentFile[] listFiles = documentFile.listFiles();
            if (foldersOnly) {
                int length = listFiles.length;
                int count = 0;
                for (int i = 0; i < length; i++) {
                    if (listFiles[i].isDirectory()) {
                        count++;
                    }
                }
                return count;
            }
            return listFiles.length;
        }
        return 0;
    }

    // Opens the granted tree (Android/data or Android/obb) and walks down to the requested document
    public static DocumentFile findDocumentFile(Context context, String uriString) {
        Uri uri;
        String subPath;
        // %2F is the URL-encoded slash. The tree URI is cut right after the first Android%2Fdata,
        // which is checked before Android%2Fobb; any other string is used whole as the tree URI.
        if (uriString.contains("Android%2Fdata")) {
            uri = Uri.parse(uriString.substring(0, uriString.indexOf("Android%2Fdata") + "Android%2Fdata".length()));
        } else if (uriString.contains("Android%2Fobb")) {
            uri = Uri.parse(uriString.substring(0, uriString.indexOf("Android%2Fobb") + "Android%2Fobb".length()));
        } else {
            uri = Uri.parse(uriString);
        }
        DocumentFile documentFile = DocumentFile.fromTreeUri(context, uri);
        if (uriString.contains("Android%2Fdata")) {
            // The text after the last marker is the relative path. For example,
            // …Android%2Fdata%2Fcom.x%2Ffiles gives %2Fcom.x%2Ffiles, which splits into "", com.x
            // and files.
            subPath = uriString.substring(uriString.lastIndexOf("Android%2Fdata") + "Android%2Fdata".length());
        } else {
            subPath = uriString.contains("Android%2Fobb") ? uriString.substring(uriString.lastIndexOf("Android%2Fobb") + "Android%2Fobb".length()) : null;
        }
        // A null subPath (no marker) or an empty one (URI ends at the marker) returns the tree
        // root itself.
        if (!(subPath == null || TextUtils.isEmpty(subPath))) {
            for (String part : subPath.split("%2F")) {
                // Empty parts, such as the leading one, are skipped. Once findFile returns null
                // for a missing name, the later parts are skipped and null is returned.
                if (documentFile != null && !TextUtils.isEmpty(part)) {
                    documentFile = documentFile.findFile(part);
                }
            }
        }
        return documentFile;
    }

    /**
     * Lists the files on the device's shared storage that the vault can take in (the add-files picker's
     * choices), and posts them. Hidden files and folders and the Android folder are left out.
     */
    public void getFilesStored(FragmentActivity activity, MutableLiveData<List<AlbumEntry>> live) {
        // Scans synchronously on the calling thread; postValue allows that to be a background
        // thread, and the LiveData gets the whole list once at the end.
        ArrayList<AlbumEntry> entries = new ArrayList<>();
        collectStored(Environment.getExternalStorageDirectory(), entries);
        live.postValue(entries);
    }

    /**
     * The same device listing as getFilesStored.
     */
    public void getAllFilesStored(FragmentActivity activity, MutableLiveData<List<AlbumEntry>> live) {
        getFilesStored(activity, live);
    }

    /**
     * Walks depth-first and appends one entry per file with a known type; a folder whose listing
     * is null is skipped silently.
     */
    private static void collectStored(File directory, ArrayList<AlbumEntry> entries) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isHidden()
                    || (file.isDirectory() && file.getName().equals("Android") && directory.equals(Environment.getExternalStorageDirectory()))) {
                continue;
            }
            if (file.isDirectory()) {
                collectStored(file, entries);
            } else if (typeOf(file.getName()) != null) {
                // Times are stored in seconds, and the type string is the one typeOf returned.
                entries.add(new AlbumEntry(new FileItem(file, false, typeOf(file.getName()), file.lastModified() / 1000,
                        file.getAbsolutePath(), file.getName(), file.length()), ""));
            }
        }
    }

    /** The vault type of a file by its name, or null for a file of none of the five types. */
    private static String typeOf(String name) {
        // The order of the checks decides overlaps: video and audio MIME types come first, then
        // archive and document extensions, and the image MIME type last, so a name that matches
        // several rules gets the earliest. Example: "a.ZIP" is an archive because isArchive
        // lowercases the name, but "a.PDF" fails isDocument, which is case-sensitive.
        String mime = URLConnection.guessContentTypeFromName(name);
        if (mime != null && mime.startsWith("video")) {
            return "FILE_VIDEO";
        } else if (mime != null && mime.startsWith("audio")) {
            return "FILE_AUDIO";
        } else if (isArchive(name)) {
            return "FILE_ZIPS";
        } else if (isDocument(name)) {
            return "FILE_DOC";
        } else if (mime != null && mime.startsWith("image")) {
            return "FILE_IMAGE";
        }
        return null;
    }

    /**
     * The device's photos from MediaStore, newest first; each entry's album is its folder (bucket)
     * name, or "None Album". Missing and hidden files are left out.
     */
    public List<AlbumEntry> getPhotoFiles(FragmentActivity activity) {
        ArrayList<AlbumEntry> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Rows come newest first by DATE_MODIFIED, and column indexes 0 and 1 below follow the
        // projection order: path, then bucket name.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // query can return null, which gives an empty list.
        if (cursor == null) {
            return photos;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                // isFile is false both for a deleted path and for a directory; both are skipped,
                // along with hidden files.
                if (!file.isFile() || file.isHidden()) {
                    continue;
                }
                String album = cursor.getString(1) != null ? cursor.getString(1) : "None Album";
                photos.add(new AlbumEntry(new FileItem(file, false, "FILE_IMAGE", file.lastModified() / 1000, path,
                        file.getName(), file.length()), album));
            }
        } finally {
            // The finally block closes the cursor even when a row throws.
            cursor.close();
        }
        return photos;
    }

    /**
     * Reloads the recovered files of one folder (MyPicture, MyVideo, MyAudio, MyDoc, MyZip) into the
     * activity's MainViewModel.
     */
    public void openFile(MainActivity activity, String folderName) {
        // ViewModelProvider keyed on the activity returns the same MainViewModel instance each
        // time for that activity.
        MainViewModel viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // run() is called directly, so the load starts on the caller's thread.
        new CacheLoadTask(viewModel, activity, folderName).run();
    }

    public static boolean isArchive(String name) {
        // Compares the lower-cased name (Locale.ROOT) against fixed suffixes, so "Backup.TAR.GZ"
        // matches; each compound .tar.* name also ends in a listed single suffix.
        return name.toLowerCase(Locale.ROOT).endsWith(".zip") || name.toLowerCase(Locale.ROOT).endsWith(".rar") || name.toLowerCase(Locale.ROOT).endsWith(".7z") || name.toLowerCase(Locale.ROOT).endsWith(".tar") || name.toLowerCase(Locale.ROOT).endsWith(".bz2") || name.toLowerCase(Locale.ROOT).endsWith(".tlz4") || name.toLowerCase(Locale.ROOT).endsWith(".tgz") || name.toLowerCase(Locale.ROOT).endsWith(".gz") || name.toLowerCase(Locale.ROOT).endsWith(".tbz2") || name.toLowerCase(Locale.ROOT).endsWith(".tbz") || name.toLowerCase(Locale.ROOT).endsWith(".xz") || name.toLowerCase(Locale.ROOT).endsWith(".lz4") || name.toLowerCase(Locale.ROOT).endsWith(".zst") || name.toLowerCase(Locale.ROOT).endsWith(".txz") || name.toLowerCase(Locale.ROOT).endsWith(".tar.lz4") || name.toLowerCase(Locale.ROOT).endsWith(".tar.gz") || name.toLowerCase(Locale.ROOT).endsWith(".tar.zst") || name.toLowerCase(Locale.ROOT).endsWith(".tar.xz") || name.toLowerCase(Locale.ROOT).endsWith(".tar.bz2");
    }

    public static boolean isDocument(String name) {
        // The suffix match is case-sensitive: "notes.txt" matches and "NOTES.TXT" does not.
        return name.endsWith(".txt") || name.endsWith(".pptx") || name.endsWith(".docx") || name.endsWith(".doc") || name.endsWith(".pdf") || name.endsWith(".ppt") || name.endsWith(".pps") || name.endsWith(".ppsx") || name.endsWith(".pub") || name.endsWith(".xls") || name.endsWith(".xlsm") || name.endsWith(".xltx") || name.endsWith(".pptm") || name.endsWith(".pot") || name.endsWith(".potx") || name.endsWith(".xml") || name.endsWith(".html") || name.endsWith(".text") || name.endsWith(".xlsx");
    }
}
