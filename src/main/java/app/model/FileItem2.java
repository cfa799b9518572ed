package app.model;

/**
 * One entry of the folder browser: a folder (with the number of entries it holds) or a file.
 * Times are in seconds.
 */
public class FileItem2 {

    public String name;
    public long size;
    public String path;
    public long lastModified;
    public long length;
    public Boolean isFolder;
    public int itemCount;

    public FileItem2() {
        this.name = "";
        this.path = "";
        this.isFolder = Boolean.TRUE;
    }

    public FileItem2(String name, long size, String path, long lastModified, long length, Boolean isFolder, int itemCount) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.lastModified = lastModified;
        this.length = length;
        this.isFolder = isFolder;
        this.itemCount = itemCount;
    }
}
