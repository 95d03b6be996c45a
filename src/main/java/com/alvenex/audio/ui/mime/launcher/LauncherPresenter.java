/*
 * Presenter contract for the launcher: entering the app after consent.
 */
package com.alvenex.audio.ui.mime.launcher;

import com.viterbi.common.base.ActivityViewModel;

public interface LauncherPresenter extends ActivityViewModel {

    void enterApp();

}
