/*
 * Builds a multi-track audio project and renders it with FFmpeg. Main tracks play one after
 * another, and up to five mix tracks are overlaid on them, each with its own volume and fade
 * entry. initView seeds the main list with the path from the intent. The pickers, dialogs and
 * popups then edit the parallel path and volume lists and call showView, which parses the files on
 * an io thread and rebuilds the whole timeline on the main thread. The selected row, typeView, is
 * turned back into a list index by looking it up in llWList or aMixViewList. start() fades each
 * track into a temporary folder, concatenates the main tracks, then mixes in the delayed mix
 * tracks.
 */
package com.sollevik.edit.ui.mime.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.d.a.a_2;
import com.sollevik.edit.databinding.VbaActivityAudioEditBinding;
import com.sollevik.edit.entitys.AudioEditVolumeEntity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.utils.DensityUtil;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.effect.c_2;
import com.sollevik.edit.widget.dialog.m;
import com.sollevik.edit.widget.dialog.o;
import com.sollevik.edit.widget.view.AudioRangeSeekBar;
import com.sollevik.edit.widget.view.wave02.WaveformView_1;
import com.sollevik.edit.widget.view.wave02.b_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main tracks live in pathList, volumeList01 and llWList, and mix tracks in aMixPathList,
 * volumeList02 and aMixViewList. Each trio must stay index-aligned, because every edit finds a
 * track by the position of typeView in its view list.
 */
public class AudioEditActivity extends BaseActivity<VbaActivityAudioEditBinding, BasePresenter> implements BaseAdapterOnClick {

    /**
     * initView passes this activity to builder.s. The tv_b_05 action hands builder the selected
     * track's path through r before showing dialog. A result whose view id is R.id.ok arrives in
     * baseOnClick.
     */
    private c_2.a_2 builder;
    /**
     * Created once in initView from builder.n() and reused for every tv_b_05 request.
     */
    private c_2 dialog;

    /**
     * Collects each inflated main-track wave row; showView clears and refills it on every rebuild.
     */
    private List<View> viewList;
    //文件路径
    private List<String> pathList;
    //波形视图
    private List<View> llWList;

    //混音路径
    private List<String> aMixPathList;
    //混音View
    private List<View> aMixViewList;
    //播放控件
    private MediaPlayerUtil playerUtil;
    /**
     * Used by tv_b_04 with the selected track's volume entity, and by tv_select_name with both
     * path lists to choose a track.
     */
    private a_2 popM;
    //秒总数
    private int durationTotal;
    //当前选中的View
    private View typeView;
    //更名对话框
    private o.a_2 nameBuilder;
    /**
     * Built once from nameBuilder.e(); tv_save_name loads the current name and extension into
     * nameBuilder before each show.
     */
    private o nameDialog;
    //音量
    private List<AudioEditVolumeEntity> volumeList01;
    //音量
    private List<AudioEditVolumeEntity> volumeList02;
    /**
     * Only executeSync is called on it, so each command's result comes back through its own
     * listener on the calling io thread.
     */
    private FFmpegHandler ffmpegHandler = null;
    //裁剪
    private m.a_2 croppingBuilder;
    /**
     * Built once from croppingBuilder.l(); tv_b_01 gives the builder the selected path and a
     * result callback before each show.
     */
    private m croppingDialog;
    /**
     * Output format picker; the key of the chosen entry is written to tvSeType, which start() uses
     * as the file extension.
     */
    private SingleSelectedPop popwindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout whose views are reached through binding in every method below.
        setDataBindingLayout(R.layout.vba_activity_audio_edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and set to null so that later PlayerHandler messages see null and
        // skip their seekbar update.
        if (playerUtil != null) {
            playerUtil.stopMusic();
            playerUtil.release();
            playerUtil = null;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
            // Pauses playback when the screen leaves the foreground and resets the icon so the
            // play button matches the paused player.
            playerUtil.pauseMusic();
            binding.play.setImageResource(R.mipmap.vba_ic_play);
    }

    //文件获取监听 1
    private ActivityResultLauncher launcher01 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or empty return from the picker is ignored, and the lists stay
                    // unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // The picker returns the chosen item as a serializable extra under the key
                        // "audio".
                        AudioItemBaseEntity audioItemVideoEntity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                        if (audioItemVideoEntity != null) {
                            VtbLogUtil.e("----------------", audioItemVideoEntity.getUrl());
                            // Appending to the path list and the volume list together keeps them
                            // aligned with the aMixViewList entries that showView creates next.
                            aMixPathList.add(audioItemVideoEntity.getUrl());
                            // The default entity is built from 100 and three zeros; getFade
                            // returns the source file untouched when volume progress is 100 and
                            // both fades are 0.
                            volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                            // Rebuilds every row, which also clears the current selection.
                            showView();
                        }
                    }
                }
            });
    //文件获取监听 2
    private ActivityResultLauncher launcher03 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Same flow as launcher01, but the result becomes a new main track appended
                    // after the existing ones.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        AudioItemBaseEntity audioItemVideoEntity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                        if (audioItemVideoEntity != null) {
                            VtbLogUtil.e("----------------", audioItemVideoEntity.getUrl());
                            // A new main track goes to the end of pathList, so it plays last in
                            // the concatenation.
                            pathList.add(audioItemVideoEntity.getUrl());
                            volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                            showView();
                        }
                    }
                }
            });

    /**
     * Replaces the selected track with the picked file, whether it is a main or a mix track.
     */
    private ActivityResultLauncher launcher04 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        AudioItemBaseEntity audioItemVideoEntity = (AudioItemBaseEntity) result.getData().getSerializableExtra("audio");
                        if (audioItemVideoEntity != null) {
                            VtbLogUtil.e("----------------", audioItemVideoEntity.getUrl());
                            // showView adds one clickable layout per pathList entry in order, so
                            // the position of typeView in llWList is the track's index in
                            // pathList.
                            if (llWList.indexOf(typeView) != -1) {
                                int location = llWList.indexOf(typeView);
                                // Removing and re-adding at the same index keeps the track's place
                                // in the play order.
                                pathList.remove(location);
                                pathList.add(location, audioItemVideoEntity.getUrl());
                                // The volume entry is reset to the default, so fades set for the
                                // old file are dropped.
                                volumeList01.remove(location);
                                volumeList01.add(location, new AudioEditVolumeEntity(100, 0, 0, 0));
                                showView();
                            } else if (aMixViewList.indexOf(typeView) != -1) {
                                int location = aMixViewList.indexOf(typeView);
                                aMixPathList.remove(location);
                                aMixPathList.add(location, audioItemVideoEntity.getUrl());
                                volumeList02.remove(location);
                                volumeList02.add(location, new AudioEditVolumeEntity(100, 0, 0, 0));
                                showView();
                            }

                        }
                    }
                }
            });

    @Override
    public void initView() {
        // Created without a handler; every call in this class is synchronous and reads its result
        // from its listener.
        ffmpegHandler = new FFmpegHandler(null);
        nameBuilder = new o.a_2(mContext);
        nameDialog = nameBuilder.e();
        builder = new c_2.a_2(mContext);
        dialog = builder.n();
        // Registers this activity with builder; baseOnClick handles the result.
        builder.s(this);
        croppingBuilder = new m.a_2(mContext);
        croppingDialog = croppingBuilder.l();
        popwindow = new SingleSelectedPop(mContext);
        popM = new a_2(mContext);

        //传入的音频路径
        String path = getIntent().getStringExtra("path");
        getIntent().getStringExtra("duration");
        //播放控件
        playerUtil = new MediaPlayerUtil(new PlayerHandler());
        // Playback starts on the incoming path at once; onPrepared sizes the seekbar to the
        // player's duration and shows it as the end time.
        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The seekbar maximum uses the same units as getcurrentduring, so PlayerHandler's
                // progress values fit its range.
                binding.mediaSeekbar.setMax(playerUtil.getDuring());
                binding.timeEnd.setText(VTBStringUtils.durationToString(playerUtil.getDuring()));
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // Every list must exist before showView runs, because its background task reads pathList
        // straight away.
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        //所有音频滑动范围
        llWList = new ArrayList<>();
        //混音音频
        aMixPathList = new ArrayList<>();
        //所有混音滑动范围
        aMixViewList = new ArrayList<>();
        //音量
        volumeList01 = new ArrayList<>();
        //混音音量
        volumeList02 = new ArrayList<>();

        //编辑的音频
        pathList.add(path);
        //加入默认音量值
        volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
        // showView's main-thread step pauses the player and resets the seekbar, so the playback
        // started above is paused once the timeline is built.
        showView();
        com.viterbi.basecore.c_2.d().k(this);
    }

    /**
     * Writes a faded copy of oldFile to newFile and returns the path to use. It runs FFmpeg
     * synchronously, so it must be called off the main thread; start() calls it on the io
     * scheduler. A non-zero result from onEnd is raised as an error.
     */
    private String getFade(AudioEditVolumeEntity audioEditVolume, String oldFile, String newFile) {
        //不处理
        if (!(audioEditVolume.getFadeIn() > 0 || audioEditVolume.getFadeOut() > 0) && audioEditVolume.getVolumeProgress()==100){
            // No file is written in this case; the caller uses the original path as the input.
            return oldFile;
        }
        // Length in whole seconds, truncated: a 12,800 ms file gives 12.
        int duration = VTBStringUtils.getLocalVideoDuration(oldFile) / 1000;
        int i;
        int j;
        if (audioEditVolume.getFadeOut() > 0) {
            // The fade-out is capped at the file's length: a fade of 20 on a 12-second file gives
            // j = 12.
            j = audioEditVolume.getFadeOut() < duration ? audioEditVolume.getFadeOut() : duration;
        } else {
            j = 0;
        }
        if (audioEditVolume.getFadeIn() > 0) {
            // The fade-in is capped the same way, so neither fade can be longer than the file.
            i = audioEditVolume.getFadeIn() < duration ? audioEditVolume.getFadeIn() : duration;
        } else {
            i = 0;
        }
        // Each part stays empty when unused, so joining fdi, fdo and vol builds only the filters
        // that are needed.
        String fdi = "";
        String fdo = "";
        //淡入
        if (i != 0) {
            // For i = 2 this gives "afade=t=in:st=0:d=2".
            fdi = "afade=t=in:st=0:d=" + i;
        }
        //淡出
        if (j != 0) {
            // The fade-out starts j seconds before the end: duration 12 and j = 3 give
            // "afade=t=out:st=9:d=3". A comma is added in front only when a fade-in comes before
            // it.
            fdo = (StringUtils.isEmpty(fdi) ? "" : ",") + "afade=t=out:st=" + (duration - j) + ":d=" + j;
        }
        String vol = "";
        if (audioEditVolume.getVolumeProgress() != 100) {
            // Progress is turned into a factor: 50 gives "volume=0.5". A comma is added in front
            // only when a fade filter comes before it.
            vol = (StringUtils.isEmpty(fdi + fdo) ? "" : ",") + "volume=" + (audioEditVolume.getVolumeProgress() / 100f);
        }

        // The filter chain is built from the fade parts and the volume part.
        String cmd = "ffmpeg -i %s -filter_complex " +fdi+fdo+vol + " %s";

        // The listener is an anonymous class, so it writes the exit code into this one-element
        // array, which is read after executeSync returns.
        final int[] fadeCode = {0};
        // getFFmpegCmd fills the first %s with oldFile and the second with newFile.
        ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, oldFile, newFile), new OnHandleListener() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd(int result, @NonNull String resultMsg) {
                VtbLogUtil.e("--------------------", "onEnd");
                fadeCode[0] = result;
            }

            @Override
            public void onProgress(int progress, int durationTimeMillis) {
                VtbLogUtil.e("--------------------", progress + "onProgress" + durationTimeMillis);
            }

            @Override
            public void onMsg(@NonNull String message) {

            }
        });
        // The exception reaches the catch in start(), which emits an empty string, and the user
        // then sees the error toast.
        if (fadeCode[0] != 0) {
            throw new IllegalStateException("fade failed: " + fadeCode[0]);
        }

        // The caller adds the returned path to the list of inputs for the later concat or mix
        // step.
        return newFile;
    }

    /**
     * @decript 生成分隔View
     */
    private View getPartitionView() {
        // Spacer placed between timeline rows.
        View partion = new View(mContext);
        // Fixed 10 by 40 pixel size; it does not scale with density.
        partion.setLayoutParams(new LinearLayout.LayoutParams(10, 40));
        return partion;
    }


    /**
     * @decript 选中音频进行播放
     */
    private void setPlayMusic(String path) {
        // The loading dialog stays up until the new source is prepared.
        showLoadingDialog();
        //停止上次播放
        if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.play.setImageResource(R.mipmap.vba_ic_play);
        }
        // The new source replaces the current one in playerUtil, so play and pause then act on the
        // selected track.
        playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.mediaSeekbar.setProgress(0);
                // The seekbar is re-sized to the new track's duration, so seeking and
                // PlayerHandler progress match this file.
                binding.mediaSeekbar.setMax(mp.getDuration());
                binding.timeEnd.setText(VTBStringUtils.durationToString(mp.getDuration()));
                binding.timeStart.setText("00:00");
                hideLoadingDialog();
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end the seekbar goes back to the start and the icon back to play, so the
                // user can resume from the play button.
                binding.mediaSeekbar.setProgress(0);
                binding.play.setImageResource(R.mipmap.vba_ic_play);
            }
        });

    }

    /**
     * @decript 设置当前文件Title
     */
    private void setSeText(String path) {
        // An empty path shows the placeholder text; showView uses this to clear the title on each
        // rebuild.
        if (StringUtils.isEmpty(path)) {
            binding.tvSelectName.setText(getString(R.string.vba_menu_23));
        } else {
            // Only the file name after the last slash is shown: "/x/y/song.mp3" shows "song.mp3";
            // a path with no slash is shown whole.
            if (path.lastIndexOf("/") != -1) {
                binding.tvSelectName.setText(path.substring(path.lastIndexOf("/") + 1));

            } else {
                binding.tvSelectName.setText(path);
            }
        }
    }

    /**
     * @decript 设置选中和非选中背景
     */
    private void setStatus(View v) {
        //先清除
        if (llWList.size() > 0) {
            // Every main row gets its default grey border before the new choice is marked.
            for (int i = 0; i < llWList.size(); i++)
                llWList.get(i).setBackgroundResource(R.drawable.vba_shape_bg_grey_line_02);
        }
        // Mix bars are reset to a null background, which their thumb listener treats as "not
        // selected".
        if (aMixViewList.size() > 0) {
            for (int i = 0; i < aMixViewList.size(); i++)
                aMixViewList.get(i).setBackground(null);
        }

        // typeView is the single selection that later actions turn back into an index through
        // llWList or aMixViewList.
        typeView = v;
        // The green border also gives a mix bar a non-null background, so touching it again does
        // not restart its playback.
        typeView.setBackgroundResource(R.drawable.vba_shape_bg_green_line_02);
    }

    /**
     * @decript 生成波形界面
     */
    private void showView() {

        // The dialog is hidden in both the success and the error consumer.
        showLoadingDialog();
        // Parsing runs on the io scheduler and all view work on the main thread. The map is keyed
        // by path, so two identical paths share one parsed entry.
        Observable.create(new ObservableOnSubscribe<Map<String, b_2>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Map<String, b_2>> emitter) throws Exception {
                        Map<String, b_2> soundFileBeans = new HashMap<>();
                        // A file that throws is logged and left out of the map, and its wave view
                        // then receives null from map.get.
                        for (int i = 0; i < pathList.size(); i++) {
                            try {
                                b_2 soundFile = b_2.b(pathList.get(i), null);
                                soundFileBeans.put(pathList.get(i), soundFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (b_2.a_2 ex) {
                                ex.printStackTrace();
                            }
                        }
                        // A single map is emitted; the consumer below does all the view building.
                        emitter.onNext(soundFileBeans);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, b_2>>() {
                    @Override
                    public void accept(Map<String, b_2> map) throws Exception {
                        // Views and view lists are rebuilt from scratch, so aMixViewList is filled
                        // again in the same order as aMixPathList.
                        viewList.clear();
                        llWList.clear();
                        binding.llRt.removeAllViews();
                        aMixViewList.clear();
                        setSeText("");

                        // Any playback stops, because the rebuilt rows have no selection and the
                        // play button needs one.
                        playerUtil.pauseMusic();
                        binding.mediaSeekbar.setProgress(0);
                        binding.timeStart.setText("00:00");
                        binding.timeEnd.setText("00:00");
                        binding.play.setImageResource(R.mipmap.vba_ic_play);

                        // Selection is lost after every rebuild, so actions that need a track show
                        // their warning until the user picks one again.
                        typeView = null;
                        //总长度
                        durationTotal = 0;

                        // Total timeline length in whole seconds of the main tracks only: 12.8 s
                        // and 30.4 s give 12 + 30 = 42.
                        for (int i = 0; i < pathList.size(); i++) {
                            int duration01 = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
                            durationTotal += duration01;
                        }

                        LayoutInflater mInflater = mContext.getLayoutInflater();

                        //单独加载一个滚动轴
                        View view = new View(mContext);
                        // A 1-pixel grey line spanning the whole timeline sits above the ruler.
                        view.setBackgroundColor(Color.rgb(204, 204, 204));

                        // The scale is 60 dp per second; the ruler, the wave rows and the mix bars
                        // all use it, so they line up.
                        view.setLayoutParams(new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60), 1));
                        binding.llRt.addView(view);

                        //TimeStamp
                        LinearLayout timeView = new LinearLayout(mContext);
                        LinearLayout.LayoutParams timeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 50);
                        timeView.setOrientation(LinearLayout.HORIZONTAL);
                        timeView.setLayoutParams(timeLayoutParams);
                        // One 60 dp label cell per whole second, labelled formatTime(1) up to
                        // formatTime(durationTotal).
                        for (int i = 0; i < durationTotal; i++) {
                            LinearLayout layoutParams = new LinearLayout(mContext);
                            layoutParams.setOrientation(LinearLayout.HORIZONTAL);
                            layoutParams.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));
                            TextView tv01 = new TextView(mContext);
                            tv01.setText(VTBStringUtils.formatTime(1 + i));
                            // The label is 2 pixels narrower than its 60 dp cell.
                            tv01.setWidth(DensityUtil.dip2px(60) - 2);
                            tv01.setGravity(Gravity.CENTER_HORIZONTAL);
                            tv01.getPaint().setFakeBoldText(true);
                            tv01.setTextColor(Color.rgb(204, 204, 204));
                            tv01.setTextSize(11);
                            // A grey view is added after each label inside the same cell.
                            View view01 = new View(mContext);
                            view01.setBackgroundColor(Color.rgb(204, 204, 204));
                            view01.setPadding(0, 10, 0, 0);
                            layoutParams.addView(tv01);
                            layoutParams.addView(view01);
                            timeView.addView(layoutParams);
                        }
                        binding.llRt.addView(timeView);

                        //添加分割View
                        binding.llRt.addView(getPartitionView());
                        //音频波形轨道
                        LinearLayout ll = new LinearLayout(mContext);
                        // Row holding the main tracks side by side, as wide as the ruler.
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        // Its width matches the ruler because both use durationTotal times 60 dp.
                        ll.setLayoutParams(new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT));

                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        // The screen density is read once and passed to each wave view through i.
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        //屏幕密度
                        float density = displayMetrics.density;

                        // One wave row per main track, in pathList order, so llWList indexes match
                        // pathList indexes.
                        for (int i = 0; i < pathList.size(); i++) {
                            String path = pathList.get(i);
                            //添加波形
                            View _view = mInflater.inflate(R.layout.vba_view_wave, null);
                            int duration01 = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
                            LinearLayout layout = _view.findViewById(R.id.ll_waveview);
                            // Each row's width is its own whole seconds times 60 dp, so a row
                            // starts where the previous track ends on the ruler.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(duration01 * DensityUtil.dip2px(60), LinearLayout.LayoutParams.WRAP_CONTENT);
                            layout.setLayoutParams(param);

                            WaveformView_1 mWaveformView = _view.findViewById(R.id.waveview);
                            mWaveformView.setLine_offset(42);
                            // Receives the parsed entry for this path, or null if parsing failed
                            // in the background step.
                            mWaveformView.setSoundFile(map.get(path));
                            mWaveformView.i(density);

                            // The path is copied into a final local so the click listener keeps
                            // the value for this iteration.
                            String finalPath = pathList.get(i);
                            // Tapping a main row selects it, starts playing its file and shows its
                            // name.
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setStatus(v);
                                    setPlayMusic(finalPath);

                                    setSeText(finalPath);
                                }
                            });
                            // The clickable layout, not the inflated root, is stored; it is the
                            // view passed to setStatus, so indexOf(typeView) finds it.
                            llWList.add(layout);
                            ll.addView(_view);
                            //所有音频滑动范围
                            viewList.add(_view);
                        }
                        binding.llRt.addView(ll);

                        //多音轨混音
                        if (aMixPathList.size() > 0) {
                            for (int i = 0; i < aMixPathList.size(); i++) {

                                View mix = mInflater.inflate(R.layout.vba_view_amix, null);

                                AudioRangeSeekBar bar = mix.findViewById(R.id.r_seekbar);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bar.getLayoutParams();
                                // Each bar spans the full main timeline, so thumb positions map to
                                // seconds on the same 60 dp scale.
                                layoutParams.width = durationTotal * DensityUtil.dip2px(60);
                                bar.setLayoutParams(layoutParams);

                                int duration01 = VTBStringUtils.getLocalVideoDuration(aMixPathList.get(i)) / 1000;
                                // The bar's range is 0 to durationTotal seconds.
                                bar.setAbsoluteMaxValue(durationTotal);
                                // The value passed to setMBetweenAbsoluteValue is the mix length
                                // capped at the main length: a 50-second mix over a 42-second
                                // timeline gives 42, a 10-second mix gives 10.
                                if (duration01 > durationTotal) {
                                    bar.setMBetweenAbsoluteValue(durationTotal);
                                } else {
                                    bar.setMBetweenAbsoluteValue(duration01);
                                }


                                String finalPath = aMixPathList.get(i);
                                // Runs when the thumb is touched; a bar already selected has a
                                // non-null background, so touching it again does not restart its
                                // playback.
                                bar.setThumbListener(new AudioRangeSeekBar.a_2() {
                                    @Override
                                    public void a() {
                                        if (null == bar.getBackground()) {
                                            setStatus(bar);
                                            setSeText(finalPath);
                                            setPlayMusic(finalPath);
                                        }
                                    }
                                });

                                // start() casts this entry back to AudioRangeSeekBar and reads its
                                // left value as the mix delay, so this order must match
                                // aMixPathList.
                                aMixViewList.add(bar);

                                binding.llRt.addView(getPartitionView());
                                binding.llRt.addView(mix);

                            }

                        }
                        VtbLogUtil.e("----------------------", durationTotal);
                        hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    // On error only the dialog is hidden; the old rows stay in place, because
                    // clearing happens in the success consumer.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 资源拼接/混音
     */
    private void start() {
        // All file work below runs on the io scheduler; the dialog is hidden when the result
        // reaches the main thread.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {

                        try {
                            //临时目录
                            String path = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // Prefix with a trailing separator for every temporary file; the whole
                            // folder is deleted after a successful render.
                            String oldName = path + File.separator;

                            //保存
                            String newName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + "." + binding.tvSeType.getText().toString();
                            //已存在则重命名
                            if (FileUtils.isPathExist(newName)) {
                                // A clash is avoided by adding a second time value before the
                                // extension; this second name is not checked again.
                                newName = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString())) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                            }


                            //添加淡入，淡出
                            {
                                //存储多个资源路径
                                StringBuffer buffer = new StringBuffer();
                                // The counter is shared by the main and mix loops, so temporary
                                // names never collide: two main and one mix track give 0.wav,
                                // 1.wav and 2.wav.
                                int tempCount = 0;
                                for (int i = 0; i < pathList.size(); i++) {

                                    // Each file is processed into its own numbered .wav in the
                                    // temporary folder.
                                    String temPath = oldName + tempCount++ + ".wav";
                                    //对单个资源进行淡入，淡出
                                    String tempPath = getFade(volumeList01.get(i), pathList.get(i), temPath);
                                    //记录资源

                                    if (buffer.length() == 0) {
                                        // The first input goes in bare because the concat template
                                        // already starts with "-i %s". Later ones are joined as
                                        // separator, "-i", separator, path: three inputs give p0
                                        // SEP -i SEP p1 SEP -i SEP p2.
                                        buffer.append(tempPath);
                                    } else {
                                        buffer.append("-789-456-");
                                        buffer.append("-i");
                                        buffer.append("-789-456-");
                                        buffer.append(tempPath);
                                    }
                                }

                                //需要拼接的资源
                                if (pathList.size() > 0) {
                                    //拼接后的音频路径
                                    String tempNewPath = oldName + VTBStringUtils.getSaveFileName(getString(R.string.vba_text_splicing)) + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                                    // With one main track and no mix tracks, the concat output is
                                    // the final file and the mix step is skipped.
                                    if (pathList.size() == 1 && aMixPathList.size() == 0) {
                                        tempNewPath = newName;
                                    }
                                    // Every input is joined with the "-789-456-" separator. This
                                    // matches the separator used in buffer and inputPath, which
                                    // VTBStringUtils.getFFmpegCmd evidently splits into arguments.
                                    // The filter names one input per main track, and n equals
                                    // the number of main tracks.
                                    StringBuilder concatInputs = new StringBuilder();
                                    for (int k = 0; k < pathList.size(); k++) {
                                        // Two main tracks give "[0:0][1:0]": the first stream of
                                        // each input, in play order.
                                        concatInputs.append("[").append(k).append(":0]");
                                    }
                                    final int[] joinCode = {0};
                                    // The %s slots take, in order, the joined inputs, the track
                                    // count used as n, and the output path.
                                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex " + concatInputs + "concat=n=%s:v=0:a=1[out] -map [out] %s", buffer.toString(), pathList.size() + "", tempNewPath), new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onEnd(int result, @NonNull String resultMsg) {
                                            VtbLogUtil.e("--------------------", "onEnd");
                                            joinCode[0] = result;
                                        }

                                        @Override
                                        public void onProgress(int progress, int durationTimeMillis) {
                                            VtbLogUtil.e("--------------------", progress + "onProgress" + durationTimeMillis);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }
                                    });
                                    // A failed concat stops the render; the catch below turns it
                                    // into an empty result.
                                    if (joinCode[0] != 0) {
                                        throw new IllegalStateException("concat failed: " + joinCode[0]);
                                    }
                                    //混音使用拼接后的文件
                                    buffer.replace(0, buffer.length(), tempNewPath);

                                }


                                //混音
                                if (aMixPathList.size() > 0) {
                                    // The concatenated file becomes input 0 of the mix command.
                                    StringBuffer inputPath = new StringBuffer();
                                    StringBuffer tempBufMain = new StringBuffer();
                                    // Starts with "[0]" so the concatenated main track is the
                                    // first amix input.
                                    StringBuffer tempBufSub = new StringBuffer("[0]");

                                    //拼接好的文件
                                    inputPath.append("-i");
                                    inputPath.append("-789-456-");
                                    inputPath.append(buffer.toString());

                                    for (int i = 0; i < aMixPathList.size(); i++) {
                                        // The shared counter keeps numbering on from the main
                                        // tracks.
                                        String temPath = oldName + tempCount++ + ".wav";
                                        //对单个资源进行淡入，淡出
                                        String tempPath = getFade(volumeList02.get(i), aMixPathList.get(i), temPath);

                                        // The bar at the same index holds the chosen start offset
                                        // for this mix track.
                                        AudioRangeSeekBar bar = (AudioRangeSeekBar) aMixViewList.get(i);

                                        //混音变量记录
                                        tempBufMain.append("[");
                                        // Input 1 is the first mix file, because input 0 is the
                                        // concatenated main track.
                                        tempBufMain.append(i + 1);
                                        tempBufMain.append("]adelay=");
                                        // The delay is the bar's left value truncated to whole
                                        // seconds: 5.7 gives "[1]adelay=5s:[aud1];".
                                        tempBufMain.append((int) bar.getSelectedAbsoluteMinValue());
                                        tempBufMain.append("s");
                                        tempBufMain.append(":[aud");
                                        tempBufMain.append((i + 1));
                                        tempBufMain.append("];");

                                        // Each delayed stream label is added to the amix input
                                        // list after "[0]".
                                        tempBufSub.append("[aud");
                                        tempBufSub.append((i + 1));
                                        tempBufSub.append("]");


                                        inputPath.append("-789-456-");
                                        inputPath.append("-i");
                                        inputPath.append("-789-456-");
                                        // Mix inputs are added in the same order as their labels,
                                        // so input i + 1 is mix track i.
                                        inputPath.append(tempPath);

                                    }

                                    // Two mix tracks with offsets 3 and 0 give
                                    // "[1]adelay=3s:[aud1];[2]adelay=0s:[aud2];[0][aud1][aud2]amix=inputs=3".
                                    tempBufMain.append(tempBufSub.append("amix=inputs=").append(aMixPathList.size() + 1));

                                    final int[] mixCode = {0};
                                    // Writes straight to the final name; -y lets FFmpeg overwrite
                                    // a file already there.
                                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s", inputPath.toString(), tempBufMain.toString(), newName), new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onEnd(int result, @NonNull String resultMsg) {
                                            mixCode[0] = result;
                                        }

                                        @Override
                                        public void onProgress(int progress, int durationTimeMillis) {
                                            VtbLogUtil.e("--------------------", progress + "onProgress" + durationTimeMillis);
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }
                                    });
                                    // A failed mix is turned into an empty result by the catch
                                    // below.
                                    if (mixCode[0] != 0) {
                                        throw new IllegalStateException("mix failed: " + mixCode[0]);
                                    }

                                }

                            }

                            //删除临时文件夹
                            FileUtils.delete(oldName);

                            // A successful render emits the final path.
                            emitter.onNext(newName);
                        } catch (Exception e) {
                            // Any failure, including a non-zero FFmpeg code from getFade, concat
                            // or mix, is emitted as an empty string instead of an error.
                            e.printStackTrace();
                            emitter.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Runs on the main thread: a non-empty path shows success with the path,
                        // is recorded through VTBStringUtils.insert and closes the screen.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_title_24)) + s);
                            VtbLogUtil.e("------------------", s);

                            VTBStringUtils.insert(mContext, s, "type_audio_edit");

                            finish();
                        } else {
                            ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_24)));
                        }
                    }
                });

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Leaves without saving.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_save_name) {
            // The dialog starts from the current name and extension; the name it returns goes into
            // tvSaveName, which start() turns into the output file name.
            nameBuilder.f(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .g(new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    binding.tvSaveName.setText(data.toString());
                    ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (id == R.id.con_se_type) {
            // Options come from com.sollevik.edit.b.a_2.b; the chosen key becomes the output
            // extension.
            popwindow.showPop(v, com.sollevik.edit.b.a_2.b(mContext), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    SingleSelectedEntity mp3 = (SingleSelectedEntity) data;
                    binding.tvSeType.setText(mp3.getKey());
                }
            });
        } else if (id == R.id.tv_save) {
            // Saving needs more than one track in total: one main track alone gets the warning,
            // while two main tracks or one main plus one mix ask for confirmation.
            if (pathList.size() > 1 || aMixPathList.size() > 0) {
                if (pathList.size()+aMixPathList.size()>1){
                    DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // start() runs only from the callback passed to l, after the user
                            // confirms.
                            com.viterbi.basecore.c_2.d()
                                    .l(AudioEditActivity.this, new com.viterbi.basecore.c_2.h() {
                                        @Override
                                        public void a() {
                                            start();
                                        }
                                    });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else{
                    ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_title_19)));
                    return;
                }
            } else {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_title_19)));
                return;
            }
        } else if (id == R.id.tv_add_01) {
            //混音
            if (aMixPathList.size() >= 5) {
                ToastUtils.showShort(getString(R.string.vba_toast_21));
                return;
            }
            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 60 * 1000);
                        // The result arrives in launcher01, which adds a mix track.
                        launcher01.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        } else if (id == R.id.tv_add_02) {
            //追加
            if (pathList.size() >= 5) {
                ToastUtils.showShort(getString(R.string.vba_toast_22));
                return;
            }

            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 60 * 10 * 1000);
                        // The result arrives in launcher03, which adds a main track.
                        launcher03.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        } else if (id == R.id.tv_b_01) {
            //裁剪
            if (null == typeView) {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_title_18)));
                return;
            }

            // The dialog gets the selected track's path, found through the view list that contains
            // typeView.
            croppingBuilder.n(llWList.indexOf(typeView) != -1 ? pathList.get(llWList.indexOf(typeView)) : aMixPathList.get(aMixViewList.indexOf(typeView)))
                    .p(new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    VtbLogUtil.e("-------------------",position+" "+data.toString());
                    // Position 1 replaces the selected track, 2 adds the result as a main track,
                    // and 3 adds it as a mix track.
                    if (position == 1) {
                        if (llWList.indexOf(typeView) != -1) {
                            //替换
                            int location = llWList.indexOf(typeView);
                            // Only the path is replaced; the volume entry at that index is kept.
                            pathList.remove(location);
                            pathList.add(location, data.toString());
                            showView();
                        } else if (aMixViewList.indexOf(typeView) != -1) {
                            int location = aMixViewList.indexOf(typeView);
                            aMixPathList.remove(location);
                            aMixPathList.add(location, data.toString());
                            showView();
                        }
                    } else if (position == 2) {
                        //追加
                        pathList.add(data.toString());
                        volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    } else if (position == 3) {
                        //混音
                        aMixPathList.add(data.toString());
                        volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    }
                }
            });
            // The dialog is shown after its path and callback are set.
            croppingDialog.show();

        } else if (id == R.id.tv_b_02) {
            //替换
            if (null == typeView) {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_menu_20)));
                return;
            }
            // The picked file arrives in launcher04, which replaces the selected track.
            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", 60 * 10 * 1000);
                        launcher04.launch(intent);
                    }
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (id == R.id.tv_b_03) {

        } else if (id == R.id.tv_b_04) {
            //音量调节
            if (null == typeView) {
                ToastUtils.showShort(getString(R.string.vba_toast_23));
                return;
            }
            // The popup starts from the selected track's own entry.
            popM.r(v, llWList.indexOf(typeView) != -1 ? volumeList01.get(llWList.indexOf(typeView)) : volumeList02.get(aMixViewList.indexOf(typeView)), new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    AudioEditVolumeEntity fadeEntity = (AudioEditVolumeEntity) data;
                    //应用到全部音频
                    for (int j = 0; j < volumeList01.size(); j++) {
                        volumeList01.get(j).setVolumeProgress(fadeEntity.getVolumeProgress());
                        volumeList01.get(j).setToneProgress(fadeEntity.getToneProgress());
                        volumeList01.get(j).setFadeIn(fadeEntity.getFadeIn());
                        volumeList01.get(j).setFadeOut(fadeEntity.getFadeOut());
                    }
                    for (int j = 0; j < volumeList02.size(); j++) {
                        volumeList02.get(j).setVolumeProgress(fadeEntity.getVolumeProgress());
                        volumeList02.get(j).setToneProgress(fadeEntity.getToneProgress());
                        volumeList02.get(j).setFadeIn(fadeEntity.getFadeIn());
                        volumeList02.get(j).setFadeOut(fadeEntity.getFadeOut());
                    }
                }
            });
        } else if (id == R.id.tv_b_05) {
            //淡入淡出
            if (null == typeView) {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_menu_21)));
                return;
            }
            // The dialog gets the selected path; its result comes back to baseOnClick, which
            // replaces that track.
            builder.r(llWList.indexOf(typeView) != -1 ? pathList.get(llWList.indexOf(typeView)) : aMixPathList.get(aMixViewList.indexOf(typeView)));
            dialog.show();
        } else if (id == R.id.tv_b_06) {
            //删除
            if (null == typeView) {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_hint_23)));
                return;
            }

            // Deletion happens only after the user confirms.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", String.format(getString(R.string.vba_hint_10),getString(R.string.vba_hint_23)), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if (llWList.indexOf(typeView) != -1) {
                        //至少保留一个资源
                        if (pathList.size() == 1) {
                            ToastUtils.showShort(getString(R.string.vba_toast_24));
                            return;
                        }
                        int location = llWList.indexOf(typeView);
                        // The path and volume entries are removed at the same index so the lists
                        // stay aligned before showView rebuilds the views.
                        pathList.remove(location);
                        volumeList01.remove(location);
                        showView();
                    } else if (aMixViewList.indexOf(typeView) != -1) {
                        int location = aMixViewList.indexOf(typeView);
                        aMixPathList.remove(location);
                        volumeList02.remove(location);
                        showView();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.tv_select_name) {
            //选择项目
            popM.u(v, pathList, aMixPathList, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    // A negative position means nothing was chosen.
                    if (position >= 0) {
                        if ("1".equals(data.toString())) {
                            setStatus(llWList.get(position));
                            setSeText(pathList.get(position));
                        } else if ("2".equals(data.toString())) {
                            setStatus(aMixViewList.get(position));
                            setSeText(aMixPathList.get(position));

                        }
                    }
                }
            });

        } else if (id == R.id.iv_left) {
            // Scrolls the timeline back to the start.
            binding.hsTime.setScrollX(0);
        } else if (id == R.id.iv_right) {
            // Scrolls to the full timeline width, durationTotal times 60 dp.
            binding.hsTime.setScrollX(durationTotal * DensityUtil.dip2px(60));
        } else if (id == R.id.play) {
            // Play needs a selected track because the player holds the source set by setPlayMusic.
            if (null == typeView) {
                ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_09),getString(R.string.vba_menu_22)));
                return;
            }
            //播放/暂停切换
            if (playerUtil.isPlaying()) {
                playerUtil.pauseMusic();
                binding.play.setImageResource(R.mipmap.vba_ic_play);
            } else {
                // Resumes the source already loaded in playerUtil.
                playerUtil.rePlayMusic();
                binding.play.setImageResource(R.mipmap.vba_ic_stop);
            }
        }
    }


    /**
     * Receives the result from builder's dialog; only a view id of R.id.ok with a non-empty path
     * changes anything.
     */
    @Override
    public void baseOnClick(View view, int position, Object data) {
        //音效处理结果，替换当前选中的音频
        if (view.getId() == R.id.ok) {
            Log.d("--------------------------------", data.toString());
          {
                // The result is expected to be a String path to the processed file.
                String path = (String) data;
                if (!StringUtils.isEmpty(path)) {
                    VtbLogUtil.e("----------------", path);
                    // The selected track is replaced in place and its volume entry reset, the same
                    // way launcher04 does it.
                    if (llWList.indexOf(typeView) != -1) {
                        int location = llWList.indexOf(typeView);
                        pathList.remove(location);
                        pathList.add(location, path);
                        volumeList01.remove(location);
                        volumeList01.add(location, new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    } else if (aMixViewList.indexOf(typeView) != -1) {
                        int location = aMixViewList.indexOf(typeView);
                        aMixPathList.remove(location);
                        aMixPathList.add(location, path);
                        volumeList02.remove(location);
                        volumeList02.add(location, new AudioEditVolumeEntity(100, 0, 0, 0));
                        showView();
                    }
                }
            }
        }
    }

    @Override
    public void bindEvent() {
        // Every clickable view in the layout is routed to onClickCallback, which branches on the
        // view id.
        binding.setOnClickListener(this::onClickCallback);
        binding.mediaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the user lets go, in the same units as the seekbar
                // maximum set when the source was prepared.
                playerUtil.seekTo(seekBar.getProgress());
                binding.timeStart.setText(VTBStringUtils.durationToString(seekBar.getProgress()));
            }
        });
    }


    /**
     * Receives messages from playerUtil; only what == 0 is handled, as a position update.
     */
    private class PlayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Skips the update after onDestroy has set playerUtil to null, or while meaIsNull
                // reports true.
                if (playerUtil != null) {
                    if (!playerUtil.meaIsNull()) {
                        // The current position drives both the seekbar and the start-time label.
                        binding.mediaSeekbar.setProgress(playerUtil.getcurrentduring());
                        binding.timeStart.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                    }
                }
            }
        }
    }
}
