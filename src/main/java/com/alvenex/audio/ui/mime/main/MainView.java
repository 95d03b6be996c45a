/*
 * Callback through which main receives key entries after a successful query.
 */
package com.alvenex.audio.ui.mime.main;

import com.alvenex.audio.entitys.BaiDuKeyEntity;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    void queryBaiduKeySuccess(List<BaiDuKeyEntity> list);
}
