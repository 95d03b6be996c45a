package com.alvenex.audio.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

/**
 * Once consent is known, hands over to the view, which starts the splash manager.
 */
public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {
    public LauncherPresenterImpl(LauncherView viewManager) {
        super(viewManager);
    }

    @Override
    public void enterApp() {
        // This only forwards to the view and keeps no state of its own.
        view.toMain();
    }
}
