/*
 * Lets the user preview an audio file with a gain of -20 to +20 dB and export a gain-adjusted copy
 * through FFmpeg. The source path and duration arrive as intent extras in initView. The volume bar
 * and the two step buttons keep the bar's progress, the dB label and the player's volume in step.
 * Saving goes through getAudio, which builds an FFmpeg command from the progress and the chosen
 * format, runs it on an io thread and reports back on the main thread. The isPlay flag, the shared
 * MediaPlayerUtil and a one-second timer drive the play icon, the position bar and the
 * elapsed-time label until onDestroy releases the player and the timer.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityVolumeAdjustBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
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
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * Screen for changing an audio file's volume; the layout is bound in onCreate, and each view's
 * click is routed to onClickCallback by bindEvent.
 */
public class VolumeAdjustActivity extends BaseActivity<ActivityVolumeAdjustBinding, BasePresenter> {
    /*音量*/
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Popup that lists the output formats; it is built once in initView and reused on every format
     * click.
     */
    private OptionPopupWindow popwindow;
    private NameDialog nameDialog;
    /**
     * Builder kept as a field so each rename click can refill it with the current name and format
     * before nameDialog is shown.
     */
    private NameDialog.RenameDialogBuilder nameBuilder;
    /**
     * Source file from the "path" extra; it is played for preview and passed to FFmpeg as the
     * input.
     */
    private String audioPath;
    private  MediaPlayerUtil playerUtil;
    /**
     * True while the screen counts as playing: play() sets it, the pause click and the completion
     * listener clear it, and the timer only updates the position while it holds.
     */
    private boolean isPlay;
    /**
     * Gain of the last successful export; it is set only in getAudio's subscriber, together with
     * tempPath.
     */
    private  int temp=0;
    private String tempPath;
    @Override
    public void onClickCallback(View view) {
        if(view.getId()==R.id.iv_back){
            finish();
        }else if(view.getId()==R.id.tv_name){
            // Prefills the dialog with the current name and format; the listener is replaced on
            // every click, so only the latest one writes the new name back.
            nameBuilder.setFileName(binding.tvSaveName.getText().toString(),binding.tvSeType.getText().toString())
                    .setClickListener(new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object t) {
                    binding.tvSaveName.setText(t.toString());
                    ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                }
                }
            );
            nameDialog.show();
        }else if(view.getId()==R.id.con_se_type){
            // The key of the picked entry becomes the format text, which getAudio later uses both
            // as the file suffix and to choose the FFmpeg command.
            popwindow.show(view, AudioTypes.getTypes(),null, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object t) {
                    SingleSelectedEntity singleSelectedEntity=(SingleSelectedEntity)t;
                    binding.tvSeType.setText(singleSelectedEntity.getKey());
                }
            });
        }else if(view.getId()==R.id.tv_save || view.getId()==R.id.btn_save){
            // A progress of 0 means 0 dB, so the export would not change the volume and the save
            // is refused.
            if(binding.seekVolume.getProgress()==0){
                ToastUtil.show("请先调整音量");
                return;
            }
            // Built when the save button is clicked, not on confirm: the prefix followed by a
            // 12-digit yyMMddHHmmss stamp.
            String  saveName = "音量调节" + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // The name and format come from the screen; without a name the default one is used.
            ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    String name = StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ? saveName : binding.tvSaveName.getText().toString();
                    String suffix = binding.tvSeType.getText().toString();
                    getAudio(name,suffix,audioPath,false);
                }
            });
        }else if(view.getId()==R.id.iv_play){
            // Only starts playback while isPlay is false; pausing is handled here so the icon goes
            // back to play, which play() itself does not do.
            if(playerUtil!=null){
                if(!isPlay){
                    play(audioPath);
                }else{
                    playerUtil.pauseMusic();
                    binding.ivPlay.setImageResource(R.mipmap.ic_play);
                    isPlay=false;
                }
            }

        }else if(view.getId()==R.id.iv_start_reduce){
            // At the -20 floor only the label is rewritten; otherwise the bar steps down by one
            // and the label gets a "+" sign only above zero, so 1 becomes "0dB" and 0 becomes
            // "-1dB".
            if(binding.seekVolume.getProgress()<=-20){
                binding.tvSize.setText("-20dB");
            }else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress()-1);
                if(binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress()+"dB");
                }else{
                    binding.tvSize.setText( binding.seekVolume.getProgress()+"dB");
                }
            }
            if(playerUtil!=null){
                // Preview volume is linear, (100 + progress) / 100: -1 gives 0.99 and -20 gives
                // 0.8.
                float  volumeFloat = (float)(100+binding.seekVolume.getProgress())/(float)100;
                playerUtil.setVolume(volumeFloat);
            }

        }else if(view.getId()==R.id.iv_start_add){
            // Mirror of the decrease step: at +20 only the label is set; otherwise 19 steps to
            // "+20dB" and -1 steps to "0dB".
            if(binding.seekVolume.getProgress()>=20){
                binding.tvSize.setText("+20dB");
            }else {
                binding.seekVolume.setProgress(binding.seekVolume.getProgress()+1);
                if(binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress()+"dB");
                }else{
                    binding.tvSize.setText( binding.seekVolume.getProgress()+"dB");
                }
            }
            if(playerUtil!=null){
                // The factor can go above 1: +20 gives (100 + 20) / 100 = 1.2.
                float  volumeFloat = (float)(100+binding.seekVolume.getProgress())/(float)100;
                playerUtil.setVolume(volumeFloat);
            }

        }
    }

    @Override
    public void initView() {
        // Both helpers are built with a null argument; FFmpeg is later run with executeSync, and
        // the player with its own listeners in play().
        ffmpegHandler = new FFmpegHandler(null);
        playerUtil=new MediaPlayerUtil(null);
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        popwindow = new OptionPopupWindow(mContext);
        // The "path" extra must be present, because new File(audioPath) below throws a
        // NullPointerException on null.
        audioPath=getIntent().getStringExtra("path");
        String duration=getIntent().getStringExtra("duration");
        binding.tvDurationTotal.setText(duration);
        binding.tvName02.setText(new File(audioPath).getName());
         // Starts the one-second position timer; the null guard inside keeps it to one
         // subscription even if this runs again.
         setObservable();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // A range of -20 to 20 split into 10 sections puts a mark every 4 dB (40 / 10).
        binding.seekVolume.getConfigBuilder()
                .min(-20)
                .max(20)
                .progress(0)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext,R.color.colorGreen20C))
                .showSectionMark()
                .showSectionText().build();

        binding.seekVolume.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("AA", "onStopTrackingTouch  pitch  " + progress + " , " + progressFloat);
                // Applied only when the finger is lifted, so dragging alone does not change the
                // label or the player volume; 7 shows "+7dB" and a player volume of 1.07.
                if(binding.seekVolume.getProgress()>0){
                    binding.tvSize.setText("+" + binding.seekVolume.getProgress()+"dB");
                }else{
                    binding.tvSize.setText( binding.seekVolume.getProgress()+"dB");
                }
                if(playerUtil!=null){
                    float  volumeFloat = (float)(100+progress)/(float)100;
                    playerUtil.setVolume(volumeFloat);
                }

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(playerUtil!=null){
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }
    /**
     * Export worker: picks the output path and the FFmpeg command, runs the command, and hands the
     * result path, or an empty string on failure, to the main thread.
     */
    private void getAudio(String name, String suffix,String mInputPath,boolean  isPreview) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String type = suffix;
                        // A preview always renders to wav, whatever format is selected.
                        if(isPreview){
                            type="wav";
                        }
                        String outputPath = FileUtils.getSavePath(mContext) + File.separator + VTBTimeUtils.currentDateParserLong() + "." + type;

                        // A saved file uses the given name, or the current time from VTBTimeUtils
                        // if the name is empty; when that path already exists, the time is
                        // appended, so "mix.mp3" becomes "mix" plus the time plus ".mp3".
                        if(!isPreview){
                            outputPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : name) + "." + type;
                            if (FileUtils.isPathExist(outputPath)) {
                                outputPath = FileUtils.getSavePath(mContext) + File.separator + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : name) + VTBTimeUtils.currentDateParserLong() + "." + type;
                            }
                        }

                        String  command="";
                        // Each format has its own encoder options; a format other than these five
                        // leaves command empty.
                        if(type.equals("wav")){
                           command="ffmpeg -i %s -filter: volume=%ddB -f wav %s";

                        }else if(type.equals("mp3")){
                            command="ffmpeg -i %s -filter: volume=%ddB -f mp3 -acodec libmp3lame %s";

                        } else if(type.equals("aac")){
                            command="ffmpeg -i %s -filter: volume=%ddB -acodec aac -strict experimental -y %s";

                        } else if(type.equals("m4a")){
                            command="ffmpeg -i %s -filter: volume=%ddB %s";

                        } else if(type.equals("flac")){
                            command="ffmpeg -i %s -filter: volume=%ddB -acodec flac -compression_level 12 %s";


                        }
                        // The arguments follow the template's placeholders in order: input path,
                        // bar progress as a whole number of dB, output path.
                        String[] newparent = VTBStringUtils.getFFmpegCmd(command, mInputPath,binding.seekVolume.getProgress(),outputPath);
                        // This runs synchronously on the io thread, so the path is emitted only
                        // after FFmpeg returns; a non-zero result code in onEnd emits an empty
                        // path instead.
                        final int[] endResult = {0};
                        ffmpegHandler.executeSync(newparent,  new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onProgress(int progress, int duration) {

                            }

                            @Override
                            public void onMsg(@NonNull String msg) {

                            }

                            @Override
                            public void onEnd(int result, @NonNull String msg) {
                                endResult[0] = result;
                            }
                        });

                        // An empty path is emitted when the conversion fails, so the subscriber
                        // shows the error toast.
                        emitter.onNext(endResult[0] == 0 ? outputPath : "");

                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())// 指定主线程
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String file) throws Exception {
                        hideLoadingDialog();
                        // Remembers the gain and the file of this export; a preview is played
                        // right away, while a save is recorded through VTBStringUtils.insert under
                        // "type_volume".
                        if (!StringUtils.isEmpty(file)) {
                            LogUtil.e("------------------------", file);
                            temp = binding.seekVolume.getProgress();
                            tempPath=file;
                            if(isPreview){
                                play(tempPath);
                            }else{
                                ToastUtil.show(getString(R.string.toast_warn_success_save));
                                VTBStringUtils.insert(mContext, file, "type_volume");
                            }
                        } else {
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "音量调节"));
                        }
                    }
                });
    }
    /**
     * With isPlay false, it either loads the file fresh when the player has no media yet, or
     * resumes with rePlayMusic. With isPlay true, it pauses a playing player, or otherwise starts
     * the given path with next().
     */
    private void play(String audioPath) {
        if(!isPlay){
            isPlay=true;
            binding.ivPlay.setImageResource(R.mipmap.ic_stop);
            if (playerUtil.meaIsNull()) {
                playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Starts playback once prepared, then sets the bar's max and the
                        // total-time label from the real duration, replacing the duration extra
                        // shown in initView.
                        playerUtil.rePlayMusic();
                        int during = playerUtil.getDuring();
                        LogUtil.e("--------------","onPrepared"+mp.isPlaying());
                        binding.seekBar.setProgress(0);
                        binding.seekBar.setMax(during);
                        binding.tvDurationTotal.setText(VTBStringUtils.durationToString(during));
                    }
                }, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogUtil.e("--------------","onCompletion"+mp.isPlaying());
                        // At the end of the track the flag, icon, bar and elapsed label are all
                        // reset, so the next click goes back through the start branch.
                        isPlay=false;
                        binding.ivPlay.setImageResource(R.mipmap.ic_play);
                        binding.seekBar.setProgress(0);
                        binding.tvCurrentTotal.setText("00:00");
                    }
                });
            } else {
                playerUtil.rePlayMusic();
            }
        }else{
            if( playerUtil.isPlaying()){
                isPlay=false;
                playerUtil.pauseMusic();
            }else{
                isPlay=true;
                playerUtil.next(audioPath);
            }
        }
    }
    /**
     * Handle of the position timer; it is checked for null in setObservable and disposed in
     * onDestroy.
     */
    Disposable observable=null;
    private void setObservable(){
        if(observable==null){
            // The ticks arrive on the main thread, so the bar and label can be updated from the
            // accept method directly.
            observable=Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Reads the position only while isPlay is set and the player reports
                            // that it is playing, so ticks during a pause or after completion do
                            // nothing.
                            if(isPlay && playerUtil.isPlaying()){
                                LogUtil.e("-------------------","定时器"+playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrentTotal.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));

                            }
                        }
                    });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound here, after super.onCreate; binding is used from initView and
        // bindEvent.
        setDataBindingLayout(R.layout.activity_volume_adjust);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes any timer tick that is still queued skip the player before the
        // timer is disposed below.
        isPlay=false;
        if(playerUtil!=null){
            playerUtil.release();
        }
        if(observable!=null){
            observable.dispose();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing, so the screen can only be left through the
        // back icon. Other keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return false;
    }
}
