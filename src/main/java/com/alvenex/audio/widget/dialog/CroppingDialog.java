/*
 * Builds a full-screen dialog that plays one audio file, draws its waveform with a selectable
 * range, and writes a trimmed WAV copy through FFmpeg. The nested builder holds all the shared
 * state. create() inflates the layout, creates the player and FFmpeg handler and wires every
 * listener, so setAudioPath must be called after create(): it uses the wave view, play button and
 * handler that create() assigns. Playback position flows from a one-second timer into the seek
 * bar, and from the seek bar into the waveform thumb. The save button turns the chosen range into
 * start-to-end milliseconds. dealAudio cuts that range, or cuts and joins two pieces, on an IO
 * thread, then reports the new path to the click listener on the main thread.
 */
package com.alvenex.audio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.dalvoza.audiowave.AudioWaveView;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A thin Dialog subclass; all layout and behaviour are set up by the nested builder, which
 * constructs and configures it.
 */
public class CroppingDialog extends Dialog {
    /**
     * 裁剪弹窗
     */
    public static class CroppingDialogBuilder {
        private Context context;
        private OnItemClickListener clickListener;
        /**
         * The source file as passed in. Playback, the cut commands and the save callback use this
         * path, even when the waveform is drawn from a converted WAV copy.
         */
        private String audioPath;
        private AudioWaveView audioWaveView;
        private TextView durationView;
        private ImageView playButton;
        /**
         * A play/pause flag flipped by togglePlayback and cleared on completion or when a new path
         * is set. It picks the button icon and decides whether the next tap plays or pauses.
         */
        private boolean playing;
        /**
         * Created in create(). meaIsNull() reports whether nothing is loaded yet, which decides
         * between startMusic and rePlayMusic.
         */
        private MediaPlayerUtil mediaPlayer;
        private SeekBar seekBar;
        /**
         * Assigned in create(). Both the MP3 conversion and dealAudio run their commands through
         * it synchronously on an IO thread.
         */
        private FFmpegHandler ffmpegHandler=null;
        View backgroundView;

        public CroppingDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * An MP3 is first converted to a timestamp-named WAV in the save folder, and the waveform
         * loads that copy only when the conversion reports result code 0; a failed conversion
         * leaves the waveform without a source. Any other path goes to the waveform directly. In
         * both cases playback is reset to stopped. A player that already has a track switches to
         * the new path and keeps its progress timer running.
         */
        public CroppingDialogBuilder setAudioPath(String path) {
            this.audioPath = path;
            if(path.endsWith(".mp3")){
                String mPath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong()+".wav";
                String[] cmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", audioPath,mPath);
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // A single-element array lets the anonymous listener hand its result code
                        // back to this method.
                        final int[] result = {0};
                        try {
                            ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    LogUtil.log("--------------------", progress+"onProgress"+max);
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    result[0] = resultCode;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception counts as a failed conversion.
                            result[0] = -1;
                        }
                        emitter.onNext(result[0] == 0);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean converted) throws Throwable {
                                if (converted) {
                                    audioWaveView.setAudioPath(mPath);
                                }
                            }
                        });
            }else{
                audioWaveView.setAudioPath(audioPath);
            }
            playing = false;
            playButton.setImageResource(R.mipmap.ic_play);
            if (mediaPlayer != null && !mediaPlayer.meaIsNull()) {
                mediaPlayer.next(audioPath);
                startProgressTimer();
            }
            return this;
        }

        public CroppingDialogBuilder setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        private void togglePlayback(String path) {
            // The flag is flipped before anything else, so the branch below acts on the new state.
            playing = !playing;

            if (playButton != null) {
                playButton.setImageResource(playing ? R.mipmap.ic_stop : R.mipmap.ic_play);
            }

            if (playing) {
                // 调用您的播放功能\
                if(mediaPlayer.meaIsNull()){
                    // First play: the prepared callback starts playback and fills in the duration
                    // text. The completion callback resets the flag, icon and seek bar, so the
                    // next tap starts again from the beginning.
                    mediaPlayer.startMusic(path, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.rePlayMusic();
                            int during = mediaPlayer.getDuring();
                            durationView.setText(VTBStringUtils.durationToString(during));
                            if (playButton != null) {
                                playButton.setImageResource(R.mipmap.ic_stop);
                            }
                        }
                    }, new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playing = false;
                            if (playButton != null) {
                                playButton.setImageResource(R.mipmap.ic_play);
                            }
                            if (seekBar != null) {
                                seekBar.setProgress(0);
                            }
                        }
                    });
                }else{
                    // A track is already loaded, so playback resumes without reloading.
                    mediaPlayer.rePlayMusic();
                }

            } else {
                mediaPlayer.pauseMusic();
            }
            // Safe to call on every tap, because startProgressTimer builds at most one
            // subscription.
            startProgressTimer();
        }

        Disposable progressTimer=null;
        /**
         * Creates at most one interval subscription, kept until dismissal disposes it and sets it
         * to null. Each second, on the main thread, it copies the player's current position into
         * the seek bar while playing; the seek bar listener then passes that value on to the
         * waveform thumb.
         */
        private void startProgressTimer() {
            if (progressTimer==null) {
                progressTimer = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                if (mediaPlayer.isPlaying() && seekBar!=null ) {
                                    LogUtil.log("-------------------","定时器"+mediaPlayer.getcurrentduring());
                                    seekBar.setProgress(mediaPlayer.getcurrentduring());
                                }
                            }
                        });

            }

        }
        /**
         * 存储新音频
         */
        private void dealAudio(Map<Long, Long> clipMap, String audioPath,
                                         int saveType, OnItemClickListener clickListener,CroppingDialog dialog) {
            // Runs every FFmpeg step on an IO thread and emits one string. That string is the new
            // WAV path on success, or empty if any step reported a nonzero code or threw; the
            // main-thread subscriber treats empty as failure.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    try {
                        // Shared by all listener callbacks; one nonzero result code marks the
                        // whole save as failed.
                        final boolean[] failed = {false};
                        // A scratch folder named by the current timestamp. It holds the
                        // intermediate clips in the two-range case and is deleted once the steps
                        // finish.
                        String fileFolder = FileUtils.getSavePath(context)+File.separator+VTBTimeUtils.currentDateParserLong();
                        File cropFile = new File(fileFolder);
                        if (!cropFile.exists()){
                            cropFile.mkdir();
                        }
                        fileFolder+=File.separator;

                        // The final output is a separate timestamp-named WAV in the save folder,
                        // not inside the scratch folder, so deleting the scratch folder leaves it
                        // in place.
                        String newAudioPath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                        int i=0;
                        // One range is cut straight to the output. For example, {2000→8000}
                        // becomes -ss and -to values converted from 2000 and 8000 ms.
                        if (clipMap.size() == 1) {
                            Iterator<Long> keys = clipMap.keySet().iterator();
                            while (keys.hasNext()) {
                                Long key = keys.next();
                                String[] taillessStr = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", audioPath, VTBStringUtils.millisecondsConvertToHMSS(key), VTBStringUtils.millisecondsConvertToHMSS(clipMap.get(key)), newAudioPath);
                                if (ffmpegHandler!=null){
                                    ffmpegHandler.executeSync(taillessStr, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int max) {
                                            LogUtil.log("--------------------",progress+"onProgress"+max);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String msg) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtil.log("--------------------","onEnd");
                                            if (resultCode != 0) {
                                                failed[0] = true;
                                            }
                                        }
                                    });
                                }

                            }
                        } else {
                            // Several ranges: each is cut to scratch/0.wav, scratch/1.wav and so
                            // on, in map insertion order. The concat input list is built
                            // alongside: the first path, then '-i' and each further path, with
                            // VTBStringUtils.CMDKEY between the pieces.
                            StringBuffer tailBlengedBuffer = new StringBuffer();
                            String aduioPath="";
                            Iterator<Long> keys = clipMap.keySet().iterator();
                            while (keys.hasNext()) {
                                Long key = keys.next();
                                aduioPath = fileFolder + (i++) + ".wav";
                                if (tailBlengedBuffer.length() == 0) {
                                    tailBlengedBuffer.append(aduioPath);
                                } else {
                                    tailBlengedBuffer.append(VTBStringUtils.CMDKEY);
                                    tailBlengedBuffer.append("-i");
                                    tailBlengedBuffer.append(VTBStringUtils.CMDKEY);
                                    tailBlengedBuffer.append(aduioPath);
                                }
                                // 拼接指令
                                String[] commad = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", audioPath, VTBStringUtils.millisecondsConvertToHMSS(key), VTBStringUtils.millisecondsConvertToHMSS(clipMap.get(key)), aduioPath);
                                if (ffmpegHandler!=null){
                                    ffmpegHandler.executeSync(commad, new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onProgress(int progress, int max) {
                                            LogUtil.log("--------------------",progress+"onProgress"+max);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String msg) {

                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtil.log("--------------------","onEnd");
                                            if (resultCode != 0) {
                                                failed[0] = true;
                                            }
                                        }
                                    });
                                }

                            }
                            // The first %s follows -i and receives the built input list, and n is
                            // the number of clips. The filter names inputs 0 and 1, matching the
                            // at most two ranges the save button produces. Example: remove mode
                            // with min 3000, max 7000 and duration 10000 gives clips 0–3000 and
                            // 7000–10000, joined into one 6000 ms file.
                            if (ffmpegHandler!=null){
                                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", tailBlengedBuffer.toString(), "" + clipMap.size(), newAudioPath), new OnHandleListener() {
                                    @Override
                                    public void onBegin() {

                                    }

                                    @Override
                                    public void onProgress(int progress, int max) {
                                        LogUtil.log("--------------------",progress+"onProgress"+max);
                                    }

                                    @Override
                                    public void onMsg(@NonNull String msg) {

                                    }

                                    @Override
                                    public void onEnd(int resultCode, @NonNull String resultMsg) {
                                        LogUtil.log("--------------------","onEnd");
                                        if (resultCode != 0) {
                                            failed[0] = true;
                                        }
                                    }
                                });
                            }

                        }
                        // Reached after either branch, but not after an exception, which jumps to
                        // the catch and skips this deletion.
                        FileUtils.delete(fileFolder);
                        emitter.onNext(failed[0] ? "" : newAudioPath);
                    }catch (Exception e){
                        e.printStackTrace();
                        emitter.onNext("");
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // On success it shows the path, hands it to the listener with saveType
                            // as the position and a null view, then closes the dialog. On failure
                            // the dialog stays open for another try.
                            if (!StringUtils.isEmpty(s)){
                                ToastUtil.show("裁剪成功"+s);
                                LogUtil.log("------------------",s);
                                if (clickListener!=null){
                                    clickListener.baseOnClick(null,saveType,s);
                                }
                                dialog.dismiss();
                            }else{
                                ToastUtil.show("裁剪失败,请重试");
                            }

                        }
                    });
        }
        /**
         * Must run before setAudioPath, because it assigns the views, player and FFmpeg handler
         * that method uses. It builds a full-screen, cancelable dialog, wires every control to the
         * builder's shared state and returns the dialog without showing it.
         */
        public CroppingDialog create() {
            // 加载布局文件
            LayoutInflater inflater = LayoutInflater.from(context);
            final CroppingDialog dialog = new CroppingDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_cropping, null);
            dialog.setContentView(layout);

            // 获取Dialog窗口参数
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏宽度
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏高度
            // Clears the decor view's padding so the MATCH_PARENT size fills the whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);

            // 设置Dialog可以被取消
            dialog.setCancelable(true);

            // 设置沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT); // 设置状态栏透明
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    try {
                        // Reflection on a hidden DecorView field clears the scrim drawn behind a
                        // translucent status bar. Any failure is swallowed, and the dialog keeps
                        // the system default.
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }
            mediaPlayer=new MediaPlayerUtil(null);
            ffmpegHandler= new FFmpegHandler(null);

            backgroundView = layout.findViewById(R.id.view_bg);

            audioWaveView = layout.findViewById(R.id.audioView);
            TextView padAdd = layout.findViewById(R.id.tv_set_start);
            TextView padSub = layout.findViewById(R.id.tv_set_end);
            playButton = layout.findViewById(R.id.iv_play);
            TextView currentView = layout.findViewById(R.id.tv_current);
            durationView = layout.findViewById(R.id.tv_duration);
            seekBar = layout.findViewById(R.id.seekBar);
            // 获取布局中的控件
            RadioButton rb01 = layout.findViewById(R.id.rb_01);
            RadioButton rb02 = layout.findViewById(R.id.rb_02);
            RadioButton rbPosition01 = layout.findViewById(R.id.rb_position_01);
            RadioButton rbPosition02 = layout.findViewById(R.id.rb_position_02);
            RadioButton rbPosition03 = layout.findViewById(R.id.rb_position_03);
            // Every seek bar change, whether from the timer or the user, moves the waveform thumb
            // to the same value.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    audioWaveView.setProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Sets the range start to the current thumb position, but only while that is before
            // the range end, so the start stays below the end.
            padAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioWaveView.getProgress()<audioWaveView.getMaxProgress()){
                        audioWaveView.setMinProgress(audioWaveView.getProgress());
                    }
                }
            });
            // Sets the range end to the thumb, but only while the thumb is past the range start.
            padSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioWaveView.getProgress()>audioWaveView.getMinProgress()){
                        audioWaveView.setMaxProgress(audioWaveView.getProgress());
                    }
                }
            });
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlayback(audioPath);

                }
            });
            audioWaveView.setAudioListener(new AudioWaveView.IAudioListener() {
                @Override
                public void onLoadingAudio(int progress, boolean fromUser) {
                    LogUtil.log("---------------------","onLoadingAudio"+progress);
                }

                @Override
                public void onLoadingAudioComplete() {
                    LogUtil.log("---------------------",audioWaveView.getMinProgress()+"getMaxProgress"+audioWaveView.getMaxProgress());
                    // The seek bar range matches the waveform duration, rounded to an int, so
                    // values from the timer and the bar line up with waveform positions.
                    seekBar.setMax( Math.round(audioWaveView.getDuration()));
                }

                @Override
                public void onLoadingAudioError(Exception e) {
                    LogUtil.log("---------------------","exceptionError"+e.getMessage());
                }
            });
            audioWaveView.setInteractedListener(new AudioWaveView.IInteractedListener() {
                @Override
                public void onTouchDownAudioBar(float progress, boolean touchThumb) {

                }

                @Override
                public void onTouchReleaseAudioBar(float progress, boolean touchThumb) {

                }

                @Override
                public void onClickAudioBar(float progress, boolean touchThumb) {
                    // A tap moves the thumb only in FLEXIBLE thumb mode, and the seek bar is
                    // updated to match.
                    if (audioWaveView.getThumbProgressMode()==AudioWaveView.ProgressMode.FLEXIBLE){
                        audioWaveView.setProgress(progress,true);
                        seekBar.setProgress( Math.round(progress));
                    }

                }

                @Override
                public void onStartFling() {
                    LogUtil.log("-------------------------","OnStart Fling");
                }

                @Override
                public void onStopFling(boolean force) {
                    LogUtil.log("-------------------------","Stop Fling - ByForce: "+force);
                }

                @Override
                public void onProgressThumbChanging(float progressThumb, AudioWaveView.ProgressAdjustMode adjustMode) {

                }

                @Override
                public void onRangerChanging(float progressMin, float progressMax, AudioWaveView.AdjustMode adjustMode) {

                }

                @Override
                public void onAudioBarScaling() {

                }
            });
            // 取消按钮的点击事件
            layout.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LinkedHashMap keeps the ranges in the order they are added, which becomes
                    // the clip and concat order in dealAudio.
                    Map<Long, Long> map = new LinkedHashMap<>();
                    // Keep mode: the selected range itself, which must be at least 500 ms long.
                    if (rb01.isChecked()) {
                        if (audioWaveView.getMaxProgress()- audioWaveView.getMinProgress()<500){
                            ToastUtil.show("选择的音频时间不能少于500毫秒");
                            return;
                        }
                        map.put((long)audioWaveView.getMinProgress(),(long)audioWaveView.getMaxProgress());
                    } else if (rb02.isChecked()) {
                        if (audioWaveView.getMinProgress()!=0.0 && audioWaveView.getMinProgress()>500){
                            map.put(0l,(long)audioWaveView.getMinProgress());
                        }
                        if (audioWaveView.getDuration()- audioWaveView.getMaxProgress()>500){
                            map.put((long)audioWaveView.getMaxProgress(),(long)audioWaveView.getDuration());
                        }
                    }
                    // Reached when neither side qualifies in remove mode, or when neither mode
                    // button is checked.
                    if(map.size()==0){
                        ToastUtil.show("请选择需要裁剪的时间大于500毫秒");
                        return;
                    }
                    // The position defaults to 1 when no position button is checked; the number is
                    // passed to the listener unchanged.
                    int saveType=1;
                    if (rbPosition01.isChecked()) {
                        saveType=1;
                    } else if (rbPosition02.isChecked()) {
                        saveType=2;
                    }else if (rbPosition03.isChecked()) {
                        saveType=3;
                    }

                    // 处理裁剪保存逻辑
                    dealAudio(map,audioPath,saveType,clickListener,dialog);
                }
            });
            // Dismissal disposes the timer and sets it to null, so a later startProgressTimer
            // builds a fresh one, and it pauses the player.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtil.log("------------------------","关闭");
                    if (progressTimer!=null){
                        progressTimer.dispose();
                        progressTimer=null;
                    }
                    if(mediaPlayer!=null){
                        mediaPlayer.pauseMusic();
                    }
                }
            });


            return dialog;
        }
    }


    /**
     * The theme id comes from the builder, which passes ActionSheetDialogStyle.
     */
    public CroppingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
