// Stand-in for the viterbi framework's BaseView: the view side of a presenter; the base presenter
// calls hideLoading() when a request ends.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
