/*
 * Previews one local audio file and launches edit actions on it. initView reads the path and edit
 * flag from the launching Intent, shows the name, size, duration and cover, starts playback
 * through play(), and starts a one-second ticker that moves the seek bar and time label. A Handler
 * passed to the player moves the waveform view. play() toggles the shared isPlay flag, which the
 * ticker, the completion listener, onPause and onDestroy also read or reset. The edit buttons pass
 * the path to other screens or set the file as a ringtone, and onDestroy releases the player and
 * disposes the ticker.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.databinding.ActivityAudioShowBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.ui.mime.blend.BlendActivity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.ui.mime.splicing.SplicingActivity;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.TimeFormatUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.popup.base.AdjustPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioShowActivity extends WrapperBaseActivity<ActivityAudioShowBinding, BasePresenter> {
    /**
     * isPlay is the state the play button shows. play() flips it before acting, so onPause and the
     * completion listener set it to false to make the next tap a resume. isEdit comes from the
     * Intent and decides whether the five edit buttons are visible.
     */
    private boolean isPlay, isEdit;
    private String audioPath;
    private MediaPlayerUtil playerUtil;
    private AudioPopupManager pop;
    /**
     * Length of the file as read by getLocalVideoDuration, used as milliseconds. It is the divisor
     * for waveform progress, and any value under 1000 blocks every edit action.
     */
    private int audioDu;
    /**
     * The one-second ticker subscription. It is kept so that setObservable creates it only once
     * and onDestroy can dispose it.
     */
    Disposable observable = null;


    /**
     * The flag is flipped first and the icon is set from the new value, so one call either starts
     * or resumes playback, or pauses it. The player is created on the first start, and later
     * starts only resume it.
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
                        int during = playerUtil.getDuring();
                        binding.seekBar.setMax(during);
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlay = false;
                        binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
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
    }


    /**
     * The null check makes repeated calls harmless. Each tick is delivered on the main thread and
     * updates the seek bar and time label only while isPlay is set and the player reports playing,
     * so a paused or finished track leaves them where they were.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isPlay && playerUtil != null && playerUtil.isPlaying()) {
                                LogUtil.e("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));

                            }
                        }
                    });
        }
    }

    /**
     * Opens the preview without the edit flag, so isEdit reads false and the edit buttons stay
     * hidden.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AudioShowActivity.class);
        intent.putExtra("path",url);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            // A drag moves playback only while audio is playing. When paused, the new thumb
            // position stays on the bar but the player position is unchanged, and the next tick
            // after resuming overwrites the bar.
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
        // The player posts messages to this Handler, and each one sets the waveform progress to
        // position / audioDu scaled by the view's own duration. For example, at 15000 ms into a
        // 60000 ms file, percent is 0.25, so the waveform is put at a quarter of its duration.
        // Messages that arrive after release or while paused are ignored.
        playerUtil = new MediaPlayerUtil(new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (!playerUtil.meaIsNull() && !playerUtil.isRelease() && playerUtil.isPlaying()) {
                    float percent = playerUtil.getcurrentduring() * 1.0f / audioDu;
                    Log.d("soundWave", "handleMessage: " + percent);
                    binding.soundWave.setProgress(percent * binding.soundWave.getDuration());
                }
            }
        });
        pop = new AudioPopupManager(mContext);
        initToolBar("音频预览");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        audioPath = getIntent().getStringExtra("path");
        // A missing file ends the screen before the ticker and playback are started. The player
        // created above is still released by onDestroy.
        File file = new File(audioPath);
        if (!file.exists()) {
            ToastUtil.show("文件不存在");
            AudioShowActivity.this.finish();
            return;
        }
        binding.tvAudio.setText(file.getName());
        binding.tvAudioSize.setText(Formatter.formatFileSize(mContext, file.length()));
        audioDu = VTBStringUtils.getLocalVideoDuration(audioPath);
        String timeStr = VTBStringUtils.millisecondsConvertToHMS(audioDu);//总的时间
        binding.tvDuration.setText(timeStr);
        setObservable();

        binding.tvSave.setVisibility( View.GONE);
        Bitmap cover = VariableSpeedActivity.getAudioCover(audioPath);
        if (cover != null)
            binding.ivAudioCover.setImageBitmap(cover);
        if (!isEdit){
            binding.tv01.setVisibility(View.INVISIBLE);
            binding.tv02.setVisibility(View.INVISIBLE);
            binding.tv03.setVisibility(View.INVISIBLE);
            binding.tv04.setVisibility(View.INVISIBLE);
            binding.tv05.setVisibility(View.INVISIBLE);
        }
        // Playback starts as soon as the screen opens, because isPlay starts false and play()
        // flips it to true.
        play();
        // The waveform gets its file only after the view has been laid out, and the listener
        // removes itself so this runs once.
        binding.soundWave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.soundWave.setAudioPath(audioPath);
                binding.soundWave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_play){//播放
            play();
        }else if (id == R.id.tv_01){//裁剪音频
            // Each edit action refuses files shorter than 1000 ms and shows a warning instead. The
            // duration is read from the file again and passed on as a plain millisecond string.
            if (audioDu < 1000){
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            bundle.putString("duration",""+ VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(CroppingActivity.class, bundle);
        }else if (id == R.id.tv_02){//合并音频
            if (audioDu < 1000){
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            bundle.putString("duration",""+ VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(SplicingActivity.class, bundle);
        }else if (id == R.id.tv_03){//混音合并
            if (audioDu < 1000){
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            bundle.putString("duration",""+ VTBStringUtils.getLocalVideoDuration(audioPath));
            skipAct(BlendActivity.class, bundle);
        }else if (id == R.id.tv_04){//设置铃声
            if (audioDu < 1000){
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            // Changing the default ringtone needs the write-settings permission on API 23 and up.
            // Without it, the system settings page for this package opens, and the user must tap
            // again after granting it. Below API 23 this branch does nothing.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                boolean b = Settings.System.canWrite(this);
                if (!b) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    pop.showSetAudioPopup(view, new AdjustPopupWindow.ValueChangeListener() {
                        @Override
                        public void onValueChange(Object type) {
                            String t = type.toString();//1是电话铃声 2是信息铃声 3是闹钟铃声
                            setMyRingtone(t,new File(audioPath));
                        }
                    });
                }
            }
        }else if (id == R.id.tv_05){
            if (audioDu < 1000){
                ToastUtil.show(getString(R.string.toast_warn_error_07));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path",audioPath);
            // This target receives the formatted duration instead of the raw millisecond string
            // the other edit screens get.
            bundle.putString("duration", TimeFormatUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(audioPath)));
            // Format conversion is the audio list's conversion mode.
            bundle.putString("type", "type_transformation");
            skipAct(AudioListActivity.class, bundle);
        }else if (id == R.id.tv_bt){//跳转音频列表
            skipAct(AudioListActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_show);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isPlay is cleared first, so a tick still queued on the main thread skips its update.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null)
            observable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and also resets the flag and icon, so coming back and
        // tapping play resumes from the same position.
        if (playerUtil != null && playerUtil.isPlaying()) {
            isPlay = false;
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
            playerUtil.pauseMusic();
        }
    }

    /**
     * Adds a MediaStore audio row that points at the file's absolute path and is flagged as a
     * ringtone, then makes the returned Uri the system default for the chosen kind. Only "1", "2"
     * and "3" change a default; any other value leaves just the inserted row. Any exception is
     * printed and swallowed, so the caller gets no feedback.
     */
    public void setMyRingtone(String type,File file){
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE,  getString(R.string.app_name)+"自定义铃声");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri newUri = MediaStore.Audio.Media.getContentUriForPath (file.getAbsolutePath());

            Uri uri = getContentResolver().insert (newUri, values);
            if("1".equals(type)){
                //电话铃声
                RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE, uri);
            }else if("2".equals(type)){
                //信息铃声
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri);
            }else if("3".equals(type)){
                //闹钟
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the one-argument start but carries the edit flag, which shows the five edit buttons
     * when true.
     */
    public static void start(Context context, String url,boolean isEdit) {
        Intent intent = new Intent(context, AudioShowActivity.class);
        intent.putExtra("path",url);
        intent.putExtra("isEdit",isEdit);
        context.startActivity(intent);
    }
}
