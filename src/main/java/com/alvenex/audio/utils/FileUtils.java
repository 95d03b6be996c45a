/*
 * Filesystem helpers for the app's saved audio and temporary files, plus plain copy, read, write
 * and delete operations. Paths mostly arrive as strings. Each method opens and closes its own
 * streams through try-with-resources, and no state is kept between calls.
 */
package com.alvenex.audio.utils;

import android.content.Context;
import android.os.Environment;

import com.wyny.muisesvtb.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The app's save folder (Music/&lt;app name&gt;), created if missing; the app's own music
     * folder when shared storage cannot be written. No trailing separator.
     */
    public static String getSavePath(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                context.getString(R.string.app_name));
        // mkdirs runs only when the folder is absent. If it fails, the app-specific music folder
        // is used instead, and internal files storage when getExternalFilesDir returns null
        // because external storage is unavailable.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_MUSIC);
            }
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isPathExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        // listFiles returns null for a plain file, which ends the recursion there. Children go
        // first because File.delete cannot remove a folder that still has entries.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The result covers only this entry, but a child that failed to delete leaves its folder
        // non-empty, so the folder's delete then returns false too.
        return file.delete();
    }

    public static void copyFile(String src, String dst) throws IOException {
        // Both streams close even when a read or write throws. An existing file at dst is
        // overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static byte[] readFileByBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked, so the loop keeps filling from off until the
            // array is full or the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return data;
        }
    }

    /**
     * Writes text as UTF-8 to dir/fileName, creating dir if needed.
     */
    public static void writeTxtToFile(String text, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The app's folder for intermediate files (in its cache), created if missing.
     */
    public static String getTempFilePath(Context context) {
        // This folder sits under the cache dir, which the system may clear.
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
