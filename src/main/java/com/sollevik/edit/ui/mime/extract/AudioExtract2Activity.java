/*
 * Runs two ffmpeg jobs, one after the other, on the audio file whose path comes in the intent, and
 * loads each result into its own player panel. initView builds both panels and then starts the
 * first job. The first job's main-thread subscriber always starts the second job, whether or not
 * the first produced a file, so the two runs never overlap. One progress dialog spans both runs:
 * it is shown before the first job, retitled for the second, fed progress from the ffmpeg
 * callbacks, and dismissed when the second result arrives. The save button saves both panels.
 */
package com.sollevik.edit.ui.mime.extract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.utils.AudioPlayerPresenter;
import com.alvenex.audio.databinding.VbaActivityAudioExtract2Binding;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class AudioExtract2Activity extends WrapperBaseActivity<VbaActivityAudioExtract2Binding, BasePresenter> {

    private String audioPath;
    private boolean isPlay;
    private int audioDu;
    private int type;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * The dialog and its builder are created together in showWaveLoadingDialog, so the builder is
     * non-null whenever the dialog is. The setters below test the dialog and then use the builder.
     */
    FFmepgProgressDialog mWaveLoadingDialog;
    FFmepgProgressDialog.Builder mWaveLoadingBuilder;
    /**
     * Panel 0 shows the first job's result and panel 1 shows the second's. Each panel's play
     * listener pauses the other, so only one plays at a time.
     */
    AudioPlayerPresenter playerPresenter;
    AudioPlayerPresenter playerPresenter2;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();

    }

    @Override
    public void initView() {
        audioPath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 0);
        ffmpegHandler = new FFmpegHandler(null);
        // type only picks the toolbar title. 0, which is also the default when the extra is
        // absent, gives one title and any other value gives the other. Both jobs run in either
        // case.
        if (type == 0) {
            initToolBar("伴奏提取");
        } else {
            initToolBar("人声提取");
        }
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        // This listener refers to playerPresenter2 before it is assigned by the next statement.
        // That works because onPlay only runs on a later user action, after initView has finished.
        playerPresenter = new AudioPlayerPresenter(this, binding.include2, 0, new AudioPlayerPresenter.OnPlayListener() {
            @Override
            public void onPlay() {
                if (playerPresenter2.isPlaying()) {
                    playerPresenter2.pause();
                }
            }
        });
        playerPresenter2 = new AudioPlayerPresenter(this, binding.include3, 1, new AudioPlayerPresenter.OnPlayListener() {
            @Override
            public void onPlay() {
                if (playerPresenter.isPlaying()) {
                    playerPresenter.pause();
                }
            }
        });
        // This must come after both presenters exist, because the job's subscribers load their
        // results into them.
        getAccompaniment(audioPath);
    }


    /**
     * 去除人声
     */
    private void getAccompaniment(String path) {
        // The dialog is shown only here. getHumanVoice reuses it and is the one that dismisses it.
        showWaveLoadingDialog();
        setWaveLoadingDialogTips("正在提取伴奏...");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // The output name is the input's base name plus an underscore and a suffix,
                    // written as a wav in the temp directory. For example, input song.mp3 becomes
                    // song_ + suffix + .wav there.
                    String fileName = FileUtils.getFileNameNoExtension(path) +
                            "_" + "伴奏";
                    String outputPath = com.alvenex.audio.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // The pan filter keeps the left channel and inverts the right, then -ac 1
                    // mixes the two into mono. Sound that is identical in both channels therefore
                    // cancels out.
                    String command = "ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener write the exit code back,
                    // since captured locals must be effectively final. If onEnd is never called it
                    // stays 0 and the path is emitted.
                    final int[] endCode = {0};
                    // executeSync blocks this io thread until ffmpeg finishes, so outputPath is
                    // emitted only after the run returns. A non-zero resultCode in onEnd makes
                    // the run emit an empty string instead of the path.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                            // Posted to the UI thread because the dialog is a view and the ffmpeg
                            // run happens on an io thread.
                            runOnUiThread(()->{setProgress(progress);
                            });
                        }

                        private void setProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            LogUtil.e("--------------------", "onEnd");
                            endCode[0] = resultCode;
                        }
                    });
                    emitter.onNext(endCode[0] == 0 ? outputPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including one from building the path, becomes an empty
                    // string. The subscriber then takes its failure branch instead of receiving an
                    // Rx error, which this subscribe call has no consumer for.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        if (!StringUtils.isEmpty(outputPath)) {
                            LogUtil.e("------------------", outputPath);
                            // The displayed duration is read back from the written file, not from
                            // ffmpeg's progress values.
                            playerPresenter.load(outputPath, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(outputPath)));
                        } else {
                            ToastUtil.show("伴奏提取失败");
                        }
                        // Called on both branches, so the second job always follows the first and
                        // starts only after the first has ended.
                        getHumanVoice(path);
                    }
                });

    }

    /**
     * 获取人声
     */
    private void getHumanVoice(String path) {
        // There is no show call here: the dialog opened by getAccompaniment is still up, and only
        // its title changes.
        setWaveLoadingDialogTips("正在提取人声...");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    String fileName = FileUtils.getFileNameNoExtension(path) +
                            "_" + "人声";
                    String outputPath = com.alvenex.audio.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // The high-pass and low-pass filters keep roughly 200 to 3000 Hz. afftdn then
                    // applies FFT denoising with a white-noise model and a -50 dB noise floor.
                    String command = "ffmpeg -i %s -af highpass=f=200,lowpass=f=3000,afftdn=nt=w:nf=-50 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    final int[] endCode = {0};
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            LogUtil.e("--------------------", "onEnd: " + resultMsg);
                            endCode[0] = resultCode;
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                            runOnUiThread(()->{setProgress(progress);
                            });
                        }

                        private void setProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                            LogUtil.d("--------------------", "onMsg: " + message);
                        }

                        @Override
                        public void onBegin() {

                            LogUtil.d("--------------------", "onBegin");
                        }

                    });
                    // Same rule as the first job: a non-zero exit code from onEnd gives an empty
                    // string.
                    emitter.onNext(endCode[0] == 0 ? outputPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                    LogUtil.e("-------------", "Exception" + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        // Dismissed first on every result, because this is the last step of the
                        // chain.
                        dismissWaveLoadingDialog();
                        if (!StringUtils.isEmpty(outputPath)) {
                            LogUtil.e("------------------", outputPath);
                            playerPresenter2.load(outputPath, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(outputPath)));
                        } else {
                            ToastUtil.show("人声提取失败");
                        }
                    }
                });

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // One tap saves the results of both panels.
        if (id == R.id.btn_save) {
            playerPresenter.save();
            playerPresenter2.save();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_extract2);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        // Dismissing here keeps the dialog from staying attached to a destroyed window if a job is
        // still running.
        dismissWaveLoadingDialog();
        if (playerPresenter != null) {
            playerPresenter.unsubscribe();
        }
        if (playerPresenter2 != null) {
            playerPresenter2.unsubscribe();
        }
    }



    private void setWaveLoadingDialogTips(String tips) {
        // Before showWaveLoadingDialog has run, these setters do nothing.
        if (null != mWaveLoadingDialog) {
            mWaveLoadingBuilder.setTitle(tips);
        }
    }

    private void setWaveLoadingDialogProgress(int progress) {
        if (null != mWaveLoadingDialog) {
            mWaveLoadingBuilder.setProgress(progress);
        }
    }

    private void setWaveLoadingDialogResult(int result) {
        if (null != mWaveLoadingDialog) {
            // A result of 1 gives the completion title; any other value gives the failure title.
            mWaveLoadingBuilder.setTitle(result == 1 ? "完成" : "失败");
        }
    }

    private void showWaveLoadingDialog() {
        // Created lazily once; later calls reuse the same dialog and builder.
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = (mWaveLoadingBuilder = new FFmepgProgressDialog.Builder(this)).create();
        }
        mWaveLoadingDialog.show();
    }


    private void dismissWaveLoadingDialog() {
        // The isShowing check lets this be called more than once, for example from the second
        // job's result and again from onDestroy.
        if (null != mWaveLoadingDialog && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }



}
