// Stand-in for the viterbi framework's BasePresenter: runs a request off the main thread and
// delivers its result on the main thread, after telling the view to hide its loading dialog.
package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.callback.ResponseCallback;
import com.viterbi.common.entity.ResponseThrowable;
import com.viterbi.common.network.ApiService;
import com.viterbi.common.network.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    protected V view;
    protected ApiService api = new ApiService();
    protected ApiService apiService = api;
    protected Gson gson = new Gson();

    public BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void request(Observable<T> observable, ResponseCallback<T> callback) {
        subscribe(observable, callback::onSuccess, e -> callback.onError(new ResponseThrowable(e)));
    }

    protected <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        subscribe(observable, observer::onSuccess, e -> observer.onFailure(new ResponseThrowable(e)));
    }

    <T> void subscribe(Observable<T> observable, Consumer<T> onResult, Consumer<Throwable> onError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    onResult.accept(result);
                }, e -> {
                    view.hideLoading();
                    onError.accept(e);
                });
    }
}
