/*
 * Pairs a view and a presenter interface for downloading one list entry's audio, with the list
 * position carried through.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseView;

public interface AudioListContract {

    interface View extends BaseView {

        /**
         * path is null when saving failed, and po echoes the position given to downMusic.
         */
        void downMusicSuccess(String path, int po);
    }

    interface Presenter extends ActivityViewModel {

        void downMusic(Context context, String path, String name, int po);

    }
}
