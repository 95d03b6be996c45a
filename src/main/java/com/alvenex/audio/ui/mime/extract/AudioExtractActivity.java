/*
 * Extracts the audio track of a video into a WAV file. The user can then play it, pass it to the
 * cropping, splicing or blending screens, or set it as a system ringtone. initView reads the
 * source path from the launching intent and calls getAudio, which runs FFmpeg synchronously on an
 * I/O thread and hands the resulting path to the main thread. audioPath and audioDu hold values
 * only after a successful extraction, and the one-second timer started at that point keeps the
 * seek bar and time label in step with MediaPlayerUtil. isPlay is shared by the click handler, the
 * completion callback, the timer and onDestroy, which releases the player and stops the timer.
 */
package com.alvenex.audio.ui.mime.extract;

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
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.databinding.ActivityAudioExtractBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.ui.mime.blend.BlendActivity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.ui.mime.splicing.SplicingActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.popup.base.AdjustPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioExtractActivity extends WrapperBaseActivity<ActivityAudioExtractBinding, ActivityViewModel> {

    /**
     * Source video path, taken from the "path" intent extra in initView.
     */
    private String path;
    private AudioPopupManager pop;
    private MediaPlayerUtil playerUtil;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Subscription of the one-second progress timer; it stays null until the first successful
     * extraction, and onDestroy disposes it.
     */
    Disposable observable = null;
    /**
     * Path of the extracted WAV file, assigned only when FFmpeg finishes with result code 0.
     */
    private String audioPath;
    /**
     * Duration of the extracted file as returned by getLocalVideoDuration. It stays 0 until
     * extraction succeeds, so the "< 1000" guards in onClickCallback also block every action
     * before extraction completes or after it fails.
     */
    private int audioDu;
    /**
     * The play state the user asked for, toggled by iv_play and cleared on completion and in
     * onDestroy; the timer updates the UI only while this is true.
     */
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_extract);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Converts the video at path into a WAV file under FileUtils.getSavePath, shows a loading
     * dialog, and on success stores the path and duration, starts the timer and records the file
     * with the "type_extract" tag.
     */
    private void getAudio(String path) {
        // 得到视频的声音
        isPlay=false;
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The file name is the value of currentDateParserLong, so each extraction writes a
                // new file instead of overwriting an earlier one.
                String audioPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                // A one-element array lets the anonymous listener write the result code back to
                // the enclosing method. If onEnd is never called, it keeps -1 and the extraction
                // counts as failed.
                final int[] endCode = {-1};
                // Decodes the audio to 16-bit little-endian PCM, mono, 16 kHz, in a WAV container.
                // executeSync blocks this I/O thread until FFmpeg finishes, so endCode is settled
                // before the emit below.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", path, audioPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        LogUtil.log("--------------------", progress + "onProgress" + max);
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {

                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                        // Only a result code of 0 is treated as success by the emit that follows.
                        endCode[0] = resultCode;
                    }
                });
                // A failed conversion emits an empty path, which the subscriber reports as a
                // failure.
                emitter.onNext(endCode[0] == 0 ? audioPath : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(o)) {
                    audioPath = o;
                    LogUtil.log("------------------------", o);
                    // The duration is read from the written file, not from the source video, and
                    // the same value drives the label and the guards in onClickCallback.
                    audioDu = VTBStringUtils.getLocalVideoDuration(audioPath);
                    String m = VTBStringUtils.millisecondsConvertToHMS(audioDu);
                    binding.tvDuration.setText(m);
                    // The timer starts only once a playable file exists; later calls do nothing
                    // because of the null check inside.
                    setObservable();

                    //操作完成，入库保存数据
                    VTBStringUtils.insert(mContext,audioPath,"type_extract");
                } else {
                    ToastUtil.show(getString(R.string.toast_warn_error_save_03));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors thrown while building or running the command end up here and get the same
                // toast as a non-zero result code.
                hideLoadingDialog();
                ToastUtil.show(getString(R.string.toast_warn_error_save_03));
            }
        });

    }

    /**
     * Starts a single repeating one-second tick delivered on the main thread. It copies the player
     * position into the seek bar and the current-time label.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Throwable {
                    // Both checks are needed: isPlay reflects the user's toggle, while isPlaying
                    // avoids pushing stale positions while the player is paused or still
                    // preparing.
                    if (isPlay&&playerUtil.isPlaying()) {
                        LogUtil.log("-------------------", "定时器" + playerUtil.getcurrentduring());
                        binding.seekBar.setProgress(playerUtil.getcurrentduring());
                        binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                    }
                }
            });
        }
    }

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

            // A seek is applied only while audio is playing; a drag made while paused moves the
            // bar but leaves the player position unchanged.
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
        // The FFmpeg handler must exist before getAudio below, which uses it from the I/O thread.
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        pop = new AudioPopupManager(mContext);
        initToolBar(getString(R.string.text_audio_extract));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        path = getIntent().getStringExtra("path");
        getAudio(path);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_01) {
            // Each action button refuses to work when the duration is under 1000, which includes
            // the not-yet-extracted and failed cases where audioDu is still 0.
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", audioPath);
            // The duration is read from the file again and passed as a string, together with the
            // path, to the next screen.
            bundle.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath)+"");
            skipAct(CroppingActivity.class, bundle);
        } else if (id == R.id.tv_02) {
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("path", audioPath);
            bundle2.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath)+"");
            skipAct(SplicingActivity.class, bundle2);
        } else if (id == R.id.tv_03) {
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle3 = new Bundle();
            bundle3.putString("path", audioPath);
            bundle3.putString("duration", VTBStringUtils.getLocalVideoDuration(audioPath)+"");
            skipAct(BlendActivity.class, bundle3);
        } else if (id == R.id.tv_04) {
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            // Setting a default ringtone needs the write-settings permission from API 23 on.
            // Without it, the user is sent to the system screen for this package and must tap the
            // button again after granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    }

                AdjustPopupWindow.ValueChangeListener listener = new AdjustPopupWindow.ValueChangeListener() {

                    @Override
                    public void onValueChange(Object mType) {
                        // The popup hands back a type whose string form selects the ringtone kind
                        // in setMyRingtone.
                        String type = mType.toString();
                        setMyRingtone(type,new File(audioPath));
                    }

                };
                pop.showSetAudioPopup(v,listener);
            }

        } else if (id == R.id.iv_play) {
            if (audioDu < 1000) {
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            // Toggle first, then act on the new value: true means start or resume, false means
            // pause.
            isPlay=!isPlay;
            if (isPlay) {
                // The first play creates and prepares the player asynchronously, and playback
                // begins in onPrepared. Later presses just resume the existing player.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            //这里是当 MediaPlayer 异步加载完毕后
                            playerUtil.rePlayMusic();
                            int mTotal = playerUtil.getDuring();
                            // The seek bar max is set from the player's duration in the same unit
                            // that getcurrentduring and seekTo use, so progress values map
                            // directly to positions.
                            binding.seekBar.setMax(mTotal);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing isPlay here makes the next iv_play press start playback
                            // again, and it stops the timer from overwriting the reset progress.
                            isPlay = false;
                            //播放完成了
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

        } else if (id == R.id.tv_bt) {
            skipAct(AudioListActivity.class);
        } else if (id == R.id.tv_save) {
            // The file was already saved and recorded in getAudio, so confirming only shows the
            // success toast and closes the screen; cancel leaves everything as it is.
            ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                @Override
                public void confirm() {
                    ToastUtil.show(getString(R.string.toast_warn_success_save));
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
    /**
     * Inserts the file into the media store as a ringtone entry, then makes it the default for the
     * chosen kind: "1" sets the ringtone, "2" the notification sound and "3" the alarm. Any other
     * type inserts the entry but changes no default.
     */
    public void setMyRingtone(String type, File filePath) {
        try {
            // 把文件插入到系统媒体库
            ContentValues newValues = new ContentValues();
            //设置文件的路径
            newValues.put(MediaStore.MediaColumns.DATA, filePath.getAbsolutePath());
            //设置媒体文件的标题
            newValues.put(MediaStore.MediaColumns.TITLE, "星禾自定义铃声");
            //设置媒体文件的类型
            newValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            //是否为铃声
            newValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            //是否为提示音
            newValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            //是否为闹钟
            newValues.put(MediaStore.Audio.Media.IS_ALARM, false);
            //是否为音乐
            newValues.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // The content URI is chosen from the file path, and the media store row is created
            // with DATA pointing at the extracted WAV file.
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(filePath.getAbsolutePath());
            Uri newUri = getContentResolver().insert(contentUri, newValues);
            if ("1".equals(type)) {
                //设置为默认来电铃声
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
            } else if ("2".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
            } else if ("3".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlay first means a timer tick that is already queued skips its UI update
        // before the timer is disposed below.
        isPlay=false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
    }

}
