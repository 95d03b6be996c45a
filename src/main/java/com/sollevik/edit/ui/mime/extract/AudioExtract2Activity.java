package com.sollevik.edit.ui.mime.extract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.c.a.a.a.c_2;
import com.sollevik.edit.databinding.VbaActivityAudioExtract2Binding;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.widget.dialog.q;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * Screen that splits one input audio file into two temporary WAV results, an accompaniment track
 * and a voice track, each played through its own player presenter. The two jobs run one after the
 * other, never in parallel.
 */
public class AudioExtract2Activity extends WrapperBaseActivity<VbaActivityAudioExtract2Binding, BasePresenter> {

    private String audioPath;
    private boolean isPlay;
    private int audioDu;
    private int type;
    private FFmpegHandler ffmpegHandler = null;
    q mWaveLoadingDialog;
    c_2 playerPresenter;
    c_2 playerPresenter2;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();

    }

    @Override
    public void initView() {
        // Source file path passed by the caller; "type" only selects the toolbar title, 0 for one
        // title and any other value for the second.
        audioPath = getIntent().getStringExtra("path");
        type = getIntent().getIntExtra("type", 0);
        // This handler field is not what runs the jobs; each extraction step builds its own
        // FFmpegHandler inside its background task.
        ffmpegHandler = new FFmpegHandler(null);
        if (type == 0) {
            initToolBar(getString(R.string.vba_title_06));
        } else {
            initToolBar(getString(R.string.vba_title_26));
        }
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        // The two players exclude each other: starting this one pauses the second if it is
        // playing, so only one track is audible at a time.
        playerPresenter = new c_2(this, binding.include2, 0, new c_2.d_2() {
            @Override
            public void onPlay() {
                if (playerPresenter2.n()) {
                    playerPresenter2.p();
                }
            }
        });
        // Mirror of the first player's callback; starting the voice track pauses the accompaniment
        // track. Both presenters must exist before either callback can fire.
        playerPresenter2 = new c_2(this, binding.include3, 1, new c_2.d_2() {
            @Override
            public void onPlay() {
                if (playerPresenter.n()) {
                    playerPresenter.p();
                }
            }
        });
        getAccompaniment(audioPath);
    }


    /**
     * 去除人声
     */
    private void getAccompaniment(String path) {
        // The loading dialog is shown here and dismissed only at the end of getHumanVoice, so it
        // stays up across both stages.
        showWaveLoadingDialog();
        setWaveLoadingDialogTips(getString(R.string.vba_toast_26));
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Output name is the source name without extension plus a generated save name,
                    // written as .wav under the temp directory.
                    String fileName = FileUtils.getFileNameNoExtension(path) +
                            "_" + VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_25));
                    String outputPath = com.sollevik.edit.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // Pan filter builds channel 1 as the inverse of the right channel and then
                    // mixes down to mono, so content equal in both channels cancels out. A mono
                    // source has no c1 for this filter to use.
                    String command = "ffmpeg -i %s -af pan='stereo|c0=c0|c1=-1*c1' -ac 1 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    // executeSync blocks this io thread until ffmpeg finishes, so outputPath is
                    // emitted only after the run returns. The resultCode in onEnd is only logged,
                    // so a failed run still emits the path.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + duration);
                            // Progress arrives on the worker thread; the dialog is updated on the
                            // UI thread.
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
                            VtbLogUtil.e("--------------------", "onEnd");
                        }
                    });
                    emitter.onNext(outputPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty string marks failure; the consumer shows an error toast instead of
                    // loading a player.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        if (!StringUtils.isEmpty(outputPath)) {
                            VtbLogUtil.e("------------------", outputPath);
                            playerPresenter.r(outputPath, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(outputPath)));
                        } else {
                            ToastUtils.showShort(getString(R.string.vba_toast_27));
                        }
                        // The voice stage starts whether or not the accompaniment stage succeeded,
                        // which keeps the two jobs strictly sequential.
                        getHumanVoice(path);
                    }
                });

    }

    /**
     * 获取人声
     */
    private void getHumanVoice(String path) {
        setWaveLoadingDialogTips(getString(R.string.vba_toast_28));
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    String fileName = FileUtils.getFileNameNoExtension(path) +
                            "_" + VTBStringUtils.getSaveFileName(getString(R.string.vba_menu_27));
                    String outputPath = com.sollevik.edit.utils.FileUtils.getTempFilePath(mContext) + File.separator + fileName + ".wav";
                    // Band-pass from 200 Hz to 3000 Hz, roughly the speech range, followed by FFT
                    // denoising. The source is the original file, not the accompaniment output.
                    String command = "ffmpeg -i %s -af highpass=f=200,lowpass=f=3000,afftdn=nt=w:nf=-50 %s";
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            VtbLogUtil.e("--------------------", "onEnd: " + resultMsg);
                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + duration);
                            runOnUiThread(()->{setProgress(progress);
                            });
                        }

                        private void setProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                            VtbLogUtil.d("--------------------", "onMsg: " + message);
                        }

                        @Override
                        public void onBegin() {

                            VtbLogUtil.d("--------------------", "onBegin");
                        }

                    });
                    emitter.onNext(outputPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                    VtbLogUtil.e("-------------", "Exception" + e.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        // Last stage of the chain, so the shared loading dialog is closed here on
                        // both success and failure.
                        dismissWaveLoadingDialog();
                        if (!StringUtils.isEmpty(outputPath)) {
                            VtbLogUtil.e("------------------", outputPath);
                            playerPresenter2.r(outputPath, VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(outputPath)));
                        } else {
                            ToastUtils.showShort(getString(R.string.vba_toast_29));
                        }
                    }
                });

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.btn_save) {
            // Save applies to both tracks; each presenter handles its own file.
            playerPresenter.q();
            playerPresenter2.q();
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
        // Player presenters must release their subscriptions here. Background ffmpeg tasks are not
        // disposed, so a late result can still arrive after destroy.
        isPlay = false;
        dismissWaveLoadingDialog();
        if (playerPresenter != null) {
            playerPresenter.unsubscribe();
        }
        if (playerPresenter2 != null) {
            playerPresenter2.unsubscribe();
        }
    }



    /**
     * The dialog helpers do nothing before the dialog exists, which makes progress callbacks safe
     * to receive at any time.
     */
    private void setWaveLoadingDialogTips(String tips) {
        if (null != mWaveLoadingDialog) {
            mWaveLoadingDialog.c(tips);
        }
    }

    private void setWaveLoadingDialogProgress(int progress) {
        if (null != mWaveLoadingDialog) {
            mWaveLoadingDialog.b(progress);
        }
    }

    private void setWaveLoadingDialogResult(int result) {
        if (null != mWaveLoadingDialog) {
            mWaveLoadingDialog.setResult(result);
        }
    }

    /**
     * The dialog is created lazily once and reused on later shows.
     */
    private void showWaveLoadingDialog() {
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new q(this);
        }
        mWaveLoadingDialog.show();
    }


    private void dismissWaveLoadingDialog() {
        if (null != mWaveLoadingDialog && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }



}
