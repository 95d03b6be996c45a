/*
 * Mixes up to five local audio tracks into one file with FFmpeg, placing each track at a chosen
 * start time on a shared timeline. pathList and volumeList hold one entry per track, and showView
 * rebuilds the row views in viewList and hsList from them whenever a track is added through the
 * picker launcher or removed. Each row has a range seek bar sized to the combined length of all
 * tracks, and the start selected on it becomes that track's delay in the mix. Saving with two or
 * more tracks runs merge on an io thread, which builds an adelay/volume/amix filter over a silent
 * base track, runs FFmpeg synchronously and reports the result on the main thread. A one-second
 * interval moves the preview seek bar while a track is playing.
 */
package com.alvenex.audio.ui.mime.blend;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.databinding.ActivityBlendBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.SilenceAudioUtils;
import com.alvenex.audio.utils.TypeValueUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.AudioRangeSeekBar;
import com.alvenex.audio.widget.view.RulerTwoView;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.popup.base.AdjustPopupWindow;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BlendActivity extends BaseActivity<ActivityBlendBinding, ActivityViewModel> {

    /**
     * Shows the volume popup for a track row; the chosen value is written into volumeList at that
     * row's position.
     */
    private AudioPopupManager popAdj;

    /**
     * Single preview player shared by every row; play() creates it on first use and switches
     * tracks with next(path) afterwards.
     */
    private MediaPlayerUtil playerUtil;

    private FFmpegHandler ffmpegHandler = null;

    /**
     * Reconfigured with the current name and format each time before nameDialog is shown;
     * nameDialog is created from it once in initView.
     */
    private NameDialog.RenameDialogBuilder nameBuilder;

    private NameDialog nameDialog;

    /**
     * Format picker; the chosen name goes into tvSeType, which merge uses as the output file
     * extension.
     */
    private OptionPopupWindow popwindow;

    /**
     * Row views in pathList order, rebuilt by showView; merge reads each row's seek bar from here,
     * and its size caps the track count at five.
     */
    private List<View> viewList;

    /**
     * Inflated once in initView and appended again after every rebuild, so the add button always
     * sits below the last track row.
     */
    private View addView;

    /**
     * Source file paths; index i lines up with volumeList i and viewList i. The first entry is the
     * "path" extra of the launching intent.
     */
    private List<String> pathList;

    /**
     * Scroll views of the rows, all kept at the scroll offset of hsTime by the listener set in
     * bindEvent.
     */
    private List<HorizontalScrollView> hsList;

    /**
     * Volume factor per track, 1 by default; a value of exactly 1 leaves the volume filter out of
     * the mix.
     */
    private List<Float> volumeList;

    /**
     * Sum of all track lengths in whole seconds, used as each row's seek bar range and width and
     * as the ruler length; tracks of 30 s and 45 s give 75.
     */
    private int durationTotal;

    /**
     * Builds the row that closes the track list; a click asks for storage permission and opens
     * AudioListActivity, whose result comes back through launcher.
     */
    private View getAddView() {
        View iteView = mContext.getLayoutInflater().inflate(R.layout.view_blend_add, null);
        iteView.findViewById(R.id.con_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewList has one view per track, so this blocks a sixth track before any
                // permission prompt.
                if (viewList.size() >= 5) {
                    ToastUtil.show("最多选择5条音频");
                } else {
                    PermissionDialog.show(BlendActivity.this, true, true, "",
                            "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                                @Override
                                public void onResult(boolean isTrue) {
                                    if (isTrue) {
                                        Intent intent = new Intent(mContext, AudioListActivity.class);
                                        launcher.launch(intent);
                                    }
                                }
                            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        return iteView;
    }

    /**
     * Builds one track row; time is the combined duration and index is the 1-based position of the
     * track, used by the delete and volume listeners to reach the matching entries of the parallel
     * lists.
     */
    private View getView(String path, int time, final int index) {
        View itemView = mContext.getLayoutInflater().inflate(R.layout.view_blend_audio, null);
        AudioRangeSeekBar rangeSeekBar = itemView.findViewById(R.id.r_seekbar);
        ImageView ivSet = itemView.findViewById(R.id.iv_set);
        ImageView ivPlay = itemView.findViewById(R.id.iv_play);
        ImageView ivDelete = itemView.findViewById(R.id.iv_delete);
        TextView tvName = itemView.findViewById(R.id.tv_item_name);
        HorizontalScrollView hsOne = itemView.findViewById(R.id.hs);
        // Registered so bindEvent can copy the timeline's scroll position onto this row.
        hsList.add(hsOne);
        // Returning true consumes every touch, so a row never scrolls by itself and only follows
        // hsTime.
        hsOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tvName.setText(new File(path).getName());
        // Every row gets the same pixel width derived from the combined duration, so equal seconds
        // line up vertically across rows and with the ruler.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rangeSeekBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = (int) TypeValueUtil.getPxByMmX(time, mContext);
        rangeSeekBar.setLayoutParams(linearParams);

        // Milliseconds to seconds by integer division, so 61500 ms becomes 61.
        int durationBgm = VTBStringUtils.getLocalVideoDuration((path)) / 1000;

        rangeSeekBar.setAbsoluteMaxValue(time);
        rangeSeekBar.setMBetweenAbsoluteValue(durationBgm);
        // The first track has no delete button, so removing rows never empties the list.
        if (index == 1) ivDelete.setVisibility(View.GONE);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the row's position from the parallel lists; showView then
                // rebuilds all rows, giving the remaining ones fresh 1-based indexes.
                pathList.remove(index - 1);
                hsList.remove(index - 1);
                volumeList.remove(index - 1);
                showView();
            }
        });
        ivSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAdj.showAdjustmentPopup(v, new AdjustPopupWindow.ValueChangeListener() {
                    @Override
                    public void onValueChanged(Object value) {
                        // The popup value is cast to float and only read at the next merge; it
                        // does not affect preview playback.
                        volumeList.set((index - 1), (float) value);
                    }
                });
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this track's own length, converted back to milliseconds for formatting,
                // before it starts playing.
                binding.tvDuration.setText(VTBStringUtils.durationToString(durationBgm * 1000));
                play(path);
            }
        });
        return itemView;
    }

    /**
     * Writes the mix to the named output path when isShowResult is true and to a timestamped wav
     * otherwise; the io thread emits that path on success or an empty string on failure, and the
     * main thread hides the loading dialog and reports.
     */
    private void merge(boolean isShowResult) {
        showLoadingDialog();
        io.reactivex.rxjava3.core.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<String> emitter) {
                try {
                    // A timestamped scratch folder holds the silent base track and is deleted once
                    // FFmpeg returns.
                    String dir = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                    File fileDir = new File(dir);
                    if (!fileDir.exists()) {
                        fileDir.mkdir();
                    }
                    String dirs = dir + File.separator;
                    // Output name is the tvName text, or a timestamp when it is empty, with the
                    // tvSeType text as extension.
                    String path = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvName.getText().toString()) ?
                            VTBTimeUtils.currentDateParserLong() : binding.tvName.getText().toString()) + "." + binding.tvSeType.getText().toString();
                    // If that file already exists, a timestamp is appended to the name so nothing
                    // is overwritten; an existing "mix.mp3" becomes "mix" plus timestamp plus
                    // ".mp3".
                    if (FileUtils.isPathExist(path)) {
                        path = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvName.getText().toString()) ?
                                VTBTimeUtils.currentDateParserLong() : binding.tvName.getText().toString())
                                + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                    }
                    float startValue = 0;
                    float endValue = 0;
                    for (int i = 0; i < viewList.size(); i++) {
                        AudioRangeSeekBar rangeSeekBar = viewList.get(i).findViewById(R.id.r_seekbar);
                        LogUtil.log("----------------", rangeSeekBar.getSelectedAbsoluteMinValue() + "==" +
                                rangeSeekBar.getSelectedAbsoluteMaxValue());
                        // The first row seeds startValue, while endValue starts at 0 so any larger
                        // end wins; rows selecting [5,35] and [0,20] give start 0 and end 35.
                        if (i == 0) {
                            startValue = rangeSeekBar.getSelectedAbsoluteMinValue();
                        }
                        if (startValue > rangeSeekBar.getSelectedAbsoluteMinValue()) {
                            startValue = rangeSeekBar.getSelectedAbsoluteMinValue();
                        }
                        if (endValue < rangeSeekBar.getSelectedAbsoluteMaxValue()) {
                            endValue = rangeSeekBar.getSelectedAbsoluteMaxValue();
                        }
                    }
                    String silenceWavPath = dirs + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // The cast applies to the difference before scaling, so start 0 and end 35.6
                    // give (int)35.6 * 1000 = 35000 ms of silence.
                    SilenceAudioUtils.makeSilenceWav(silenceWavPath, (int) (endValue - startValue) * 1000L);
                    StringBuffer sbInput, filter, adel1;
                    sbInput = new StringBuffer();
                    filter = new StringBuffer();
                    // Input 0 is the silent wav, and track i is input i + 1, so each [i+1] label
                    // refers to its file in sbInput order. For two tracks, one delayed by 5 s and
                    // one set to volume 0.5, filter becomes
                    // "[1]adelay=5s:all=1:[aud1];[2]adelay=0s:all=1,volume=0.5:[aud2];[0][aud1][aud2]amix=inputs=3".
                    adel1 = new StringBuffer("[0]");
                    sbInput.append("-i");
                    sbInput.append(VTBStringUtils.CMDKEY);
                    sbInput.append(silenceWavPath);
                    for (int i = 0; i < viewList.size(); i++) {
                        AudioRangeSeekBar rangeSeekBar = viewList.get(i).findViewById(R.id.r_seekbar);
                        filter.append("[");
                        filter.append(i + 1);
                        filter.append("]adelay=");
                        // The delay is the row's selected start truncated to whole seconds; all=1
                        // applies it to every channel of that input.
                        filter.append((int) rangeSeekBar.getSelectedAbsoluteMinValue());
                        filter.append("s:all=1");
                        // The boxed Float is unboxed and compared with 1, so a default-volume
                        // track gets no volume filter.
                        if (volumeList.get(i) != 1) {
                            filter.append(",volume=" + volumeList.get(i));
                        }
                        filter.append(":");
                        filter.append("[aud");
                        filter.append(i + 1);
                        filter.append("];");
                        adel1.append("[aud");
                        adel1.append(i + 1);
                        adel1.append("]");
                        sbInput.append(VTBStringUtils.CMDKEY);
                        sbInput.append("-i");
                        sbInput.append(VTBStringUtils.CMDKEY);
                        sbInput.append(pathList.get(i));
                    }
                    adel1.append("amix=inputs=");
                    // One more input than there are tracks, counting the silent base track at
                    // index 0.
                    adel1.append(pathList.size() + 1);
                    filter.append(adel1);
                    String callBack = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
                    String[] pathCmd = VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s", sbInput.toString(), filter.toString(), isShowResult ? path : callBack);
                    // A one-element array lets the listener store the FFmpeg result code; because
                    // executeSync is used, it is read only after the command has finished. Zero
                    // counts as success.
                    final int[] endResult = {0};
                    ffmpegHandler.executeSync(pathCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int progressTime) {
                            LogUtil.log("--------------------", progress + "onProgress" + progressTime);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {
                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            endResult[0] = result;

                        }
                    });
                    // The scratch folder and its silent wav are removed whatever FFmpeg returned.
                    FileUtils.delete(dirs);
                    emitter.onNext(endResult[0] == 0 ? (isShowResult ? path : callBack) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception becomes an empty result, so the subscriber still hides the
                    // loading dialog and shows the failure toast.
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)) {
                            // The success toast appears only for the named output; in both cases
                            // the file is recorded under "type_blend".
                            if (isShowResult) {
                                ToastUtil.show(String.format(getString(R.string.alert_title_success), "混音") + path);
                            }
                            LogUtil.log("------------------", path);
                            VTBStringUtils.insert(mContext, path, "type_blend");
                        } else
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "混合"));
                    }
                });
    }

    /**
     * First call creates the player with prepare and completion listeners; later calls only hand
     * the new path to next().
     */
    private void play(String path) {
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Once prepared, playback starts, the preview seek bar range becomes the track
                    // length and the button shows the stop icon.
                    playerUtil.rePlayMusic();
                    int d = playerUtil.getDuring();//获取音频总时长
                    LogUtil.log("------------", d + "最大");
                    binding.seekBar.setMax(d);
                    if (binding.ivPlay != null)
                        binding.ivPlay.setImageResource(R.mipmap.ic_stop);
                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // When playback ends the play icon returns and the seek bar is filled to its
                    // end.
                    binding.ivPlay.setImageResource(R.mipmap.ic_play);
                    if (binding.seekBar != null) {
                        binding.seekBar.setProgress(binding.seekBar.getMax());
                    }
                }
            });
        } else {
            playerUtil.next(path);
        }
    }

    /**
     * Holds the preview polling subscription so onDestroy can dispose it.
     */
    Disposable observable = null;

    /**
     * Created only once; ticks every second on an io scheduler and moves the seek bar on the main
     * thread, only while the player is playing.
     */
    private void setObservable() {
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//执行于Android线程
                    .subscribe(new io.reactivex.rxjava3.functions.Consumer<Long>() {
                        @Override
                        public void accept(Long i) throws Throwable {
                            if (playerUtil.isPlaying()) {
                                if (binding.seekBar != null) {
                                    binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Rebuilds the whole track area from pathList: rows and lists are cleared, the combined
     * duration is summed, each row is recreated, the add row is appended and the ruler is
     * replaced.
     */
    private void showView() {
        binding.llView.removeAllViews();
        viewList.clear();
        hsList.clear();
        //所有音频的总时长（秒）
        durationTotal = 0;
        // The total must be known before any row is built, because each row's width and range
        // depend on it.
        for (int i = 0; i < pathList.size(); i++) {
            int time = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
            durationTotal = durationTotal + time;
        }
        for (int i = 0; i < pathList.size(); i++) {
            // viewList was cleared above, so viewList.size() + 1 equals i + 1, the row's 1-based
            // position.
            View vv = getView(pathList.get(i), durationTotal, viewList.size() + 1);
            binding.llView.addView(vv);
            viewList.add(vv);
        }
        binding.llView.addView(addView);

        LogUtil.logNumber("----------------------", durationTotal);
        View vv = mContext.getLayoutInflater().inflate(R.layout.view_rt, null);
        RulerTwoView timeRuler = vv.findViewById(R.id.ruler_time);
        // The ruler spans the same number of seconds as each row's seek bar.
        timeRuler.setLengthOfRuler(durationTotal);
        binding.llRt.removeAllViews();
        binding.llRt.addView(vv);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.hsTime.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.log("-------------------", scrollX + "==" + scrollY);
                for (int i = 0; i < hsList.size(); i++) {
                    if (hsList.get(i) != null)
                        hsList.get(i).setScrollX(scrollX);
                }
            }
        });
    }

    @Override
    public void initView() {
        popAdj = new AudioPopupManager(mContext);
        playerUtil = new MediaPlayerUtil(null);
        ffmpegHandler = new FFmpegHandler(null);
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        String path = getIntent().getStringExtra("path");
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        hsList = new ArrayList<>();
        volumeList = new ArrayList<>();
        volumeList.add((float) 1);
        addView = getAddView();
        pathList.add(path);
        showView();
        setObservable();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.con_se_type:
                popwindow.show(v, AudioTypes.getTypes(), null, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object data) {
                        TypeItem item = (TypeItem) data;
                        binding.tvSeType.setText(item.getName());
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_play:
                // This button only pauses; playback is started from the play button of a track
                // row.
                if (playerUtil.isPlaying()) {
                    playerUtil.pauseMusic();
                    binding.ivPlay.setImageResource(R.mipmap.ic_play);
                }
                break;
            case R.id.tv_save:
                // Mixing needs at least two tracks; with one the save is refused and no dialog is
                // shown.
                if (pathList.size() <= 1) {
                    ToastUtil.show("最少选择两个音频");
                    return;
                }
                ConfirmDialog.show(mContext, "", "点击确定开始合并", new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // merge(true) runs only when checkAccess grants access, writing the named
                        // output file.
                        EventBusManager.getInstance().checkAccess(BlendActivity.this, new EventBusManager.AccessCallback() {
                            @Override
                            public void onAccess() {
                                merge(true);
                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_name:
                // The builder receives the current name and format; the confirmed name is written
                // to tvName, which merge reads for the output path.
                nameBuilder.setFileName(binding.tvName.getText().toString(), binding.tvSeType.getText().toString()).setClickListener(new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object data) {
                        binding.tvName.setText(data.toString());
                        ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_blend);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the polling subscription once the activity is destroyed.
        if (playerUtil != null)
            playerUtil.release();
        if (observable != null)
            observable.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return false;
    }

    /**
     * Registered as a field initializer, which runs during construction before the activity is
     * created. A picked AudioInfo adds its path with volume 1 and rebuilds the rows; a cancelled
     * pick or missing data changes nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if (result.getData() != null) {
                    AudioInfo audioInfo = (AudioInfo) result.getData().getSerializableExtra("audio");
                    if (audioInfo != null) {
                        pathList.add(audioInfo.getPath());
                        volumeList.add((float) 1);
                        showView();
                    }
                }
            }
        }
    });

}
