/*
 * Receives the saved file path for a list position, or null when saving failed.
 */
package com.alvenex.audio.ui.mime.audioList;

import com.viterbi.common.base.BaseView;

public interface MusicDownloadView extends BaseView {
    void downMusicSuccess(String path, int position);
}
