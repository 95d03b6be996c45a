/*
 * Audio page shown in RecordActivity's tabs; it supplies only the fra_audio layout, and its event,
 * view and click hooks are all empty.
 */
package com.alvenex.audio.ui.mime.record;

import android.view.View;

import com.viterbi.common.base.BaseFragment;
import com.wyny.muisesvtb.R;

public class AudioFragment extends BaseFragment {

    public static AudioFragment newInstance() {
        AudioFragment fragment = new AudioFragment();
        return fragment;
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_audio;
    }
}
