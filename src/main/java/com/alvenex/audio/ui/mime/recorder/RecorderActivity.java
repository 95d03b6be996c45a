/*
 * Records microphone audio into an m4a file under the app cache, optionally with a chosen backing
 * track playing, then lets the user save, audition, crop or transcribe the take. The record button
 * runs a small state machine over the isStart and isRecording flags and the AudioRecorder's own
 * paused and recording state, and each show* method mirrors one state in the views. The recorder
 * callback feeds live time and amplitude to the recording waveform and writes the final file path
 * into savePath, which the audition, crop and text actions read. One MediaPlayerUtil serves both
 * backing-track playback and audition, and a 100 ms timer keeps the saved waveform in step with
 * audition playback.
 */
package com.alvenex.audio.ui.mime.recorder;

import android.Manifest;
import android.app.Activity;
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
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.databinding.ActivityRecorderBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.ui.mime.cropping.CroppingActivity;
import com.alvenex.audio.ui.mime.text.AudioToTextActivity;
import com.alvenex.audio.utils.AppException;
import com.alvenex.audio.utils.AudioRecorder;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.RecorderContract;
import com.alvenex.audio.utils.TimeUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.recorderWave.RecordingWaveformView;
import com.alvenex.audio.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.TimeFormatUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecorderActivity extends BaseActivity<ActivityRecorderBinding, ActivityViewModel> {

    /**
     * Returns the directory if it already exists or mkdirs succeeds. It returns null for a null
     * argument, a failed mkdirs or an exception thrown while creating it.
     */
    public static File createDir(File destDir) {
        if (null == destDir) {
            return null;
        }
        if (!destDir.exists()) {
            try {
                if (destDir.mkdirs()) {
                    return destDir;
                }
            } catch (Exception e) {
                core.log.ErrorLogger.log(e);
            }
        } else {
            return destDir;
        }
        return null;
    }

    /**
     * Creates an empty file and returns it. When the name is taken it recurses with "1" prefixed,
     * so if "a.m4a" exists it tries "1a.m4a", then "11a.m4a", and so on. It returns null for a
     * null parent or when createNewFile throws IOException.
     */
    public static File createFile(File parentDir, String fileName) {
        if (null != parentDir) {
            createDir(parentDir);
            File file = new File(parentDir, fileName);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    return null;
                }
                file.canWrite();

                return file;
            }
            return createFile(parentDir, "1" + fileName);
        }
        return null;
    }

    /**
     * Shows the warning popup and the recording-parameter popup.
     */
    private AudioPopupManager popWin;

    private NameDialog nameDialog;
    /**
     * The builder is kept apart from the dialog so the save-name click can set the file name and
     * listener on it before each nameDialog.show().
     */
    private NameDialog.RenameDialogBuilder nameBuilder;

    private AudioRecorder audioRecorder;

    private RecordingWaveformView recordingWaveformView;
    private TextView txtProgress, txtName;
    private ImageButton btnRecord;
    private ImageButton btnDelete;

    private WaveformRecorderView waveformView;

    private MediaPlayerUtil playerUtil;

    /**
     * isStart is true once a take file has been created and started, and isRecording is true from
     * then until save or delete. Both stay true while the recorder is paused.
     */
    boolean isStart = false;
    boolean isRecording = false;

    private String mBitRate = "256000"; // 比特率
    private String mSamplingRate = "44100"; // 采样率
    private boolean isBinaural = true; // 是否双声道
    private boolean isNoiseReduction = false; // 是否降噪

    /**
     * Path of the chosen backing track. It is empty or null when none is chosen, and setPlayMusic
     * then returns at once.
     */
    private String banzouPath;
    /**
     * Set by onStopRecord and cleared by showRecordingStart, so it is non-empty only after a take
     * has been saved.
     */
    private String savePath;

    /**
     * True while the saved take is playing for audition. The timer and the player's completion
     * listener both read it.
     */
    private boolean isAudition;

    /**
     * Created once on the first audition and disposed only in onDestroy.
     */
    private Disposable observableScl;

    /**
     * Clears both flags before stopping, so the next record click starts a new take instead of
     * toggling pause.
     */
    private void saveRecordAudio() {
        isStart = false;
        isRecording = false;
        audioRecorder.stopRecording();
        showRecordingStop();
    }

    private void setObservableScl() {
        if (observableScl == null) {
            // Ticks every 100 ms and is observed on the main thread, because it moves a view. Each
            // tick converts the player's current position in milliseconds to pixels and scrolls
            // the saved waveform there. It does this only while an audition is playing.
            observableScl = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isAudition) {
                                if (playerUtil.isPlaying()) {
                                    try {
                                        int progress = (int) waveformView.millsToPx(Long.valueOf(playerUtil.getcurrentduring()));
                                        waveformView.seekToPx(progress);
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
     * Shared by backing-track playback (audition false) and take audition (audition true). Any
     * playing track is paused first, so only one plays at a time.
     */
    private void setPlayMusic(String batPath, boolean audition) {
        if (StringUtils.isEmpty(batPath)) return;
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
        }
        LogUtil.debug("---------------------","播放");
        playerUtil.startMusic(batPath, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // For the backing track, the volume comes from the seek bar as a fraction. For
                // example, progress 60 gives 60 / 100 = 0.6, while audition plays at whatever
                // volume the player already has.
                playerUtil.rePlayMusic();
                if (!audition) {
                    float progress = Float.valueOf(binding.seekBar01.getProgress()) / 100;
                    LogUtil.debug("----------------------","音量"+binding.seekBar01.getProgress()+"--"+progress);
                    playerUtil.setVolume(progress);
                }
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The backing track loops only when its switch is checked. When an audition ends,
                // the flag and the icon are reset so the next click starts playback again.
                if (!audition) {
                    if (binding.switchBanzou.isChecked())
                        playerUtil.rePlayMusic();
                } else {
                    isAudition = false;
                    binding.btnAudition.setImageResource(R.mipmap.ic_play);
                }
            }
        });
    }

    /**
     * Does nothing if the recorder already reports recording. The channel count is 2 for stereo or
     * 1 for mono, and the bit rate and sample rate are parsed from the stored strings, for example
     * 256000 and 44100. An IllegalArgumentException from the recorder shows a storage-access
     * toast.
     */
    private void startRecording(String recordingFilePath) {
        try {
            if (!audioRecorder.isRecording()) {
                audioRecorder.startRecording(recordingFilePath, isBinaural ? 2 : 1, Integer.valueOf(mBitRate), Integer.valueOf(mSamplingRate));
                audioRecorder.setRecorderCallback(new RecorderContract.RecorderCallback() {
                    @Override
                    public void onStartRecord(File outputFile) {
                        LogUtil.debug("-------------------","onStartRecord" + outputFile.getPath());
                    }

                    @Override
                    public void onPauseRecord() {

                    }

                    @Override
                    public void onResumeRecord() {

                    }

                    @Override
                    public void onStopRecord(File outputFile) {
                        LogUtil.debug("-------------------","onStopRecord" + outputFile.getPath());
                        // The only place savePath gets a file path, which is what makes audition,
                        // crop and text usable after a save.
                        savePath = outputFile.getPath();
                    }

                    @Override
                    public void onRecordProgress(long mills, int amplitude) {
                        // The view updates are posted with runOnUiThread because views may only be
                        // changed on the UI thread.
                        runOnUiThread(() -> showProgress(mills, amplitude));
                    }

                    private void showProgress(long mills, int amplitude) {
                        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(mills));
                        recordingWaveformView.addRecordingAmplitude(amplitude, mills);
                    }

                    @Override
                    public void onError(AppException exception) {
                        LogUtil.debug("-------------------","onError");
                    }
                });
            }
        } catch (IllegalArgumentException ex) {
            ToastUtil.showRes(R.string.error_failed_access_to_storage);
        }
    }


    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires. A returned AudioInfo under "audio" fills in the backing-track panel
     * with the volume reset to 60% and looping off.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                AudioInfo audioInfo = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audioInfo != null) {
                    binding.conBanzou.setVisibility(View.VISIBLE);
                    binding.tvBanzouName.setText(audioInfo.getName());
                    binding.tvBanzouVolume.setText("音量 60%");
                    binding.switchBanzou.setChecked(false);
                    binding.seekBar01.setProgress(60);
                    banzouPath = audioInfo.getPath();
                }
            }
        }
    });


    @Override
    public void initView() {
        // Views are looked up with findViewById next to the data binding. The activity handles the
        // record and delete buttons itself and registers with EventBusManager.
        playerUtil = new MediaPlayerUtil(null);
        popWin = new AudioPopupManager(mContext);
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        audioRecorder = AudioRecorder.getInstance();
        waveformView = findViewById(R.id.record);
        recordingWaveformView = findViewById(R.id.recording_view);
        txtProgress = findViewById(R.id.txt_progress);
        txtName = findViewById(R.id.txt_name);
        btnRecord = findViewById(R.id.btn_record);
        btnDelete = findViewById(R.id.btn_record_delete);
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        btnRecord.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Volume changes apply live only while something is playing, but the percentage label
        // always updates. For example, dragging to 45 sets the volume to 0.45 and the label to "音量
        // 45%".
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (playerUtil.isPlaying()) {
                    float pr = Float.valueOf(binding.seekBar01.getProgress()) / 100;
                    playerUtil.setVolume(pr);
                }
                binding.tvBanzouVolume.setText("音量 " + binding.seekBar01.getProgress() + "%");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set right after super.onCreate, before the status bar is
        // styled.
        setDataBindingLayout(R.layout.activity_recorder);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Stops any take in progress, stops and releases the player, and disposes the audition sync
     * timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
        if (playerUtil != null) {
            playerUtil.stopMusic();
            playerUtil.release();
        }
        if(observableScl!=null){
            observableScl.dispose();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_banzou_delete://删除伴奏
                binding.conBanzou.setVisibility(View.GONE);
                // Clearing the path makes later start and resume calls skip backing-track
                // playback.
                banzouPath = "";
                if (playerUtil.isPlaying())
                    playerUtil.pauseMusic();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_warn://提示
                popWin.showRecorderWarningPopup();
                break;
            case R.id.btn_record_delete://删除
                // On confirm, a paused take is stopped, otherwise the recorder is paused. Both
                // flags are then cleared and the UI is reset without showing a saved waveform.
                ConfirmDialog.show(mContext, "", "点击确定删除此次录音", new DialogActions.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        if(audioRecorder.isPaused()){
                            audioRecorder.stopRecording();
                        }else{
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
                break;
            case R.id.btn_record://录音
                PermissionDialog.request(this, true, true, "", "当前功能需要使用存储和录音权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            // Runs only after permission is granted. With a take in progress the
                            // click toggles between pause and resume, and isStart then skips the
                            // start block. On the first click both flags are false, so only the
                            // start block runs.
                            if (isRecording) {
                                if(audioRecorder.isPaused()){
                                    audioRecorder.resumeRecording();
                                    showRecordingResume();
                                }else if(audioRecorder.isRecording()){
                                    audioRecorder.pauseRecording();
                                    showRecordingPause();
                                }
                            }
                            if (!isStart) {
                                isStart = true;
                                String cacheRootPath = FileCopyUtil.getCacheRootPath(mContext, "dearxy");
                                File mDirectory = new File(cacheRootPath + "/record");
                                if (!mDirectory.exists()) {
                                    mDirectory.mkdirs();
                                }
                                // The file name carries the current time in milliseconds, which
                                // makes each take's name distinct.
                                String fileName = "Record-" + System.currentTimeMillis() + ".m4a";
                                createFile(mDirectory, fileName);
                                String recordingFilePath = mDirectory + "/" + fileName;
                                startRecording(recordingFilePath);
                                showRecordingStart();
                                isRecording = true;
                            }
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.tv_save://保存
                // Save needs an unsaved take. The stop runs for a running or paused take, and only
                // after requestAccess grants.
                if(!isRecording){
                    ToastUtil.show("请先录音在进行保存");
                    return;
                }
                ConfirmDialog.show(mContext, "", "点击确定保存此次录音", new DialogActions.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // Nothing is stopped unless the recorder is actually recording or paused.
                        if(audioRecorder.isRecording() || audioRecorder.isPaused()){
                            EventBusManager.getInstance().requestAccess(RecorderActivity.this, new EventBusManager.AccessCallback() {
                                @Override
                                public void onAccess() {
                                    saveRecordAudio();
                                }
                            });
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_save_name://保存名称
                // The dialog is given the current name with an m4a extension. On confirm, the
                // label takes the new name and a success toast is shown.
                nameBuilder.setFileName(binding.tvSaveName.getText().toString(), "m4a").setClickListener(new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object data) {
                        binding.tvSaveName.setText(data.toString());
                        ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.tv_banzou://伴奏
                // isRecording stays true while paused, so the backing track cannot be changed
                // until the take is saved or deleted.
                if (isRecording) {
                    ToastUtil.show("录制时不能更换伴奏音乐");
                    return;
                }

                PermissionDialog.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        if (isGranted) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.btn_audition://试听
                // Toggles the audition. Stopping pauses the player, and starting plays savePath,
                // starts the sync timer once, and shows the stop icon.
                if (isAudition) {
                    binding.btnAudition.setImageResource(R.mipmap.ic_play);
                    isAudition = false;
                    if(playerUtil.isPlaying()){
                        playerUtil.pauseMusic();
                    }
                } else {
                    setPlayMusic(savePath, true);
                    setObservableScl();
                    binding.btnAudition.setImageResource(R.mipmap.ic_stop);
                    isAudition = true;
                }
                break;
            case R.id.tv_cropping: {//裁剪
                // Needs a saved take: an unsaved one, running or paused, blocks this action, and
                // so does an empty savePath. The path and its formatted duration are passed under
                // "path" and "duration".
                if (isRecording) {
                    ToastUtil.show("正在录音,请先暂停录制");
                    return;
                }
                if (StringUtils.isEmpty(savePath)) {
                    ToastUtil.show("请先保存");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("path", savePath);
                bundle.putString("duration", TimeFormatUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(savePath)));
                skipAct(CroppingActivity.class, bundle);
                break;
            }
            case R.id.tv_totext: {//文字识别
                // Has the same guards and extras as the crop action, but opens the speech-to-text
                // screen instead.
                if (isRecording) {
                    ToastUtil.show("正在录音,请先暂停录制");
                    return;
                }
                if (StringUtils.isEmpty(savePath)) {
                    ToastUtil.show("请先保存");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("path", savePath);
                bundle.putString("duration", TimeFormatUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(savePath)));
                skipAct(AudioToTextActivity.class, bundle);
                break;
            }
            case R.id.ll_parameter://参数设置
                // The chosen values are stored in fields and used by the next startRecording. The
                // bit-rate label strips every '0', so "256000" is shown as "256kbs".
                popWin.showRecorderParameterPopup(mBitRate, mSamplingRate, isBinaural, isNoiseReduction, new AudioPopupManager.RecorderParameterListener() {
                    @Override
                    public void onConfirm(String bitRate, String samplingRate, boolean isBinaural, boolean isNoiseReduction) {
                        RecorderActivity.this.mBitRate = bitRate;
                        RecorderActivity.this.mSamplingRate = samplingRate;
                        RecorderActivity.this.isBinaural = isBinaural;
                        RecorderActivity.this.isNoiseReduction = isNoiseReduction;
                        binding.tvHz.setText(samplingRate + "Hz");
                        binding.tvKbs.setText(bitRate.replaceAll("0", "") + "kbs");
                        binding.tvVocalTract.setText(isBinaural ? "双声道" : "单声道");
                        binding.tvNoise.setText(RecorderActivity.this.isNoiseReduction ? "降噪(开)" : "降噪(关)");
                    }
                });
                break;
        }
    }

    /**
     * Resets the record button and timer and hides the live waveform. It pauses any backing track,
     * but leaves the saved waveform as it is.
     */
    public void showRecordingDelete() {
        btnRecord.setImageResource(R.drawable.ic_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText("未开始");
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.reset();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        if (playerUtil.isPlaying())
            playerUtil.pauseMusic();
    }

    /**
     * The record button shows the recording icon again so the user can resume, and any backing
     * track is paused along with the take.
     */
    public void showRecordingPause() {
        txtName.setText(R.string.recording_paused);
        txtName.setVisibility(View.VISIBLE);
        btnRecord.setImageResource(R.drawable.ic_record_rec);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        recordingWaveformView.setVisibility(View.VISIBLE);
        if (playerUtil.isPlaying())
            playerUtil.pauseMusic();
    }

    public void showRecordingResume() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.recording_progress);
        btnRecord.setImageResource(R.drawable.ic_pause_circle_filled);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        // Restarts the backing track from setPlayMusic, if one is chosen.
        setPlayMusic(banzouPath, false);
    }

    /**
     * Hides the saved waveform and the audition button and clears savePath, so the crop and text
     * actions stay blocked until this take is saved.
     */
    public void showRecordingStart() {
        txtName.setVisibility(View.VISIBLE);
        txtName.setText(R.string.recording_progress);
        btnRecord.setImageResource(R.drawable.ic_pause_circle_filled);
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setEnabled(true);
        waveformView.setVisibility(View.GONE);
        recordingWaveformView.setVisibility(View.VISIBLE);
        binding.btnAudition.setVisibility(View.INVISIBLE);
        savePath = "";
        setPlayMusic(banzouPath, false);
    }

    /**
     * Copies the live amplitude list into an int array, because setWaveform takes an array. This
     * moves the just-recorded shape and duration onto the saved waveform before the live view is
     * reset. It then shows the audition button and passes savePath to VTBStringUtils.insert with
     * the tag "type_establish".
     */
    public void showRecordingStop() {
        btnRecord.setImageResource(R.drawable.ic_record);
        btnDelete.setVisibility(View.INVISIBLE);
        btnDelete.setEnabled(false);
        txtName.setText("未开始");
        waveformView.setVisibility(View.VISIBLE);

        List<Integer> wavedatas = recordingWaveformView.getRecordingData();
        int[] datas = new int[wavedatas.size()];
        int index = 0;
        for (int data : wavedatas) {
            datas[index] = data;
            index++;
        }
        LogUtil.debug("---------------",recordingWaveformView.getDurationMills()+ "--" + new Gson().toJson(datas));
        waveformView.setWaveform(datas, recordingWaveformView.getDurationMills(), 0);
        recordingWaveformView.setVisibility(View.GONE);
        recordingWaveformView.reset();
        txtProgress.setText(TimeUtils.formatTimeIntervalHourMinSec2(0));
        if (playerUtil.isPlaying())
            playerUtil.pauseMusic();

        binding.btnAudition.setVisibility(View.VISIBLE);
        VTBStringUtils.insert(mContext, savePath, "type_establish");
    }

}
