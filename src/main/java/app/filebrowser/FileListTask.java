/*
 * Lists the visible subfolders of a java.io directory as FileItem2 rows, each with a count of its
 * own visible children. Paths are gathered, sorted, then checked against
 * ScopedStorage.RESTRICTED_DIRS. An unrestricted folder, or any folder on API 29 and below, is
 * counted with File.listFiles. A restricted folder on later APIs is counted through a persisted
 * SAF tree permission and FileUtils.findDocumentFile. Rows are sorted by name ignoring case, with
 * folders before files.
 */
package app.filebrowser;

import android.content.Context;
import android.content.UriPermission;
import android.os.Build;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.log.Logger;
import app.model.FileItem2;
import app.util.ScopedStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FileListTask implements Callable<List<FileItem2>> {

    public final File directory;
    public final Context context;
    public final boolean foldersOnly;
    public final FileUtils fileUtils;

    public FileListTask(FileUtils fileUtils, File file, FragmentActivity fragmentActivity) {
        this.fileUtils = fileUtils;
        this.directory = file;
        this.context = fragmentActivity;
        // Fixed to true, so child counts include only subdirectories and non-directory rows are
        // never added.
        this.foldersOnly = true;
    }

    @Override
    public final List<FileItem2> call() {
        DocumentFile documentFile;
        this.fileUtils.getClass();
        LinkedList<String> linkedList = new LinkedList<>();
        // listFiles returns null for an unreadable or non-directory path, which leaves the path
        // list, and so the result, empty.
        File[] listFiles = this.directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                String absolutePath = file.getAbsolutePath();
                // Only non-hidden directories are kept, and the contains check keeps each absolute
                // path once.
                if (!linkedList.contains(absolutePath) && file.isDirectory() && !file.isHidden()) {
                    linkedList.add(absolutePath);
                }
            }
        }
        // Natural String order is case-sensitive; the name sort at the end sets the order that is
        // returned.
        Collections.sort(linkedList);
        ArrayList folders = new ArrayList();
        ArrayList files = new ArrayList();
        for (String path : linkedList) {
            File file = new File(path);
            String absolutePath = file.getAbsolutePath();
            String[] restrictedDirs = ScopedStorage.RESTRICTED_DIRS;
            int length = restrictedDirs.length;
            int i = 0;
            boolean restricted;
            // This is a substring match: a path is restricted if it contains any RESTRICTED_DIRS
            // entry anywhere, not only as a prefix.
            while (true) {
                if (i >= length) {
                    restricted = false;
                    break;
                } else if (absolutePath.contains(restrictedDirs[i])) {
                    restricted = true;
                    break;
                } else {
                    i++;
                }
            }
            boolean foldersOnly = this.foldersOnly;
            int childCount = 0;
            // Direct listing is used when the folder is not restricted or the device runs API 29
            // or lower; otherwise the SAF branch runs.
            if (!restricted || Build.VERSION.SDK_INT <= 29) {
                if (file.isDirectory() && !file.isHidden()) {
                    File[] children = file.listFiles();
                    if (children != null) {
                        int childrenLength = children.length;
                        for (int j = 0; j < childrenLength; j++) {
                            File child = children[j];
                            // With foldersOnly true, a visible subfolder counts and a plain file
                            // does not; hidden children never count.
                            if (!child.isHidden() && (!foldersOnly || child.isDirectory())) {
                                // Like the document branch, this branch honours foldersOnly and
                                // then counts only subfolders.
                                childCount++;
                            }
                        }
                    }
                }
            } else {
                // Restricted folders are only readable through a persisted SAF tree permission
                String documentUri = ScopedStorage.toDocumentUri(file.getAbsolutePath());
                Context context = this.context;
                boolean hasReadPermission = false;
                if (Build.VERSION.SDK_INT > 29) {
                    List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
                    if (persistedUriPermissions != null && persistedUriPermissions.size() > 0) {
                        Iterator<UriPermission> it = persistedUriPermissions.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            UriPermission uriPermission = it.next();
                            // A grant covers the folder when its tree URI string is a prefix of
                            // the folder's document URI; it must grant read access, and write
                            // access alone does not pass.
                            if (uriPermission.isReadPermission() && documentUri.startsWith(uriPermission.getUri().toString())) {
                                hasReadPermission = true;
                                break;
                            }
                        }
                    }
                }
                // Without a matching grant, or when the document cannot be reached along the tree,
                // childCount stays 0.
                if (hasReadPermission && (documentFile = FileUtils.findDocumentFile(context, documentUri)) != null) {
                    childCount = FileUtils.countChildren(documentFile, foldersOnly);
                }
            }
            Logger.forest.logDebug("samKBbaseGetListFileData " + path, new Object[0]);
            Logger.forest.logDebug("samKBbaseGetListFileData " + childCount);
            Logger.forest.logDebug("samKBbaseGetListFileData =============");
            // A folder that stopped being a directory after it was listed falls to the else branch
            // and, with foldersOnly true, is dropped.
            if (file.isDirectory()) {
                folders.add(new FileItem2(file.getName(), file.length(), file.getAbsolutePath(), file.lastModified() / 1000, file.length(), Boolean.valueOf(file.isDirectory()), childCount));
            } else if (!foldersOnly) {
                files.add(new FileItem2(file.getName(), file.length(), file.getAbsolutePath(), file.lastModified() / 1000, file.length(), Boolean.valueOf(file.isDirectory()), childCount));
            }
        }
        Collections.sort(files, new FileNameComparator());
        Collections.sort(folders, new FolderNameComparator());
        ArrayList result = new ArrayList();
        // Folders come first, then files, each group sorted by name ignoring case.
        result.addAll(folders);
        result.addAll(files);
        return result;
    }
}
