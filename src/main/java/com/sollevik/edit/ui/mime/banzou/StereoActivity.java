/*
 * Builds a stereo version of a chosen media file by having FFmpeg merge its audio stream with
 * itself, then shows, plays and saves the result. initView reads the "path" extra and starts two
 * background jobs: getAudio writes the merged WAV and then calls load to draw it in waveview,
 * while load02 draws the source file in waveview02. audioPath is the shared gate: play and save
 * refuse to run until getAudio has stored a non-empty result there. A 100 ms polling timer moves
 * the seek bar while the player runs, and each progress change scrolls both waveform strips to the
 * same offset. Saving goes from the j dialog to save, then either a direct copy or an FFmpeg
 * conversion, and ends in insert, which closes the screen.
 */
package com.sollevik.edit.ui.mime.banzou;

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
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.b.a_2;
import com.sollevik.edit.databinding.VbaActivityStereoBinding;
import com.sollevik.edit.utils.DensityUtil;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.j;
import com.sollevik.edit.widget.dialog.o;
import com.sollevik.edit.widget.view.wave02.b_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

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

public class StereoActivity extends BaseActivity<VbaActivityStereoBinding, BasePresenter> {
    private o nameDialog;
    private o.a_2 nameBuilder;
    /**
     * Screen width in pixels, read in initView and used to pad both waveform strips.
     */
    private int width;
    private FFmpegHandler ffmpegHandler = null;
    private MediaPlayerUtil playerUtil;
    /**
     * Path of the merged WAV; stays null until getAudio succeeds, and play and save both check it
     * first.
     */
    private String audioPath;
    /**
     * Toggled by the play button and cleared by the completion listener; it decides both the icon
     * and whether to pause or resume.
     */
    private boolean isPlay;
    /**
     * Whole seconds of the merged waveform, which set how many 60 dp ruler cells load adds;
     * totalTime02 does the same for the source waveform.
     */
    private int totalTime;
    private int totalTime02;
    /**
     * Handle of the polling timer, kept so that onDestroy can dispose it.
     */
    Disposable observableScl;
    private BigDecimal duringB;
    /**
     * Width of waveview02 as a BigDecimal, read the first time either the seek listener or the
     * timer needs it and then reused.
     */
    private BigDecimal widthB;
    private SingleSelectedPop popwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_stereo);
    }

    @Override
    public void bindEvent() {
        // Every click bound through the layout is routed to onClickCallback, which dispatches on
        // the view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (widthB == null)
                    widthB = new BigDecimal(binding.waveview02.getWidth());
                // Maps progress to a pixel offset: progress / max is cut to 5 decimals with
                // ROUND_FLOOR, then multiplied by the width, so 30000 of 120000 on a 2000 px wave
                // gives 0.25000 × 2000 = 500.
                int scx = new BigDecimal(seekBar.getProgress()).divide(new BigDecimal(seekBar.getMax()), 5, BigDecimal.ROUND_FLOOR)
                        .multiply(widthB).intValue();
                // Both scrollers get the same offset, scaled from waveview02's width, so the two
                // strips stay lined up.
                binding.hlvScroll.scrollTo(scx, 0);
                binding.hlvScroll02.scrollTo(scx, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player is only moved when it is playing; a drag made while paused only
                // scrolls the waveforms.
                if (playerUtil.isPlaying())
                    playerUtil.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initView() {
        // Keeps both the builder and what its e() returns: the click handler later sets up the
        // builder through f and g and then shows nameDialog.
        nameDialog = (nameBuilder = new o.a_2(mContext)).e();
        popwindow = new SingleSelectedPop(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // One handler is created here and reused by getAudio; startTransformation creates its own.
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        // The "path" extra must be present, because new File(path) below throws a
        // NullPointerException on null.
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");

        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview.j(false);
            }
        });
        // Half the screen width minus 5 dp of padding on each side lets both the start and the end
        // of the wave scroll to the centre; on a 1080 px screen at density 3 that is 540 − 15 =
        // 525 px.
        binding.llWaveContent.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview.setLine_offset(42);

        binding.waveview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.waveview02.j(false);
            }
        });
        binding.llWaveContent02.setPadding(width / 2 - DensityUtil.dip2px(5), 0, width / 2 - DensityUtil.dip2px(5), 0);
        binding.waveview02.setLine_offset(42);
        binding.tvName03.setText(new File(path).getName());
        binding.tvDuration02.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(path)));
        // getAudio and load02 both run asynchronously, so the two waveforms can appear in either
        // order; the timer starts at once and does nothing until the player runs.
        getAudio(path);
        load02(path);
        setObservableScl();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // The dialog is filled with the current name and type labels, and whatever text its
            // callback returns becomes the new name.
            nameBuilder.f(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .g(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int position, Object o) {
                            binding.tvSaveName.setText(o.toString());
                            ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            popwindow.showPop(v, a_2.b(mContext), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    SingleSelectedEntity item = (SingleSelectedEntity) o;
                    // Only the key of the chosen entry is shown in the type label.
                    binding.tvSeType.setText(item.getKey());
                }
            });
        } else if (id == R.id.tv_save || id == R.id.btn_save) {
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_06));
                return;
            }
            // The default file name is the saved-name prefix followed by a yyMMddHHmmss timestamp,
            // so repeated saves get distinct names.
            String fileName = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_12)) +
                    TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The dialog returns the chosen name and suffix, which go straight to save.
            new j(this, fileName, (fileName1, fileSuffix) -> save(fileName1, fileSuffix)).show();
        } else if (id == R.id.iv_play) {
            if (StringUtils.isEmpty(audioPath)) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_06));
                return;
            }
            // The flag is flipped before the icon is set, so a stop icon means playback is now on.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
            if (isPlay) {
                // On the first play the player is prepared with the merged file; later presses
                // only resume it.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            playerUtil.rePlayMusic();
                            // The seek bar max uses the player's duration, in the same units as
                            // getcurrentduring, which the timer writes as progress.
                            int during = playerUtil.getDuring();
                            binding.seekBar.setMax(during);
                            binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // At the end of playback the flag, icon, bar and time label are reset
                            // so the next press starts over.
                            isPlay = false;
                            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.vba_ic_play : R.mipmap.vba_ic_stop);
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
    }

    /**
     * Runs FFmpeg on an IO thread to make the stereo WAV, then, on the main thread, stores its
     * path and starts drawing its waveform.
     */
    private void getAudio(String filePath) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The output file is named after the current time in the app's save folder, so
                // each run writes a new file.
                String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                // The filter takes the first input's audio twice and amerge joins the two copies
                // into one stream holding both sets of channels; -map [a] writes only that stream.
                String strs = "ffmpeg -i %s -filter_complex [0:a][0:a]amerge=inputs=2[a] -map [a] %s";
                VtbLogUtil.e("---------------", strs);
                // executeSync blocks this IO thread until FFmpeg finishes, and the listener
                // callbacks are empty, so the result is judged only by the output file checked
                // afterwards.
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(strs, filePath, savePath), new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int max) {

                    }

                    @Override
                    public void onMsg(@NonNull String message) {

                    }

                    @Override
                    public void onEnd(int resultCode, @NonNull String resultMsg) {

                    }
                });
                // The output path is sent once executeSync returns, but only when the run has left
                // a non-empty file behind. Otherwise an empty path is handed back.
                File outFile = new File(savePath);
                emitter.onNext(outFile.exists() && outFile.length() > 0 ? savePath : "");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The loading dialog is hidden on both success and failure; only a non-empty path
                // updates the labels and audioPath.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(s)) {
                    audioPath = s;
                    VtbLogUtil.e("------------------------", s);
                    binding.tvName02.setText(new File(s).getName());
                    binding.tvDuration.setText(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(s)));
                    // The total-time label starts with the file's length; the prepared listener
                    // later replaces it with the player's own duration.
                    binding.tvDurationTotal.setText(binding.tvDuration.getText().toString());
                    load(s);
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_toast_11)));
                }
            }
        });
    }

    /**
     * Runs b_2.b on an IO thread and, on the main thread, gives the result to waveview and
     * rebuilds its seconds ruler.
     */
    private void load(String path) {
        Observable.create(new ObservableOnSubscribe<b_2>() {
            @Override
            public void subscribe(ObservableEmitter<b_2> emitter) throws Exception {
                // If b_2.b returns null, nothing is emitted and the stream simply completes.
                b_2 decoded = b_2.b(path, null);
                if (decoded != null)
                    emitter.onNext(decoded);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<b_2>() {
            @Override
            public void accept(b_2 soundFile) throws Exception {
                if (soundFile != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    binding.waveview.setSoundFile(soundFile);
                    final float density = dm.density; // 屏幕密度
                    binding.waveview.i(density);
                    // Integer division drops any part second, e.g. 61500 / 1000 = 61, so the ruler
                    // and strip cover whole seconds only.
                    totalTime = binding.waveview.g() / 1000;
                    // Old ruler cells are removed first, so a second call does not add cells on
                    // top of the previous ones.
                    binding.llTimeCounter1.removeAllViews();
                    // The strip is 60 dp per second and matches the parent height (-1); 61 seconds
                    // at density 3 gives 61 × 180 = 10980 px.
                    binding.llWaveContent
                            .setLayoutParams(new FrameLayout.LayoutParams(totalTime * DensityUtil.dip2px(60), -1));
                    for (int i = 0; i < totalTime; i++) {
                        TextView textView = new TextView(mContext);
                        // Each empty cell is 2 px narrower than its 60 dp slot.
                        textView.setWidth(DensityUtil.dip2px(60) - 2);
                        binding.llTimeCounter1.addView(textView);
                    }
                }
            }
        });
    }

    /**
     * Does the same as load for the source file, filling waveview02, llWaveContent02 and
     * totalTime02.
     */
    private void load02(String path) {
        Observable.create(new ObservableOnSubscribe<b_2>() {
            @Override
            public void subscribe(ObservableEmitter<b_2> emitter) throws Exception {
                emitter.onNext(b_2.b(path, null));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<b_2>() {
            @Override
            public void accept(b_2 soundFile) throws Exception {
                if (soundFile != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    binding.waveview02.setSoundFile(soundFile);
                    final float density = dm.density; // 屏幕密度
                    binding.waveview02.i(density);
                    totalTime02 = binding.waveview02.g() / 1000;
                    binding.llTimeCounter02.removeAllViews();
                    binding.llWaveContent02
                            .setLayoutParams(new FrameLayout.LayoutParams(totalTime02 * DensityUtil.dip2px(60), -1));
                    for (int i = 0; i < totalTime02; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setWidth(DensityUtil.dip2px(60) - 2);
                        binding.llTimeCounter02.addView(textView);
                    }
                }
            }
        });
    }

    /**
     * Builds the target path in the save folder; an empty name falls back to a timestamp.
     */
    private void save(String fileName, String fileSuffix) {
        String savePath = FileUtils.getSavePath(mContext) + File.separator +
                (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) + "." + fileSuffix;// 保存路径
        // If that file already exists, a second timestamp is added before the suffix to avoid
        // overwriting it.
        if (FileUtils.isPathExist(savePath))
            savePath = FileUtils.getSavePath(mContext) + File.separator +
                    (StringUtils.isEmpty(fileName) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(fileName)) +
                    VTBTimeUtils.currentDateParserLong() + "." + fileSuffix;// 保存路径
        // audioPath is already a WAV, so a WAV target is a plain copy; every other suffix is
        // converted by FFmpeg.
        if (fileSuffix.equals("wav")) {
            VtbFileUtil.copyFile(audioPath, savePath);
            insert(savePath);
        } else {
            startTransformation(audioPath, savePath, fileSuffix);
        }
    }

    private void startTransformation(String path, String savePath, String fileSuffix) {
        // A source that already ends with the target suffix is rejected with a warning and no
        // conversion.
        if (path.endsWith(fileSuffix)) {
            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String strs;
                    // Chooses a command template by suffix; any suffix not listed leaves it empty,
                    // which is emitted as "" and shows the save-failure toast.
                    if (fileSuffix.equals("wav")) {
                        strs = "ffmpeg -i %s -f wav %s";
                    } else if (fileSuffix.equals("mp3")) {
                        strs = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (fileSuffix.equals("aac")) {
                        strs = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (fileSuffix.equals("m4a")) {
                        strs = "ffmpeg -i %s %s";
                    } else if (fileSuffix.equals("flac")) {
                        strs = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    } else {
                        strs = "";
                    }
                    if (StringUtils.isEmpty(strs)) {
                        emitter.onNext("");
                        return;
                    }
                    // A new handler is made for each conversion instead of reusing the field used
                    // by getAudio.
                    FFmpegHandler ffmpeg = new FFmpegHandler(null);
                    ffmpeg.executeSync(VTBStringUtils.getFFmpegCmd(strs, path, savePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {

                        }
                    });
                    // As in getAudio, success is assumed only when the synchronous run has left a
                    // non-empty file. A missing output or a thrown exception leads to the failure toast.
                    File outFile = new File(savePath);
                    // Only a non-empty output file counts as success; a missing file and a caught
                    // exception both emit "", which leads to the failure toast.
                    emitter.onNext(outFile.exists() && outFile.length() > 0 ? savePath : "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The loading dialog is closed on both paths, and success hands the saved path to
                // insert.
                hideLoadingDialog();
                if (!StringUtils.isEmpty(path)) {
                    VtbLogUtil.e("------------------", path);
                    insert(path);
                } else {
                    ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_02));
                }
            }
        });
    }

    /**
     * Shows the success toast, records the file under the "type_stereo" type and closes the
     * screen, so every successful save ends the activity.
     */
    private void insert(String s) {
        ToastUtils.showShort(getString(R.string.vba_toast_warn_success_save));
        VTBStringUtils.insert(mContext, s, "type_stereo");
        finish();
    }

    /**
     * The null check keeps a single 100 ms timer; each tick runs on the main thread and only acts
     * while the player is playing.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (playerUtil.isPlaying()) {
                                // Setting progress calls onProgressChanged, so each tick also
                                // scrolls both waveforms to match playback.
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                                if (duringB == null) {
                                    duringB = new BigDecimal(playerUtil.getDuring());
                                }
                                if (widthB == null)
                                    widthB = new BigDecimal(binding.waveview02.getWidth());
                            }
                        }
                    });
        }
    }

    /**
     * Returns true only for the back key, marking it as handled; no other key is passed to the
     * parent class, and they return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不执行父类点击事件
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Releases the player and stops the timer so that neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null)
            playerUtil.release();
        if (observableScl != null)
            observableScl.dispose();
    }
}
