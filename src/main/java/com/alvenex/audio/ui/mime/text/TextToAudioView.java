/*
 * Callbacks through which the presenter hands the token, recognized text and downloaded audio path
 * to the screen.
 */
package com.alvenex.audio.ui.mime.text;

import com.viterbi.common.base.BaseView;

import java.util.List;

public interface TextToAudioView extends BaseView {

    void getTokenSuccess(String token);
    void getTextSuccess(List<String> list);
    void downloadAudioSuccess(String audioPath, boolean isSave);
}
