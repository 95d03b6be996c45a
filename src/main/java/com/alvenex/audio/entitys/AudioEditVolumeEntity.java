/*
 * Mutable settings object that the popup updates through the setters while the caller keeps the
 * same instance, so every holder of the reference sees the edits.
 */
package com.alvenex.audio.entitys;

/**
 * Per-clip settings edited in place by the volume popup: volume in percent (100 = unchanged),
 * tone, and fade in/out lengths in seconds (0 = off).
 */
public class AudioEditVolumeEntity {
    private int volumeProgress;
    /**
     * This class gives tone no unit and no neutral value.
     */
    private int toneProgress;
    private int fadeIn;
    private int fadeOut;

    /**
     * Values are stored as given, with no range checks; by the class note, (100, t, 0, 0)
     * describes an unchanged volume with both fades off.
     */
    public AudioEditVolumeEntity(int volumeProgress, int toneProgress, int fadeIn, int fadeOut) {
        this.volumeProgress = volumeProgress;
        this.toneProgress = toneProgress;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public int getVolumeProgress() {
        return volumeProgress;
    }

    public void setVolumeProgress(int volumeProgress) {
        this.volumeProgress = volumeProgress;
    }

    public int getToneProgress() {
        return toneProgress;
    }

    public void setToneProgress(int toneProgress) {
        this.toneProgress = toneProgress;
    }

    public int getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public int getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }
}
