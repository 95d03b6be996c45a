/*
 * Pairs a view that can move on via toMain with a presenter that starts up through
 * initWithPermissions.
 */
package com.alvenex.audio.ui.mime.launcher;

import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends ActivityViewModel {
        void initWithPermissions();
    }
}
