/*
 * Home grid of audio tools. Most buttons go through start: once storage permission is granted, the
 * clicked view's id is stored in startViewId and AudioListActivity is opened through launcherS.
 * The AudioInfo it returns is sent by that id to a tool activity with path and duration in a
 * Bundle, or for accompaniment is processed in place by FFmpeg. Video tools pick one video through
 * EasyPhotos instead, and text-to-speech and blank open directly. startViewId is saved and
 * restored with instance state, so the routing survives the fragment being recreated while the
 * picker is open.
 */
package com.alvenex.audio.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.example.videoedit.VideoEditActivity;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.alvenex.audio.databinding.FraMainOneBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.ui.mime.banzou.AccompanimentActivity;
import com.alvenex.audio.ui.mime.banzou.AudioNoiseActivity;
import com.alvenex.audio.ui.mime.banzou.BlankActivity;
import com.alvenex.audio.ui.mime.banzou.FadeInActivity;
import com.alvenex.audio.ui.mime.banzou.StereoActivity;
import com.alvenex.audio.ui.mime.banzou.VariableSpeedActivity;
import com.alvenex.audio.ui.mime.banzou.VolumeAdjustActivity;
import com.alvenex.audio.ui.mime.blend.BlendActivity;
import com.alvenex.audio.ui.mime.cover.CoverActivity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.ui.mime.edit.AudioEditActivity;
import com.alvenex.audio.ui.mime.effects.EffectsActivity;
import com.alvenex.audio.ui.mime.extract.AudioExtractActivity;
import com.alvenex.audio.ui.mime.main.MainActivity;
import com.alvenex.audio.ui.mime.splicing.SplicingActivity;
import com.alvenex.audio.ui.mime.text.AudioToTextActivity;
import com.alvenex.audio.ui.mime.text.TextToAudioActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.GlideEngine;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * 主Fragment
 */
public class OneMainFragment extends BaseFragment<FraMainOneBinding, ActivityViewModel> {
    /**
     * 返回一个OneMainFragment的实例
     */
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }
    /**
     * Id of the button that started the current pick, read as the route key in launcherS's
     * callback; as an unset int field it is 0 until a pick starts or a saved value is restored.
     */
    private int startViewId;
    /**
     * One launcher serves every feature that picks an audio file. The result is routed by
     * startViewId, which must be set before launch, or the switch below reads a stale or empty id.
     */
    private ActivityResultLauncher launcherS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick or a result without data is ignored with no message.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The picker returns its choice as a Serializable AudioInfo under "audio"; if that
                // extra is missing the cast gives null and nothing happens.
                AudioInfo audio = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audio != null) {
                    LogUtil.log("----------------", audio.getPath());
                    // The same bundle, with path and duration as strings, goes to each tool
                    // activity below; accompaniment uses only the path.
                    Bundle bundle=new Bundle();
                    bundle.putString("path",audio.getPath());
                    bundle.putString("duration",audio.getDuration());
                    // The case ids match those in onClickCallback; a stored id with no case here
                    // ends the pick without opening anything.
                    switch (startViewId){
                        case R.id.tv_01://伴奏
                            // Accompaniment opens no tool screen at this point: the file is
                            // processed here, and the result screen opens only if the output file
                            // exists.
                            startAccompaniment(audio.getPath());
                            break;
                        case R.id.tv_04://降噪
                            skipAct(AudioNoiseActivity.class,bundle);
                            break;
                        case R.id.tv_05://变速
                            skipAct(VariableSpeedActivity.class,bundle);
                            break;
                        case R.id.tv_06://特效
                            skipAct(EffectsActivity.class,bundle);
                            break;
                        case R.id.tv_08://转文字
                            // Reached from the tv_08 click, which launches the picker with a
                            // maxtime extra instead of going through start.
                            skipAct(AudioToTextActivity.class,bundle);
                            break;
                        case R.id.tv_11://声音翻唱
                            skipAct(CoverActivity.class,bundle);
                            break;
                        case R.id.tv_12://人声消除
                            skipAct(StereoActivity.class,bundle);
                            break;
                        case R.id.tv_13://音量调节
                            skipAct(VolumeAdjustActivity.class,bundle);
                            break;
                        case R.id.tv_15://淡入淡出
                            skipAct(FadeInActivity.class,bundle);
                            break;
                        case R.id.con_edit://音频编辑
                            skipAct(AudioEditActivity.class,bundle);
                            break;
                        case R.id.con_01: //音频裁剪
                            skipAct(CroppingActivity.class,bundle);
                            break;
                        case R.id.con_02://音频拼接
                            skipAct(SplicingActivity.class,bundle);
                            break;
                        case R.id.con_04://音频合并
                            skipAct(BlendActivity.class,bundle);
                            break;
                    }
                }
            }
        }
    });
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    @Override
    public void initView() {
        // Hands binding.container5 to EventBusManager together with the current activity when the
        // view is set up.
        EventBusManager.getInstance().initContainer(getActivity(), binding.container5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation; on re-creation the saved id is restored, so a picker result that
        // arrives afterwards still goes to the right tool.
        if (savedInstanceState != null) {
            startViewId = savedInstanceState.getInt("startViewId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a recreated fragment would route the
        // result with 0.
        outState.putInt("startViewId", startViewId);
    }

    /**
     * This runs on every resume, so returning from a tool screen or another page marks
     * PageType.ONE again.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置页面状态
        EventBusManager.getInstance().setPage(getActivity(), PageType.ONE);
    }
    @Override
    public void bindEvent() {
        // Sends clicks bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }


    /**
     * Shared entry for tools that pick a file: it asks for read and write storage permission, and
     * on grant records the view id and opens AudioListActivity through launcherS. A non-empty type
     * is sent as the picker's type extra, for example "type_inverted" for tv_10; null or empty
     * sends no extra.
     */
    private void start(View view,String type){
        PermissionDialog.request(OneMainFragment.this,
                true,
                true,
                "",
                "当前功能需要使用存储权限,点击确定获取",
                true,
                VTBStringUtils.getPersmissionsPrompt(mContext),
                new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            // Set only after permission is granted and just before launch, so a
                            // refused permission leaves the previous route unchanged.
                            startViewId = view.getId();
                            Intent intent=new Intent(mContext, AudioListActivity.class);
                            if (!StringUtils.isEmpty(type)){
                                intent.putExtra("type",type);
                            }
                            launcherS.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Extracts an accompaniment from path with FFmpeg on an io thread. Then, on the main thread,
     * it hides the loading dialog and either records and opens the output or shows an error toast.
     * Success depends only on whether the output file exists.
     */
    @SuppressLint("CheckResult")
    private void startAccompaniment(String path){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output is a .wav file in FileUtils.getSavePath, named by
                    // VTBTimeUtils.currentDateParserLong().
                    String outPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav" ;
                    // The pan filter keeps the left channel, negates the right, and -ac 1 mixes
                    // both to one channel, so sound that is equal in both channels cancels and
                    // only what differs between them remains. executeSync is called on the io
                    // thread, so the loading dialog stays up until it returns.
                    FFmpegHandler ff = new FFmpegHandler(null);
                    //提取伴奏
                    ff.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s",path,outPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.log("--------------------", "onEnd");
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.log("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                    });
                    // Emitted after executeSync returns; the handler result code is only logged,
                    // and a missing output file is passed on as failure.
                    emitter.onNext(new File(outPath).exists() ? outPath : "");
                }catch (Exception e){
                    // Any exception, for example from building the command or running FFmpeg,
                    // becomes an empty string, so the subscriber shows the failure toast and the
                    // stream does not error.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The dialog is hidden on both outcomes before the branch.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)){
                            LogUtil.log("------------------",s);
                            // Registers the new file under "type_accompaniment" through
                            // VTBStringUtils.insert, then opens AccompanimentActivity with its
                            // path.
                            VTBStringUtils.insert(mContext,s,"type_accompaniment");
                            Bundle bundle=new Bundle();
                            bundle.putString("path",s);
                            skipAct(AccompanimentActivity.class,bundle);
                        }else {
                            // The feature name is filled into the toast_warn_error_04 format
                            // string.
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04),"伴奏提取"));
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Casts the context to MainActivity and calls its seMy; the cast throws if mContext is
            // some other activity.
            case R.id.iv_my:
                ((MainActivity)mContext).seMy();
                break;
            case R.id.con_edit://音频编辑
                start(view,null);
                break;
            // tv_10 and tv_02 pass a type extra to the picker; the other start calls below pass
            // null.
            case R.id.tv_10://人声转换翻转
                start(view,"type_inverted");
                break;
            case R.id.con_02://音频拼接
            case R.id.con_04://音频合并
                start(view,null);
                break;
            case R.id.tv_02://变声
                start(view,"type_transformation");
                break;
            case R.id.tv_11://声音翻唱
            case R.id.tv_13://音量调节
            case R.id.tv_15://淡入淡出
            case R.id.tv_05://变速
            case R.id.tv_06://特效
                start(view,null);
                break;
            case R.id.tv_12://人声消除
                start(view,null);
                break;
            // Video extraction does not use AudioListActivity or launcherS: after permission it
            // opens an EasyPhotos album that shows only videos and allows one item, and passes the
            // chosen video's path to AudioExtractActivity.
            case R.id.con_03: //视频提取音频
                PermissionDialog.request(OneMainFragment.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine()).setCount(1).setFileProviderAuthority("com.wyny.muisesvtb.fileprovider").k(true).onlyVideo().start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean original) {
                                            // Only the first result is read, which matches
                                            // setCount(1).
                                            String path = resultPhotos.get(0).path;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("path", path);
                                            skipAct(AudioExtractActivity.class, bundle);
                                        }

                                        // Cancelling the album does nothing.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_01://伴奏提取
                start(view,null);
                break;
            case R.id.tv_07://文本转语音
                // Text-to-speech needs no input file, so it opens directly, with no permission
                // request or picker.
                skipAct(TextToAudioActivity.class);
                break;
            // Audio-to-text repeats start's permission and launch steps by hand so it can add the
            // maxtime extra, 1000*60 = 60000, to the picker; launcherS then routes the result by
            // tv_08.
            case R.id.tv_08: //音频转文字
                PermissionDialog.request(OneMainFragment.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    startViewId = view.getId();
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    intent.putExtra("maxtime",1000*60);
                                    launcherS.launch(intent);
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.con_01://音频裁剪
                start(view,null);
                break;
            case R.id.tv_04://降噪
                start(view,null);
                break;
            // Video editing picks one video of at least 3 seconds, set by setVideoMinSecond(3),
            // and opens VideoEditActivity only if the file is at most 52428800 bytes.
            case R.id.tv_03: //视频文件
                PermissionDialog.request(OneMainFragment.this,
                        true,
                        true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    EasyPhotos.createAlbum(mContext, false, true, new GlideEngine()).onlyVideo().setVideoMinSecond(3).setCount(1).start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                                        @Override
                                        public void onResult(ArrayList<Photo> resultPhotos, boolean original) {
                                            // For example, a 40000000-byte video opens the editor
                                            // with its path and duration, while a 60000000-byte
                                            // one shows the limit_size toast.
                                            if (resultPhotos.get(0).size <= 52428800L) {
                                                VideoEditActivity.startActivity(mContext, resultPhotos.get(0).path, resultPhotos.get(0).duration);
                                            }else {
                                                ToastUtil.show(getString(R.string.limit_size));
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_09://空白
                // The blank tool also opens directly, with no picked file.
                skipAct(BlankActivity.class);
                break;
            // Any other id is ignored.
            default:

                break;
        }
    }
}
