/*
 * Runs the file work of exports and backups, gives human-readable byte sizes, and picks folder
 * names that no earlier export has used. The static helpers need no instance, and the other
 * operations go through one eagerly created instance that holds no state. Most failures are logged
 * and reported as a false result, but writeFile and copy throw IOException to the caller. Copying
 * and zipping stream the data through 8 KB buffers.
 */
package com.cytetec.app.domain.utill;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers for exports, backups and logs: writing, moving, zipping and deleting files, unique
 * folder names, and human readable sizes.
 */
public final class FileUtilities {

    private static final String TAG = FileUtilities.class.getSimpleName();
    /**
     * Size of the read buffer in copy and addEntry.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Fallback labels for getFileSize, one per power of 1024.
     */
    private static final List<String> DEFAULT_UNITS = Arrays.asList("B", "KB", "MB", "GB", "TB");

    /**
     * Created when the class loads; it has no fields, so sharing it carries no state.
     */
    private static final FileUtilities instance = new FileUtilities();

    private FileUtilities() {
    }

    public static FileUtilities getCurrentInstance() {
        return instance;
    }

    /**
     * A size with its unit, e.g. 1.5 and "MB".
     */
    public static class FileSize {
        private final double size;
        private final String unit;

        public FileSize(double size, String unit) {
            this.size = size;
            this.unit = unit;
        }

        public double getSize() {
            return size;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * e.g. "1.5 MB", "820 B".
         */
        public String getSizeFormatted() {
            // At most one decimal and grouped digits, with the default locale's symbols and
            // half-even rounding; e.g. 1234.0 gives "1,234" and 1.25 gives "1.2" in an English
            // locale.
            return new DecimalFormat("#,##0.#").format(size) + " " + unit;
        }

        @Override
        public String toString() {
            return getSizeFormatted();
        }
    }

    /**
     * Expresses a byte count in the largest unit (steps of 1024) that keeps it at 1 or more.
     * units lists the labels from bytes upwards, e.g. B, KB, MB; null or empty uses those
     * English labels.
     */
    public static FileSize getFileSize(long bytes, List<String> units) {
        List<String> labels = (units == null || units.isEmpty()) ? DEFAULT_UNITS : units;
        // A negative count is treated as 0 B.
        double size = Math.max(0, bytes);
        int index = 0;
        // e.g. 1536 bytes give 1.5 KB, 1048576 give 1 MB and 1023 stay 1023 B; the loop stops at
        // the last label, so 2^50 bytes with the default labels give 1024 TB.
        while (size >= 1024 && index < labels.size() - 1) {
            size /= 1024;
            index++;
        }
        return new FileSize(size, labels.get(index));
    }

    /**
     * Creates a new folder named name inside parent; when that name is taken, by a folder or by
     * the zip made of such a folder (name + ".zip"), " (1)", " (2)" ... is appended until it is
     * free, so a zip named after the folder does not replace an earlier one.
     */
    public static File getCorrentDirectory(File parent, String name) {
        File directory = new File(parent, name);
        int index = 0;
        // e.g. with "Backup" and "Backup.zip" present, "Backup (1)" is tried next, and its own
        // ".zip" is checked too.
        while (directory.exists() || new File(parent, directory.getName() + ".zip").exists()) {
            index++;
            directory = new File(parent, name + " (" + index + ")");
        }
        // A failed mkdirs is only logged, so the File returned may not exist.
        if (!directory.mkdirs()) {
            Log.w(TAG, "getCorrentDirectory: could not create " + directory);
        }
        return directory;
    }

    /**
     * Writes the bytes to the file, replacing it, and creates its folder if needed.
     */
    public void writeFile(byte[] data, File file) throws IOException {
        File parent = file.getParentFile();
        // Only a missing parent is created; a bare file name has no parent and is left to
        // FileOutputStream.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // Null data leaves an empty file, since opening the stream already truncated any
            // existing content.
            if (data != null) {
                out.write(data);
            }
        }
    }

    /**
     * Moves each file into the directory, copying and deleting when a rename is not possible.
     * Returns true when every file was moved.
     */
    public boolean moveFiles(File directory, List<File> files) {
        if (files == null) {
            // A null list means there is nothing to move, which counts as success.
            return true;
        }
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e(TAG, "moveFiles: cannot create " + directory);
            return false;
        }
        boolean all = true;
        for (File file : files) {
            // A null or missing entry makes the result false but does not stop the remaining
            // files.
            if (file == null || !file.exists()) {
                all = false;
                continue;
            }
            File target = new File(directory, file.getName());
            // renameTo fails, for example, across file systems; the content is then copied and the
            // source deleted.
            if (file.renameTo(target)) {
                continue;
            }
            try {
                copy(file, target);
                // A source left behind after a good copy still counts as moved.
                if (!file.delete()) {
                    Log.w(TAG, "moveFiles: copied but could not delete " + file);
                }
            } catch (IOException e) {
                Log.e(TAG, "moveFiles: " + e.getMessage());
                all = false;
            }
        }
        return all;
    }

    public void copy(File source, File target) throws IOException {
        // An existing target is truncated, and both streams are closed even when a read or write
        // fails.
        try (InputStream in = new BufferedInputStream(new FileInputStream(source));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Zips the files, each at the top level of the archive under its own name. Missing files are
     * skipped. Returns false when the archive could not be written.
     */
    public boolean zip(List<File> files, File zipFile) {
        // A null or empty list still produces an empty archive and returns true.
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
            if (files != null) {
                for (File file : files) {
                    // Folders and missing files are skipped; two files with the same name from
                    // different folders give a duplicate entry name, which ZipOutputStream rejects
                    // with a ZipException, so the result is false.
                    if (file != null && file.isFile()) {
                        addEntry(out, file, file.getName());
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "zip: " + e.getMessage());
            return false;
        }
    }

    /**
     * Zips the contents of a folder (not the folder itself); sub-folders keep their relative
     * paths. A plain file is zipped on its own.
     */
    public boolean zip(File directory, File zipFile) {
        // A missing folder returns false before any archive file is created.
        if (directory == null || !directory.exists()) {
            return false;
        }
        if (directory.isFile()) {
            return zip(Collections.singletonList(directory), zipFile);
        }
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
            // The empty prefix puts the folder's children at the root of the archive.
            addDirectory(out, directory, "");
            return true;
        } catch (IOException e) {
            Log.e(TAG, "zip: " + e.getMessage());
            return false;
        }
    }

    private void addDirectory(ZipOutputStream out, File directory, String prefix) throws IOException {
        File[] children = directory.listFiles();
        // listFiles gives null on an I/O error, and that folder's contents are then left out
        // without an error.
        if (children == null) {
            return;
        }
        // Sorted by path, so the entries come out in the same order on every run.
        Arrays.sort(children);
        for (File child : children) {
            String name = prefix + child.getName();
            if (child.isDirectory()) {
                // A name ending in a slash marks a folder entry, so empty folders are kept in the
                // archive.
                out.putNextEntry(new ZipEntry(name + "/"));
                out.closeEntry();
                addDirectory(out, child, name + "/");
            } else {
                addEntry(out, child, name);
            }
        }
    }

    private void addEntry(ZipOutputStream out, File file, String name) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        // The entry keeps the file's modification time.
        entry.setTime(file.lastModified());
        out.putNextEntry(entry);
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns true when nothing is left.
     */
    public boolean delete(File file) {
        // A file that is already absent counts as deleted.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // The children's results are ignored; a child that stays makes the folder's
                    // own delete fail, and so the result is false.
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
