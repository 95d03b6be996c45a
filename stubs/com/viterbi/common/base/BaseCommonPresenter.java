// Stand-in for the viterbi framework's BaseCommonPresenter: a BasePresenter with the mApiWrapper /
// newMyConsumer names.
package com.viterbi.common.base;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entity.ResponseThrowable;
import com.viterbi.common.network.ApiService;

import io.reactivex.rxjava3.core.Observable;

public class BaseCommonPresenter<V extends BaseView> extends BasePresenter<V> {
    protected ApiService mApiWrapper = api;

    public BaseCommonPresenter(V view) {
        super(view);
    }

    protected <T> void newMyConsumer(Observable<T> observable, SimpleMyCallBack<T> callback) {
        subscribe(observable, callback::onNext, e -> callback.onError(new ResponseThrowable(e)));
    }
}
