/*
 * Presents a two-column grid of audio tool tiles and routes each tap to a tool screen. Most tiles
 * record a tool key in funType, ask for storage permission, then open the audio list through
 * launcherS. The result callback reads the returned audio's path and duration and picks the editor
 * activity from funType. The extract tile instead opens a single-video picker and passes the
 * chosen video straight to the video-to-audio screen. initView must run before bindEvent, because
 * bindEvent sets the click listener on the adapter that initView creates.
 */
package com.prilania.musicedit.ui.mime.main.fra;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.banzou.AudioNoiseActivity;
import com.sollevik.edit.ui.mime.banzou.TransformationActivity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.edit.AudioEditActivity;
import com.sollevik.edit.ui.mime.extract.AudioExtract2Activity;
import com.sollevik.edit.ui.mime.extract.VideoToAudioActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.utils.GlideEngine;
import com.sollevik.edit.widget.view.GridSpacesItemDecoration;
import com.viterbi.basecore.a_2;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.musicedit.adapter.IconLabelAdapter;
import com.prilania.musicedit.databinding.FraMainOneBinding;
import com.prilania.musicedit.entitys.IconLabel;
import com.prilania.musicedit.utils.DimenUtil;
import com.prilania.musicedit.utils.VTBStringUtils;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {
    /**
     * Backs the grid adapter and is also indexed by click position in bindEvent, so its order is
     * the on-screen tile order; it is filled only in initView.
     */
    private List<IconLabel> iconLabelList = new ArrayList<>();
    private IconLabelAdapter iconLabelAdapter;
    /**
     * Carries the chosen tool key from start() through the trip to the audio list and back. It is
     * saved in onSaveInstanceState and restored in onCreate, so the result can still be routed if
     * the fragment is recreated in between.
     */
    private String funType;
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed and before it is started, as the activity result API requires.
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult data) {
            // A cancelled pick or a result without an intent is ignored; the selection is read
            // back as a Serializable stored under the "audio" key.
            if (data.getResultCode() == Activity.RESULT_OK && data.getData() != null) {
                AudioItemBaseEntity audioItemBaseEntity = (AudioItemBaseEntity) data.getData().getSerializableExtra("audio");
                if (audioItemBaseEntity != null) {
                    VtbLogUtil.e("----------------", audioItemBaseEntity.getUrl());
                    // Every target receives the file as a "path" string and its duration as a
                    // "duration" string; the accompaniment target also gets an int "type" of 0.
                    Bundle bundle = new Bundle();
                    bundle.putString("path", audioItemBaseEntity.getUrl());
                    bundle.putString("duration", audioItemBaseEntity.getDuration());
                    // funType must be non-null here, because switching on a null String throws;
                    // start() sets it before every launch. A key that matches no case opens
                    // nothing.
                    switch (funType){
                        case "type_inverted":
                            break;
                        case "type_blend":
                            skipAct(BlendActivity.class, bundle);
                            break;
                        case "type_noise":
                            skipAct(AudioNoiseActivity.class, bundle);
                            break;
                        case "type_transformation":
                            skipAct(TransformationActivity.class, bundle);
                            break;
                        case "type_cropping":
                            skipAct(CroppingActivity.class, bundle);
                            break;
                        case "type_splicing":
                            skipAct(SplicingActivity.class, bundle);
                            break;
                        case "type_audio_edit":
                            skipAct(AudioEditActivity.class, bundle);
                            break;
                        case "type_accompaniment":
                            bundle.putInt("type",0);
                            skipAct(AudioExtract2Activity.class, bundle);
                            break;
                    }

                }
            }
        }
    });

    public static OneMainFragment newInstance() {
        OneMainFragment fragment = new OneMainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            funType = savedInstanceState.getString("funType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("funType", funType);
    }

    @Override
    public void bindEvent() {
        iconLabelAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object itemBean) {
                // The tile is looked up by position in iconLabelList rather than taken from
                // itemBean, so the list and the adapter's data must stay in step.
                IconLabel iconLabelList2 = iconLabelList.get(position);
                // The tile's action runs only on API level 24 (N) and above; on older devices a
                // tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iconLabelList2.onItemClick.accept(iconLabelList2);
                }
            }
        });
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "v_free_XiaChanYuanTi.ttf");
        binding.tvPageTitle.setTypeface(typeface);
        // Each tile pairs an icon and a Chinese and an English label with an action. Most call
        // start() with the key that the result switch later matches, while the extract tile calls
        // audioExtract(). For example, tapping the first tile sets funType to "type_cropping", and
        // a picked audio then opens CroppingActivity.
        iconLabelList.add(new IconLabel(R.mipmap.audio_6, "音频剪辑", "Audio clip", p -> start(  "type_cropping")));
        iconLabelList.add(new IconLabel(R.mipmap.audio_1, "音频拼接", "Audio splicing", p -> start(  "type_splicing")));
        iconLabelList.add(new IconLabel(R.mipmap.audio_2, "音频提取", "Audio extract", p -> audioExtract()));
        iconLabelList.add(new IconLabel(R.mipmap.audio_3, "音频混音", "Audio mix", p -> start( "type_blend")));
        iconLabelList.add(new IconLabel(R.mipmap.audio_5, "音频编辑", "Audio editing", p -> start( "type_audio_edit")));
        iconLabelList.add(new IconLabel(R.mipmap.audio_4, "音频倒放", "Audio playback", p -> start( "type_inverted")));

        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recycler.addItemDecoration(new GridSpacesItemDecoration(2,  DimenUtil.dp2px(mContext,16), false));
        iconLabelAdapter = new IconLabelAdapter(mContext, iconLabelList, R.layout.item_icon_label);
        binding.recycler.setAdapter(iconLabelAdapter);
    }


    /**
     * Unlike start(), this path leaves funType untouched and does not use launcherS; the selection
     * comes back through the picker's own callback instead.
     */
    private void audioExtract() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true,true, "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            // Limits the picker to one video lasting between 3 seconds and 60 * 60
                            // = 3600 seconds.
                            com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .j(true)
                                    .onlyVideo()
                                    .setVideoMaxSecond(60 * 60).setVideoMinSecond(3)
                                    .start(new SelectCallback() {

                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                                            // Because the count is 1, index 0 is the only selected
                                            // video. Its path and duration go to
                                            // VideoToAudioActivity, and cancelling does nothing.
                                            VideoToAudioActivity.startActivity(mContext, resultPhotos.get(0).path, resultPhotos.get(0).duration, true);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        c_2.d().r(getActivity(), a_2.a);
    }

    /**
     * funType is assigned before the permission request, so it changes even when permission is
     * refused and nothing is launched. On success, the same key is passed to the audio list as the
     * "type" extra, and the list is opened through launcherS, whose callback then routes the
     * result.
     */
    private void start(String type) {
        funType = type;
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true,true, "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuccess) {
                        if (isSuccess) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            intent.putExtra("type",type);
                            launcherS.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
