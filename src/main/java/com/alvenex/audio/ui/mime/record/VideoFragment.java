/*
 * Video page shown in RecordActivity's tabs; it supplies only the fra_video layout, and its event,
 * view and click hooks are all empty.
 */
package com.alvenex.audio.ui.mime.record;

import android.view.View;

import com.viterbi.common.base.BaseFragment;
import com.wyny.muisesvtb.R;

public class VideoFragment extends BaseFragment {

    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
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
        return R.layout.fra_video;
    }
}
