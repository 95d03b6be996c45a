/*
 * Fragment that inflates fra_main_two and routes clicks from its binding to onClickCallback, which
 * reads the clicked view's id without acting on it; initView does nothing.
 */
package com.alvenex.audio.ui.mime.main.fra;

import android.view.View;

import com.alvenex.audio.databinding.FraMainTwoBinding;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.wyny.muisesvtb.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, ActivityViewModel> {


    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {
        view.getId();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }
}
