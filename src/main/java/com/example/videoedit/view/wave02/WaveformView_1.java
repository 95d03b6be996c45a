package com.example.videoedit.view.wave02;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The music waveform: the app's waveform view, fed a WaveSoundFile.
 */
public class WaveformView_1 extends com.alvenex.audio.widget.view.wave02.WaveformView_1 {
    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundFile(WaveSoundFile soundFile) {
        // Hands the wrapped SoundFile to the superclass overload. A null argument throws
        // NullPointerException here.
        setSoundFile(soundFile.soundFile);
    }
}
