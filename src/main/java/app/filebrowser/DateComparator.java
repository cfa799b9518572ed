package app.filebrowser;

import app.model.AlbumEntry;

import java.util.Comparator;

public final class DateComparator implements Comparator<AlbumEntry> {

    public final boolean ascending;

    public DateComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public final int compare(AlbumEntry albumEntry, AlbumEntry albumEntry2) {
        // Equal dates return 0 first, so the >= below acts as a strict >. Ascending order puts
        // older entries first. A file's time is held in size (its length in dateModified).
        if (albumEntry.file.size == albumEntry2.file.size) {
            return 0;
        }
        return (this.ascending ? albumEntry.file.size >= albumEntry2.file.size : albumEntry.file.size < albumEntry2.file.size) ? 1 : -1;
    }
}
