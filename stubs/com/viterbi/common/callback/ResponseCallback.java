// Stand-in for the viterbi framework's ResponseCallback: result of BasePresenter.request, delivered
// on the main thread. A failure goes to onError, which by default passes it to onFailure:
// logged and shown in a toast.
package com.viterbi.common.callback;

import com.viterbi.common.exception.ApiException;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T result);

    public void onError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        LogUtil.e("ResponseCallback", "request failed: " + e.getMessage());
        ToastUtil.show(e.getMessage());
    }
}
