/*
 * Pairs a view and a presenter interface that add no methods beyond BaseView and
 * ActivityViewModel.
 */
package com.alvenex.audio.ui.mime.main;

import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends ActivityViewModel {
    }
}
