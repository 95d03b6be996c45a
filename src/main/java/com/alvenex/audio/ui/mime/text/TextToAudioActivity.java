/*
 * Lets the user type text, pick a voice, speed, output type and file name, then play or save
 * speech from a remote text-to-speech service. Play and save clicks ask for storage permission and
 * call getAudio. The presenter downloads a wav file and answers through downloadAudioSuccess,
 * which plays it or passes it to save. The last download is cached with the voice key and speed
 * current when it arrived, and reused until the text, voice or speed changes. save copies wav
 * output as it is, converts other types with ffmpeg on an io thread, and then registers the file
 * through insert.
 */
package com.alvenex.audio.ui.mime.text;

import android.Manifest;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityTextAudioBinding;
import com.alvenex.audio.entitys.AnchorEntity;
import com.alvenex.audio.popup.AudioPopupManager;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.SharedPrefUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.popup.base.AdjustPopupWindow;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 文字转语音
 */
public class TextToAudioActivity extends BaseActivity<ActivityTextAudioBinding, TextToAudioPresenter>
        implements TextToAudioView {

    /**
     * Shows the voice popup; its choice updates anchorKey and the voice label.
     */
    private AudioPopupManager pop;
    //选择的类型
    private OptionPopupWindow popwindow;
    //重命名
    private NameDialog nameDialog;
    /**
     * Built once in initView; each rename click resets its file name and listener before
     * nameDialog is shown again.
     */
    private NameDialog.RenameDialogBuilder nameBuilder;
    /**
     * Created in initView with a null argument and used only by startTransformation, which runs it
     * off the main thread.
     */
    private FFmpegHandler ffmpegHandler = null;

    /**
     * Voice key sent as the per parameter of the download; stays "0" until the user picks a voice.
     */
    private String anchorKey = "0";
    /**
     * Set only by getTokenSuccess and sent with every download request.
     */
    private String token;

    /**
     * playPath, playAnchor and playSpeed describe the last downloaded file; play and save reuse it
     * only while all three still match the current inputs.
     */
    private String playPath;
    private String playAnchor;
    private String playSpeed;
    /**
     * At most one player at a time; it is replaced on each play and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_text_audio);
        // Light status bar text, since statusBarDarkFont is false.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void bindEvent() {
        // Every click bound in the layout goes to onClickCallback, which switches on the view id.
        binding.setOnClickListener(this::onClickCallback);

        binding.etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops the cached download, so the next play or save fetches audio for
                // the new text; the check only skips clearing when nothing is cached.
                if(!StringUtils.isEmpty(playPath)){
                    playPath = "";
                    playAnchor = "";
                    playSpeed = "";
                }
                // Shows the current length against 60, e.g. 12 characters give "12/60"; the text
                // itself is not cut.
                binding.tvSize.setText(s.length() + "/60");
            }
        });

        // Speed ranges from 1 to 15 and starts at 5; the integer progress is sent as spd and
        // stored as playSpeed.
        binding.seekSpeed.getConfigBuilder()
                .min(1)
                .max(15)
                .progress(5)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen20C))
                .build();

        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Label follows the thumb, e.g. progress 7 shows "x7".
                binding.tvSpeed.setText("x" + progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {

            }
        });
    }

    @Override
    public void initView() {
        pop = new AudioPopupManager(mContext);

        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();

        popwindow = new OptionPopupWindow(mContext);

        ffmpegHandler = new FFmpegHandler(null);

        // The presenter must exist before fetchToken is called on it; the token comes back through
        // getTokenSuccess.
        createPresenter(new TextToAudioPresenterImpl(this));
        // Key and secret come from shared preferences, with "" when no value is stored.
        presenter.fetchToken(SharedPrefUtil.getString(mContext, "vtb_baidu_type_audio_identify_short_key", ""),
                SharedPrefUtil.getString(mContext, "vtb_baidu_type_audio_identify_short_secret", ""));
    }

    /**
     * Sends the trimmed text, current speed and anchorKey; isSave travels through the presenter
     * and comes back in downloadAudioSuccess to choose between saving and playing.
     */
    private void getAudio(boolean isSave){
        //文本转语音
        presenter.downloadAudio(mContext, token, binding.etContext.getText().toString().trim(), binding.seekSpeed.getProgress(),
                anchorKey, isSave);
    }

    /**
     * A new MediaPlayer is made for every play; the earlier player is released first.
     */
    private void playPath(String audioPath){
        // Frees the previous player before it is replaced, so earlier playback stops.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        audio(mediaPlayer);
        play(mediaPlayer, audioPath);
    }

    private void audio(MediaPlayer player) {
        // Marks playback as media audio on the music stream.
        player.setAudioAttributes(
             new AudioAttributes.Builder()
                     .setUsage(AudioAttributes.USAGE_MEDIA)
                     .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private void play(MediaPlayer player, String audioPath) {
        try {
            // reset puts the player in its idle state before setDataSource; prepareAsync returns
            // at once, so start waits for the onPrepared callback.
            player.reset();
            player.setDataSource(mContext, Uri.parse(audioPath));
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                }
            });
        } catch (Exception e) {
            // On failure the trace is printed and nothing plays.
            e.printStackTrace();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save_name:
                // Prefills the dialog with the current name and type; the listener is replaced on
                // every click.
                nameBuilder.setFileName(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                        .setClickListener(new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View view1, int position, Object object) {
                        // The confirmed name is what save later uses as the file name.
                        binding.tvSaveName.setText(object.toString());

                        ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                    }
                });
                nameDialog.show();
                break;

            case R.id.con_se_type:
                // The chosen type name becomes the save extension and selects the ffmpeg command
                // in startTransformation.
                popwindow.showPopup(view, AudioTypes.getTypes(), null,
                        new OnItemClickListener() {
                            @Override
                            public void baseOnClick(View view, int position, Object object) {
                                TypeItem entity = (TypeItem)object;
                                binding.tvSeType.setText(entity.getName());
                            }
                        });

                break;

            case R.id.con_audio:     //音色选择
                // Passes the current key along with the popup.
                pop.showAnchorPopup(view, anchorKey, new AdjustPopupWindow.ValueChangeListener() {
                    @Override
                    public void onValueChanged(Object obj) {
                        AnchorEntity item = (AnchorEntity) obj;
                        binding.tvAudio.setText(item.getValue());
                        // A new key no longer matches playAnchor, so the next play or save
                        // downloads again.
                        anchorKey = item.getKey();
                    }
                });
                break;

            case R.id.tv_play:
                //音频播放
                //内容检测  无论播放 还是存储 都只存储一次转换
                if(StringUtils.isEmpty(binding.etContext.getText().toString().trim())){
                    // Blank or whitespace-only text stops here, before any permission request.
                    ToastUtil.show("内容不能为空");
                    return;
                }

                // Storage read and write permission is requested; the callback does nothing unless
                // it is granted.
                PermissionDialog.requestPermissions(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    // Download again if nothing is cached or the voice or speed
                                    // changed; e.g. cached speed "5" with the seek bar now at 6
                                    // fails the comparison and triggers getAudio(false).
                                    if(StringUtils.isEmpty(playPath) || !playAnchor.equals(anchorKey)
                                            || !playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))){
                                        getAudio(false);
                                    }else{
                                        // Inputs unchanged, so the cached file is replayed without
                                        // a new request.
                                        playPath(playPath);
                                    }
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.tv_save:
                //音频保存
                if(StringUtils.isEmpty(binding.etContext.getText().toString().trim())){
                    ToastUtil.show("内容不能为空");
                    return;
                }

                PermissionDialog.requestPermissions(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true,
                        VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onResult(boolean granted) {
                                if (granted) {
                                    // Saving asks for confirmation first; cancel does nothing.
                                    ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05),
                                            new DialogActions.ConfirmCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    //已有转换结果则直接保存,否则重新转换
                                                    if (StringUtils.isEmpty(playPath) || !playAnchor.equals(anchorKey)
                                                            || !playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))) {
                                                        // Same cache test as play; true makes
                                                        // downloadAudioSuccess save instead of play.
                                                        getAudio(true);
                                                    } else {
                                                        save(playPath);
                                                    }
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                }
                            }
                        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            case R.id.iv_clear:
                ConfirmDialog.show(mContext, "", "点击确定清空输入框", new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Setting empty text runs afterTextChanged, which clears the cache and
                        // shows "0/60".
                        binding.etContext.setText("");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void getTokenSuccess(String token) {
        // Later calls to getAudio send this token.
        this.token = token;
    }

    @Override
    public void getTextSuccess(List<String> list) {

    }

    @Override
    public void downloadAudioSuccess(String audioPath, boolean isSave) {
        // A null or empty path means the download or file write failed, so only a toast is shown.
        if(!StringUtils.isEmpty(audioPath)){
            playPath = audioPath;
            // Records the voice and speed current when the result arrives, for the next cache
            // test.
            playAnchor = anchorKey;
            playSpeed = String.valueOf(binding.seekSpeed.getProgress());
            if(isSave){
                save(playPath);
            }else{
                playPath(audioPath);
            }
        }else{
            ToastUtil.show("文字转语音失败");
        }

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Releases the player so it does not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    private void save(String audioPath){
        // Name is the rename label, or a timestamp when that is empty, plus the type as extension,
        // e.g. name "song" and type "mp3" give "<save dir>/song.mp3".
        String newPath = FileUtils.getSavePath(mContext)
                + File.separator +
                (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ?
                        VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString())
                + "." + binding.tvSeType.getText().toString();

        // If that file exists, a timestamp is appended after the name, e.g. "song<timestamp>.mp3".
        if(FileUtils.isPathExist(newPath)){
            newPath = FileUtils.getSavePath(mContext)
                    + File.separator +
                    (StringUtils.isEmpty(binding.tvSaveName.getText().toString()) ?
                            VTBTimeUtils.currentDateParserLong() : binding.tvSaveName.getText().toString())
                    + VTBTimeUtils.currentDateParserLong() + "." + binding.tvSeType.getText().toString();
        }

        // The download is already a wav file, so wav output is a plain copy and every other type
        // is transcoded.
        if(binding.tvSeType.getText().toString().equals("wav")){
            //直接保存
            FileCopyUtil.copyFile(audioPath, newPath);
            insert(newPath);
        }else{
            //转换成对应格式保存
            startTransformation(audioPath, newPath, binding.tvSeType.getText().toString());
        }
    }

    private void insert(String audioPath){
        // Shows the save toast, then passes the path and the tag "type_text_to_audio" to
        // VTBStringUtils.insert.
        ToastUtil.show(getString(R.string.toast_warn_success_save));
        VTBStringUtils.insert(mContext, audioPath, "type_text_to_audio");
    }

    private void startTransformation(String audioPath, String newPath, String type) {
        // ffmpeg -i INPUT -f FORMAT OUTPUT 是转码的示例。
        //比如将 wav 格式的音频转换为 MP3 格式的指令为：
        //ffmpeg -i input.wav -f mp3 -acodec libmp3lame output.mp3
        if (audioPath.endsWith(type)) {
            // If the source already ends with the target type, e.g. "a.wav" and "wav", no
            // conversion runs and an error toast is shown.
            ToastUtil.show(getString(R.string.toast_warn_error_08));
            return;
        }

        // The loading dialog stays up until accept runs on the main thread.
        showLoadingDialog();
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            // The template depends on type; any type not listed leaves cmd empty.
                            String cmd = "";
                            if(type.equals("wav")){
                                //直接输出wav类型
                                cmd = "ffmpeg -i %s -f wav %s";
                            }else if(type.equals("mp3")) {
                                //直接输出mp3类型
                                cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                            }else if(type.equals("aac")) {
                                //直接输出aac类型
                                cmd = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                            }else if(type.equals("m4a")) {
                                //直接输出m4a类型
                                cmd = "ffmpeg -i %s %s";
                            }else if(type.equals("flac")) {
                                //直接输出flac类型
                                cmd = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                            }
                            // With no template, "" is emitted, which accept shows as a save
                            // failure.
                            if(StringUtils.isEmpty(cmd)){
                                emitter.onNext("");
                                return;
                            }

                            // Builds the argument array from the template and the source and
                            // target paths.
                            String[] newCommand = VTBStringUtils.getFFmpegCmd(cmd, audioPath, newPath);
                            // newPath is emitted as success only if ffmpeg ended well.
                            final int[] endResult = {-1};
                            // The listener cannot assign a local variable, so it writes into a
                            // one-element array; only 0 counts as success, and -1 stays if onEnd
                            // has not run when executeSync returns.
                            ffmpegHandler.executeSync(newCommand, new OnHandleListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onProgress(int progress, int duration) {
                                    // Progress is only logged; nothing on screen shows it.
                                    LogUtil.log("--------------------", progress + "onProgress" + duration);
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onEnd(int result, @NonNull String message) {
                                    endResult[0] = result;
                                }
                            });
                            emitter.onNext(endResult[0] == 0 ? newPath : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while converting is reported as failure by emitting
                            // "".
                            emitter.onNext("");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String newPath) throws Exception {
                        // The dialog is hidden before both outcomes.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(newPath)) {
                            LogUtil.log("------------------", newPath);
                            // A non-empty path is the converted file, which is registered and
                            // announced.
                            insert(newPath);
                        } else {
                            ToastUtil.show(getString(R.string.toast_warn_error_save_02));
                        }
                    }
                });
    }
}
