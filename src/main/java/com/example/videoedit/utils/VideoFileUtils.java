package com.example.videoedit.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Folders and files of the video editor, under the app's external files folder (or its files
 * folder when there is none), and the trim step of the export.
 */
public class VideoFileUtils {

    public static String getDirPath(Context context, String relDir) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when external storage is unavailable.
        File dir = new File(base != null ? base : context.getFilesDir(), relDir);
        // The result is not checked: an existing folder is fine, and a failed create shows up when
        // a file is written.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The folder the thumbnails are extracted into. */
    public static String getFrameDir(Context context) {
        return getDirPath(context, "small_video/frames");
    }

    /** A new .mp4 path in relDir whose name starts with prefix. */
    public static String createFilePath(Context context, String relDir, String prefix) {
        return getDirPath(context, relDir) + File.separator + prefix + RandomFileNameUtils.getRandomName() + ".mp4";
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        // listFiles is null for a plain file, so files and folders take the same path.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children go first, since a folder must be empty to be deleted.
        file.delete();
    }

    /**
     * Writes the part [startSec, endSec) of src to dst with ffmpeg, on an io thread, and delivers
     * dst on the main thread.
     */
    public static Observable<String> trimVideo(String src, String dst, long startSec, long endSec) {
        return Observable.<String>create(emitter -> {
            // -t is the length from the seek point: 5..12 s gives -ss 5 -t 7. Only whole seconds
            // are possible. Without -c copy the video is re-encoded.
            String[] cmd = FFmpegCommandBuilder.buildCommand("ffmpeg -y -ss %s -i %s -t %s -preset superfast %s",
                    String.valueOf(startSec), src, String.valueOf(endSec - startSec), dst);
            if (FFmpegCommandBuilder.execute(cmd, new File(dst), null)) {
                emitter.onNext(dst);
                emitter.onComplete();
            } else {
                // Failure means dst is missing or empty after the run.
                emitter.onError(new IOException("trim failed: " + src));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
