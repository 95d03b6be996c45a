/*
 * Presenter calls for the text-to-audio screen: fetch an access token, recognize recorded speech,
 * and download synthesized audio.
 */
package com.alvenex.audio.ui.mime.text;

import android.content.Context;

import com.viterbi.common.base.ActivityViewModel;

public interface TextToAudioPresenter extends ActivityViewModel {

    void fetchToken(String appId, String secretKey);
    void recognizeSpeech(Context context, String token, String audioPath);
    void downloadAudio(Context context, String token, String tex, int spd, String per, boolean isSave);
}
