/*
 * Lists the entries of one Storage Access Framework folder, found from a URI string through
 * FileUtils.findDocumentFile, as FileItem2 rows for the browser. Each row gets a path built from
 * basePath and the entry name, a time in seconds, and a child count from FileUtils.countChildren.
 * Folders and files are sorted by name ignoring case, and folders are returned first.
 */
package app.filebrowser;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.model.FileItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DocumentListTask implements Callable<List<FileItem2>> {

    public final String basePath;
    public final Context context;
    public final boolean foldersOnly;
    public final String path;
    public final FileUtils fileUtils;

    public DocumentListTask(FileUtils fileUtils, String path, String basePath, FragmentActivity fragmentActivity) {
        this.fileUtils = fileUtils;
        this.path = path;
        this.basePath = basePath;
        this.context = fragmentActivity;
        // Always true here, so only directories become rows and the files list stays empty; child
        // counts include only subfolders.
        this.foldersOnly = true;
    }

    @Override
    public final List<FileItem2> call() {
        this.fileUtils.getClass();
        ArrayList folders = new ArrayList();
        ArrayList files = new ArrayList();
        // A null result, from a tree that is not granted or a path segment that is not found,
        // skips the loop and yields an empty list.
        DocumentFile folder = FileUtils.findDocumentFile(this.context, this.path);
        if (folder != null) {
            for (DocumentFile documentFile : folder.listFiles()) {
                int countChildren = FileUtils.countChildren(documentFile, this.foldersOnly);
                if (documentFile.isDirectory()) {
                    // lastModified is in milliseconds; dividing by 1000 stores seconds.
                    folders.add(new FileItem2(documentFile.getName(), documentFile.length(), android.support.v4.media.e_2.n(this.basePath).append(File.separator).append(documentFile.getName()).toString(), documentFile.lastModified() / 1000, documentFile.length(), Boolean.valueOf(documentFile.isDirectory()), countChildren));
                } else if (!this.foldersOnly) {
                    files.add(new FileItem2(documentFile.getName(), documentFile.length(), android.support.v4.media.e_2.n(this.basePath).append(File.separator).append(documentFile.getName()).toString(), documentFile.lastModified() / 1000, documentFile.length(), Boolean.valueOf(documentFile.isDirectory()), countChildren));
                }
            }
        }
        Collections.sort(files, new FileNameComparator());
        Collections.sort(folders, new FolderNameComparator());
        ArrayList result = new ArrayList();
        // Sorting the two lists separately and then joining them keeps every folder ahead of every
        // file.
        result.addAll(folders);
        result.addAll(files);
        return result;
    }
}
