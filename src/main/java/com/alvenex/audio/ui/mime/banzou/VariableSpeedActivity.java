/*
 * Plays one audio file, whose path arrives in the intent, through a SoundTouch stream player whose
 * tempo and pitch follow two bubble seek bars, and saves an altered copy. initView reads the
 * intent and fills the screen, bindEvent wires the bars so they update the shared tempo and
 * pitchSemi fields and push them to any live player, and onClickCallback handles play, pause,
 * rename, format choice and save. Saving renders through SoundStreamFileWriter; an aac result is
 * recorded at once, while other formats are then converted by ffmpeg on an io thread before being
 * recorded. A one-second ticker moves the position bar during playback, and onDestroy disposes it
 * and stops the player.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.smp.soundtouchandroid.OnProgressChangedListener;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityVariableSpeedBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * 变速变调
 */
public class VariableSpeedActivity extends BaseActivity<ActivityVariableSpeedBinding, BasePresenter> {
    /**
     * Flipped by the play button, cleared when the track ends, and read by the ticker so the
     * position bar only moves while playback is on.
     */
    private boolean isPlay;
    private OptionPopupWindow popwindow;
    private NameDialog nameDialog;
    private NameDialog.RenameDialogBuilder nameBuilder;
    /**
     * Created in initView and used only by startTransformation to run ffmpeg synchronously.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Source file path taken from the intent extra "path"; every player, writer and cover lookup
     * reads from it.
     */
    private String audioPath;
    private SoundStreamAudioPlayer player;
    /**
     * Tempo change in percent, where 0 means unchanged; set from the speed bar as (value * 100 -
     * 100), so 1.5 gives 50 and 0.5 gives -50.
     */
    private float tempo = 0f;
    /**
     * Pitch shift in semitones, taken straight from the tone bar, whose range is -12 to 12; 0
     * means unchanged.
     */
    private float pitchSemi = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_variable_speed);
    }

    /**
     * Returns the file's embedded artwork as a bitmap, or null. When there is no picture,
     * getEmbeddedPicture returns null, so data.length throws and the catch returns null.
     * setDataSource sits outside the try, so a failure to open the path reaches the caller.
     */
    static Bitmap getAudioCover(String path) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        try {
            byte[] data = metadataRetriever.getEmbeddedPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initView() {
        // The builder is kept as a field because each rename click sets its file name and listener
        // again before showing the same dialog.
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        // The bar maximum (seconds, as the ticker counts) comes from the file itself, while the total-time label shows the
        // duration string passed in the intent.
        binding.seekBar.setMax(VTBStringUtils.getLocalVideoDuration(audioPath) / 1000);
        binding.tvName02.setText(new File(audioPath).getName());
        // Starts the position ticker once; it keeps running for the life of the screen and is
        // disposed in onDestroy.
        setObservable();
        // The cover is read on the main thread; with no artwork the image view keeps its layout
        // default.
        Bitmap audioCover = getAudioCover(audioPath);
        if (audioCover != null) {
            binding.ivAudioCover.setImageBitmap(audioCover);
        }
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

            // Seeks only when the finger lifts, so dragging does not seek repeatedly; the bar
            // value is multiplied by 1000 to match the player's seek units.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null)
                    player.seekTo(seekBar.getProgress() * 1000);
            }
        });

        // Speed bar from 0.5 to 2.0, starting at 1.0 (no change), with 10 labelled sections.
        binding.seekSpeed.getConfigBuilder()
                .min(0.5f)
                .max(2.0f)
                .progress(1.0f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen20C))
                .showSectionMark()
                .showSectionText()
                .build();
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch" + progress + " , " + progressFloat);
                // Converts the bar's multiplier into a percent change: 1.0 gives 0, 2.0 gives 100.
                // Applied only on release, and only to a player that already exists; otherwise the
                // value waits until the next play or save.
                tempo = progressFloat * 100 - 100;
                if (player != null) {
                    player.setTempoChange(tempo);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        // Tone bar from -12 to 12 semitones, starting at 0, with 10 labelled sections.
        binding.seekBarTone.getConfigBuilder()
                .min(-12f)
                .max(12f)
                .progress(0f)
                .floatType()
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen20C))
                .showSectionMark()
                .showSectionText()
                .build();

        binding.seekBarTone.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch" + progress + " , " + progressFloat);
                // Stored even without a player so the next created player or file writer picks it
                // up.
                pitchSemi = progressFloat;
                if (player != null) {
                    player.setPitchSemi(pitchSemi);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_name) {
            // The dialog is filled with the current name and chosen format, and its callback
            // writes the new name back to the label that save reads.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .setClickListener(new OnItemClickListener() {
                        @Override
                        public void baseOnClick(View view, int position, Object o) {
                            binding.tvSaveName.setText(o.toString());
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // Shows the formats from AudioTypes; the chosen entry's key becomes the format text,
            // which save later uses as both extension and conversion target.
            popwindow.show(view, AudioTypes.getTypes(), null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object o) {
                    SingleSelectedEntity singleSelectedEntity = (SingleSelectedEntity) o;
                    binding.tvSeType.setText(singleSelectedEntity.getKey());
                }
            });
        } else if (id == R.id.tv_save) {
            // Saving is refused while both fields still hold their starting value of 0 (no change).
            if (tempo == 0f && pitchSemi == 0f) {
                ToastUtil.show("请先调整速度或音调");
                return;
            }
            // Fallback name stamped with the current time to the second (yyMMddHHmmss); it is
            // computed when save is tapped, not when the dialog is confirmed.
            String fileSaveName = "变速变调" + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The name and format come from the screen; without a name the default one is used.
            ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? fileSaveName : binding.tvSaveName.getText().toString();
                    String type = binding.tvSeType.getText().toString();
                    save(name, type);
                }
            });

        } else if (id == R.id.iv_play) {
            // The flag and icon flip before any player work, so the icon shows stop while playing
            // and play while paused.
            isPlay = !isPlay;
            binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
            try {
                if (isPlay) {
                    if (player == null) {
                        // First play builds the player from the path, the speed bar's raw float
                        // value and the current semitone shift, at rate 1.0. The player is kept
                        // and reused for later presses until the screen is destroyed.
                        player = new SoundStreamAudioPlayer(0, audioPath, binding.seekSpeed.getProgressFloat(), pitchSemi);
                        player.setRate(1.0f);
                        player.setOnProgressChangedListener(new OnProgressChangedListener() {

                            @Override
                            public void onTrackEnd(int requestID) {
                                // End of track clears the play state and resets the icon so the
                                // next press restarts through the else branch below.
                                LogUtil.e("------------------------", "onTrackEnd" + player.getPlayedDuration());
                                isPlay = false;
                                binding.ivPlay.setImageResource(!isPlay ? R.mipmap.ic_play : R.mipmap.ic_stop);
                                // When fewer than 1000 units separate the bar's progress from its
                                // maximum, the bar is returned to the start.
                                if (binding.seekBar.getMax() - binding.seekBar.getProgress() < 1000) {
                                    binding.seekBar.setProgress(0);
                                }
                            }

                            @Override
                            public void onProgressChanged(int requestID, double progress, long totalMilliseconds) {

                            }

                            @Override
                            public void onExceptionThrown(String requestID) {

                            }
                        });
                        // The player is run on its own thread and then told to start.
                        new Thread(player).start();
                        player.start();
                    } else {
                        // A bar sitting at its maximum means playback reached the end, so both the
                        // bar and the player go back to 0; otherwise playback resumes at the bar's
                        // position, which picks up any drag made while paused.
                        if (binding.seekBar.getProgress() == binding.seekBar.getMax()) {
                            binding.seekBar.setProgress(0);
                            player.seekTo(0);
                        } else {
                            player.seekTo(binding.seekBar.getProgress() * 1000);
                       }
                      
                        player.start();
                    }
                } else {
                    // Reached only when isPlay just became false, which needs an earlier press
                    // that set it true; the player from that press is paused.
                    player.onPause();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in creating or driving the player is shown to the user as a toast
                // with its message.
                Toast.makeText(VariableSpeedActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_reset_speed) {
            // Resetting puts the bar back at 1.0 and tempo at 0, and passes 0 to a live player.
            binding.seekSpeed.setProgress(1f);
            tempo = 0f;
            if (player != null) {
                player.setTempoChange(tempo);
            }
        } else if (id == R.id.iv_reset_tone) {
            // Resetting puts the bar and pitchSemi back at 0 and passes 0 to a live player.
            binding.seekBarTone.setProgress(0f);
            pitchSemi = 0f;
            if (player != null) {
                player.setPitchSemi(pitchSemi);
            }
        }
    }

    private void save(String name, String type) {
        // For formats other than aac the writer output is named by timestamp only and later
        // converted to the chosen name. For aac the chosen name is used directly, and if that file
        // exists a timestamp is appended, so "song.aac" becomes "song" plus the timestamp plus
        // ".aac".
        String savePath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + "." + type;
        if (type.equals("aac")) {
            savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : name) + "." + type;
            if (FileUtils.isPathExist(savePath)) {
                savePath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : name) + VTBTimeUtils.currentDateParserLong() + "." + type;
            }
        }
        try {
            LogUtil.e("---------------------", "tempo" + tempo + "pitchSemi" + pitchSemi + "Progress" + binding.seekSpeed.getProgressFloat());
            // The writer gets the same inputs as the player: the source path, the output path, the
            // speed bar's raw float and the semitone shift.
            SoundStreamFileWriter fileWriter = new SoundStreamFileWriter(1, audioPath, savePath, binding.seekSpeed.getProgressFloat(), pitchSemi);
            // Copied into a local because the listener's inner class needs a variable that is not
            // reassigned.
            String finalSavePath = savePath;
            fileWriter.setFileWritingListener(new SoundStreamFileWriter.FileWritingListener() {
                @Override
                public void onProgressChanged(int requestID, double progress, long totalMilliseconds) {
                    LogUtil.e("--------------------", progress + "onProgressChanged" + totalMilliseconds);
                }

                @Override
                public void onTrackEnd(int requestID) {
                    LogUtil.e("--------------------", "onTrackEnd");
                }

                @Override
                public void onExceptionThrown(String requestID) {
                    // On a writer error only the loading dialog is closed; no message is shown and
                    // nothing is recorded.
                    LogUtil.e("--------------------", requestID);
                    hideLoadingDialog();
                }

                @Override
                public void onFinishedWriting(boolean success) {
                    LogUtil.e("--------------------", "onFinishedWriting" + success);
                    // The branch depends only on the format: aac output is recorded as is, and any
                    // other format goes through ffmpeg, which reports its own result.
                    if (type.equals("aac")) {
                        insert(finalSavePath);
                    } else {
                        // other formats are converted from the written file with ffmpeg
                        startTransformation(finalSavePath, name, type);
                    }
                    hideLoadingDialog();

                }
            });
            // The writer runs on its own thread; the loading dialog is shown after start and
            // closed by the finish or error callbacks.
            new Thread(fileWriter).start();
            fileWriter.start();
            showLoadingDialog();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle of the one-second position ticker, kept so onDestroy can stop it.
     */
    Disposable observable = null;

    private void setObservable() {
        if (observable == null) {
            // Ticks every second on an io scheduler and delivers on the main thread, where it is
            // safe to touch the bar.
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Updates only while playing and not paused; the played duration is
                            // divided by 1000 and rounded into bar units.
                            if (isPlay && player != null && !player.isPaused()) {
                                binding.seekBar.setProgress((int) Math.round(player.getPlayedDuration() / 1000));
                            }
                        }
                    });
        }
    }

    private void insert(String path) {
        ToastUtil.show( getString(R.string.toast_warn_success_save));
        // Records the saved file under the "type_speed" category after the success toast.
        VTBStringUtils.insert(mContext,path,"type_speed");
    }

    private void startTransformation(String path, String saveName, String type) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // Same naming rule as save: the chosen name, or a timestamp when
                            // empty, plus a timestamp suffix when the file already exists.
                            String savePath = FileUtils.getSavePath(mContext) + File.separator + ((StringUtils.isEmpty(saveName)) ? VTBTimeUtils.currentDateParserLong() : saveName) + "." + type;
                            if (FileUtils.isPathExist(savePath)) {
                                savePath = FileUtils.getSavePath(mContext) + File.separator + ((StringUtils.isEmpty(saveName)) ? VTBTimeUtils.currentDateParserLong() : saveName) + VTBTimeUtils.currentDateParserLong() + "." + type;
                            }
                            String script = "";
                            // Maps the chosen format to an ffmpeg template with input and output
                            // slots; any other format leaves the script empty.
                            if (type.equals("wav")) {
                                script = "ffmpeg -i %s -f wav %s";
                            } else if (type.equals("mp3")) {
                                script = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                            } else if (type.equals("aac")) {
                                script = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                            } else if (type.equals("m4a")) {
                                script = "ffmpeg -i %s %s";
                            } else if (type.equals("flac")) {
                                script = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                            }
                            // An unmatched format emits an empty path, which the subscriber turns
                            // into the save-failed toast.
                            if (StringUtils.isEmpty(script)) {
                                emitter.onNext("");
                                return;
                            }
                              // Builds the ffmpeg argument array from the template, with the
                              // writer's output as input and the new path as output.
                              String[] cutScript = VTBStringUtils.getFFmpegCmd(script, path, savePath);
                            // Runs ffmpeg synchronously on this io thread, so the path is emitted
                            // only after the command returns, and only if it left the file.
                            ffmpegHandler.executeSync(cutScript, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    LogUtil.e("--------------------", progress + "onProgress" + duration);
                                }

                                @Override
                                public void onEnd(int code, @NonNull String msg) {
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {
                                }


                            });
                            // Success is judged by whether the output file exists after the
                            // synchronous run, not by the exit code passed to onEnd.
                            emitter.onNext(FileUtils.isPathExist(savePath) ? savePath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in naming or conversion is reported as an empty path,
                            // so the subscriber shows the failure toast.
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Runs on the main thread: closes the loading dialog and either records
                        // the converted file or shows the save-failed toast.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                      LogUtil.e("------------------",path);
                            insert( path);

                        } else {
                            ToastUtil.show( getString(R.string.toast_warn_error_save_02));
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it no longer touches the binding after the screen is gone.
        if (observable != null) {
            observable.dispose();
        }
        try {
            if (player != null) {
                // Stops playback and drops the reference; errors while stopping are only logged,
                // so destruction still completes.
                player.stop();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
