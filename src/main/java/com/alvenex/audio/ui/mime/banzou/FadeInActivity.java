/*
 * Applies an audio fade-in, a fade-out or both to the file named by the intent's "path" extra,
 * using FFmpeg. The plus and minus buttons set each fade length in whole seconds, between zero and
 * the source length (capped at 60). A dialog sets the save name and a popup sets the output
 * format; after confirmation, startFfmpeg builds an afade filter chain, runs FFmpeg on an IO
 * thread and reports on the main thread. initView must run before any click, because it creates
 * the handler and dialogs and reads audioPath and max.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityFadeInBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class FadeInActivity extends BaseActivity<ActivityFadeInBinding, ActivityViewModel> {

    /**
     * Built in initView; startFfmpeg calls executeSync on it, which blocks the calling thread
     * until FFmpeg finishes.
     */
    private FFmpegHandler ffmpegHandler = null;
    private NameDialog.RenameDialogBuilder nameBuilder;
    private NameDialog nameDialog;
    private String audioPath;
    private OptionPopupWindow popwindow;

    /**
     * Fade lengths in whole seconds, starting at 1; a value of zero leaves that fade out of the
     * filter.
     */
    private int intTime = 1;
    private int outTime = 1;
    /**
     * Upper bound for both fade counters: the source duration in seconds, cut to whole seconds by
     * integer division and clamped to 60. For a clip shorter than one second it is 0, so the add
     * buttons cannot change the counters.
     */
    private int max=0;

    private void startFfmpeg(String music) {
        showLoadingDialog();
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The base name is the tvSaveName text or, if that is empty, a timestamp; the
                    // extension comes from the format chosen in tvSeType.
                    String newSavePath = FileUtils.getSavePath(mContext) + File.separator +
                            (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString())
                            + "." + binding.tvSeType.getText().toString();

                    // A name that is already taken gets a timestamp appended, so an existing file
                    // is not overwritten.
                    if (FileUtils.isPathExist(newSavePath)) {
                        newSavePath = FileUtils.getSavePath(mContext) + File.separator +
                                (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString())
                                + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                    }
                    // The duration in whole seconds positions the start of the fade-out.
                    int duration=VTBStringUtils.getLocalVideoDuration(music)/1000;

                    //淡入淡出
                    String command = "ffmpeg -i %s -filter_complex %s %s";
                    String filterComplex="";
                    if (intTime!=0) {
                        filterComplex="afade=t=in:st=0:d="+(float)intTime;
                    }
                    if (outTime!=0) {
                        // With duration 30 and outTime 5 this adds "afade=t=out:st=25.0:d=5.0".
                        // With intTime 2 as well, the chain is
                        // "afade=t=in:st=0:d=2.0,afade=t=out:st=25.0:d=5.0". The comma is added
                        // only when a fade-in is already present.
                        filterComplex+=(StringUtils.isEmpty(filterComplex) ? "" : ",")+"afade=t=out:st="+(duration-(float)outTime)+":d="+(float)outTime;
                    }
                    // Passing "%s" back in for the first and last slots fills only the filter. The
                    // input and output placeholders stay for getFFmpegCmd, which receives both
                    // paths.
                    command = String.format(command,"%s",filterComplex,"%s");


                    //执行ffmpeg指令
                    String[] realCommand = VTBStringUtils.getFFmpegCmd(command, music, newSavePath);
                    //执行
                    ffmpegHandler.executeSync(realCommand, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }
                        @Override
                        public void onMsg(@NonNull String message) {
                        }
                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.log("--------------------", progress+"onProgress" + max);
                        }
                        @Override
                        public void onEnd(int result, @NonNull String message) {
                        }
                    });

                    // No output file means the ffmpeg run failed, which is signalled as empty.
                    emitter.onNext(FileUtils.isPathExist(newSavePath) ? newSavePath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure also emits an empty string, so the subscriber always hides the
                    // loading dialog.
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String savePath) throws Exception {
                        hideLoadingDialog();

                        // An empty path shows the error toast. Otherwise the new file is recorded
                        // through VTBStringUtils.insert under the "type_fadein" tag.
                        if (!StringUtils.isEmpty(savePath)) {
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "淡入淡出处理"));
                            LogUtil.log("------------------", savePath);
                            VTBStringUtils.insert(mContext,savePath,"type_fadein");
                        } else {
                            ToastUtil.show(getString(R.string.toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_fade_in);
        //初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        nameBuilder=new NameDialog.RenameDialogBuilder(mContext);
        nameDialog=nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);

        Intent intent = getIntent();
        audioPath = intent.getStringExtra("path");
        intent.getStringExtra("duration");
        // The "path" extra must be present, because the File constructor throws
        // NullPointerException on null.
        binding.tvName02.setText(new File(audioPath).getName());

        max=VTBStringUtils.getLocalVideoDuration(audioPath)/1000;
        if (max>60) max=60;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the screen can only be left through iv_back, which also
        // keeps the user from leaving while the loading dialog is up.
        if (keyCode == KeyEvent.KEYCODE_BACK){//表示按返回键
            return true;//已处理
        }
        return false;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(v -> onClickCallback(v));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_name:
                // The dialog is prefilled with the current name and extension, and the confirmed
                // name becomes the tvSaveName text that startFfmpeg uses.
                nameBuilder.setFileName(
                        binding.tvSaveName.getText().toString(),
                        binding.tvSeType.getText().toString()
                ).setClickListener(new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        binding.tvSaveName.setText(object.toString());
                        ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.con_se_type:
                //选择格式
                popwindow.showPopup(view, AudioTypes.getTypeList(), null, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object object) {
                        TypeItem item = (TypeItem) object;
                        binding.tvSeType.setText(item.getName());
                    }
                });
                break;
           case R.id.iv_start_add:
                // Each press moves one second, stopping at max (for example 60 for a long track);
                // the reduce buttons stop at 0.
                if (intTime < max) intTime++;
                binding.tvSize.setText(intTime + "秒");
                break;
            case R.id.iv_start_reduce:
                if (intTime > 0) intTime--;
                binding.tvSize.setText(intTime + "秒");
                break;

            case R.id.iv_end_add:
                if (outTime < max) outTime++;
                binding.tvOut.setText(outTime + "秒");
                break;
            case R.id.iv_end_reduce:
                if (outTime > 0) outTime--;
                binding.tvOut.setText(outTime + "秒");
                break;
            case R.id.tv_save:
                // At least one fade must be non-zero; otherwise filterComplex would be empty and
                // FFmpeg would get no filter.
                if (intTime==0&&outTime==0)
                {
                    ToastUtil.show("淡入和淡出不能同时为0");
                    return;
                }
                // FFmpeg starts only after the user confirms; cancel does nothing.
                ConfirmDialog.show(mContext, "",
                        getString(R.string.toast_warn_error_05),
                        new DialogActions.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                startFfmpeg(audioPath);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
    }
}
