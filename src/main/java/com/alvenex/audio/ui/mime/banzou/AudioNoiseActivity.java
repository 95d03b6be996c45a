/*
 * Denoises an audio file with FFmpeg's afftdn filter, shows waveforms of the original and the
 * denoised audio, plays the denoised result and saves it under a chosen name and format. initView
 * reads the source path from the intent, starts getAudio on a background thread to write a
 * timestamped .wav, and draws the original waveform with load02; when the denoise run succeeds,
 * audioPath is set and load draws the second waveform. audioPath is the shared state: it stays
 * unset until denoising succeeds, and both the play and save buttons refuse to act before then.
 * While playing, a 100 ms ticker moves the seek bar, and the seek bar's listener scrolls both
 * waveforms. Saving either copies the .wav or converts it with FFmpeg, then insert registers the
 * file and closes the screen.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityAudioNoiseBinding;
import com.alvenex.audio.utils.DensityUtil;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.wave02.SoundFile;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.ui.popup.OptionPopupWindow;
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
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * Screen state lives in fields shared by the click handler, the Rx callbacks and the ticker, and
 * all of them are read on the main thread.
 */
public class AudioNoiseActivity extends BaseActivity<ActivityAudioNoiseBinding, BasePresenter> {
    /**
     * Used only for the denoise run; each format conversion creates its own handler.
     */
    private FFmpegHandler ffmpegHandler = null;
    //保存名称
    private NameDialog nameDialog;
    /**
     * Kept beside the dialog so setFileName and setClickListener can reconfigure it before each
     * show.
     */
    private NameDialog.RenameDialogBuilder nameBuilder;
    /**
     * Screen width in pixels, read once in initView and used to pad both waveform rows.
     */
    private int width;
    /**
     * Path of the denoised .wav. It is set only by getAudio's subscriber on success, and play and
     * save check it before doing anything.
     */
    private String audioPath;
    //格式选择
    private OptionPopupWindow popwindow;
    //降噪后音频播放器
    private MediaPlayerUtil playerUtil;
    /**
     * Flipped by the play button and reset to false by the completion listener; it decides which
     * icon is shown.
     */
    private boolean isPlay;//播放状态
    /**
     * Filled once from the player's duration on the first tick while audio is playing.
     */
    private BigDecimal duringB;//播放音频总时长毫秒 大数计算
    /**
     * Width of the original waveform view, read lazily on first use so that layout has already
     * run. It is never refreshed afterwards.
     */
    private BigDecimal widthB;//原音视频波形Layout总宽度 大数计算

    /**
     * Interval subscription created once by setObservableScl and disposed in onDestroy.
     */
    Disposable observableScl;//时间循环

    /**
     * Whole seconds of the denoised waveform, truncated by integer division; 4,900 ms gives 4.
     */
    private int totalTime=0;
    /**
     * Same as totalTime but for the original waveform.
     */
    private int totalTime02=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_noise);
    }

    @Override
    public void initView() {
        nameDialog = (nameBuilder = new NameDialog.RenameDialogBuilder(mContext)).create();
        popwindow = new OptionPopupWindow(mContext);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        width = display.widthPixels;
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);

        // Source audio path passed by the caller under the key "path".
        String path=getIntent().getStringExtra("path");
        getIntent().getStringExtra("duration");

        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview.setActive(false);
            }
        });
        // Half a screen of padding, minus 5 dp, on each side lets the strip scroll until its start
        // or end sits near the horizontal middle.
        binding.llWaveContent.setPadding((width / 2) -  DensityUtil.dip2px(5),0,(width / 2)-DensityUtil.dip2px(5) ,0);

        binding.waveview.setLine_offset(42);

        binding.waveview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview02.setActive(false);
            }
        });
        binding.llWaveContent02.setPadding((width / 2) -  DensityUtil.dip2px(5),0,(width / 2)-DensityUtil.dip2px(5) ,0);

        binding.waveview02.setLine_offset(42);

        // The denoise run is started before the existence check below; only the original-waveform
        // load is guarded by that check.
        binding.tvName03.setText(new File(path).getName());
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
        getAudio(path);

        if (!TextUtils.isEmpty(path) && new File(path).exists()){
            load02(path);
        }else {
            ToastUtil.show("文件不存在");
        }

        // Starts the playback ticker that keeps the seek bar and time label in step with the
        // player.
        setObservableScl();

    }

    @Override
    public void bindEvent() {
        // Routes every click bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The width is read here on the first progress change if the ticker has not read
                // it already.
                if (widthB==null){
                    widthB=new BigDecimal(binding.waveview02.getWidth());
                }
                // Maps progress to a scroll offset. The fraction progress/max is rounded up to 5
                // decimals and multiplied by the wave width; for example, 30,000 of 120,000 gives
                // 0.25000, and with a 2,400 px width the offset is 600. The original's width is
                // used for both rows.
                int a= new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), 5, BigDecimal.ROUND_CEILING).multiply(widthB).intValue();
                binding.hlvScroll.scrollTo(a,0);
                binding.hlvScroll02.scrollTo(a,0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while playing. A drag while paused scrolls the waveforms but leaves
                // the player where it was, and the next tick after resuming puts the seek bar back
                // to the player's position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });


    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id==R.id.iv_back){
            finish();
        }
        //保存名称
        else if (id==R.id.tv_save_name){
            // Loads the current name and format into the dialog; the chosen name is then written
            // back to the name label, which save reads.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setClickListener(new OnItemClickListener() {
                        @Override
                        public void baseOnClick(View ie, int position, Object item) {
                            binding.tvSaveName.setText(item.toString());
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        }

                    });
            nameDialog.show();
        }
        //保存格式
        else if (id==R.id.con_se_type){
            // The picked entity's key becomes the format label, and save uses that label as both
            // the file extension and the conversion choice.
            popwindow.show(v, AudioTypes.getTypes(), null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View ie, int position, Object item) {
                    SingleSelectedEntity entity = (SingleSelectedEntity) item;
                    binding.tvSeType.setText(entity.getKey());
                }
            });
        }
        else if (id==R.id.tv_save||id==R.id.btn_save){
            // Saving is blocked until denoising has produced audioPath.
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtil.show(getString(R.string.toast_warn_error_06));
                return;
            }
            // Default name made from the prefix and a twelve-digit timestamp taken when the button
            // is tapped, not when the dialog is confirmed.
            String filename="降噪"+ TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The name and format come from the screen; without a name the default one is used.
            ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? filename : binding.tvSaveName.getText().toString();
                    String type = binding.tvSeType.getText().toString();
                    save(name,type);
                }
            });
        }
        //降噪后音频播放
        else if (id==R.id.iv_play){
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtil.show(getString(R.string.toast_warn_error_06));
                return;
            }
            // The state is flipped first, so the icon shows stop while playing and play while
            // paused.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);

            if (isPlay){
                //此次开始播放放前是否开始播放过
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only once preparation is done. The seek bar's max is
                            // then set to getDuring, so progress, seekTo and getcurrentduring all
                            // share one scale.
                            playerUtil.rePlayMusic();
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                            binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Completion resets the toggle, icon, seek bar and time label so the
                            // next tap starts over; the seek bar reset also scrolls both waveforms
                            // back to 0.
                            isPlay = false;
                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                            binding.seekBar.setProgress(0);
                            binding.tvCurrentTotal.setText("00:00");
                        }
                    });
                } else {
                    playerUtil.rePlayMusic();
                }
            }else {
                // Pausing keeps the player, so the next play tap goes through rePlayMusic instead
                // of preparing again.
                playerUtil.pauseMusic();
            }
        }
    }

    /**
     * Builds the output path as save folder/name.type, and uses a timestamp as the name when the
     * name is empty.
     */
    private void save(String filename, String type){
        StringBuilder outputPathBuilder = new StringBuilder();
        String outputPath = outputPathBuilder
                .append(FileUtils.getSavePath(mContext))
                .append(File.separator)
                .append(StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : filename)
                .append(".").append(type)
                .toString();
        // If that file already exists, a timestamp is appended to the name; for example, a.mp3
        // becomes a followed by the stamp, then .mp3.
        if (FileUtils.isPathExist(outputPath)) {
            outputPathBuilder = new StringBuilder();
            outputPath = outputPathBuilder
                    .append(FileUtils.getSavePath(mContext))
                    .append(File.separator)
                    .append(StringUtils.isEmpty(filename) ? VTBTimeUtils.currentDateParserLong() : filename)
                    .append(VTBTimeUtils.currentDateParserLong())
                    .append(".").append(type)
                    .toString();
        }
        // The denoised file is already a .wav, so WAV output is a plain copy; other formats go
        // through FFmpeg.
        if (type.equals("wav")){
            FileCopyUtil.copyFile(audioPath, outputPath);
            insert(outputPath);
        }else {
            startTransformation(audioPath, outputPath, type);
        }
    }

    //格式转换
    private void startTransformation(String path, String outputPath, String type) {
        // Compares only the text suffix; type "wav" matches any path ending in .wav, and the
        // method then stops after a toast.
        if (path.endsWith(type)) {
            ToastUtil.show(getString(R.string.toast_warn_error_08));
            return;
        }
        // The loading dialog is hidden in the subscriber for both success and failure.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String s;
                    // One FFmpeg command template per supported format, with the input and output
                    // paths filled in by getFFmpegCmd.
                    if (type.equals("wav")) {
                        s = "ffmpeg -i %s -f wav %s";
                    } else if (type.equals("mp3")) {
                        s = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (type.equals("aac")) {
                        s = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (type.equals("m4a")) {
                        s = "ffmpeg -i %s %s";
                    } else if (type.equals("flac")) {
                        s = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    } else {
                        s = "";
                    }
                    // An unknown format emits "" at once, and the subscriber shows the
                    // save-failure toast.
                    if (StringUtils.isEmpty(s)) {
                        emitter.onNext("");
                        return;
                    }
                    // A fresh handler for each conversion, so it shares no state with the one used
                    // for denoising.
                    FFmpegHandler ffmpegHandler1 = new FFmpegHandler(null);
                    // The output file is checked right after this call, so the result depends on
                    // executeSync returning only once the run has finished. The listener only logs
                    // progress.
                    ffmpegHandler1.executeSync(VTBStringUtils.getFFmpegCmd(s, path, outputPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onProgress(int progress, int duration) {
                            LogUtil.e("--------------------", progress + "onProgress" + duration);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {

                        }
                    });
                    // A run that left no output file, or a thrown exception, gives "".
                    emitter.onNext(FileUtils.isPathExist(outputPath) ? outputPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Runs on the main thread because of observeOn, so it can touch dialogs and views.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(s)) {
                    LogUtil.e("------------------", s);
                    insert(s);
                } else {
                    ToastUtil.show(getString(R.string.toast_warn_error_save_02));
                }
            }
        });
    }

    //降噪
    private void getAudio(String path){
        // Hidden again in the subscriber whether or not an output file appeared.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Intermediate output named by the current time in the save folder; this is the
                // file that is played, copied or converted later.
                String filePath = FileUtils.getSavePath(mContext)
                        +File.separator
                        +VTBTimeUtils.currentDateParserLong()
                        +".wav";
                // afftdn is FFmpeg's FFT-based denoiser. Here nr=0.01 asks for a noise reduction
                // of 0.01 dB and nt=w selects the white-noise model.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -af afftdn=nr=0.01:nt=w %s",path, filePath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onMsg(@NonNull String msg) {

                    }

                    @Override
                    public void onProgress(int progress, int duration) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String msg) {

                    }
                });
                // A run that left no file emits "", which the subscriber reports as a failure.
                emitter.onNext(FileUtils.isPathExist(filePath) ? filePath : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(s)){
                    // The only place audioPath is set, which unlocks play and save.
                    audioPath=s;
                    LogUtil.e("------------------------",s);
                    binding.tvName02.setText(new File(audioPath).getName());
                    binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(audioPath)));
                    // The total-time label is prefilled from the file; it is replaced by the
                    // player's duration once playback is prepared.
                    binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                    // Draws the denoised waveform only after the output file is known to exist.
                    load(audioPath);
                }else {
                    ToastUtil.show(String.format(getString(R.string.toast_warn_error_04),"降噪"));
                }
            }
        });
    }

    private void load(String path){
        // Decodes on an io thread. A failed decode emits nothing, so the subscriber never runs and
        // the row stays empty.
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitSoundFile(emitter, path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
            @Override
            public void accept(SoundFile obj) throws Exception {
                if (obj != null) {
                    DisplayMetrics dm = new DisplayMetrics();

                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    binding.waveview.setSoundFile(obj);
                    float density = dm.density;
                    binding.waveview.setDensity(density);
                    //获得总时长--s
                    totalTime = binding.waveview.getDuration() / 1000;
                    binding.llTimeCounter1.removeAllViews();
                    // The strip is 60 dp per whole second; 4 s gives 240 dp, converted to pixels,
                    // and any fraction of a second gets no width.
                    binding.llWaveContent.setLayoutParams(new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
                    // Adds one empty TextView per second as a spacer slot in the time row; the old
                    // slots are removed first, so reloading does not stack them.
                    for (int i = 0; i < totalTime; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setWidth(DensityUtil.dip2px(60) - 2);
                        binding.llTimeCounter1.addView(textView);
                    }
                }

            }
        });
    }

    /** Emits the decoded file; a file that is missing or cannot be decoded emits nothing. */
    private static void emitSoundFile(ObservableEmitter<SoundFile> emitter, String path) {
        // Errors are caught and printed here, so none reach the stream, whose subscribers register
        // no error handler.
        try {
            SoundFile soundFile = SoundFile.create(path, null);
            if (soundFile != null) {
                emitter.onNext(soundFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载波形
    private void load02(String path){
        // Same flow as load, but for the original file and the second set of views.
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitSoundFile(emitter, path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SoundFile>() {
            @Override
            public void accept(SoundFile obj) throws Exception {
                if (obj != null) {
                    DisplayMetrics dm = new DisplayMetrics();

                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    binding.waveview02.setSoundFile(obj);
                    float density = dm.density;
                    binding.waveview02.setDensity(density);
                    //获得总时长--s
                    totalTime02 = binding.waveview02.getDuration() / 1000;
                    binding.llTimeCounter02.removeAllViews();
                    binding.llWaveContent02.setLayoutParams(new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), FrameLayout.LayoutParams.MATCH_PARENT));
                    for (int i = 0; i < totalTime02; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setWidth(DensityUtil.dip2px(60) - 2);
                        binding.llTimeCounter02.addView(textView);
                    }
                }
            }
        });
    }

    //    保存
    private void insert(String path) {
        // Reached from both the WAV copy and a successful conversion. It registers the file with
        // the tag "type_noise" and closes the screen.
        ToastUtil.show(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_noise");
        finish();
    }

    //播放时间循环
    private void setObservableScl() {
        // The guard keeps repeat calls from starting a second ticker.
        if (observableScl==null){
            // Ticks every 100 ms. Work is moved to the main thread so that views can be updated,
            // and views change only while the player reports that it is playing.
            observableScl= Observable.interval(100,TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (playerUtil.isPlaying()) {
                                // Setting the progress also fires onProgressChanged, which scrolls
                                // both waveforms; this is what makes them follow playback.
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                // The duration and width are taken once, on the first tick that
                                // finds the player running.
                                if (duringB==null){
                                    duringB=new BigDecimal(playerUtil.getDuring());
                                }
                                if (widthB==null){
                                    widthB=new BigDecimal(binding.waveview02.getWidth());
                                }
                            }
                        }
                    });
        }
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the player and stops the ticker, so no tick touches views after the screen is
        // gone.
        if (playerUtil!=null){
            playerUtil.release();
        }
        if (observableScl!=null){
            observableScl.dispose();
        }
    }

}
