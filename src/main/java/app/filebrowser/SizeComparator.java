package app.filebrowser;

import app.model.AlbumEntry;

import java.util.Comparator;

public final class SizeComparator implements Comparator<AlbumEntry> {

    public final boolean ascending;

    public SizeComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(AlbumEntry albumEntry, AlbumEntry albumEntry2) {
        // Equal sizes return 0 first, so the >= acts as a strict >. Ascending order puts smaller
        // entries first. A file's length is held in dateModified (its time in size).
        if (albumEntry.file.dateModified == albumEntry2.file.dateModified) {
            return 0;
        }
        return (this.ascending ? albumEntry.file.dateModified >= albumEntry2.file.dateModified : albumEntry.file.dateModified < albumEntry2.file.dateModified) ? 1 : -1;
    }
}
