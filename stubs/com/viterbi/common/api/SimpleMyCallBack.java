// Stand-in for the viterbi framework's SimpleMyCallBack: result of BaseCommonPresenter.newMyConsumer,
// delivered on the main thread.
package com.viterbi.common.api;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.LogUtil;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T result);

    public void onError(ApiException e) {
        LogUtil.e("SimpleMyCallBack", "request failed: " + e.getMessage());
    }
}
