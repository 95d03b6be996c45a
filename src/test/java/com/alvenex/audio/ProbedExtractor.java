/*
 * Lets the host's MediaExtractor report a real audio track for a plain file that no test has
 * registered. setDataSource first runs the base shadow. Only when that finds no track and the path
 * is a regular file does it ask ffprobe for the first audio stream. The stream becomes a
 * registered track for that data source, and the base call is then made again.
 */
package com.alvenex.audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The host's MediaExtractor: a file it is given gets its real first audio track (codec, sample
 * rate, channels), read with Debian's ffprobe. Registered in robolectric.properties.
 */
@Implements(MediaExtractor.class)
public class ProbedExtractor extends ShadowMediaExtractor {
    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        // Tracks already registered for this path win, and a path that is not a regular file is
        // left as the base shadow handled it.
        if (getTrackCount() > 0 || !new File(path).isFile()) return;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                    "stream=codec_name,sample_rate,channels", "-of", "csv=p=0", path).start();
            // Only the first line is read. For example, "mp3,44100,2" becomes audio/mp3 at 44100
            // Hz with 2 channels.
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            // A file without an audio stream prints nothing, so the extractor keeps zero tracks.
            if (line == null) return;
            String[] f = line.trim().split(",");
            addTrack(DataSource.toDataSource(path),
                    MediaFormat.createAudioFormat("audio/" + f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2])), new byte[0]);
            // The second call is needed so the extractor loads the track that addTrack just
            // registered.
            super.setDataSource(path);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
