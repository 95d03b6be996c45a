/*
 * Lets the user pick up to five audio files, trim each one, add optional fade-in and fade-out, and
 * join them into one file saved under a chosen name and type. Each file gets its own inflated card
 * in binding.llView, and viewList and pathList hold the cards and their source paths in the same
 * order. One shared MediaPlayerUtil plays one card at a time, and a one-second ticker copies its
 * position into that card's seek bar. Merging runs on an io thread: each card's audio is copied,
 * trimmed or faded into a numbered temp file, then one ffmpeg concat call joins the temp files.
 * The result comes back on the main thread as a path, or as an empty string on failure.
 */
package com.alvenex.audio.ui.mime.splicing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalvoza.audiowave.AudioWaveView;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivitySplicingBinding;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.PermissionDialog;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplicingActivity extends BaseActivity<ActivitySplicingBinding, ActivityViewModel> {







    /**
     * Every ffmpeg step goes through executeSync: the mp3-to-wav conversion for waveforms, and the
     * trim, fade and join steps of a merge. Each caller reads the result code right after the
     * call, so the code relies on the listener's onEnd having run by the time executeSync returns.
     */
    private FFmpegHandler ffmpegHandler = null;

    /**
     * One player shared by all cards, so starting a card swaps the track instead of adding a
     * second player.
     */
    private MediaPlayerUtil playerUtil;
    /**
     * Card number of the card whose track the player holds. It starts at 0 and card numbers start
     * at 1, so the first play tap on any card always goes through play().
     */
    private int playIndex;
    // Last card number handed out. Numbers are never reused, so each card keeps a distinct one.
    private int cardNumber = 1;
    /**
     * Seek bar of the card that is playing. The ticker and the completion listener write to it,
     * and play() changes it when another card starts.
     */
    private SeekBar playseekBar;
    /**
     * Play button of the card that is playing, kept so its icon can be reset to the play image
     * when a different card starts or the track completes.
     */
    private ImageView mIv_play;
    private com.viterbi.common.ui.popup.OptionPopupWindow popwindow;
    private com.alvenex.audio.widget.dialog.NameDialog nameDialog;
    private com.alvenex.audio.widget.dialog.NameDialog.RenameDialogBuilder nameBuilder;

    /**
     * Card views in screen order, without the add button. Its size drives the five-card limit, the
     * two-card minimum, and the loop in start().
     */
    private List<View> viewList;
    /**
     * Source path of each card, at the same position as its view in viewList. deleteView and the
     * launcher keep the two lists the same length, and start() reads both by the same index.
     */
    private List<String> pathList;
    /**
     * Add button, kept as the last child of llView. Each new card is inserted before it by
     * removing and re-adding it.
     */
    private ImageView ivAdd;
    /**
     * Step in milliseconds for the four plus and minus buttons that move a card's trim start and
     * end.
     */
    private int addCount = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before anything touches binding, and the status bar is set to light
        // icons.
        setDataBindingLayout(R.layout.activity_splicing);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        // Both helpers are built here with a null argument, before the first card is created,
        // because getView may start an ffmpeg conversion straight away.
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil = new MediaPlayerUtil(null);
        nameBuilder = new com.alvenex.audio.widget.dialog.NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new com.viterbi.common.ui.popup.OptionPopupWindow(mContext);

        // Path and duration of the first track come as string extras. duration is only shown as
        // text, while the waveform measures its own length.
        String path = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        viewList = new ArrayList<>();
        pathList = new ArrayList<>();
        // ivAdd is created here, so bindEvent, which sets its click listener, depends on initView
        // having run first.
        ivAdd = new ImageView(mContext);
        ivAdd.setImageResource(R.mipmap.ic_music_add);
        ivAdd.setPadding(0,15,0,8);
        // The first card gets number 1, which matches the initial cardNumber, so the launcher's
        // ++cardNumber gives the next card 2.
        View view = getView(path, duration,viewList.size()+1);

        binding.llView.addView(view);
        viewList.add(view);
        pathList.add(path);
        // Added after the first card so the add button sits below every card.
        binding.llView.addView(ivAdd);



        EventBusManager.getInstance().register(this);
    }

    private void deleteView(View view, int index) {
        // The position is looked up before the view is removed, because pathList has no view to
        // match and must drop the entry at that same position.
        int viewindex = viewList.indexOf(view);

        binding.llView.removeView(view);
        viewList.remove(view);
        pathList.remove(viewindex);

    }


    /**
     * Inflates one card for the file at path and wires all its controls to that card's
     * AudioWaveView, whose min and max progress mark the trim range in milliseconds. index is the
     * card number that the play button compares with playIndex. Every listener captures this
     * card's own views, so cards never read each other's controls.
     */
    private View getView(String path, String duration, int index) {
        View view = mContext.getLayoutInflater().inflate(R.layout.view_audio_wave, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        AudioWaveView audioWave = view.findViewById(R.id.audioView);
        TextView tv_menu = view.findViewById(R.id.tv_menu);
        ConstraintLayout con_menu = view.findViewById(R.id.con_menu);
        ImageView mPlay = view.findViewById(R.id.iv_play);
        TextView tv_current = view.findViewById(R.id.tv_current);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        SeekBar seekbar = view.findViewById(R.id.seekBar);
        ImageView iv_start_reduce = view.findViewById(R.id.iv_start_reduce);
        ImageView iv_start_add = view.findViewById(R.id.iv_start_add);
        EditText starttext = view.findViewById(R.id.starttext);
        ImageView iv_end_reduce = view.findViewById(R.id.iv_end_reduce);
        ImageView iv_end_add = view.findViewById(R.id.iv_end_add);
        EditText endtext = view.findViewById(R.id.endtext);
        TextView tv_set_start = view.findViewById(R.id.tv_set_start);
        TextView tv_set_end = view.findViewById(R.id.tv_set_end);
        ImageView iv_pull_up = view.findViewById(R.id.iv_pull_up);
        tvName.setText(new File(path).getName());
        tv_duration.setText(duration);
        // The seek bar drives the waveform's playhead. The ticker moves the seek bar during
        // playback, and that change passes through here to the waveform.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioWave.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Removes this card and its path from both lists. llView keeps ivAdd, and cardNumber is
        // not lowered.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteView(view, index);
            }
        });

        // Toggles the card's fade options panel, whose switches and radio buttons getFade reads
        // during a merge.
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (con_menu.getVisibility() == View.VISIBLE) {
                    con_menu.setVisibility(View.GONE);

                } else {
                    con_menu.setVisibility(View.VISIBLE);
                }

            }
        });

        iv_pull_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                con_menu.setVisibility(View.GONE);
            }
        });

        tv_set_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the trim start to the playhead only when the playhead is before the trim
                // end, so the start can never pass the end.
                if (audioWave.getProgress() < audioWave.getMaxProgress()) {
                    audioWave.setMinProgress(audioWave.getProgress());
                    starttext.setText("" + audioWave.getMinProgress());
                }

            }
        });
        tv_set_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the trim end to the playhead only when the playhead is after the trim
                // start.
                if (audioWave.getProgress() > audioWave.getMinProgress()) {
                    audioWave.setMaxProgress(audioWave.getProgress());
                    endtext.setText("" + audioWave.getMaxProgress());
                }

            }
        });

        iv_start_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the start back by 500 ms and clamps at zero. For example, 1200 becomes
                // 700, while 300 becomes 0 instead of -200.
                if (audioWave.getMinProgress() > addCount) {
                    audioWave.setMinProgress(audioWave.getMinProgress() - addCount);
                } else {
                    audioWave.setMinProgress(0);
                }
                starttext.setText("" + audioWave.getMinProgress());
            }
        });

        iv_start_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the start forward only while at least 500 ms would stay before the end.
                // With min 0 and max 400 nothing changes, and the text is left as it is.
                if (audioWave.getMinProgress() < (audioWave.getMaxProgress() - addCount)) {
                    audioWave.setMinProgress(audioWave.getMinProgress() + addCount);
                    starttext.setText("" + audioWave.getMinProgress());
                }

            }
        });

        iv_end_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the end back only when it would stay more than 500 ms after the start.
                // With min 1000 and max 1400, the click does nothing.
                if (audioWave.getMaxProgress() > audioWave.getMinProgress() + addCount) {
                    audioWave.setMaxProgress(audioWave.getMaxProgress() - addCount);
                    endtext.setText("" + audioWave.getMaxProgress());
                }

            }
        });

        iv_end_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Moves the end forward by 500 ms and clamps to the waveform duration. For
                // example, with a duration of 10000, 9700 becomes 10000 instead of 10200.
                if (audioWave.getMaxProgress() < (audioWave.getDuration() - addCount)) {
                    audioWave.setMaxProgress(audioWave.getMaxProgress() + addCount);
                } else {

                    audioWave.setMaxProgress(audioWave.getDuration());
                }
                endtext.setText("" + audioWave.getMaxProgress());

            }
        });

        mPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same card as the one loaded: toggle pause and resume. A different card: load its
                // track through play().
                if (playIndex == index) {
                    if (playerUtil.isPlaying()) {
                        playerUtil.pauseMusic();
                        LogUtil.v("-------------------", mPlay.getTag());
                        mPlay.setImageResource(R.mipmap.ic_play);
                    } else {
                        // A bar sitting at its max, as onCompletion leaves it, is not used as a
                        // seek target, and rePlayMusic is called without a seek. Otherwise
                        // playback resumes from wherever the user dragged the bar.
                        if (seekbar.getProgress() != seekbar.getMax()) {
                            playerUtil.seekTo(seekbar.getProgress());
                        }
                        playerUtil.rePlayMusic();
                        LogUtil.v("-------------------", mPlay.getTag());
                        mPlay.setImageResource(R.mipmap.ic_stop);
                    }
                } else {
                    LogUtil.v("-------------------", mPlay.getTag());
                    mPlay.setImageResource(R.mipmap.ic_stop);
                    // The icon is set to stop before loading. play() first resets the previous
                    // card's icon, and onPrepared sets this one again once the track is ready.
                    play(path, index, seekbar, 0, mPlay);
                }

            }
        });


        audioWave.setAudioListener(new AudioWaveView.IAudioListener() {

            @Override
            public void onLoadingAudio(int percent, boolean isCompleted) {
                LogUtil.d("---------------------", "on" + "LoadingAudio" + percent);
            }

            @Override
            public void onLoadingAudioComplete() {
                LogUtil.d("---------------------", audioWave.getMinProgress() + "get" + "MaxProgress" + audioWave.getMaxProgress());
                // The seek bar's max becomes the waveform duration, so seek bar, waveform and
                // player positions share one scale. The start and end fields show the initial
                // range.
                seekbar.setMax(Math.round(audioWave.getDuration()));
                starttext.setText("" + audioWave.getMinProgress());
                endtext.setText("" + audioWave.getMaxProgress());

            }

            @Override
            public void onLoadingAudioError(Exception exception) {

                LogUtil.d("---------------------", "exception" + "Error" + exception.getMessage());
            }


        });


        audioWave.setInteractedListener(new AudioWaveView.IInteractedListener() {
            @Override
            public void onTouchDownAudioBar(float position, boolean isThumb) {
            }

            @Override
            public void onClickAudioBar(float position, boolean isThumb) {

                // A tap on the bar moves the playhead only in FLEXIBLE thumb mode. The seek bar is
                // moved too, so playback resumes from the tapped spot.
                if (audioWave.getThumbProgressMode() == AudioWaveView.ProgressMode.FLEXIBLE) {
                    audioWave.setProgress(position, true);
                    seekbar.setProgress(Math.round(position));
                }
            }

            @Override
            public void onAudioBarScaling() {
            }

            @Override
            public void onStartFling() {
                LogUtil.d("-------------------------",
                        "OnStart Fling");
            }

            @Override
            public void onStopFling(boolean isByForce) {
                LogUtil.d("-------------------------",
                        "Stop Fling - ByForce: " + isByForce);
            }

            @Override
            public void onTouchReleaseAudioBar(float position, boolean isThumb) {
                // Dragging the range handles changes min and max progress without a callback that
                // updates the texts, so both fields are refreshed when the finger lifts.
                starttext.setText("" + audioWave.getMinProgress());
                endtext.setText("" + audioWave.getMaxProgress());
            }

            @Override
            public void onRangerChanging(float minValue, float maxValue, AudioWaveView.AdjustMode adjustMode) {

            }

            @Override
            public void onProgressThumbChanging(float progress, AudioWaveView.ProgressAdjustMode adjustMode) {
            }



        });


        // An mp3 is first converted to a timestamp-named wav in the save folder, and the waveform
        // reads that wav. The conversion runs on a background thread, and the waveform loads the
        // wav once it finishes. The merge step still uses the original mp3 path from pathList.
        if (path.endsWith(".mp3")) {
            // The wav file is named by the current time in the save folder and is not deleted by
            // this class.
            String outputFile = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
            // Schedulers.single() uses one shared thread, so conversions for several cards run one
            // after another rather than at the same time.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -f wav %s", path, outputFile),
                    new OnHandleListener() {


                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int total) {
                            LogUtil.d("--------------------", progress + "onProgress" + total);
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {

                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }
                    });
                    // Emitted once executeSync returns, so the subscriber receives the wav path
                    // only after the ffmpeg call ends.
                    emitter.onNext(outputFile);
                }
            }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String wavPath) throws Exception {
                    audioWave.setAudioPath(wavPath);
                }
            });
        } else {
            // Non-mp3 files are read by the waveform directly from their source path.
            audioWave.setAudioPath(path);
        }

        return view;
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);


        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit counts cards already on screen, so a sixth add is refused before the
                // permission dialog appears.
                if(viewList.size()>=5){
                    ToastUtil.show("最多选择5条音频");
                    return;
                }
                // The storage permission dialog runs first, and the audio picker opens only when
                // the callback reports the permission granted.
                PermissionDialog.show(SplicingActivity.this,true,true,"","当前功能需要使用存储权限,点击确定获取",true, VTBStringUtils.getPersmissionsPrompt (mContext), new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if(granted){
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            launcher.launch(intent);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
        });
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * built, before it starts, as registerForActivityResult requires. A result without RESULT_OK,
     * without data or without an "audio" extra adds nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                AudioInfo audioInfo = (AudioInfo) result.getData().getSerializableExtra("audio");
                if (audioInfo != null) {
                    // The add button is removed and then re-added after the new card, so it stays
                    // last.
                    binding.llView.removeView(ivAdd);
                    // ++cardNumber gives each new card a number one higher than any handed out
                    // before, even after deletions. For example, cards 1 and 2 followed by
                    // deleting 2 still give the next card 3.
                    View view = getView(audioInfo.getPath(), audioInfo.getDuration(), ++cardNumber);
                    viewList.add(view);
                    pathList.add(audioInfo.getPath());
                    binding.llView.addView(view);
                    binding.llView.addView(ivAdd);
                }
            }
        }
    });

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_bt:
                // Joining needs at least two cards.
                if (viewList.size() < 2) {
                    ToastUtil.show("请先添加至少2个需要合并的音频");
                    return;
                }
                boolean canStart = true;
                for (int i = 0; i < viewList.size(); i++) {
                    AudioWaveView audioWave = viewList.get(i).findViewById(R.id.audioView);
                    LogUtil.d("---------------", audioWave.getMinProgress() + "==" + audioWave.getMaxProgress());
                    // Each card's trim range must be at least 500 ms. For example, min 2000 and
                    // max 2400 gives 400 and blocks the merge. The loop checks every card and then
                    // warns once.
                    if (audioWave.getMaxProgress() - audioWave.getMinProgress() < 500) {
                        canStart = false;
                    }

                }

                if (!canStart) {
                    ToastUtil.show("单条音频选择时间最短为0.5秒,请检查所选音频是否达到");
                    return;
                }
                // The merge starts only after the user confirms. Cancel does nothing.
                com.viterbi.common.widget.dialog.ConfirmDialog.show(mContext, "", "点击确定开始合并", new DialogActions.ConfirmCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {
                        start();
                    }
                });

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_name:
                // The rename dialog receives the current name and type. Its callback writes the
                // new name into tvSaveName, which start() uses as the output file name.
                nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString()).setClickListener(new com.viterbi.common.baseUi.baseAdapter.OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view, int position, Object item) {
                        binding.tvSaveName.setText(item.toString());
                        ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;
            case R.id.con_se_type:

                // The chosen type's name goes into tvSeType, and start() uses that text as the
                // output file extension.
                popwindow.show(view, AudioTypes.getTypes(), null, new com.viterbi.common.baseUi.baseAdapter.OnItemClickListener() {
                    @Override
                    public void baseOnClick(View v, int position, Object item) {
                        com.viterbi.common.entity.TypeItem typeItem = (com.viterbi.common.entity.TypeItem) item;
                        binding.tvSeType.setText(typeItem.getName());
                    }
                });

                break;
        }
    }


    /**
     * One-second ticker subscription. It is created once on the first play and disposed in
     * onDestroy.
     */
    Disposable observable = null;

    /**
     * Points playIndex, playseekBar and mIv_play at the new card, after resetting the old card's
     * icon, and then loads its track. The prepare and completion listeners read the fields, not
     * this card's views, so they act on whichever card is current when they fire.
     */
    private void play(String path, int index, SeekBar seekbar, int pro, ImageView mPlay) {
        if (mIv_play != null) {
            mIv_play.setImageResource(R.mipmap.ic_play);
        }
        playIndex = index;

        playseekBar = seekbar;
        mIv_play = mPlay;
        // While the player has no media object, the track is started with prepare and completion
        // listeners. Once it has one, next(path) switches the track.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(path, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    playerUtil.rePlayMusic();

                    playerUtil.getDuring();
                    playerUtil.seekTo(index);

                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.ic_stop);
                    }

                }
            }, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion, the current card's icon goes back to play and its bar is set
                    // to max. The play button reads that max position as finished and does not
                    // seek to it.
                    if (mIv_play != null) {
                        mIv_play.setImageResource(R.mipmap.ic_play);
                    }
                    if (playseekBar != null) {
                        playseekBar.setProgress(playseekBar.getMax());
                    }


                }
            });
        } else {
            playerUtil.next(path);
        }

        // Called on every play. It creates the ticker only the first time, so repeated plays never
        // stack tickers.
        setObservable();


    }

    private void setObservable() {
        // The ticker runs for the activity's life even while nothing plays, and the isPlaying
        // check makes those ticks no-ops.
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {

                            if (playerUtil.isPlaying()) {

                                if (playseekBar != null) {

                                    LogUtil.d("-------------------", "定时器" + playerUtil.getcurrentduring());

                                    // The player position goes into the seek bar, and the seek bar
                                    // listener moves the waveform playhead to match.
                                    playseekBar.setProgress(playerUtil.getcurrentduring());
                                }
                            }

                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ticker is disposed and the player released here, so no tick or player callback
        // outlives the activity.
        if (observable != null)
            observable.dispose();
        if (playerUtil != null) {
            playerUtil.release();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The hardware back key is consumed and does nothing, which leaves iv_back as the way out
        // and keeps a running merge from being left by accident. Other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


    /**
     * Builds one afade filter from this card's panel and runs ffmpeg on inputPath, writing
     * outputPath. switch01 chooses a fade-out length from the rb_end buttons, and switch02 chooses
     * a fade-in length from the rb_start buttons, 1 to 6 seconds each. It throws when ffmpeg
     * reports a non-zero code.
     */
    private void getFade(View view, String inputPath, String outputPath) {

        Switch mSwitchStart = view.findViewById(R.id.switch01);
        Switch mSwitchEnd = view.findViewById(R.id.switch02);

        RadioButton endrb0 = view.findViewById(R.id.rb_end_01);
        RadioButton endrb1 = view.findViewById(R.id.rb_end_02);
        RadioButton endrb2 = view.findViewById(R.id.rb_end_03);
        RadioButton endrb3 = view.findViewById(R.id.rb_end_04);
        RadioButton endrb4 = view.findViewById(R.id.rb_end_05);
        RadioButton endrb5 = view.findViewById(R.id.rb_end_06);

        RadioButton startrb0 = view.findViewById(R.id.rb_start_01);
        RadioButton startrb1 = view.findViewById(R.id.rb_start_02);
        RadioButton startrb2 = view.findViewById(R.id.rb_start_03);
        RadioButton startrb3 = view.findViewById(R.id.rb_start_04);
        RadioButton startrb4 = view.findViewById(R.id.rb_start_05);
        RadioButton startrb5 = view.findViewById(R.id.rb_start_06);
        // When both switches are off, no ffmpeg runs and outputPath is not written. start() calls
        // this only when a switch is on.
        if (mSwitchStart.isChecked() || mSwitchEnd.isChecked()) {
            // Duration in whole seconds by integer division. For example, 4500 ms becomes 4, and
            // the fade lengths below are clamped to it.
            int duration = VTBStringUtils.getLocalVideoDuration(inputPath) / 1000;
            int endDownloadRadioSeconds = 0;

            // The fade-out length is clamped to the file length. For example, a 4-second file with
            // 6 chosen fades out for 4 seconds starting at 0.
            if (mSwitchStart.isChecked()) {
                if (endrb0.isChecked()) {
                    endDownloadRadioSeconds = 1;
                } else if (endrb1.isChecked()) {
                    endDownloadRadioSeconds = 2;
                } else if (endrb2.isChecked()) {
                    endDownloadRadioSeconds = 3;
                } else if (endrb3.isChecked()) {
                    endDownloadRadioSeconds = 4;
                } else if (endrb4.isChecked()) {
                    endDownloadRadioSeconds = 5;
                } else if (endrb5.isChecked()) {
                    endDownloadRadioSeconds = 6;
                }
                if (duration < endDownloadRadioSeconds) {
                    endDownloadRadioSeconds = duration;
                }
            }
            int startDownloadRadioSeconds = 0;
            // A switch that is on with no radio button checked leaves its length at 0, and that
            // fade is left out of the filter.
            if (mSwitchEnd.isChecked()) {
                if (startrb0.isChecked()) {
                    startDownloadRadioSeconds = 1;
                } else if (startrb1.isChecked()) {
                    startDownloadRadioSeconds = 2;
                } else if (startrb2.isChecked()) {
                    startDownloadRadioSeconds = 3;
                } else if (startrb3.isChecked()) {
                    startDownloadRadioSeconds = 4;
                } else if (startrb4.isChecked()) {
                    startDownloadRadioSeconds = 5;
                } else if (startrb5.isChecked()) {
                    startDownloadRadioSeconds = 6;
                }
                if (duration < startDownloadRadioSeconds) {
                    startDownloadRadioSeconds = duration;
                }
            }
            String startString = "";
            String endString = "";
            // Fade-in always starts at second 0. For example, 2 gives "afade=t=in:st=0:d=2".
            if (startDownloadRadioSeconds != 0) {
                startString = "afade=t=in:st=0:d=" + startDownloadRadioSeconds;
            }


            // Fade-out ends at the file's end. For example, duration 10 and length 3 give st=7,
            // which with a 2-second fade-in yields "afade=t=in:st=0:d=2,afade=t=out:st=7:d=3".
            if (endDownloadRadioSeconds != 0) {
                // the comma only separates the fade-out from a preceding fade-in filter
                endString = (StringUtils.isEmpty(startString) ? "" : ",") + "afade=t=out:st=" + (duration - endDownloadRadioSeconds) + ":d=" + endDownloadRadioSeconds;
            }
            // The filter text is joined into the format before getFFmpegCmd fills in the two
            // paths.
            String format = "ffmpeg -i %s -filter_complex " + startString + endString + " %s";
            // A one-element array lets the anonymous listener store the exit code where the code
            // after executeSync can read it.
            final int[] fadeCode = {0};
            ffmpegHandler.executeSync(
                    VTBStringUtils.getFFmpegCmd(format, inputPath, outputPath),
                    new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int total) {
                            LogUtil.d("--------------------", progress + "onProgress" + total);
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            LogUtil.d("--------------------", "onEnd");
                            fadeCode[0] = resultCode;
                        }

                        @Override
                        public void onMsg(@NonNull String message) {

                        }
                    });
            // A failed fade ends the merge in start(), which reports the failure.
            if (fadeCode[0] != 0) {
                throw new IllegalStateException("fade failed: " + fadeCode[0]);
            }

        }
    }


    /**
     * Shows the loading dialog, builds the merged file off the main thread, and reports the result
     * on the main thread. Every failure path emits an empty string, so the subscriber has exactly
     * one failure branch.
     */
    private void start() {
        showLoadingDialog();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Temp folder named by the current time under the save path. All per-card
                    // segments go here, and the whole folder is deleted after the join.
                    String folder = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong();

                    File folderFile = new File(folder);

                    if (!folderFile.exists()) {
                        folderFile.mkdir();
                    }
                    folder = folder + File.separator;
                    // Output name is tvSaveName, or the time when that is empty, plus the tvSeType
                    // extension. For example, "mix" with "mp3" gives savePath/mix.mp3.
                    String outputFile = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + "." + binding.tvSeType.getText().toString();
                    // An existing file is never overwritten. The time is appended instead, so
                    // mix.mp3 becomes mix<time>.mp3.
                    if (FileUtils.isPathExist(outputFile)) {
                        outputFile = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString()) + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
                    }
                    StringBuffer sb = new StringBuffer();
                    int index = 0;

                    // Each card becomes one temp segment, and index numbers the temp files. A
                    // trimmed and faded card uses two numbers, one for the trim and one for the
                    // fade.
                    for (int i = 0; i < viewList.size(); i++) {
                        View view = viewList.get(i);
                        AudioWaveView audioWave = view.findViewById(R.id.audioView);
                        LogUtil.d("---------------", audioWave.getMinProgress() + "==" + audioWave.getMaxProgress());

                        Switch mSwitchStart = view.findViewById(R.id.switch01);
                        Switch mSwitchEnd = view.findViewById(R.id.switch02);

                        String currentOutputFile = folder + index + ".wav";

                        // A full-range card needs no trim. With fades it is faded straight from
                        // the source into index.wav, and otherwise the source is copied.
                        if (audioWave.getMinProgress() == 0 && audioWave.getMaxProgress() == audioWave.getDuration()) {
                            LogUtil.d("-------------------", "完整音频");
                            if (mSwitchStart.isChecked() || mSwitchEnd.isChecked()) {
                                getFade(view, pathList.get(i), currentOutputFile);
                                index++;
                            } else {
                                // The copy keeps the source extension, and currentOutputFile is
                                // set to match, so a full mp3 becomes, for example, 0.mp3 rather
                                // than 0.wav.
                                FileUtils.copyFile(pathList.get(i), folder + index + pathList.get(i).substring(pathList.get(i).lastIndexOf(".")));
                                currentOutputFile = folder + index + pathList.get(i).substring(pathList.get(i).lastIndexOf("."));
                                index++;
                            }

                        } else {
                            final int[] trimCode = {0};
                            // Trim bounds come from the waveform's millisecond range, converted to
                            // time strings for -ss and -to, and the output is written as
                            // index.wav.
                            ffmpegHandler.executeSync(
                                    VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -ss %s -to %s %s", pathList.get(i), VTBStringUtils.millisecondsConvertToHMSS((long) (audioWave.getMinProgress())), VTBStringUtils.millisecondsConvertToHMSS((long) (audioWave.getMaxProgress())), currentOutputFile),
                                    new OnHandleListener() {
                                        @Override
                                        public void onBegin() {
                                        }

                                        @Override
                                        public void onProgress(int progress, int total) {
                                            LogUtil.d("--------------------", progress + "onProgress" + total);
                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                                            LogUtil.d("--------------------", "onEnd");
                                            trimCode[0] = resultCode;
                                        }

                                        @Override
                                        public void onMsg(@NonNull String message) {

                                        }
                                    });
                            if (trimCode[0] != 0) {
                                throw new IllegalStateException("trim failed: " + trimCode[0]);
                            }


                            // With fades, the trimmed file stays at its index and the fade goes
                            // into the next index. For example, a trim into 1.wav and a fade into
                            // 2.wav leave index at 3, and the faded file is the one joined.
                            if (mSwitchStart.isChecked() || mSwitchEnd.isChecked()) {

                                index++;
                                String fadeplay = folder + index + ".wav";
                                getFade(view, currentOutputFile, fadeplay);
                                currentOutputFile = fadeplay;
                                index++;
                            } else {
                                index++;
                            }

                        }



                        // The first segment fills the template's own -i. Each later one is
                        // prefixed with -i, with VTBStringUtils.CMDKEY placed around it, so that
                        // getFFmpegCmd gets one argument per token.
                        if (sb.length() == 0) {
                            sb.append(currentOutputFile);

                        } else {
                            sb.append(VTBStringUtils.CMDKEY);
                            sb.append("-i");
                            sb.append(VTBStringUtils.CMDKEY);
                            sb.append(currentOutputFile);
                        }


                    }

                    final int[] joinCode = {0};
                    // n is pathList.size(), which equals the number of segments because every card
                    // adds exactly one joined file. The exit code is stored for the emit below.
                    ffmpegHandler.executeSync(
                            VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[out] -map [out] %s", sb.toString(), pathList.size() + "", outputFile),
                            new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int total) {
                                    LogUtil.d("--------------------", progress + "onProgress" + total);
                                }

                                @Override
                                public void onEnd(int resultCode, @NonNull String resultMsg) {
                                    LogUtil.d("--------------------", "onEnd");
                                    joinCode[0] = resultCode;
                                }

                                @Override
                                public void onMsg(@NonNull String message) {

                                }
                            });
                    // Temp segments are removed only after the merge call returns. An exception
                    // skips this step, and the emitter reports failure, as it does when the merge
                    // failed.
                    FileUtils.delete(folder);
                    // Only a zero exit code yields the output path. Any other code emits an empty
                    // string, which the subscriber treats as failure.
                    emitter.onNext(joinCode[0] == 0 ? outputFile : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    //把数据传给下一个操作符
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        // The dialog is hidden first on both paths, so a failed merge does not
                        // leave it on screen.
                        hideLoadingDialog();

                        if (!StringUtils.isEmpty(filePath)) {
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "合并") + filePath);
                            LogUtil.d("------------------", filePath);

                            // The merged file is recorded under "type_splicing" before the
                            // activity closes.
                            VTBStringUtils.insert(mContext,filePath,"type_splicing");

                            finish();

                        } else {

                            // Failure keeps the activity open with its cards and ranges intact, so
                            // the user can change them and merge again.
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "合并"));

                        }

                    }
                });
    }


}
