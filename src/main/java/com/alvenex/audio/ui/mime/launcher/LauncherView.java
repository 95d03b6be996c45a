/*
 * View callback the launcher exposes for moving on to main.
 */
package com.alvenex.audio.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    void toMain();
}
