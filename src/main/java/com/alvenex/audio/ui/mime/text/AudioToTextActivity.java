/*
 * Plays a chosen audio file, converts it to 16 kHz mono 16-bit PCM with FFmpeg off the main
 * thread, and hands that PCM to the presenter for speech recognition, showing the returned text in
 * an editable box. initView starts playback, starts a one-second progress ticker and asks the
 * presenter for a token. getTokenSuccess stores the token and calls request, whose result feeds
 * recognizeSpeech; getTextSuccess then fills the text box. Save and share write the text to a .txt
 * file in the app save folder, and savePath lets share reuse that file until the text is edited.
 */
package com.alvenex.audio.ui.mime.text;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.ActivityAudioToTextBinding;
import com.alvenex.audio.entitys.BaiDuKeyEntity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.SharedPrefUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 语音转文本
 */
public class AudioToTextActivity extends BaseActivity<ActivityAudioToTextBinding, TextToAudioPresenter> implements TextToAudioView {


    /**
     * audioPath and duration are the intent extras, forwarded unchanged to cropping; token is set
     * by getTokenSuccess before request runs; savePath holds the last written text file, and empty
     * means nothing has been written since the last edit.
     */
    private String audioPath, savePath, duration, token;
    private File mFile;
    /**
     * Holds the state the user asked for; play flips it before acting, and the icon shows stop
     * while it is true.
     */
    private boolean isPlay;

    private MediaPlayerUtil playerUtil;
    /**
     * Handle of the one-second progress ticker; setObservable starts it only while this is null,
     * and onDestroy disposes it.
     */
    Disposable observable = null;

    private NameDialog nameDialog;
    /**
     * The builder is kept so each rename click can reset the name and listener on the same dialog
     * instance.
     */
    private NameDialog.RenameDialogBuilder nameBuilder;

    /**
     * On the first play, when playerUtil reports no player, it loads audioPath; onPrepared starts
     * playback and sizes the seek bar and total label from getDuring. Later taps resume or pause
     * the existing player.
     */
    private void play() {
        isPlay = !isPlay;
        binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
        if (isPlay) {
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        playerUtil.rePlayMusic();
                        int duringInt = playerUtil.getDuring();
                        binding.seekBar.setMax(duringInt);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(duringInt));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion puts the flag, icon, seek bar and elapsed label back to their
                        // start values, so the next tap plays again.
                        isPlay = false;
                        binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }
        } else {
            playerUtil.pauseMusic();
        }

    }

    /**
     * Converts on an io thread and delivers the result on the main thread: a non-empty path goes
     * to recognizeSpeech with the stored token, and an empty one shows a format-conversion error
     * toast. The loading dialog shown here is hidden in the consumer either way.
     */
    private void request(String filePath) {
        showLoadingDialog();
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // convert the audio to 16 kHz mono PCM before recognition
                            String pcmPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".pcm";
                            // executeSync is called inline, and the path is emitted right after it
                            // returns without throwing. The onEnd result code is not consulted,
                            // and the listener only logs progress.
                            new FFmpegHandler(null)
                                    .executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -y -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 %s", filePath, pcmPath), new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }
                                    });
                            emitter.onNext(pcmPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An empty string is the failure signal that accept checks for.
                            emitter.onNext("");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            LogUtil.e("------------------", path);
                            presenter.recognizeSpeech(mContext, token, path);
                        } else {
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_format_conversion)));
                        }
                    }
                });
    }

    private void setObservable() {
        // Repeat calls keep the first subscription rather than starting a second ticker.
        if (observable == null)
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Ticks keep arriving while paused or finished; they only update the
                            // seek bar and elapsed label while both the flag and the player say it
                            // is playing.
                            if (isPlay && playerUtil.isPlaying()) {
                                LogUtil.e("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_to_text);
    }

    /**
     * Order matters: playerUtil must exist before play(), and the presenter before fetchToken,
     * which starts the token, request and recognition chain. Missing preference values are passed
     * as empty strings.
     */
    @Override
    public void initView() {
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();

        playerUtil = new MediaPlayerUtil(null);

        audioPath = getIntent().getStringExtra("path");
        duration = getIntent().getStringExtra("duration");

        // mFile is used only for the displayed file name.
        mFile = new File(audioPath);

        binding.tvAudio.setText(mFile.getName());
        createPresenter(new TextToAudioPresenterImpl(this));
        // The key and secret come from the key query that MainActivity stored.
        presenter.fetchToken(SharedPrefUtil.getString(mContext, "vtb_baidu_type_audio_identify_short_key", ""),
                SharedPrefUtil.getString(mContext, "vtb_baidu_type_audio_identify_short_secret", ""));

        // Playback starts on open, since isPlay goes from false to true here.
        play();
        setObservable();
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_save_name) {
            // The dialog is prefilled with the current name and type label, and the name it
            // returns is written back into tvSaveName.
            nameBuilder.setFileName(
                    binding.tvSaveName.getText().toString(),
                    binding.tvSeType.getText().toString()
            ).setClickListener(new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object item) {
                    binding.tvSaveName.setText(item.toString());
                    ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                }
            });
            nameDialog.show();
        } else if (viewId == R.id.tv_save) {
            // Whitespace-only text is rejected, though the text that is saved is not trimmed.
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show("内容不能为空");
                return;
            }
            PermissionDialog.requestPermissions(this, true, false, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionDialog.PermissionCallback() {
                        @Override
                        public void onResult(boolean isIntercept) {
                            // Only when the callback reports isIntercept true does the save
                            // confirmation appear.
                            if (isIntercept) {
                                ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05),
                                        new DialogActions.ConfirmCallback() {
                                            @Override
                                            public void confirm() {
                                                // The name is tvSaveName or, if that is empty, the
                                                // current time value, plus ".txt". If that file
                                                // exists, a time value is appended: for example an
                                                // existing memo.txt leads to memo<time>.txt.
                                                String fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + ".txt";
                                                if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileName)) {
                                                    fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? "" + VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + ".txt";
                                                }
                                                String outPutPath = FileUtils.getSavePath(mContext);
                                                FileUtils.writeTxtToFile(binding.etContext.getText().toString(), outPutPath, fileName);
                                                // Recording the path lets a later share reuse this
                                                // file until the text changes.
                                                savePath = outPutPath + File.separator + fileName;
                                                ToastUtil.show(getString(R.string.toast_warn_success_save));
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        } else if (viewId == R.id.iv_play) {
            play();
        } else if (viewId == R.id.iv_clear) {
            ConfirmDialog.show(mContext, "", "点击确定清空输入框",
                    new DialogActions.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            binding.etContext.setText("");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if (viewId == R.id.tv_cropping) {
            // The original path and duration extras are passed on to cropping.
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", duration);
            skipAct(CroppingActivity.class, bundle);
        } else if (viewId == R.id.tv_dubbing) {

        } else if (viewId == R.id.tv_copy) {
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show("内容不能为空");
                return;
            }
            VTBStringUtils.copyText(mContext, binding.etContext.getText().toString().trim());
        } else if (viewId == R.id.tv_share) {
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())) {
                ToastUtil.show("内容不能为空");
                return;
            }
            PermissionDialog.requestPermissions(this, true, false, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionDialog.PermissionCallback() {
                        @Override
                        public void onResult(boolean isIntercept) {
                            if (isIntercept) {
                                // Share writes a file first only when nothing has been saved since
                                // the last edit, using the same naming rule as save; otherwise it
                                // reuses savePath.
                                if (StringUtils.isEmpty(savePath)) {
                                    String fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + ".txt";
                                    if (FileUtils.isPathExist(FileUtils.getSavePath(mContext) + File.separator + fileName)) {
                                        fileName = (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? "" + VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + ".txt";
                                    }
                                    String outPutPath = FileUtils.getSavePath(mContext);
                                    FileUtils.writeTxtToFile(binding.etContext.getText().toString(), outPutPath, fileName);
                                    savePath = outPutPath + File.separator + fileName;
                                    // The FileProvider authority is the package name plus
                                    // ".fileprovider".
                                    VtbShareUtils.shareFile(mContext, mContext.getPackageName()+".fileprovider", savePath);

                                } else {
                                    VtbShareUtils.shareFile(mContext, mContext.getPackageName()+".fileprovider", savePath);
                                }

                            }
                        }
                    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        }
    }


    /**
     * Releases the player and disposes the ticker so later ticks no longer reach the player or the
     * views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null)
            playerUtil.release();

        if (observable != null)
            observable.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key, which consumes it so a hardware back press does not
        // leave the screen; iv_back calls finish instead. Every other key returns false without
        // calling super.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void getTokenSuccess(String token) {
        // The token must be stored before request, because its consumer passes this field to
        // recognizeSpeech.
        this.token = token;
        request(audioPath);
    }

    /**
     * Joins the recognized segments in order with no separator; a null list leaves the text
     * untouched. setText fires afterTextChanged, which updates the count and clears savePath.
     */
    @Override
    public void getTextSuccess(List<String> context) {
        if(context != null){
            StringBuffer buffer = new StringBuffer("");
            for(int i = 0 ; i < context.size();i++){
                buffer.append(context.get(i));
            }
            binding.etContext.setText(buffer.toString());
        }

    }

    @Override
    public void downloadAudioSuccess(String savePath, boolean isMp3) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Fetches a token for each entry whose type is the short audio-identify type: no match fetches
     * nothing, and two matches fetch twice.
     */
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiDuKey) {
        for (int i = 0; i < baiDuKey.size(); i++) {
            if ("vtb_baidu_type_audio_identify_short".equals(baiDuKey.get(i).getType())) {
                presenter.fetchToken(
                        baiDuKey.get(i).getKey(),
                        baiDuKey.get(i).getSecret()
                );
            }
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The watcher keeps the character count and the saved-file state in step with every edit.
        binding.etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count, e.g. "hello" shows 5.
                binding.tvSize.setText(String.valueOf(s.length()));
                // Clearing savePath makes the next share write the edited text rather than reuse
                // the older file.
                if(!StringUtils.isEmpty(savePath)){
                    savePath = "";
                }
            }
        });
    }


}
