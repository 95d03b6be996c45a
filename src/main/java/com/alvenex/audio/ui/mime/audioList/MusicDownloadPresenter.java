/*
 * Declares one download call taking a URL, a chapter label and the list position it belongs to.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.ActivityViewModel;

public interface MusicDownloadPresenter extends ActivityViewModel {
    void downloadMusic(Context mContext, String url, String chapter, int position);
}
