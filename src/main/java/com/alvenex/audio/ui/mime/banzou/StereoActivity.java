/*
 * Takes an audio path from the launching intent and runs ffmpeg on a background thread to merge
 * two copies of that file's audio stream into a new WAV in the save folder. It draws waveforms for
 * both the source and the result, and lets the user play the result. A 100 ms interval copies the
 * player position onto the seek bar, and every seek bar change scrolls both waveform strips by the
 * same fraction of their width. Saving either copies the WAV or transcodes it with a second ffmpeg
 * run, then records the file and closes the screen. audioPath stays empty until the merge
 * succeeds, and both play and save check it first.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityStereoBinding;
import com.alvenex.audio.utils.DensityUtil;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.wave02.SoundFile;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.ui.popup.OptionPopupWindow;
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
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * 立体声转化
 */
public class StereoActivity extends BaseActivity<ActivityStereoBinding, ActivityViewModel> {
    /**
     * Flipped by each tap on the play button and set back to false by the completion listener; it
     * decides both the icon and whether to play or pause.
     */
    private boolean isPlay;
    /**
     * Path of the merged WAV; set only in getAudio's consumer when the output file exists, so an
     * empty value means playback and saving are refused.
     */
    private String audioPath;
    private MediaPlayerUtil playerUtil;
    private OptionPopupWindow popwindow;
    /**
     * Screen width in pixels, read once in initView and used to pad both waveform containers.
     */
    private int width;
    private NameDialog.RenameDialogBuilder nameBuilder;
    private NameDialog nameDialog;
    /**
     * Used only by getAudio; startTransformation creates its own local handler instead.
     */
    private FFmpegHandler ffmpegHandler = null;
    //时间轴的总时长
    private int totalTime02;

    //时间轴的总时长
    private int totalTime;

    /**
     * Waveview02 width cached on first use, from either the seek bar listener or a playing timer
     * tick, so both strips scroll by the second view's width.
     */
    private BigDecimal widthB;
    private BigDecimal duringB;

    /**
     * Status bar is set to light icons through ImmersionBar before the view is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_stereo);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        // All clickable views in the binding route to onClickCallback, which dispatches on view
        // id.
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires for user drags and also for setProgress calls from the timer, so playback
            // scrolls the waveforms too. Progress is turned into a fraction of max and then into
            // pixels: progress 30000 of max 120000 gives 0.25000, and with widthB 2400 both strips
            // scroll to x = 600.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (widthB == null)
                    widthB = new BigDecimal(binding.waveview02.getWidth());
                // The quotient keeps five decimal places and rounds toward positive infinity, so
                // the pixel offset never falls short of the exact fraction by more than a rounding
                // step.
                BigDecimal divide2 = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), 5, BigDecimal.ROUND_CEILING);
                int i = divide2.multiply(widthB).intValue();
                binding.hlvScroll.scrollTo(i, 0);
                binding.hlvScroll02.scrollTo(i, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is moved only when it is playing, so a drag while paused scrolls the
                // waveforms but leaves the playback position unchanged.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        // The builder and dialog are made once and reused; each rename tap reconfigures the same
        // builder before showing the dialog.
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        ffmpegHandler = new FFmpegHandler(null);
        // The player is created here without a source; the first play tap supplies the file
        // through startMusic.
        playerUtil = new MediaPlayerUtil(null);

        //参数
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview.setActive(false);
            }
        });
        // Half a screen of padding on each side, less 5dp, lets scrollTo(0) place the first sample
        // near the middle of the screen and lets the end scroll to the same spot.
        binding.llWaveContent.setPadding(width/2 - DensityUtil.dip2px(5), 0, width/2 - DensityUtil.dip2px(5), 0);
        binding.waveview.setLine_offset(42);
        binding.waveview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview02.setActive(false);
            }
        });
        binding.llWaveContent02.setPadding(width/2 - DensityUtil.dip2px(5), 0, width/2 - DensityUtil.dip2px(5), 0);
        binding.waveview02.setLine_offset(42);

        // Source name and duration are shown at once, while getAudio builds the merged file and
        // load02 draws the source waveform in parallel on background threads.
        binding.tvName03.setText(new File(path) .getName());
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
        getAudio(path);
        load02(path);
        // Starts the position timer; it runs until onDestroy disposes it.
        setObservableScl();
    }

    /**
     * The loading dialog shown here is hidden in the consumer on both the success and the failure
     * branch. The output name is a timestamp with a .wav suffix in the save folder.
     */
    private void getAudio(String path){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // This local shadows the field; the field is only assigned later on the main
                // thread, once the file is known to exist.
                String audioPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                LogUtil.log("---------------", "ffmpeg -i %s -filter_complex [0:a][0:a]amerge=inputs=2[a] -map [a] %s");
                // executeSync blocks until ffmpeg returns, and the listener ignores the result
                // code. The path below is emitted only if the output file exists; otherwise an
                // empty string reaches the consumer.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:a][0:a]amerge=inputs=2[a] -map [a] %s", path, audioPath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int max) {

                    }

                    @Override
                    public void onMsg(@NonNull String msg) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String message) {

                    }
                });
                emitter.onNext(FileUtils.isPathExist(audioPath) ? audioPath : "");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // On success the merged file becomes audioPath, its name and duration fill
                        // the labels, and load draws its waveform in the top view.
                        if (!StringUtils.isEmpty(s)) {
                            audioPath = s;
                            LogUtil.log("------------------------", s);

                            binding.tvName02.setText(new File(s).getName());
                            binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(s)));
                            binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                            load(s);
                        }else{
                            // An empty string from the background step, meaning ffmpeg left no
                            // output file, ends here with only a toast.
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "立体声转化"));
                        }
                    }
                });
    }

    /**
     * Records the saved path under the "type_stereo" tag, then closes the activity, so this is the
     * final step of every successful save.
     */
    private void insert(String path) {
        ToastUtil.show(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_stereo");
        finish();
    }

    /**
     * Decodes the merged file into a SoundFile on the io thread and builds the top timeline on the
     * main thread.
     */
    private void load(String path){
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitter.onNext(SoundFile.create(path, null));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer< SoundFile >() {
                    @Override
                    public void accept(SoundFile mSoundFile) throws Exception {
                        // A null SoundFile leaves the top waveform and timeline empty.
                        if (mSoundFile != null){
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview.setSoundFile(mSoundFile);
                            float density = dm.density;
                            binding.waveview.setDensity(density);
                            // Seconds, by integer division, so 65400 ms gives 65 and a partial
                            // last second gets no slot.
                            totalTime = binding.waveview.getDuration() / 1000;

                            // Clearing first keeps the tick row from growing if the view is filled
                            // more than once.
                            binding.llTimeCounter1.removeAllViews();
                            // Content width is 60dp per whole second, so 65 seconds at density 2
                            // is 65 × 120 = 7800 px, excluding padding.
                            binding.llWaveContent.setLayoutParams(new FrameLayout.LayoutParams(
                                    totalTime * DensityUtil.dip2px( 60),
                                    FrameLayout.LayoutParams.MATCH_PARENT));

                            // One blank TextView per second, 2 px narrower than its 60dp slot,
                            // spaces the time counter row along the waveform.
                            for (int i = 0; i < totalTime; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px( 60) - 2);
                                binding.llTimeCounter1.addView(textView);
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors load for the source file, filling waveview02, llTimeCounter02 and totalTime02
     * instead.
     */
    private void load02(String path){
        Observable.create(new ObservableOnSubscribe<SoundFile>() {
            @Override
            public void subscribe(ObservableEmitter<SoundFile> emitter) throws Exception {
                emitter.onNext(SoundFile.create(path, null));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer< SoundFile >() {
                    @Override
                    public void accept(SoundFile mSoundFile) throws Exception {
                        if (mSoundFile != null){
                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            binding.waveview02.setSoundFile(mSoundFile);
                            float density = dm.density;
                            binding.waveview02.setDensity(density);
                            // Same whole-second truncation as totalTime, taken from the source
                            // file's waveform.
                            totalTime02 = binding.waveview02.getDuration() / 1000;
                            binding.llTimeCounter02.removeAllViews();
                            binding.llWaveContent02.setLayoutParams(new FrameLayout.LayoutParams(
                                    totalTime02 * DensityUtil.dip2px( 60),
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                            for (int i = 0; i < totalTime02; i++) {
                                TextView textView = new TextView(mContext);
                                textView.setWidth(DensityUtil.dip2px( 60) - 2);
                                binding.llTimeCounter02.addView(textView);
                            }
                        }
                    }
                });
    }

    /**
     * Kept so onDestroy can stop the interval; the null check in setObservableScl keeps only one
     * interval alive.
     */
    Disposable observableScl;

    /**
     * 移動的監聽
     */
    private void setObservableScl() {
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Nothing changes while paused or stopped; after completion the
                            // listener has already reset the bar to 0 and the label to "00:00".
                            if (playerUtil.isPlaying()) {
                                // Setting progress here also triggers onProgressChanged, which
                                // scrolls both waveforms to match the player.
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                if (duringB == null)
                                    duringB = new BigDecimal(playerUtil.getDuring());
                                if (widthB == null)
                                    widthB = new BigDecimal(binding.waveview02.getWidth());
                            }
                        }
                    });
        }
    }

    /**
     * 音频转换
     * @param path
     * @param toPath
     * @param formats
     */
    private void startTransformation(String path, String toPath, String formats){
        // Refuses when the source path already ends with the chosen type string; the string has no
        // dot, so the match is on the bare suffix.
        if (path.endsWith(formats)) {
            ToastUtil.show(getString(R.string.toast_warn_error_08));
            return;
        }
        // The dialog is hidden again in the consumer whatever the outcome.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String deal = "";
                    // Each supported type maps to an ffmpeg template whose two %s slots take the
                    // source and target paths; any other type leaves deal empty.
                    if (formats.equals("wav")){
                        deal = "ffmpeg -i %s -f wav %s";
                    }else if (formats.equals("mp3")) {
                        deal = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (formats.equals("aac")) {
                        deal = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (formats.equals("m4a")) {
                        deal = "ffmpeg -i %s %s";
                    } else if (formats.equals("flac")) {
                        deal = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }

                    // An unknown type reports failure without running ffmpeg.
                    if (StringUtils.isEmpty(deal)){
                        emitter.onNext("");
                        return;
                    }

                    // A fresh handler per conversion, separate from the field used by getAudio.
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(deal, path, toPath), new OnHandleListener() {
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
                        public void onEnd(int result, @NonNull String message) {

                        }
                    });
                    // As in getAudio, a missing output file or an exception thrown here turns
                    // into the failure path.
                    emitter.onNext(FileUtils.isPathExist(toPath) ? toPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        // A non-empty result means the target file exists, so it is recorded and
                        // the screen closes; otherwise a save-failed toast is shown.
                        if (!StringUtils.isEmpty(s)){
                            LogUtil.log("------------------", s);
                            insert(s);
                        }else{
                            ToastUtil.show(getString(R.string.toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // Playing needs the merged file; before getAudio succeeds only a toast appears.
                if (StringUtils.isEmpty(audioPath)){
                    ToastUtil.show(getString(R.string.toast_warn_error_06));
                    return;
                }
                isPlay = !isPlay;
                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                if (isPlay){
                    // First play: the player is prepared with audioPath, and onPrepared starts
                    // playback and sets the seek bar max to the full duration, in the same units
                    // the timer reads from getcurrentduring. Later taps only resume.
                    if (playerUtil.meaIsNull()){
                        playerUtil .startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                playerUtil.rePlayMusic();
                                int during = playerUtil.getDuring();
                                binding.seekBar.setMax(during);
                                binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // On natural end the toggle is cleared, so the next tap plays
                                // again; the player is not released and meaIsNull stays false.
                                isPlay = false;
                                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                                binding.seekBar.setProgress(0);
                                binding.tvCurrentTotal.setText("00:00");
                            }
                        });

                    }else{
                        playerUtil.rePlayMusic();
                    }
                }else{
                    // Pausing keeps the player, so the next tap goes through rePlayMusic and
                    // resumes from the same position.
                    playerUtil.pauseMusic();
                }
                break;
            case R.id.con_se_type:
                // The chosen type's name is written into tvSeType, which later serves as both the
                // file extension and the format key for startTransformation.
                popwindow.show(view, AudioTypes.getTypes()
                        , null, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        TypeItem typeItem = (TypeItem) o;
                        binding.tvSeType.setText(typeItem.getName());
                    }
                });
                break;
            case R.id.tv_save_name:
                // The rename dialog is refilled with the current name and type each time; its
                // result only updates tvSaveName and writes no file.
                nameBuilder.setFileName(binding.tvSaveName.getText().toString()
                        , binding.tvSeType.getText().toString())
                        .setClickListener(new OnItemClickListener() {
                            @Override
                            public void baseOnClick(View view, int position, Object o) {
                                binding.tvSaveName.setText(o.toString());
                                ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                            }
                        });
                nameDialog.show();
                break;
            case R.id.tv_save:
                // Saving also needs the merged file to exist.
                if (StringUtils.isEmpty(audioPath)){
                    ToastUtil.show(getString(R.string.toast_warn_error_06));
                    return;
                }
                ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // File name is the typed name, or a timestamp if blank, plus "." and the
                        // type. For name "song" and type "mp3" this is song.mp3 in the save
                        // folder.
                        String path = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + "."+binding.tvSeType.getText().toString();
                        // If that name is taken, a timestamp is appended before the dot, giving
                        // for example song<timestamp>.mp3.
                        if (FileUtils.isPathExist(path))
                            path = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "."+binding.tvSeType.getText().toString();
                        // The merged file is already WAV, so a wav save is a plain copy; other
                        // types go through a second ffmpeg run.
                        if (binding.tvSeType.getText().toString().equals("wav")){
                            FileCopyUtil.copy(audioPath, path);
                            insert(path);
                        }else{
                            startTransformation(audioPath, path, binding.tvSeType.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing, so the screen closes only through iv_back or
        // a finished save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Other keys return false directly, without reaching the superclass handler.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and disposing the interval stop playback and keep the timer from
        // touching views after the activity is gone.
        super.onDestroy();
        if (playerUtil != null){
            playerUtil.release();
        }

        if (observableScl != null){
            observableScl.dispose();
        }
    }
}
