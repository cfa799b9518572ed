/*
 * Orders AlbumEntry items by file name ignoring case, upper-casing both names with Locale.ROOT.
 * When descending is true the arguments are swapped, so "b.jpg" sorts before "A.jpg".
 */
package app.filebrowser;

import app.model.AlbumEntry;

import java.util.Comparator;
import java.util.Locale;

public final class NameComparator implements Comparator<AlbumEntry> {

    public final boolean descending;

    public NameComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(AlbumEntry albumEntry, AlbumEntry albumEntry2) {
        return !this.descending ? albumEntry.file.fileName.toUpperCase(Locale.ROOT).compareTo(albumEntry2.file.fileName.toUpperCase(Locale.ROOT)) : albumEntry2.file.fileName.toUpperCase(Locale.ROOT).compareTo(albumEntry.file.fileName.toUpperCase(Locale.ROOT));
    }
}
