package com.example.videoedit.view.wave02;

import com.alvenex.audio.widget.view.wave02.SoundFile;

import java.io.IOException;

/**
 * The chosen music decoded for its waveform, by the app's SoundFile.
 */
public class WaveSoundFile {
    /**
     * Package-private so WaveformView_1 can unwrap it.
     */
    final SoundFile soundFile;

    private WaveSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
    }

    public static WaveSoundFile create(String path, SoundFile.ProgressListener listener) throws IOException, SoundFile.SoundFileException {
        // Decoding errors from SoundFile.create propagate unchanged, and no wrapper is made.
        return new WaveSoundFile(SoundFile.create(path, listener));
    }
}
