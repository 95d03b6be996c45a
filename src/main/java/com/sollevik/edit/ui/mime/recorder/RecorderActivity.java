/*
 * Runs a voice-recording screen. The first record tap, once permissions are granted, creates a
 * Record-<millis>.m4a file under a "record" folder and starts the shared AudioRecorder with the
 * chosen channel count, bit rate and sample rate. Later taps toggle pause and resume. Saving stops
 * the recorder, whose onStopRecord callback writes the output path into savePath; the live
 * amplitude list is then copied into the static waveform view. Once savePath is set and nothing is
 * recording, the file can be previewed or opened in the text or cropping screens. A banzou file
 * picked from AudioListActivity plays through the same MediaPlayerUtil at the seek bar volume
 * while recording runs, and the isStart and isRecording flags gate all of this.
 */
package com.sollevik.edit.ui.mime.recorder;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.sollevik.edit.R;
import com.sollevik.edit.d.a.a_2;
import com.sollevik.edit.databinding.VbaActivityRecorderBinding;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.text.AudioToTextActivity;
import com.sollevik.edit.utils.AppException;
import com.sollevik.edit.utils.AudioRecorder;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.RecorderContract;
import com.sollevik.edit.utils.TimeUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.widget.dialog.o;
import com.sollevik.edit.widget.view.recorderWave.RecordingWaveformView;
import com.sollevik.edit.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Views are reached both through the generated binding and through findViewById fields filled in
 * initView, so initView must run before any handler below touches those fields.
 */
public class RecorderActivity extends BaseActivity<VbaActivityRecorderBinding, BasePresenter> {
    private RecordingWaveformView recordingWaveformView;
    private ImageButton btnRecord;
    private ImageButton btnDelete;
    private AudioRecorder audioRecorder;
    private TextView txtProgress;
    private WaveformRecorderView waveformView;
    /**
     * isStart and isRecording are set on the first record tap and cleared together on save or
     * delete confirm; while they are true, record taps only toggle pause and resume, and text,
     * cropping and banzou picking are refused.
     */
    boolean isStart = false;
    boolean isRecording = false;

    /**
     * Cleared to "" when a recording starts and filled by onStopRecord, so a non-empty value means
     * a finished file exists for preview, text and cropping.
     */
    private String savePath;
    private TextView txtName;
    private o nameDialog;
    private o.a_2 nameBuilder;
    private a_2 popWin;
    /**
     * Kept as strings because the parameter popup callback delivers strings; startRecording parses
     * them with Integer.valueOf, so the defaults become 256000 and 44100.
     */
    private String mBitRate = String.valueOf(256 * 1000);
    private String mSamplingRate = String.valueOf(44100);
    /**
     * true maps to 2 channels in startRecording, false to 1.
     */
    private boolean isBinaural = true;
    /**
     * Read only to seed the parameter popup and to pick the tvNoise label.
     */
    private boolean isNoiseReduction;
    private MediaPlayerUtil playerUtil;
    /**
     * true while the saved recording is being previewed; cleared by the stop branch of
     * btn_audition or by the player's completion listener.
     */
    private boolean isAudition;
    /**
     * Created lazily by setObservableScl and disposed in onDestroy so the ticker stops touching
     * views after the activity is gone.
     */
    private Disposable observableScl;
    /**
     * Set from the picked item's URL and reset to "" by iv_banzou_delete; setPlayMusic returns
     * early on an empty path, so recording then runs without playback.
     */
    private String banzouPath;


    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * it sits in a field initializer rather than a click handler.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with data carrying a serializable "audio" extra is used; the
                    // banzou panel is reset to switch off and volume 60, and the label text is
                    // written to match that progress.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        AudioItemBaseEntity audioItemBaseEntity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                        if (audioItemBaseEntity != null) {
                            binding.conBanzou.setVisibility(View.VISIBLE);
                            binding.tvBanzouName.setText(audioItemBaseEntity.getTitle());
                            binding.tvBanzouVolume.setText(getString(R.string.vba_menu_30) + " " + "60%");
                            binding.switchBanzou.setChecked(false);
                            binding.seekBar01.setProgress(60);
                            banzouPath = audioItemBaseEntity.getUrl();
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_recorder);

    }


    @Override
    protected void onDestroy() {
        // Stops the recorder even mid-take, then stops and releases the player, and disposes the
        // ticker.
        super.onDestroy();
        if (audioRecorder != null) audioRecorder.stopRecording();
        if (playerUtil != null) {
            playerUtil.stopMusic();
            playerUtil.release();
        }

        if (observableScl != null) observableScl.dispose();
    }


    /**
     * Returns dir if it already exists or mkdirs succeeds; returns null for a null dir, a failed
     * mkdirs, or an exception.
     */
    public static File createDir(File dir) {
        if (dir != null) {
            if (dir.exists())
                return dir;
            try {
                if (dir.mkdirs())
                    return dir;
            } catch (Exception e) {
                d.a.a_2.b(e);
            }
        }
        return null;
    }

    /**
     * Never overwrites an existing file. If the name is taken, it retries with "1" prepended, e.g.
     * "Record-5.m4a" becomes "1Record-5.m4a", then "11Record-5.m4a". It returns null for a null
     * path or an IOException from createNewFile.
     */
    public static File createFile(File path, String name) {
        if (path != null) {
            createDir(path);
            File file = new File(path, name);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return null;
                }
                file.canWrite();
                return file;
            } else {
                return createFile(path, "1" + name);
            }
        }
        return null;
    }

    /**
     * Ticks every 100 ms, with results observed on the main thread so view calls are legal. On
     * each tick it acts only while previewing and while the player reports playing: it feeds the
     * player's current position to waveformView.p and hands the result to waveformView.t.
     */
    private void setObservableScl() {
        if (observableScl == null) {
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isAudition) {
                                boolean playing = playerUtil.isPlaying();
                                if (playing) {
                                    // Catching here matters: an exception thrown from the consumer
                                    // would end the interval subscription, and since observableScl
                                    // stays non-null it would never be recreated.
                                    try {
                                        int w = (int) waveformView.p(Long.valueOf(playerUtil.getcurrentduring()));
                                        waveformView.t(w);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The isAudition parameter shadows the field: true means previewing the saved recording, false
     * means banzou playback during recording. An empty path is a no-op, and any current playback
     * is paused before the new source is started.
     */
    private void setPlayMusic(String picPth, boolean isAudition) {
        if (StringUtils.isEmpty(picPth)) {
            return;
        }
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }

        playerUtil.startMusic(picPth, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playerUtil.rePlayMusic();
                // Banzou volume comes from the seek bar as a fraction, e.g. progress 60 gives 0.6;
                // preview keeps the player's own volume.
                if (!isAudition) {
                    float per = Float.valueOf(binding.seekBar01.getProgress()) / 100;
                    playerUtil.setVolume(per);
                }
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the banzou file it restarts only when switchBanzou is checked. The
                // end of a preview instead resets the field flag and the button icon;
                // RecorderActivity.this is needed there because the parameter hides the field.
                if (!isAudition) {
                    if (binding.switchBanzou.isChecked()) {
                        playerUtil.rePlayMusic();
                    }
                } else {
                    RecorderActivity.this.isAudition = false;
                    binding.btnAudition.setImageResource(R.mipmap.vba_ic_play);
                }

            }
        });
    }


    /**
     * Does nothing if the recorder already reports recording. NumberFormatException from parsing
     * mBitRate or mSamplingRate is a subclass of IllegalArgumentException, so it also ends in the
     * storage toast below.
     */
    private void startRecording(String savePath) {
        try {
            if (!audioRecorder.isRecording()) {
                audioRecorder.startRecording(savePath, isBinaural ? 2 : 1, Integer.valueOf(mBitRate), Integer.valueOf(mSamplingRate));
                audioRecorder.setRecorderCallback(new RecorderContract.RecorderCallback() {
                    @Override
                    public void onStartRecord(File outputFile) {
                        VtbLogUtil.e("-------------------", "onStartRecord" + outputFile.getPath());

                    }

                    @Override
                    public void onStopRecord(File outputFile) {
                        VtbLogUtil.e("-------------------", "onStopRecord" + outputFile.getPath());
                        // This is where savePath gets its non-empty value; text, cropping and
                        // preview all depend on it.
                        RecorderActivity.this.savePath = outputFile.getPath();
                    }

                    @Override
                    public void onPauseRecord() {

                    }

                    @Override
                    public void onResumeRecord() {

                    }

                    @Override
                    public void onError(AppException exception) {
                        VtbLogUtil.e("-------------------", "onError");
                    }

                    @Override
                    public void onRecordProgress(long mills, int amplitude) {
                        // runOnUiThread runs the update at once on the UI thread or posts it there
                        // otherwise, so the TextView and waveform view are touched only from the
                        // UI thread.
                        runOnUiThread(() -> updateRecordProgress(mills, amplitude));
                    }

                    private void updateRecordProgress(long mills, int amplitude) {
                        // Passes the elapsed milliseconds to the time formatter, and the amplitude
                        // and milliseconds to recordingWaveformView.a.
                        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(mills));
                        recordingWaveformView.a(amplitude, mills);
                    }
                });
            }
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort(R.string.vba_error_failed_access_to_storage);
        }
    }

    @Override
    public void bindEvent() {
        // Routes the binding's clicks through onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Volume is applied live only while something is playing, but the label always
                // follows, e.g. progress 45 sets volume 0.45 and shows "45%".
                if (playerUtil.isPlaying()) {
                    float per = Float.valueOf(binding.seekBar01.getProgress()) / 100;
                    playerUtil.setVolume(per);
                }

                binding.tvBanzouVolume.setText(getString(R.string.vba_menu_30) + " " + binding.seekBar01.getProgress() + "%");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);
        popWin = new a_2(mContext);
        nameBuilder = new o.a_2(mContext);
        nameDialog = nameBuilder.e();
        // A shared instance, so recorder state outlives this screen's flags; onDestroy stops it.
        audioRecorder = AudioRecorder.getInstance();
        waveformView = findViewById(R.id.record);
        recordingWaveformView = findViewById(R.id.recording_view);
        txtProgress = findViewById(R.id.txt_progress);
        txtName = findViewById(R.id.txt_name);
        btnRecord = findViewById(R.id.btn_record);
        btnDelete = findViewById(R.id.btn_record_delete);

        // Starts idle: zero time, with delete hidden and disabled until a recording starts.
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        btnRecord.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            nameBuilder.f(binding.tvSaveName.getText().toString(), "m4a")
                    .g(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int pos, Object o) {
                            binding.tvSaveName.setText(o.toString());
                            ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success),getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        } else if (id == R.id.btn_record) {
            // The callback acts only when read and write storage and record audio are all granted.
            XXPermissionManager.requestPersmissionsWithoutRepeat(RecorderActivity.this, true, false,
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isAllPermissionsGranted) {

                            if (isAllPermissionsGranted) {
                                // On the first tap isRecording is still false, so this toggle is
                                // skipped and the isStart block starts the take. On later taps the
                                // toggle runs and the isStart block is skipped, so one tap never
                                // both starts and pauses.
                                if (isRecording) {
                                    if (audioRecorder.isPaused()) {
                                        audioRecorder.resumeRecording();
                                        showRecordingResume();
                                    } else if (audioRecorder.isRecording()) {
                                        audioRecorder.pauseRecording();
                                        showRecordingPause();
                                    }
                                }

                                if (!isStart) {
                                    isStart = true;
                                    File path = new File(VtbFileUtil.getBaseFilePath(mContext, "dearxy") + "/record");
                                    if (!path.exists()) {
                                        path.mkdirs();
                                    }

                                    // A millisecond timestamp keeps names distinct between takes;
                                    // createFile's "1" prefix handles a clash.
                                    String tag = "Record-" + System.currentTimeMillis() + ".m4a";
                                    createFile(path, tag);
                                    startRecording(path + "/" + tag);
                                    showRecordingStart();
                                    isRecording = true;
                                }
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.tv_save) {
            // Saving requires an active take. In confirm, the flags and UI are reset only if the
            // recorder reports isRecording.
            if (!isRecording) {
                ToastUtils.showShort(getString(R.string.vba_toast_32));
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_hint_30), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if (audioRecorder.isRecording()) {
                        isStart = false;
                        isRecording = false;
                        audioRecorder.stopRecording();
                        showRecordingStop();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.btn_record_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_hint_31), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // Delete stops a paused recorder but only pauses one that is running, then
                    // clears both flags so the next record tap creates a new file.
                    if (audioRecorder.isPaused()) {
                        audioRecorder.stopRecording();
                    } else {
                        audioRecorder.pauseRecording();
                    }
                    isStart = false;
                    isRecording = false;
                    showRecordingDelete();
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.iv_warn) {
            popWin.t();
        } else if (id == R.id.ll_parameter) {
            // The popup is seeded with the current settings, and its callback stores the new
            // values and refreshes the labels. For example, "256000" loses every '0' and shows as
            // "256kbs", while "44100" shows as "44100Hz".
            popWin.s(mBitRate, mSamplingRate, isBinaural, isNoiseReduction, new a_2.u() {
                @Override
                public void a(String bitRate, String samplingRate, boolean isBinaural, boolean isNoiseReduction) {
                    mBitRate = bitRate;
                    mSamplingRate = samplingRate;
                    RecorderActivity.this.isBinaural = isBinaural;
                    RecorderActivity.this.isNoiseReduction = isNoiseReduction;


                    binding.tvHz.setText(samplingRate + "Hz");
                    binding.tvKbs.setText(bitRate.replaceAll("0", "") + "kbs");
                    binding.tvVocalTract.setText(RecorderActivity.this.isBinaural ? getString(R.string.vba_menu_33) : getString(R.string.vba_menu_34));
                    binding.tvNoise.setText(RecorderActivity.this.isNoiseReduction ? getString(R.string.vba_menu_35) : getString(R.string.vba_menu_36));
                }
            });
        } else if (id == R.id.tv_totext) {
            // Text and cropping both need a stopped recorder and a saved path; each gets the path
            // plus a duration formatted from the file's measured length.
            if (isRecording) {
                ToastUtils.showShort(getString(R.string.vba_toast_33));
                return;
            }
            if (StringUtils.isEmpty(savePath)) {
                ToastUtils.showShort(getString(R.string.vba_toast_34));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", savePath);
            bundle.putString("duration", VTBStringBaseUtils.formatTime2(VTBStringUtils.getLocalVideoDuration(savePath)));
            skipAct(AudioToTextActivity.class, bundle);

        } else if (id == R.id.tv_cropping) {
            if (isRecording) {
                ToastUtils.showShort(getString(R.string.vba_toast_33));
                return;
            }
            if (StringUtils.isEmpty(savePath)) {
                ToastUtils.showShort(getString(R.string.vba_toast_34));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", savePath);
            bundle.putString("duration", VTBStringBaseUtils.formatTime2(VTBStringUtils.getLocalVideoDuration(savePath)));
            skipAct(CroppingActivity.class, bundle);
        } else if (id == R.id.tv_banzou || id == R.id.con_banzou_add) {
            // Picking a banzou file is refused during a take. After storage permission the list
            // screen opens through launcher, and its result is handled in the launcher callback
            // above.
            if (isRecording) {
                ToastUtils.showShort(getString(R.string.vba_toast_35));
                return;
            }
            XXPermissionManager.requestPersmissionsWithoutRepeat(RecorderActivity.this, true, false,
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isAllPermissionsGranted) {
                            if (isAllPermissionsGranted) {
                                Intent intent = new Intent(mContext, AudioListActivity.class);
                                launcher.launch(intent);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (id == R.id.iv_banzou_delete) {
            // Hiding the panel and clearing banzouPath makes later starts and resumes play
            // nothing; any current playback is paused too.
            binding.conBanzou.setVisibility(View.INVISIBLE);
            banzouPath = "";
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
            }
        } else if (id == R.id.btn_audition) {
            //试听
            if (!isAudition) {
                // setPlayMusic returns early when savePath is empty, yet the icon and flag still
                // switch to the playing state. The ticker is created on the first preview and
                // reused after that.
                setPlayMusic(savePath, true);
                setObservableScl();
                binding.btnAudition.setImageResource(R.mipmap.vba_ic_stop);
                isAudition = true;
            } else {
                binding.btnAudition.setImageResource(R.mipmap.vba_ic_play);
                isAudition = false;
                if (playerUtil.isPlaying()) {
                    playerUtil.pauseMusic();
                }
            }
        }
    }

    /**
     * Returns the controls to idle, clears the live waveform with recordingWaveformView.i, and
     * pauses the banzou.
     */
    public void showRecordingDelete() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getString(R.string.vba_hint_32));
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.i();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
    }

    /**
     * Shows the paused state and keeps delete available; banzou playback pauses together with the
     * recording.
     */
    public void showRecordingPause() {
        txtName.setText(R.string.vba_recording_paused);
        txtName.setVisibility(View.VISIBLE);
        btnRecord.setImageResource(R.drawable.vba_ic_record_rec);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        recordingWaveformView.setVisibility(View.VISIBLE);
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }

    }

    /**
     * Shows the recording state again and calls setPlayMusic with banzouPath, which pauses any
     * playback and starts that file through the player again.
     */
    public void showRecordingResume() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        setPlayMusic(banzouPath, false);

    }

    /**
     * Clearing savePath here blocks preview, text and cropping of the previous file until this
     * take is stopped. The static waveform and preview button stay hidden while recording.
     */
    public void showRecordingStart() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.vba_recording_progress);
        btnRecord.setImageResource(R.drawable.vba_icon_pause_record);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        waveformView.setVisibility(View.GONE);
        recordingWaveformView.setVisibility(View.VISIBLE);
        binding.btnAudition.setVisibility(View.INVISIBLE);
        savePath = "";
        setPlayMusic(banzouPath, false);
    }

    /**
     * Unboxes the live amplitude list into an int array and passes it, with the live view's
     * duration and 0, to waveformView.u. It then resets the live view and time, pauses the banzou,
     * shows preview, and records savePath through VTBStringUtils.insert under "type_establish".
     */
    public void showRecordingStop() {
        btnRecord.setImageResource(R.drawable.vba_icon_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText(getText(R.string.vba_hint_32));
        waveformView.setVisibility(View.VISIBLE);

        List<Integer> data = recordingWaveformView.getRecordingData();
        int dataInt[] = new int[data.size()];
        int index = 0;
        for (Integer value : data)
            dataInt[index++] = value;
        waveformView.u(dataInt, recordingWaveformView.getDurationMills(), 0);
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.i();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }

        binding.btnAudition.setVisibility(View.VISIBLE);
        VTBStringUtils.insert(mContext, savePath, "type_establish");
    }
}
