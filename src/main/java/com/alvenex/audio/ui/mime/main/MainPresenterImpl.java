/*
 * Fetches key entries for the given types and passes them to the view. The response comes in
 * untyped, so it is serialized back to JSON and parsed, first as VtbBaseRespone and then its data
 * as a list of BaiDuKeyEntity. A code other than 10000, or a null list, shows a failure toast
 * instead of calling the view.
 */
package com.alvenex.audio.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.alvenex.audio.entitys.BaiDuKeyEntity;
import com.alvenex.audio.entitys.VtbBaseRespone;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.callback.ResponseCallback;
import com.viterbi.common.utils.ToastUtil;

import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView viewManager) {
        super(viewManager);
    }

    @Override
    public void queryBaiduKey(String types) {
        view.showLoadingDialog();

        String url = "https://api-host.example/app/list?types=" + types;

        request(api.get(url), new ResponseCallback() {

            @Override
            public void onFailure(com.viterbi.common.exception.ApiException handleException) {
                super.onFailure(handleException);

            }

            @Override
            public void onSuccess(Object o) {
                // A round trip through JSON turns the untyped result into the response class.
                VtbBaseRespone res = gson.fromJson(gson.toJson(o), VtbBaseRespone.class);
                if (res.getCode() == 10000) {//请求成功
                    // TypeToken keeps the List element type so Gson builds BaiDuKeyEntity objects.
                    List<BaiDuKeyEntity> list = gson.fromJson(gson.toJson(res.getData()), new TypeToken<List<BaiDuKeyEntity>>() {
                    }.getType());
                    if (list != null) {
                        view.queryBaiduKeySuccess(list);
                    } else {
                        ToastUtil.show("百度账号信息查询失败");
                    }

                } else {//请求失败
                    ToastUtil.show("百度账号信息查询失败");
                }
            }

        });
    }
}
