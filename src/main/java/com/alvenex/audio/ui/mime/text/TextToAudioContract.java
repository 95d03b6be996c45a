/*
 * Pairs a view and a presenter for text and audio conversion: getToken uses an API key and secret,
 * while getAudio and getText take the resulting token. Each presenter request has a matching
 * success callback on the view, and isSave passes from getAudio to downloadAudioSuccess.
 */
package com.alvenex.audio.ui.mime.text;

import android.content.Context;

import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface TextToAudioContract {


    interface View extends BaseView {

        public void getTokenSuccess(String token);

        public void downloadAudioSuccess(String path, boolean isSave);

        public void getTextSuccess(List<String> list);
    }

    interface Presenter extends ActivityViewModel {

        void getToken(String apiKey, String apiKeySecret);

        void getAudio(Context context, String token, String content, int voiceRadio, String language, boolean isSave);

        void getText(Context context, String token, String path);
    }
}
