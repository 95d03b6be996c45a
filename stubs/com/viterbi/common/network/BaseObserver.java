// Stand-in for the viterbi framework's BaseObserver: result of BasePresenter.request, delivered on
// the main thread. A failure is logged and shown in a toast.
package com.viterbi.common.network;

import com.viterbi.common.entity.ResponseThrowable;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

public abstract class BaseObserver<T> {
    public abstract void onSuccess(T result);

    public void onFailure(ResponseThrowable e) {
        LogUtil.e("BaseObserver", "request failed: " + e.getMessage());
        ToastUtil.show(e.getMessage());
    }
}
