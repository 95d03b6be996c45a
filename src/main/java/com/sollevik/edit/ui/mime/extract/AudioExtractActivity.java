/*
 * Converts the audio at the intent's path into a mono, 16 kHz, 16-bit PCM WAV in the app's save
 * directory, then lets the user play it, pass it to other editing screens, or set it as a system
 * sound. initView starts the conversion. Its main-thread result stores the output path and
 * duration in audioPath and audioDu, starts a one-second timer that moves the seek bar, and
 * records the file under the tag type_extract. The play, edit and ringtone actions first check
 * audioDu, so they refuse to act until a conversion of at least one second has finished. The
 * player and timer are released in onDestroy.
 */
package com.sollevik.edit.ui.mime.extract;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.sollevik.edit.R;
import com.sollevik.edit.d.a.a_2;
import com.sollevik.edit.databinding.VbaActivityAudioExtractBinding;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.blend.BlendActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.splicing.SplicingActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioExtractActivity extends WrapperBaseActivity<VbaActivityAudioExtractBinding, BasePresenter> {

    /**
     * Shared handler that getAudio runs its conversion through.
     */
    private FFmpegHandler ffmpegHandler = null;
    private String audioPath;
    /**
     * path is the source file from the intent. audioPath is set only after a successful
     * conversion, and it is what playback and every action use.
     */
    private String path;
    /**
     * Tracks the user's play or pause choice. It gates the timer and is cleared when playback
     * completes.
     */
    private boolean isPlay;
    /**
     * Duration of the converted file in milliseconds. It stays 0 until a conversion succeeds.
     */
    private int audioDu;
    private MediaPlayerUtil playerUtil;
    /**
     * Handle of the progress timer. It is null until the first successful conversion and is
     * disposed in onDestroy.
     */
    Disposable observable = null;
    private a_2 pop;


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        setRightTitleOnClickListener();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only while playing, when the thumb is released. A drag while paused moves only
            // the bar, which the timer overwrites once playback resumes.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        pop = new a_2(mContext);
        initToolBar(getString(R.string.vba_text_audio_extract));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        path = getIntent().getStringExtra("path");
        // Conversion starts as soon as the screen is built; path is not read anywhere else.
        getAudio(path);
    }


    /**
     * 音频提取
     */
    private void getAudio(String sourcePath) {
        // Cleared so the timer cannot update the bar while the new file is still loading.
        isPlay = false;
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The output goes straight into the save directory, not a temp one, so it remains
                // after the screen closes even without tapping save.
                String outputPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                // Produces 16-bit little-endian PCM, one channel, 16000 Hz; the last -f wav sets
                // the container of the output.
                String command = "ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s";
                // This uses the shared handler field and blocks the io thread until it finishes.
                // No try block wraps it, so an exception goes to the Observable as an error, and
                // the subscriber's error handler reports it.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, sourcePath, outputPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int duration) {
                        VtbLogUtil.e("--------------------", progress + "onProgress" + duration);
                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {

                    }
                });
                // An empty path is emitted when no output file was produced, so the else
                // branch in the subscriber handles a failed conversion.
                File outputFile = new File(outputPath);
                emitter.onNext(outputFile.exists() && outputFile.length() > 0 ? outputPath : "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outputPath) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(outputPath)) {
                            // audioPath is set before the timer starts and before any action can
                            // pass the audioDu check.
                            audioPath = outputPath;
                            VtbLogUtil.e("------------------------", outputPath);
                            // audioDu feeds both the duration label and the one-second minimum
                            // used by the buttons. For example, a 754 ms result is shown, but
                            // every checked action refuses it.
                            audioDu = VTBStringUtils.getLocalVideoDuration(outputPath);
                            String duration = VTBStringUtils.millisecondsConvertToHMS(audioDu);
                            binding.tvDuration.setText(duration);
                            // The timer is started only after a successful conversion.
                            setObservable();
                            VTBStringUtils.insert(mContext, outputPath, "type_extract");
                        } else {
                            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_03));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Shows the same toast as the empty-path case, so both failure routes look
                        // the same to the user.
                        hideLoadingDialog();
                        ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_03));
                    }
                });
    }

    private void setObservable() {
        // The null check stops repeated calls from stacking timers.
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Ticks arrive on the main thread. The bar and clock update only while
                            // isPlay is set and the player reports playing, so paused or finished
                            // playback leaves them alone.
                            if (isPlay && playerUtil.isPlaying()) {
                                VtbLogUtil.e("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play) {
            // audioDu stays 0 until a conversion succeeds, so this check also blocks playback
            // before a file exists.
            if (audioDu < 1000) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            // The flag is flipped first and the code then acts on the new state: true starts or
            // resumes playback, false pauses it.
            isPlay = !isPlay;
            if (isPlay) {
                // The first play creates the player. Its prepared callback starts playback and
                // sizes the seek bar to the player's duration, in the same units the timer later
                // writes to the bar.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing isPlay means the next tap flips it back to true and resumes
                            // through rePlayMusic, because the player already exists.
                            isPlay = false;
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    });
                } else {
                    playerUtil.rePlayMusic();
                }
            } else {
                playerUtil.pauseMusic();
            }

        } else if (id == R.id.tv_01) {
            if (audioDu < 1000) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            // The duration extra is a string of the file's length read again from disk, not
            // audioDu. Splicing and blending pass the same two extras.
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(CroppingActivity.class, bundle);
        } else if (id == R.id.tv_02) {
            if (audioDu < 1000) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(SplicingActivity.class, bundle);
        } else if (id == R.id.tv_03) {
            if (audioDu < 1000) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath) + "");
            skipAct(BlendActivity.class, bundle);
        } else if (id == R.id.tv_04) {
            if (audioDu < 1000) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_07));
                return;
            }
            // Setting a default sound needs the write-settings permission from API 23 (M) onward.
            // Without it, the system settings screen for this package opens, and the user must tap
            // again after granting. On lower API levels this branch does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    pop.v(view, new PopupWindowBase.OnClickListener() {
                        @Override
                        public void onClick(Object value) {
                            // The popup's value is passed on as the type string that setMyRingtone
                            // compares against "1", "2" and "3".
                            String type = value.toString();
                            File file = new File(audioPath);
                            setMyRingtone(type, file);
                        }
                    });
                }
            }
        } else if (id == R.id.tv_bt) {
            // This action is not gated by audioDu, so it works even if the conversion failed.
            skipAct(AudioListActivity.class);
        } else if (id == R.id.tv_save) {
            // The file was already written to the save directory and recorded when the conversion
            // succeeded. Confirming therefore only shows the success toast and closes the screen;
            // cancel changes nothing.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void confirm() {
                    ToastUtils.showShort(getString(R.string.vba_toast_warn_success_save));
                    finish();
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_audio_extract);
        // Turns off the dark status-bar font, so the status-bar icons are light.
        ImmersionBar.with(this)
                .statusBarDarkFont(false).init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPlay = false;
        if (playerUtil != null) {
            // The player and the timer are released here so that no tick touches the binding after
            // the screen is gone.
            playerUtil.release();
        }

        if (observable != null) {
            observable.dispose();
        }

    }


    /**
     * 设置铃声
     *
     * @param type "1" ringtone, "2" notification, "3" alarm
     * @param file audio file to register
     */
    public void setMyRingtone(String type, File file) {
        try {
            // The MediaStore row is always marked as a ringtone only, whatever type is chosen;
            // type only decides which system default points at the new row.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, VTBStringUtils.getAppName(mContext) + getString(R.string.vba_title_09));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // The content URI is chosen from the file's path, and insert returns the URI of the
            // new row, which is then set as the default.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Uri newUri = this.getContentResolver().insert(uri, values);
            // Any other type string inserts the row but changes no default.
            if ("1".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            } else if ("2".equals(type)) {

                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            } else if ("3".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            }
        } catch (Exception e) {
            // Failures are only printed: the caller gets no result and the user sees no message.
            e.printStackTrace();
        }

    }

}
