package app.io;

import java.io.File;

/**
 * File helpers used by FileUtils.deleteFiles.
 */
public final class FileOps {

    /**
     * Read by FileUtils.deleteFiles before each delete; nothing sets it, so it stays 0.
     */
    public static int flag = 0;

    /**
     * Deletes a folder with everything below it. Returns false as soon as one entry cannot be
     * deleted.
     */
    public static boolean deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                boolean deleted = child.isDirectory() ? deleteDirectory(child) : child.delete();
                if (!deleted) {
                    return false;
                }
            }
        }
        return directory.delete();
    }
}
