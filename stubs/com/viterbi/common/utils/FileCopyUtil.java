// Stand-in for the viterbi framework's FileCopyUtil: file copies and the app's working folders.
package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileCopyUtil {
    private FileCopyUtil() {
    }

    /** Copies src to dst (replacing it); false when the copy fails. */
    public static boolean copyFile(String src, String dst) {
        try {
            File target = new File(dst);
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(new File(src).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            LogUtil.e("FileCopyUtil", "copy failed: " + e);
            return false;
        }
    }

    public static boolean copy(String src, String dst) {
        return copyFile(src, dst);
    }

    /** The folder in the app's external files (internal files if none), created if missing. */
    public static String getBasePath(Context context, String folder) {
        File root = context.getExternalFilesDir(null);
        return makeDir(root != null ? root : context.getFilesDir(), folder);
    }

    /** The folder in the app's external cache (internal cache if none), created if missing. */
    public static String getCacheRootPath(Context context, String folder) {
        File root = context.getExternalCacheDir();
        return makeDir(root != null ? root : context.getCacheDir(), folder);
    }

    /** Copies the video into the public Movies folder and asks the media scanner to index it. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File target = new File(movies, new File(path).getName());
        if (!copyFile(path, target.getPath())) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        return true;
    }

    private static String makeDir(File root, String folder) {
        File dir = new File(root, folder);
        dir.mkdirs();
        return dir.getPath();
    }
}
