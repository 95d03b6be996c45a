/*
 * Presenter contract for main: fetching key entries for given types.
 */
package com.alvenex.audio.ui.mime.main;

import com.viterbi.common.base.ActivityViewModel;

public interface MainPresenter extends ActivityViewModel {

    void queryBaiduKey(String types);
}
