/*
 * Builds one output audio from a main track of clips joined end to end and up to five overlay
 * clips mixed over it at chosen offsets. Clip paths live in pathList and aMixPathList, with
 * per-clip volume and fade settings kept at the same indexes in volumeList01 and volumeList02.
 * Every change to those lists calls showView, which decodes waveforms on an io thread and then
 * rebuilds the whole timeline on the main thread. Tapping a waveform or an overlay thumb stores
 * that view in typeView, and the edit buttons look it up in llWList or aMixViewList to find the
 * clip's index. Saving runs start, which fades, concatenates and mixes the clips with synchronous
 * FFmpeg calls off the main thread.
 */
package com.alvenex.audio.ui.mime.edit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.databinding.ActivityAudioEditBinding;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.entitys.AudioEditVolumeEntity;
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.utils.DensityUtil;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.CroppingDialog;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.dialog.effect.EffectDialog2;
import com.alvenex.audio.widget.view.AudioRangeSeekBar;
import com.alvenex.audio.widget.view.wave02.SoundFile;
import com.alvenex.audio.widget.view.wave02.WaveformView_1;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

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
 * @desc ：音频编辑
 */
public class AudioEditActivity extends BaseActivity<ActivityAudioEditBinding, ActivityViewModel> implements OnItemClickListener {

  //ffmpeg
  private FFmpegHandler ffmpegHandler = null;

  /**
   * Rename dialog for the output name. The builder is kept so the current name, the format and a
   * new listener can be set on it before each show.
   */
  private NameDialog nameDialog;
  private NameDialog.RenameDialogBuilder nameBuilder;

  /**
   * Effect dialog. initView registers this activity as its click listener, so its result arrives
   * in baseOnClick.
   */
  private EffectDialog2 dialog;
  private EffectDialog2.EffectDialogBuilder builder;

  /**
   * Crop dialog. Its builder is given the selected clip's path and a fresh result listener on
   * every crop tap.
   */
  private CroppingDialog croppingDialog;
  private CroppingDialog.CroppingDialogBuilder croppingBuilder;

  /**
   * popwindow lists the output formats; popM shows the clip-selection popup and the volume popup.
   */
  private OptionPopupWindow popwindow;
  private AudioPopupManager popM;

  //播放器
  private MediaPlayerUtil playerUtil;

  /**
   * viewList holds each inflated waveform row. llWList holds each row's clickable container in
   * pathList order, so llWList.indexOf(view) is also that clip's index in pathList and
   * volumeList01.
   */
  private List<View> viewList;
  private List<View> llWList;
  /**
   * Range seek bars for the overlays, in aMixPathList order. An index here is also the index in
   * aMixPathList and volumeList02, and start reads each bar's left thumb as that overlay's delay.
   */
  private List<View> aMixViewList;
  /**
   * Main-track clip paths in the order they are joined. The list never drops below one entry,
   * because deleting the last clip is refused.
   */
  private List<String> pathList;
  /**
   * Overlay clip paths. The list may be empty, and adding is capped at five.
   */
  private List<String> aMixPathList;
  /**
   * Per-clip settings parallel to pathList. Every add, remove or replace on pathList is paired
   * with the same operation here so the indexes stay aligned; cropping replaces only the path and
   * keeps the old settings.
   */
  private List<AudioEditVolumeEntity> volumeList01;
  /**
   * Per-clip settings parallel to aMixPathList, kept aligned the same way.
   */
  private List<AudioEditVolumeEntity> volumeList02;
  /**
   * Sum of the main clips' lengths in whole seconds. Each second is drawn 60 dp wide, and the
   * value is also the full range of every overlay seek bar.
   */
  private int durationTotal;
  /**
   * Either null or one element of llWList or aMixViewList. showView resets it to null, so any
   * rebuild clears the selection.
   */
  private View typeView;//当前操作的view


  //音频选择返回监听
  private ActivityResultLauncher launcher03 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        // Appends the picked clip to the end of the main track with fresh settings, then redraws
        // the timeline.
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == RESULT_OK) {
            if (result.getData() == null)
              return;
            AudioInfo data =
                (AudioInfo) result.getData().getSerializableExtra("audio");
            if (data == null)
              return;
            LogUtil.log("----------------", data.getPath());
            // The path and its settings entry are added together so index i refers to the same
            // clip in both lists.
            pathList.add(data.getPath());
            volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
            showView();
          }
        }
      });

  //音频选择返回监听
  private ActivityResultLauncher launcher01 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        // Same flow as the main-track picker, but the clip becomes a new overlay.
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == RESULT_OK) {
            if (result.getData() == null)
              return;
            AudioInfo data =
                (AudioInfo) result.getData().getSerializableExtra("audio");
            if (data == null)
              return;
            LogUtil.log("----------------", data.getPath());
            aMixPathList.add(data.getPath());
            volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
            showView();
          }
        }
      });

  //音频选择返回监听
  private ActivityResultLauncher launcher04 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      new ActivityResultCallback<ActivityResult>() {
        // Replaces the selected clip in place with the picked one and resets its settings.
        @Override
        public void onActivityResult(ActivityResult result) {
          if (result.getResultCode() == RESULT_OK) {
            if (result.getData() == null)
              return;
            AudioInfo data =
                (AudioInfo) result.getData().getSerializableExtra("audio");
            if (data == null)
              return;
            LogUtil.log("----------------", data.getPath());
            // typeView is checked against the main list first, then the overlays. If typeView is
            // null, both lookups give -1 and the result is ignored.
            if (llWList.indexOf(typeView) != -1) {
              int index = llWList.indexOf(typeView);
              pathList.remove(index);
              pathList.add(index, data.getPath());
              volumeList01.remove(index);
              volumeList01.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
              showView();
            } else if (aMixViewList.indexOf(typeView) != -1) {
              int index = aMixViewList.indexOf(typeView);
              aMixPathList.remove(index);
              aMixPathList.add(index, data.getPath());
              volumeList02.remove(index);
              volumeList02.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
              showView();
            }
          }
        }
      });

  //播放进度更新
  private class PlayerProgressHandler extends Handler {
    /**
     * Only messages with what 0 update the seek bar and elapsed time. initView passes this handler
     * to the player.
     */
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0) {
        if (playerUtil != null) {
          // Skips the update while the player has no media loaded.
          if (playerUtil.meaIsNull())
            return;
          binding.mediaSeekbar.setProgress(playerUtil.getcurrentduring());
          //当前正在播放的时间
          binding.timeStart.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
        }
      }
    }
  }

  /**
   * Returns picPath unchanged when the clip has no fades and volume 100. Otherwise it writes a
   * filtered copy to outPath and returns outPath, and start uses that return value as the clip's
   * input.
   */
  private String getFade(AudioEditVolumeEntity entity, String picPath, String outPath) {
    if (entity.getFadeIn() <= 0 && entity.getFadeOut() <= 0 && entity.getVolumeProgress() == 100) {
      return picPath;
    }
    // Integer division truncates the value divided by 1000, for example 7999 becomes 7, and that
    // whole number is used as the clip length in seconds.
    int duration = VTBStringUtils.getLocalVideoDuration(picPath) / 1000;
    int fadeOut = 0;
    if (entity.getFadeOut() > 0) {
      // A fade longer than the clip is cut to the clip length. For example, a fade-out of 10 on a
      // 6 s clip becomes 6 and starts at 0.
      fadeOut = entity.getFadeOut();
      if (duration < fadeOut)
        fadeOut = duration;
    }
    int fadeIn = 0;
    if (entity.getFadeIn() > 0) {
      fadeIn = entity.getFadeIn();
      if (duration < fadeIn)
        fadeIn = duration;
    }
    String fadeInString = "";
    if (fadeIn != 0) {
      fadeInString += "afade=t=in:st=0:d=" + fadeIn;
    }
    String fadeOutString = "";
    if (fadeOut != 0) {
      if (!StringUtils.isEmpty(fadeInString))
        fadeOutString += ",";
      fadeOutString += "afade=t=out:st=" + (duration - fadeOut) + ":d=" + fadeOut;
    }
    // Volume is applied as a fraction. For example, progress 50 alone gives "volume=0.5", and with
    // a fade-in before it gives "afade=t=in:st=0:d=2,volume=0.5".
    if(entity.getVolumeProgress() != 100){
      // A comma is added only when a fade part already precedes, so the filter never starts with a
      // separator.
      fadeOutString += (fadeInString + fadeOutString).isEmpty() ? "" : ",";
      fadeOutString += "volume=" + entity.getVolumeProgress() / 100f;
    }
    // The filter string is the fade parts and the volume joined by commas. Example: an 8 s file with
    // fade-in 2 and fade-out 3 gives "afade=t=in:st=0:d=2,afade=t=out:st=5:d=3". The command runs
    // synchronously, and a non-zero result from onEnd is raised as an error.
    String commend = "ffmpeg -i %s -filter_complex " + fadeInString + fadeOutString + " %s";
    String[] cmd = VTBStringUtils.getFFmpegCmd(commend, picPath, outPath);
    // A one-element array lets the anonymous listener store the exit code for the check after
    // executeSync returns.
    final int[] fadeCode = {0};
    ffmpegHandler.executeSync(cmd, new OnHandleListener() {
      @Override
      public void onBegin() {

      }

      @Override
      public void onProgress(int progress, int max) {
        LogUtil.log("--------------------", progress + "onProgress" + max);
      }

      @Override
      public void onMsg(@NonNull String message) {

      }

      @Override
      public void onEnd(int result, @NonNull String message) {
        LogUtil.log("--------------------", "onEnd");
        fadeCode[0] = result;
      }
    });
    if (fadeCode[0] != 0) {
      throw new IllegalStateException("fade failed: " + fadeCode[0]);
    }
    return outPath;
  }

  /**
   * Blank 10 by 40 px spacer placed between rows of the timeline.
   */
  private View getPartitionView() {
    View view = new View(mContext);
    view.setLayoutParams(new LinearLayout.LayoutParams(10, 40));
    return view;
  }

  /**
   * Pauses any current playback and loads the given clip. The seek bar range, end time and loading
   * dialog are updated only once the player reports the clip prepared.
   */
  private void setPlayMusic(String path) {
    showLoadingDialog();
    if (playerUtil.isPlaying()) {
      playerUtil.pauseMusic();
      binding.play.setImageResource(R.mipmap.ic_play);
    }
    playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        binding.mediaSeekbar.setProgress(0);
        binding.mediaSeekbar.setMax(mp.getDuration());
        binding.timeEnd.setText(VTBStringUtils.durationToString(mp.getDuration()));
        binding.timeStart.setText("00:00");
        hideLoadingDialog();
      }
    }, new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // When the clip finishes, the bar goes back to zero and the button shows play again.
        binding.mediaSeekbar.setProgress(0);
        binding.play.setImageResource(R.mipmap.ic_play);
      }
    });
  }

  /**
   * Shows the file-name part of the path, for example "/a/b/song.mp3" shows "song.mp3". A path
   * without '/' is shown whole, and an empty one shows a fixed placeholder label.
   */
  private void setSeText(String path) {
    if (StringUtils.isEmpty(path)) {
      binding.tvSelectName.setText("音乐列表");
    } else {
      if (path.lastIndexOf("/") != -1) {
        binding.tvSelectName.setText(path.substring(path.lastIndexOf("/") + 1));
      } else {
        binding.tvSelectName.setText(path);
      }
    }
  }

  /**
   * Resets every main waveform to the grey outline and clears every overlay bar's background, then
   * highlights the given view and makes it the selection. An overlay's null background is what its
   * thumb listener reads as "not selected".
   */
  private void setStatus(View view) {
    if (llWList.size() > 0) {
      for (int i = 0; i < llWList.size(); i++) {
        llWList.get(i).setBackgroundResource(R.drawable.shape_bg_grey_line_02);
      }
    }
    if (aMixViewList.size() > 0) {
      for (int i = 0; i < aMixViewList.size(); i++) {
        aMixViewList.get(i).setBackground(null);
      }
    }
    typeView = view;//赋值
    view.setBackgroundResource(R.drawable.shape_bg_green_line_02);
  }

  /**
   * Two stages: waveform data is decoded on an io thread, then all timeline views are rebuilt on
   * the main thread from pathList and aMixPathList. The loading dialog is hidden when either stage
   * ends, whether it succeeds or fails.
   */
  private void showView() {
    showLoadingDialog();
    //异步加载波数组
    Observable.create(new ObservableOnSubscribe<Map<String, SoundFile>>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<Map<String, SoundFile>> emitter) throws Exception {
        // Keyed by path, so a clip added twice is decoded into one shared entry. A clip that fails
        // to decode is left out of the map, and its waveform view later receives null.
        Map<String, SoundFile> data = new HashMap<>();
        for (int i = 0; i < pathList.size(); i++) {
          try {
            SoundFile mSoundFile = SoundFile.create(pathList.get(i), null);
            data.put(pathList.get(i), mSoundFile);
          } catch (IOException e) {
            e.printStackTrace();
          } catch (SoundFile.SoundFileException e) {
            e.printStackTrace();
          }
        }
        // Emits the map once, and the main-thread consumer does all of the drawing.
        emitter.onNext(data);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Map<String, SoundFile>>() {
          @Override
          public void accept(@NonNull Map<String, SoundFile> m) throws Exception {

            //清空缓存
            viewList.clear();
            llWList.clear();
            binding.llRt.removeAllViews();
            aMixViewList.clear();
            setSeText("");
            playerUtil.pauseMusic();
            binding.mediaSeekbar.setProgress(0);
            binding.timeStart.setText("00:00");
            binding.timeEnd.setText("00:00");
            binding.play.setImageResource(R.mipmap.ic_play);
            typeView = null;
            // Example: main clips of 12 s, 7.9 s and 20 s give 12 + 7 + 20 = 39, so the ruler has
            // 39 labels and the timeline is 39 × 60 dp wide.
            durationTotal = 0;//长度
            for (int i = 0; i < pathList.size(); i++) {
              int durationCurrent = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
              //选中的总时长
              durationTotal += durationCurrent;
            }
            LayoutInflater flater = mContext.getLayoutInflater();
            //顶部横线
            View view = new View(mContext);
            view.setBackgroundColor(Color.rgb(204, 204, 204));
            view.setLayoutParams(new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60), 1));
            binding.llRt.addView(view);
            //顶部时间刻度
            LinearLayout timeV = new LinearLayout(mContext);
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , 50);
            timeV.setOrientation(LinearLayout.HORIZONTAL);
            timeV.setLayoutParams(timeParams);
            // One 60 dp cell per second, labelled i + 1, so the first cell shows second 1.
            for (int i = 0; i < durationTotal; i++) {
              LinearLayout timeIV = new LinearLayout(mContext);
              timeIV.setOrientation(LinearLayout.HORIZONTAL);
              timeIV.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(60), ViewGroup.LayoutParams.WRAP_CONTENT));
              //时间
              TextView time = new TextView(mContext);
              time.setText(VTBStringUtils.formatTime(i + 1));
              time.setWidth(DensityUtil.dip2px(60) - 2);
              time.setGravity(Gravity.CENTER_HORIZONTAL);
              time.getPaint().setFakeBoldText(true);
              time.setTextColor(Color.rgb(204, 204, 204));
              time.setTextSize(11);
              //刻度线
              View partition = new View(mContext);
              partition.setBackgroundColor(Color.rgb(204, 204, 204));
              partition.setPadding(0, 10, 0, 0);
              //添加到线性布局里边
              timeIV.addView(time);
              timeIV.addView(partition);
              timeV.addView(timeIV);
            }
            binding.llRt.addView(timeV);
            binding.llRt.addView(getPartitionView());


            //--------------------------波形---------------------------------------------
            LinearLayout lwV = new LinearLayout(mContext);
            LinearLayout.LayoutParams wParams = new LinearLayout.LayoutParams(durationTotal * DensityUtil.dip2px(60)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
            lwV.setOrientation(LinearLayout.HORIZONTAL);
            lwV.setLayoutParams(wParams);
            //屏幕密度
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            // Each waveform container is its clip's length × 60 dp wide, so the clips line up with
            // the ruler above them in pathList order.
            for (int i = 0; i < pathList.size(); i++) {
              String sourcePath = pathList.get(i);
              View viewW = flater.inflate(R.layout.view_wave, null);
              //波形的父布局宽度
              int duration = VTBStringUtils.getLocalVideoDuration(pathList.get(i)) / 1000;
              LinearLayout ll = viewW.findViewById(R.id.ll_waveview);
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(duration * DensityUtil.dip2px(60)
                  , ViewGroup.LayoutParams.WRAP_CONTENT);
              ll.setLayoutParams(params);
              //波形
              WaveformView_1 waveView = (WaveformView_1) viewW.findViewById(R.id.waveview);
              waveView.setLine_offset(42);
              waveView.setSoundFile(m.get(sourcePath));
              waveView.setDensity(density);
              // Captured per iteration so each container plays and names its own clip when tapped.
              final String clickPath = pathList.get(i);
              ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  setStatus(view);
                  setPlayMusic(clickPath);
                  setSeText(clickPath);
                }
              });
              //添加
              llWList.add(ll);
              lwV.addView(viewW);
              viewList.add(viewW);
            }
            binding.llRt.addView(lwV);

            // One range bar per overlay, spanning the whole timeline. Its left thumb sets the
            // overlay's start offset in seconds.
            if (aMixPathList.size() > 0) {
              for (int i = 0; i < aMixPathList.size(); i++) {
                View amixView = flater.inflate(R.layout.view_amix, null);
                final AudioRangeSeekBar seekBar = amixView.findViewById(R.id.r_seekbar);
                LinearLayout.LayoutParams relLp = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
                relLp.width = durationTotal * DensityUtil.dip2px(60);
                seekBar.setLayoutParams(relLp);
                int amixDuration = VTBStringUtils.getLocalVideoDuration(aMixPathList.get(i)) / 1000;
                //绝对最大值
                seekBar.setAbsoluteMaxValue(durationTotal);
                // The bar's selected span is the overlay's length, capped at the timeline length.
                // For example, a 50 s overlay on a 39 s main track spans 39, and a 15 s overlay
                // spans 15.
                if (amixDuration > durationTotal) {
                  seekBar.setMBetweenAbsoluteValue(durationTotal);
                } else {
                  seekBar.setMBetweenAbsoluteValue(amixDuration);
                }
                final String clickPath = aMixPathList.get(i);
                seekBar.setThumbListener(new AudioRangeSeekBar.ThumbListener() {
                  @Override
                  public void onThumbClick() {
                    // Acts only when this bar is not already selected, because setStatus gives
                    // only the selected view a background.
                    if (seekBar.getBackground() == null) {
                      setStatus(seekBar);
                      setSeText(clickPath);
                      setPlayMusic(clickPath);
                    }
                  }
                });
                aMixViewList.add(seekBar);//缓存

                binding.llRt.addView(getPartitionView());
                binding.llRt.addView(amixView);
              }
            }

            LogUtil.logValue("----------------------", durationTotal);
            hideLoadingDialog();
          }
        }, new Consumer<Throwable>() {
          // On failure only the loading dialog is hidden, and the partly cleared timeline is left
          // as it is.
          @Override
          public void accept(@NonNull Throwable t) throws Exception {
            hideLoadingDialog();
          }
        });
  }

  /**
   * Produces the saved file on an io thread. Each clip is faded into a temporary folder, the main
   * clips are concatenated, the overlays are mixed in with delays, and the target path or "" goes
   * to the main thread.
   */
  private void start() {
    showLoadingDialog();
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
        try {
          // Temporary folder named by the current time under the save directory. It holds the
          // intermediate .wav files and is deleted at the end.
          String folderPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();
          File file = new File(folderPath);
          if (!file.exists()) {
            file.mkdir();
          }
          folderPath = folderPath + File.separator;
          // Output name is the entered save name, or the current time when that name is empty,
          // with the chosen format as extension. For example, "mix" and "mp3" give "mix.mp3", and
          // if that file exists it becomes "mix" followed by a timestamp and ".mp3".
          String targetPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ?
              VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) +
              "." + binding.tvSeType.getText().toString();
          if (FileUtils.isPathExist(targetPath)) {
            targetPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ?
                VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString())
                + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
          }

          //---------------------------------------拼接----------------------------
          StringBuffer audioPlus = new StringBuffer();
          // partId keeps counting across both loops, so the intermediate files never collide. For
          // example, two main clips and one overlay use 0.wav, 1.wav and 2.wav.
          int partId = 0;
          for (int i = 0; i < pathList.size(); i++) {
            partId++;
            String audioPath = folderPath + (partId - 1) + ".wav";
            String fullAudioPath = getFade(volumeList01.get(i), pathList.get(i), audioPath);
            // The first path fills the command's single "-i %s". Each later path is appended as
            // another "-i" argument, separated with VTBStringUtils.CMDKEY like every other
            // argument here.
            if (audioPlus.length() == 0) {
              audioPlus.append(fullAudioPath);
            } else {
              //分离字符串模式
              audioPlus.append(VTBStringUtils.CMDKEY);
              audioPlus.append("-i");
              audioPlus.append(VTBStringUtils.CMDKEY);
              audioPlus.append(fullAudioPath);
            }
          }
          String inputPath = audioPlus.toString();
          //拼接环节
          String lastPath = "";
          //拼接合成音频
          if (pathList.size() > 1) {
            // Intermediate file for the joined main track, used when overlays still have to be
            // mixed onto it.
            lastPath = folderPath + "拼接_" + VTBTimeUtils.currentDateParserLong() + ".wav";
            // Joined clips with nothing to mix are written straight to the final target, so no
            // intermediate file is needed. A single clip is not joined: it goes to the mix as it is.
            if (aMixPathList.size() == 0) {
              lastPath = targetPath;
            }
            String outPath = lastPath;
            //拼接
            String JoinOrder = "ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s";
            String[] mixCommandCMD = VTBStringUtils.getFFmpegCmd(JoinOrder, audioPlus.toString(),
                pathList.size() + "", outPath);
            final int[] joinCode = {0};
            ffmpegHandler.executeSync(mixCommandCMD, new OnHandleListener() {
              @Override
              public void onBegin() {

              }

              @Override
              public void onProgress(int progress, int max) {
                LogUtil.log("--------------------", progress + "onProgress" + max);
              }

              @Override
              public void onMsg(@NonNull String message) {

              }

              @Override
              public void onEnd(int result, @NonNull String message) {
                LogUtil.log("--------------------", "onEnd");
                joinCode[0] = result;
              }
            });
            if (joinCode[0] != 0) {
              throw new IllegalStateException("concat failed: " + joinCode[0]);
            }
          } else {
            // With one main clip there is nothing to join, so its faded or original path goes
            // straight to the mix.
            lastPath = inputPath;
          }

          // Input 0 is the main track and overlay i is input i + 1. For example, two overlays at 4
          // s and 10 s give
          // "[1]adelay=4s:[aud1];[2]adelay=10s:[aud2];[0][aud1][aud2]amix=inputs=3".
          if (aMixPathList.size() > 0) {
            StringBuffer audioList = new StringBuffer();
            //------------------------------------------------混合------------------------------------------------
            audioList.append("-i");
            audioList.append(VTBStringUtils.CMDKEY);
            audioList.append(lastPath);
            StringBuffer filterGraph = new StringBuffer();
            //[1]adelay=4s:[aud1];
            //[0][aud1]amix=inputs=2
            StringBuffer mixInputs = new StringBuffer("[0]");
            for (int i = 0; i < aMixPathList.size(); i++) {
              String videoPath = aMixPathList.get(i);
              partId++;
              String volumePath = folderPath + (partId - 1) + ".wav";
              String fullAudioPath = getFade(volumeList02.get(i), videoPath, volumePath);
              AudioRangeSeekBar aMixView = (AudioRangeSeekBar) aMixViewList.get(i);
              //延迟时间
              int min = (int) aMixView.getSelectedAbsoluteMinValue();
              filterGraph.append("[");
              filterGraph.append(i + 1);
              filterGraph.append("]adelay=");
              filterGraph.append(min);
              filterGraph.append("s");
              filterGraph.append(":[aud");
              filterGraph.append(i + 1);
              filterGraph.append("];");
              mixInputs.append("[aud");
              mixInputs.append(i + 1);
              mixInputs.append("]");

              audioList.append(VTBStringUtils.CMDKEY);
              audioList.append("-i");
              audioList.append(VTBStringUtils.CMDKEY);
              audioList.append(fullAudioPath);
            }
            mixInputs.append("amix=inputs=");
            // Mixes the main track plus every overlay, so the count is the overlay count + 1.
            int inputCount = aMixPathList.size() + 1;
            mixInputs.append(inputCount);
            filterGraph.append(mixInputs);
            final int[] mixCode = {0};
            // -y lets FFmpeg overwrite the target without prompting.
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg %s -filter_complex %s -vsync 2 -y %s",
                audioList.toString(), filterGraph.toString(), targetPath), new OnHandleListener() {

              @Override
              public void onBegin() {

              }

              @Override
              public void onProgress(int progress, int max) {
                LogUtil.log("--------------------", progress + "onProgress" + max);
              }

              @Override
              public void onMsg(@NonNull String message) {

              }

              @Override
              public void onEnd(int result, @NonNull String message) {
                mixCode[0] = result;
              }
            });
            if (mixCode[0] != 0) {
              throw new IllegalStateException("mix failed: " + mixCode[0]);
            }
          }
          // 删除文件夹
          FileUtils.delete(folderPath);
          emitter.onNext(targetPath);
        } catch (Exception e) {
          e.printStackTrace();
          emitter.onNext("");
        }
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String targetPath) throws Exception {
            hideLoadingDialog();
            // On success the path is recorded under the "type_audio_edit" tag and the activity
            // closes.
            if (!StringUtils.isEmpty(targetPath)) {
              ToastUtil.show(String.format(getString(R.string.alert_title_success), "编辑") + targetPath);
              LogUtil.log("------------------", targetPath);
              //保存数据
              VTBStringUtils.insert(mContext, targetPath, "type_audio_edit");
              finish();
            } else {
              ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "编辑"));
            }
          }
        });
  }

  @Override
  public void baseOnClick(View view, int position, Object data) {
    if (view.getId() == R.id.ok) {
      Log.d("--------------------------------", data.toString());
      String path = (String) data;
      if (!StringUtils.isEmpty(path)) {
        LogUtil.log("----------------", path);
        if (llWList.indexOf(typeView) != -1) {
          int index = llWList.indexOf(typeView);
          pathList.remove(index);
          pathList.add(index, path);
          volumeList01.remove(index);
          volumeList01.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
          showView();
        } else if (aMixViewList.indexOf(typeView) != -1) {
          int index = aMixViewList.indexOf(typeView);
          aMixPathList.remove(index);
          aMixPathList.add(index, path);
          volumeList02.remove(index);
          volumeList02.add(index, new AudioEditVolumeEntity(100, 0, 0, 0));
          showView();
        }
      }
    }
  }

  @Override
  public void bindEvent() {
    //单击
    binding.setOnClickListener(this::onClickCallback);
    //拖动
    binding.mediaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        playerUtil.seekTo(seekBar.getProgress());
        binding.timeStart.setText(VTBStringUtils.durationToString(seekBar.getProgress()));
      }
    });
  }

  @Override
  public void initView() {
    ffmpegHandler = new FFmpegHandler(null);

    nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
    nameDialog = nameBuilder.create();

    builder = new EffectDialog2.EffectDialogBuilder(mContext);
    dialog = builder.create2();
    builder.setClickListener(this);

    croppingBuilder = new CroppingDialog.CroppingDialogBuilder(mContext);
    croppingDialog = croppingBuilder.create();

    popwindow = new OptionPopupWindow(mContext);
    popM = new AudioPopupManager(mContext);

    //获取路径
    String path = getIntent().getStringExtra("path");

    // The returned value is not stored.
    getIntent().getStringExtra("duration");

    //赋值
    playerUtil = new MediaPlayerUtil(new PlayerProgressHandler());
    // The player is created with the progress handler so playback position reaches the seek bar.
    playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        binding.mediaSeekbar.setMax(playerUtil.getDuring());
        binding.timeEnd.setText(VTBStringUtils.durationToString(playerUtil.getDuring()));
      }
    }, new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {

      }
    });

    viewList = new ArrayList<>();
    pathList = new ArrayList<>();
    llWList = new ArrayList<>();
    aMixPathList = new ArrayList<>();
    aMixViewList = new ArrayList<>();
    volumeList01 = new ArrayList<>();
    volumeList02 = new ArrayList<>();

    // Seeds the main track with the incoming clip and default settings, then draws the first
    // timeline.
    pathList.add(path);
    volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
    showView();


    EventBusManager.getInstance().attachToContainer(this, binding.container);
  }

  //单击事件回调
  @Override
  public void onClickCallback(View view) {
    // Most edit actions need a selected clip in typeView and show a toast otherwise. Each action
    // finds the clip by looking typeView up in llWList first, then aMixViewList.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.play:
        // Play toggles the loaded clip without reloading it. Loading happens when a waveform or
        // thumb is tapped.
        if (typeView == null) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "播放"));
          return;
        }
        if (playerUtil.isPlaying()) {
          playerUtil.pauseMusic();
          binding.play.setImageResource(R.mipmap.ic_play);
        } else {
          playerUtil.rePlayMusic();
          binding.play.setImageResource(R.mipmap.ic_stop);
        }
        break;
      // Scrolls the timeline to its start, and iv_right scrolls to its full width of durationTotal
      // × 60 dp.
      case R.id.iv_left:
        binding.hsTime.setScrollX(0);
        break;
      case R.id.iv_right:
        binding.hsTime.setScrollX(durationTotal * DensityUtil.dip2px(60));
        break;
      case R.id.iv_add_01:
        // At most five overlays. The picker is sent a maxtime of 60 000, while the main-track
        // picker below is sent 600 000.
        if (aMixPathList.size() >= 5) {
          ToastUtil.show("最多混合五个音频");
          return;
        }
        PermissionDialog.requestPermissions(this, true, true, "",
            "当前功能需要使用存储权限,点击确定获取", true,
            VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
              @Override
              public void onResult(boolean isSuccess) {
                if (isSuccess) {
                  Intent intent = new Intent(mContext, AudioListActivity.class);
                  intent.putExtra("maxtime", 60 * 1000);
                  launcher01.launch(intent);
                }
              }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        break;
      case R.id.iv_add_03:
        //添加
        if (pathList.size() >= 5) {
          ToastUtil.show("最多拼接五个音频");
          return;
        }
        PermissionDialog.requestPermissions(this, true, true, "",
            "当前功能需要使用存储权限,点击确定获取", true,
            VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
              @Override
              public void onResult(boolean isSuccess) {
                if (isSuccess) {
                  Intent intent = new Intent(mContext, AudioListActivity.class);
                  intent.putExtra("maxtime", 10 * 60 * 1000);
                  launcher03.launch(intent);
                }
              }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        break;
      //裁剪
      case R.id.tv_b_01:
        if (typeView == null) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "裁剪"));
          return;
        }
        // The crop dialog receives the selected clip's path. Its result is handled by position: 1
        // replaces that clip but keeps its settings, 2 appends the result to the main track, and 3
        // adds it as an overlay.
        croppingBuilder.setAudioPath(llWList.indexOf(typeView) != -1
            ? pathList.get(llWList.indexOf(typeView)) : aMixPathList.get(aMixViewList.indexOf(typeView))).setClickListener(new OnItemClickListener() {
          @Override
          public void baseOnClick(View view, int position, Object data) {
            LogUtil.log("-------------------", position + " " + data.toString());
            if (position == 1) {
              //裁剪
              if (llWList.indexOf(typeView) != -1) {
                int index = llWList.indexOf(typeView);
                pathList.remove(index);
                pathList.add(index, data.toString());
                showView();
              } else if (aMixViewList.indexOf(typeView) != -1) {
                int index = aMixViewList.indexOf(typeView);
                aMixPathList.remove(index);
                aMixPathList.add(index, data.toString());
                showView();
              }
            } else if (position == 2) {
              //添加
              pathList.add(data.toString());
              volumeList01.add(new AudioEditVolumeEntity(100, 0, 0, 0));
              showView();
            } else if (position == 3) {
              //混合
              aMixPathList.add(data.toString());
              volumeList02.add(new AudioEditVolumeEntity(100, 0, 0, 0));
              showView();
            }
          }
        });
        croppingDialog.show();
        break;
      //替换
      case R.id.tv_b_02:
        if (typeView == null) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "替换"));
          return;
        }
        PermissionDialog.requestPermissions(this, true, true, "",
            "当前功能需要使用存储权限,点击确定获取", true,
            VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
              @Override
              public void onResult(boolean isSuccess) {
                if (isSuccess) {
                  Intent intent = new Intent(mContext, AudioListActivity.class);
                  intent.putExtra("maxtime", 10 * 60 * 1000);
                  launcher04.launch(intent);
                }
              }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        break;
      //处理
      case R.id.tv_b_05:
        if (typeView == null) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "处理"));
          return;
        }
        // Processing opens the effect dialog for the selected clip, and the output comes back
        // through baseOnClick.
        builder.setFormat(llWList.indexOf(typeView) != -1 ?
            pathList.get(llWList.indexOf(typeView)) : aMixPathList.get(aMixViewList.indexOf(typeView)));
        dialog.show();
        break;
      //选择音频
      case R.id.tv_select_name:
        // The popup reports a list index and "1" for a main clip or "2" for an overlay. Choosing
        // one selects and names it but does not load it into the player.
        popM.showSelectedAudioPopup(view, pathList, aMixPathList, new OnItemClickListener() {
          @Override
          public void baseOnClick(View view, int position, Object data) {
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
        break;
      case R.id.tv_b_04:
        if (typeView == null) {
          ToastUtil.show("请先选择任意音频然后再进行音量修改");
          return;
        }

        //音量调节
        popM.showEditVolumePopup(view, llWList.indexOf(typeView) != -1 ? volumeList01.get(llWList.indexOf(typeView))
            : volumeList02.get(aMixViewList.indexOf(typeView)), new OnItemClickListener() {
          @Override
          public void baseOnClick(View view, int position, Object data) {
            AudioEditVolumeEntity entity = (AudioEditVolumeEntity) data;
            for (int i = 0; i < volumeList01.size(); i++) {
              volumeList01.get(i).setVolumeProgress(entity.getVolumeProgress());
              volumeList01.get(i).setToneProgress(entity.getToneProgress());
              volumeList01.get(i).setFadeIn(entity.getFadeIn());
              volumeList01.get(i).setFadeOut(entity.getFadeOut());
            }
            for (int i = 0; i < volumeList02.size(); i++) {
              volumeList02.get(i).setVolumeProgress(entity.getVolumeProgress());
              volumeList02.get(i).setToneProgress(entity.getToneProgress());
              volumeList02.get(i).setFadeIn(entity.getFadeIn());
              volumeList02.get(i).setFadeOut(entity.getFadeOut());
            }
          }
        });
        break;
      case R.id.tv_b_06:
        if (typeView == null) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "删除"));
          return;
        }
        // A main clip is refused when it is the last one, while overlays can be deleted down to
        // none. Removing the path and its settings together keeps the lists aligned.
        ConfirmDialog.show(mContext, "", "点击确定开始删除", new DialogActions.ConfirmCallback() {
          @Override
          public void onConfirm() {
            if (llWList.indexOf(typeView) != -1) {
              if (pathList.size() == 1) {
                ToastUtil.show("必须保留一个音频");
                return;
              }
              int index = llWList.indexOf(typeView);
              pathList.remove(index);
              volumeList01.remove(index);
              showView();
            } else if (aMixViewList.indexOf(typeView) != -1) {
              //混合音频一个都可以，无所谓
              int index = aMixViewList.indexOf(typeView);
              aMixPathList.remove(index);
              volumeList02.remove(index);
              showView();
            }
          }

          @Override
          public void cancel() {

          }
        });
        break;
      case R.id.tv_save_name:
        // The dialog starts from the current name and format, and the chosen name is shown in
        // tvSaveName, which start reads when saving.
        nameBuilder.setFileName(binding.tvSaveName.getText().toString(),
            binding.tvSeType.getText().toString()).setClickListener(new OnItemClickListener() {
          @Override
          public void baseOnClick(View view, int position, Object data) {
            binding.tvSaveName.setText(data.toString());
            ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
          }
        });
        nameDialog.show();
        break;
      case R.id.con_se_type:
        // The chosen type's name becomes the output file extension used by start.
        popwindow.showPopup(view, AudioTypes.getTypeList(), null, new OnItemClickListener() {
          @Override
          public void baseOnClick(View view, int position, Object data) {
            TypeItem entity = (TypeItem) data;
            binding.tvSeType.setText(entity.getName());
          }
        });
        break;
      case R.id.tv_save:
        // Saving needs something to join or mix: at least two main clips, or one main clip plus an
        // overlay.
        if (pathList.size() <= 1 && aMixPathList.size() == 0) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "拼接或混合"));
          return;
        }

        if ((pathList.size() + aMixPathList.size()) <= 1) {
          ToastUtil.show(String.format(getString(R.string.toast_warn_error_09), "拼接或混合"));
          return;
        }
        ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
          @Override
          public void onConfirm() {
            // After confirmation, start is run inside EventBusManager's access callback.
            EventBusManager.getInstance().runWithAccess(AudioEditActivity.this,
                new EventBusManager.AccessCallback() {
                  @Override
                  public void onAccess() {
                    start();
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setDataBindingLayout(R.layout.activity_audio_edit);
    ImmersionBar.with(this).statusBarDarkFont(false).init();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (playerUtil != null) {
      playerUtil.stopMusic();
      playerUtil.release();
      playerUtil = null;
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    playerUtil.pauseMusic();
    binding.play.setImageResource(R.mipmap.ic_play);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return false;
  }
}
