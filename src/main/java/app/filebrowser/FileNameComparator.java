/*
 * Orders FileItem2 rows by name ignoring case, by lower-casing both names with Locale.ROOT, so
 * "apple" sorts before "Banana".
 */
package app.filebrowser;

import app.model.FileItem2;

import java.util.Comparator;
import java.util.Locale;

public final class FileNameComparator implements Comparator<FileItem2> {
    @Override
    public final int compare(FileItem2 fileItem, FileItem2 otherFileItem) {
        return fileItem.name.toLowerCase(Locale.ROOT).compareTo(otherFileItem.name.toLowerCase(Locale.ROOT));
    }
}
