// Stand-in for SoundTouch-Android's progress listener: written from the app's calls.
package com.smp.soundtouchandroid;

public interface OnProgressChangedListener {
    /** progress is 0..1 of the track, totalMilliseconds the track's length. */
    void onProgressChanged(int requestID, double progress, long totalMilliseconds);

    void onTrackEnd(int requestID);

    void onExceptionThrown(String requestID);
}
