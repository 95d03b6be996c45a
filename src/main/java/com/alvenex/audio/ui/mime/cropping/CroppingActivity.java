package com.alvenex.audio.ui.mime.cropping;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityCroppingBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.wave.MarkerCropView;
import com.alvenex.audio.widget.view.wave02.SoundFile;
import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 音频裁剪: keeps the range between the start and end marks of one file, optionally fading it in
 * and out, and saves it under the chosen name and format. Times are in ms throughout; the time
 * fields show seconds.
 */
public class CroppingActivity extends BaseActivity<ActivityCroppingBinding, ActivityViewModel> implements MarkerCropView.MarkerListener {
    /** Step of the minus/plus buttons, and the shortest range that can be kept. */
    private static final int STEP = 500;

    private String audioPath;
    /**
     * All three values are in ms. For a file of at least STEP ms, setStart and setEnd keep 0 <=
     * startMs <= endMs - STEP and endMs <= duration.
     */
    private int duration;
    private int startMs;
    private int endMs;
    private MediaPlayerUtil playerUtil;
    /** While auditioning, playback stops at the end mark. */
    private boolean isAudition;
    private FFmpegHandler ffmpegHandler;
    private NameDialog.RenameDialogBuilder nameBuilder;
    private NameDialog nameDialog;
    private OptionPopupWindow popwindow;
    private Disposable observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cropping);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);

        audioPath = getIntent().getStringExtra("path");
        // The callers send "duration" in different formats, so the file itself is measured.
        duration = VTBStringUtils.getLocalVideoDuration(audioPath);
        // The whole file is selected at first.
        endMs = duration;
        binding.tvName02.setText(new File(audioPath).getName());
        binding.tvDuration.setText(VTBStringUtils.durationToString(duration));
        // The bar counts ms, so its progress is a file position.
        binding.seekBar.setMax(duration);
        // Shown now so the fields read the full range at once; shown again once the waveform has
        // its file.
        showSelection();
        loadWave();
        setObservable();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.ivPlay.setOnClickListener(this::onClickCallback);
        binding.ivAudition.setOnClickListener(this::onClickCallback);
        binding.tvSetStart.setOnClickListener(this::onClickCallback);
        binding.tvSetEnd.setOnClickListener(this::onClickCallback);
        binding.startmarker.setListener(this);
        binding.endmarker.setListener(this);
        // A tap on the waveform seeks there.
        binding.waveform.setListener(this::seekTo);
        // The marks are placed in pixels, so they follow every new layout of the waveform row.
        binding.relativeLayout.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            placeMarker(binding.startmarker, startMs);
            placeMarker(binding.endmarker, endMs);
        });
        binding.starttext.setOnEditorActionListener((v, actionId, event) -> {
            readFields();
            // Returning false leaves the field to handle the action key as usual.
            return false;
        });
        binding.endtext.setOnEditorActionListener((v, actionId, event) -> {
            readFields();
            return false;
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for both user drags and the poller's updates, so the label and the waveform
                // follow either.
                binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
                binding.waveform.setPlayback(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player only moves when the drag ends, not at every step.
                seekTo(seekBar.getProgress());
            }
        });
    }

    /** Moves the bar, and a playing file, to ms. */
    private void seekTo(int ms) {
        binding.seekBar.setProgress(ms);
        // A paused player is not moved; the next play starts from the bar instead.
        if (playerUtil.isPlaying()) {
            playerUtil.seekTo(ms);
        }
    }

    /**
     * Decodes the waveform off the main thread. A file that cannot be decoded leaves the waveform
     * empty and the marks at its left edge; the time fields and buttons still work.
     */
    private void loadWave() {
        showLoadingDialog();
        Observable.fromCallable(() -> SoundFile.create(audioPath, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(soundFile -> {
                    hideLoadingDialog();
                    binding.waveform.setSoundFile(soundFile);
                    showSelection();
                }, e -> {
                    hideLoadingDialog();
                    LogUtil.log("-------------------", "" + e.getMessage());
                    showSelection();
                });
    }

    private void setStart(int ms) {
        // For example, with endMs 8000, 7800 becomes 7500 and -300 becomes 0.
        startMs = Math.max(0, Math.min(ms, endMs - STEP));
        showSelection();
    }

    private void setEnd(int ms) {
        // For example, with startMs 2000, 2200 becomes 2500, and anything past duration becomes
        // duration.
        endMs = Math.min(duration, Math.max(ms, startMs + STEP));
        showSelection();
    }

    /**
     * Every change to startMs or endMs goes through here, so the waveform, the marks and the
     * fields stay in step.
     */
    private void showSelection() {
        binding.waveform.setSelection(startMs, endMs);
        placeMarker(binding.startmarker, startMs);
        placeMarker(binding.endmarker, endMs);
        binding.starttext.setText(seconds(startMs));
        binding.endtext.setText(seconds(endMs));
    }

    private static String seconds(int ms) {
        // Locale.US keeps a dot as the separator so Float.parseFloat can read the text back; 2340
        // gives "2.3".
        return String.format(Locale.US, "%.1f", ms / 1000f);
    }

    /**
     * Takes what was typed into the time fields, by the rules of setStart and setEnd; a new start
     * past the old end waits for the new end.
     */
    private void readFields() {
        int start = readSeconds(binding.starttext, startMs);
        int end = readSeconds(binding.endtext, endMs);
        // The start is clamped against the current end, so order matters. With a range of
        // 1000-3000 and typed values 5000-8000, setting the start first would clamp it to 2500, so
        // the end goes first.
        if (start < endMs) {
            setStart(start);
            setEnd(end);
        } else {
            setEnd(end);
            setStart(start);
        }
    }

    /** Centres the mark on its time over the waveform; both share the same parent. */
    private void placeMarker(MarkerCropView marker, int ms) {
        // Before layout the mark's width is 0, which is why the layout listener places it again.
        marker.setX(binding.waveform.getX() + binding.waveform.millisecsToPixels(ms) - marker.getWidth() / 2f);
    }

    /** Seconds typed into a time field, in ms; an unchanged or unreadable field keeps the old value. */
    private int readSeconds(EditText field, int oldMs) {
        String text = field.getText().toString().trim();
        // Without this check, a field showing "2.3" would turn 2340 into 2300 on every read.
        if (text.equals(seconds(oldMs))) return oldMs;
        try {
            // "1.25" gives 1250. Values that are negative or too large are clamped later by
            // setStart and setEnd.
            return Math.round(Float.parseFloat(text) * 1000);
        } catch (NumberFormatException e) {
            return oldMs;
        }
    }

    @Override
    public void markerMove(MarkerCropView marker, float dx) {
        boolean isStart = marker == binding.startmarker;
        // dx is in pixels, so the time is moved through the waveform's scale; the result is still
        // clamped by setStart and setEnd.
        int ms = binding.waveform.pixelsToMillisecs(binding.waveform.millisecsToPixels(isStart ? startMs : endMs) + dx);
        if (isStart) setStart(ms);
        else setEnd(ms);
    }

    @Override
    public void markerTouchEnd(MarkerCropView marker) {
        // After a drag the bar jumps to the mark, so the next play starts there.
        seekTo(marker == binding.startmarker ? startMs : endMs);
    }

    @Override
    public void onClickCallback(View view) {
        // A time typed without pressing the keyboard's action key still counts.
        readFields();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_name:
                nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                        .setClickListener((v, position, name) -> {
                            binding.tvSaveName.setText(name.toString());
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        });
                nameDialog.show();
                break;
            case R.id.con_se_type:
                popwindow.show(view, AudioTypes.getTypeList(), null,
                        (v, position, item) -> binding.tvSeType.setText(((TypeItem) item).getName()));
                break;
            case R.id.iv_start_reduce:
                setStart(startMs - STEP);
                break;
            case R.id.iv_start_add:
                setStart(startMs + STEP);
                break;
            case R.id.iv_end_reduce:
                setEnd(endMs - STEP);
                break;
            case R.id.iv_end_add:
                setEnd(endMs + STEP);
                break;
            case R.id.tv_set_start:
                setStart(binding.seekBar.getProgress());
                break;
            case R.id.tv_set_end:
                setEnd(binding.seekBar.getProgress());
                break;
            case R.id.iv_play:
                if (playerUtil.isPlaying()) {
                    pause();
                } else {
                    // A bar left at the end starts the file again from the top.
                    int from = binding.seekBar.getProgress();
                    play(from >= binding.seekBar.getMax() ? 0 : from, false);
                }
                break;
            case R.id.iv_audition:
                // Plays from the start mark; the poller stops it at the end mark.
                play(startMs, true);
                break;
            case R.id.tv_save:
                ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The crop runs only after the access check passes.
                        EventBusManager.getInstance().runWithAccess(CroppingActivity.this, new EventBusManager.AccessCallback() {
                            @Override
                            public void onAccess() {
                                crop();
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    /** The first play prepares the player; later ones seek and resume it. */
    private void play(int fromMs, boolean audition) {
        isAudition = audition;
        binding.ivPlay.setImageResource(R.mipmap.ic_stop);
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(audioPath, mp -> {
                // The seek waits for the prepared callback, because the player cannot seek before
                // then.
                playerUtil.seekTo(fromMs);
                playerUtil.rePlayMusic();
            }, mp -> {
                // When the file ends, the bar goes back to the top.
                pause();
                binding.seekBar.setProgress(0);
            });
        } else {
            playerUtil.seekTo(fromMs);
            playerUtil.rePlayMusic();
        }
    }

    private void pause() {
        playerUtil.pauseMusic();
        // Clearing the audition flag lets a later plain play run past the end mark.
        isAudition = false;
        binding.ivPlay.setImageResource(R.mipmap.ic_play);
    }

    /** Mirrors playback into the bar, the time label and the waveform; ends an audition at the end mark. */
    private void setObservable() {
        // It checks every 100 ms, so an audition can stop up to about 100 ms after the end mark.
        observable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (playerUtil.isPlaying()) {
                        int position = playerUtil.getcurrentduring();
                        binding.seekBar.setProgress(position);
                        // The check runs only while playing, so a paused audition keeps its flag
                        // until pause clears it.
                        if (isAudition && position >= endMs) {
                            pause();
                        }
                    }
                });
    }

    /**
     * Fade length in whole seconds from a switch and its six 1-6 s buttons; 0 when the switch is
     * off.
     */
    private int fadeSeconds(Switch fade, RadioButton... seconds) {
        if (!fade.isChecked()) return 0;
        for (int i = 0; i < seconds.length; i++) {
            // The button's index gives the seconds: rbStart03 checked gives 3.
            if (seconds[i].isChecked()) return i + 1;
        }
        return 0;
    }

    /**
     * Cuts [startMs, endMs] into the save folder with the chosen name and format; switch02 with
     * rg_start fades the start in, switch01 with rg_end fades the end out, each capped at the
     * kept length. The result is recorded as "type_cropping".
     */
    private void crop() {
        // Playback is paused before cutting.
        if (playerUtil.isPlaying()) pause();
        float length = (endMs - startMs) / 1000f;
        // The fade is capped at the kept length, then floored: a 2.5 s range with 6 s chosen gives
        // 2, and a 0.8 s range gives 0, which means no fade.
        int fadeIn = (int) Math.min(length, fadeSeconds(binding.switch02, binding.rbStart01, binding.rbStart02,
                binding.rbStart03, binding.rbStart04, binding.rbStart05, binding.rbStart06));
        int fadeOut = (int) Math.min(length, fadeSeconds(binding.switch01, binding.rbEnd01, binding.rbEnd02,
                binding.rbEnd03, binding.rbEnd04, binding.rbEnd05, binding.rbEnd06));
        // Filters are joined with commas; with neither fade the -af option is left out.
        String filter = fadeIn > 0 ? "afade=t=in:st=0:d=" + fadeIn : "";
        if (fadeOut > 0) {
            // The fade out ends at the end of the cut: with 10 s kept and a 3 s fade, st=7.000.
            filter += (filter.isEmpty() ? "" : ",") + String.format(Locale.US, "afade=t=out:st=%.3f:d=%d", length - fadeOut, fadeOut);
        }
        // Seeking before -i restarts the timestamps at 0, so the fades are timed within the cut.
        String command = String.format(Locale.US, "ffmpeg -ss %.3f -t %.3f -i %%s%s %%s",
                startMs / 1000f, length, filter.isEmpty() ? "" : " -af " + filter);
        // The command keeps two literal %s, filled in by getFFmpegCmd with the input and output
        // paths. For example, a range of 1500 to 5500 gives -ss 1.500 -t 4.000. The name and type
        // are read here, on the main thread.
        String name = binding.tvSaveName.getText().toString();
        String type = binding.tvSeType.getText().toString();
        showLoadingDialog();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    // An empty name falls back to a timestamp.
                    String savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : name) + "." + type;
                    // An existing file is never overwritten; a timestamp is added instead.
                    if (FileUtils.isPathExist(savePath)) {
                        // With no name, the timestamp alone is the file name.
                        savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? "" : name) + VTBTimeUtils.currentDateParserLong() + "." + type;
                    }
                    // The listener's results are ignored; success is judged by the output file
                    // below.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, audioPath, savePath), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.log("--------------------", progress + "onProgress" + max);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                        }
                    });
                    // A non-empty output counts as success; an empty string tells the main thread
                    // it failed.
                    emitter.onNext(new File(savePath).length() > 0 ? savePath : "");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(savePath -> {
                    hideLoadingDialog();
                    if (StringUtils.isEmpty(savePath)) {
                        ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "裁剪"));
                        return;
                    }
                    ToastUtil.show(getString(R.string.toast_warn_success_save));
                    // Records the file under the "type_cropping" feature before closing.
                    VTBStringUtils.insert(mContext, savePath, "type_cropping");
                    finish();
                }, e -> {
                    hideLoadingDialog();
                    LogUtil.log("-------------------", "" + e.getMessage());
                    ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "裁剪"));
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked in case initView never ran.
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            // Stops the poller so it no longer touches the views after destroy.
            observable.dispose();
        }
    }
}
