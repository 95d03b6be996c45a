/*
 * Lets the user preview a video and extract its audio track into a new file with FFmpeg, using a
 * sample rate, bitrate and format picked from popup lists. initView reads the intent extras,
 * builds the progress dialog and the player, sets the default choices and fills the option lists;
 * onClickCallback then routes each tap to play or pause, picking a new video, one of the three
 * option popups, or extraction after a confirm dialog. startFfmpeg reads videoPath and the three
 * current choices at run time, builds the command, runs it off the main thread and shows the
 * outcome on the main thread. The player and videoPath are replaced whenever a new video is
 * picked, so the shared fields always describe the current preview.
 */
package com.sollevik.edit.ui.mime.extract;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.VbvActivityToAudioBinding;
import com.alvenex.audio.utils.GlideEngine;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.utils.VideoPlayer;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.viterbi.common.ui.popup.OptionPopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoToAudioActivity extends WrapperBaseActivity<VbvActivityToAudioBinding, BasePresenter> {

    /**
     * The dialog below is created from this builder once; startFfmpeg sets the title and pushes
     * progress through the builder, while showing and dismissing go through the dialog itself.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;
    private String videoPath;//文件路径
    private String mKey;//title key
    private VideoPlayer mVideoPlayer;
    private boolean isVideoPlaying;
    private int mode = 1;
    private List<SingleSelectedEntity> rateL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    private List<SingleSelectedEntity> formatL = new ArrayList<>();
    /**
     * The three current choices; startFfmpeg reads each getKey() into the command, so a rate key
     * of "44100" becomes "-ar 44100" and a bit key of "192" becomes "-b:a 192k".
     */
    private SingleSelectedEntity rateEn;//采样率
    private SingleSelectedEntity bitEn;//码率
    private SingleSelectedEntity formatEn;//格式
    private OptionPopupWindow pop;
    /**
     * Comes from the intent extra; only when true is the extract button visible, and INVISIBLE
     * rather than GONE keeps its space in the layout.
     */
    private boolean isEdit;

    /**
     * Releases any earlier player before building a new one, so re-picking a video never leaves
     * two players alive; the new player is bound to playerView and loaded from videoPath, which
     * must already be set. The update callbacks do nothing, and the built-in controller is hidden
     * so playback is driven only through iv_play.
     */
    private void initVideo() {
        if (mVideoPlayer != null) {
            if (mVideoPlayer.isPlaying()) {
                mVideoPlayer.play(false);
            }
            mVideoPlayer.release();
            mVideoPlayer = null;
        }

        mVideoPlayer = new VideoPlayer(this);
        binding.playerView.setPlayer(mVideoPlayer.getPlayer());
        mVideoPlayer.initMediaSource(this, videoPath);
        mVideoPlayer.setUpdateListener(new VideoPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(long position, long duration, long bufferedPosition) {
            }

            @Override
            public void onFirstTimeUpdate(long position, long duration) {

            }
        });
        binding.playerView.setUseController(false);
    }

    /**
     * Reads isPlaying before toggling, so isVideoPlaying holds the state after the tap. When
     * playing, play(!true) pauses and the play icon is shown; otherwise it seeks to the current
     * position, calls play(true) and shows the stop icon.
     */
    private void playPause() {
        isVideoPlaying = !mVideoPlayer.isPlaying();
        if (mVideoPlayer.isPlaying()) {
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
        } else {
            mVideoPlayer.seekTo(mVideoPlayer.getPlayer().getCurrentPosition());
            mVideoPlayer.play(!mVideoPlayer.isPlaying());
            binding.ivPlay.setImageResource(R.mipmap.ic_stop);
        }
    }

    /**
     * Launches without the isEdit extra, so initView falls back to false and the extract button
     * stays invisible.
     */
    public static void startActivity(Context context, String videoPath, long duration) {
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    /**
     * Passing isEdit as true makes the extract button visible in initView.
     */
    public static void startActivity(Context context, String videoPath, long duration, boolean isEdit) {
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("duration", duration);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbv_activity_to_audio);
    }

    @Override
    public void initView() {
        initToolBar(getString(R.string.text_audio_extract));
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        binding.tvExtractAudio.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        videoPath = getIntent().getStringExtra("videoPath");
        mKey = getIntent().getStringExtra("key");
        // Created once and reused by every extraction run.
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        // Must follow the read of videoPath above, because initVideo loads the player from that
        // field.
        initVideo();
        binding.tv01.setText(videoPath);
        pop = new OptionPopupWindow(mContext);
        // On first run the choice fields are null, so the defaults 16000 Hz, 256 kbps and wav are
        // set and shown; a choice that already has a key is left as it is.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getKey())) {
            rateEn = new SingleSelectedEntity("16000", "16000");
            binding.tv02.setText(rateEn.getKey());
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new SingleSelectedEntity("256", "256");
            binding.tv03.setText(bitEn.getKey());
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new SingleSelectedEntity("wav", "wav");
            binding.tv04.setText(formatEn.getKey());
        }
        // Rate values are in Hz and go straight after "-ar"; bit values below are in kbps and get
        // a "k" suffix in the command.
        rateL.add(new SingleSelectedEntity("8000", "8000"));
        rateL.add(new SingleSelectedEntity("11025", "11025"));
        rateL.add(new SingleSelectedEntity("16000", "16000"));
        rateL.add(new SingleSelectedEntity("22050", "22050"));
        rateL.add(new SingleSelectedEntity("24000", "24000"));
        rateL.add(new SingleSelectedEntity("44100", "44100"));
        rateL.add(new SingleSelectedEntity("48000", "48000"));

        bitL.add(new SingleSelectedEntity("32", "32"));
        bitL.add(new SingleSelectedEntity("128", "128"));
        bitL.add(new SingleSelectedEntity("192", "192"));
        bitL.add(new SingleSelectedEntity("256", "256"));
        bitL.add(new SingleSelectedEntity("320", "320"));

        // These four keys match the four command templates in startFfmpeg, so any choice made from
        // this list has a template.
        formatL.add(new SingleSelectedEntity("mp3", "mp3"));
        formatL.add(new SingleSelectedEntity("aac", "aac"));
        formatL.add(new SingleSelectedEntity("wav", "wav"));
        formatL.add(new SingleSelectedEntity("m4a", "m4a"));
        EventBusManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the current player needs releasing, since initVideo already released any earlier
        // one.
        if (mVideoPlayer != null)
            mVideoPlayer.release();
    }

    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
        // Every clickable view in the layout is routed to onClickCallback, which dispatches on the
        // view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_play) {
            playPause();
        } else if (view.getId() == R.id.tv_extract_audio) {
            // Extraction starts only if the user confirms; cancel leaves everything unchanged.
            ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                @Override
                public void confirm() {
                    startFfmpeg();
                }

                @Override
                public void cancel() {

                }
            });

        } else if (view.getId() == R.id.con_01) {
            // The album opens only when storage permission is granted, and it allows one video
            // between 3 and 3600 seconds long.
            PermissionDialog.requestPermissions(this, true, false, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                .setCount(1).j(true).onlyVideo().setVideoMaxSecond(3600).setVideoMinSecond(3)
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> resultPhotos, boolean isOriginal) {
                                        // With a count of one, the first result is the chosen
                                        // video; its path replaces videoPath, the label is updated
                                        // and the player is rebuilt for it.
                                        String fileName = resultPhotos.get(0).path;
                                        LogUtil.e("---------------", fileName);
                                        videoPath = fileName;
                                        binding.tv01.setText(videoPath);
                                        initVideo();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (view.getId() == R.id.con_04) {
            // The shared popup shows the list with the current choice; picking an item replaces
            // that choice and its label, and the same pattern is used for bitrate and sample rate
            // below.
            pop.show(view, formatL, formatEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object obj) {
                    formatEn = (SingleSelectedEntity) obj;
                    binding.tv04.setText(formatEn.getKey());
                }
            });
        } else if (view.getId() == R.id.con_03) {
            pop.show(view, bitL, bitEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object obj) {
                    bitEn = (SingleSelectedEntity) obj;
                    binding.tv03.setText(bitEn.getKey());
                }
            });
        } else if (view.getId() == R.id.con_02) {
            pop.show(view, rateL, rateEn, new OnItemClickListener() {
                @Override
                public void baseOnClick(View view, int position, Object obj) {
                    rateEn = (SingleSelectedEntity) obj;
                    binding.tv02.setText(rateEn.getKey());
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void startFfmpeg() {
        // Pauses the preview so it does not keep playing while the conversion dialog is up.
        mVideoPlayer.play(false);
        builder.setTitle(getString(R.string.text_audio_extract));
        dialog.show();
        // Subscribing on the io scheduler keeps the FFmpeg run off the UI thread, and observing on
        // the main thread lets the consumer touch the dialog and show toasts.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output name joins the base folder, the extract title text, a timestamp
                    // and the format key, so a format of "mp3" gives a name ending in ".mp3".
                    String pathFile = FileCopyUtil.getBasePath(mContext, "dearxy") + File.separator + getString(R.string.text_audio_extract) +
                            VTBTimeUtils.currentDateParserLong() + "." + formatEn.getKey();
                    // Picks a template by format key; the two %s slots line up with videoPath and
                    // pathFile passed after it. For wav, 16000 and 256 the template is "ffmpeg -i
                    // %s -ac 1 -ar 16000 -b:a 256k -f wav %s", which also forces mono; the aac
                    // template adds -y, and a key outside the four gives an empty template.
                    String[] cmd = VTBStringUtils.getFFmpegCmd(formatEn.getKey().equals("wav") ? "ffmpeg -i %s -ac 1 -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -f wav %s"
                            : formatEn.getKey().equals("mp3") ? "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s"
                            : formatEn.getKey().equals("aac") ? "ffmpeg -i %s -acodec aac -strict experimental -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k -y %s"
                            : formatEn.getKey().equals("m4a") ? "ffmpeg -i %s -ar " + rateEn.getKey() + " -b:a " + bitEn.getKey() + "k %s"
                            : "", videoPath, pathFile);
                    FFmpegHandler fFmpegHandler = new FFmpegHandler(null);
                    // A one-element array lets the anonymous listener write the result, since a
                    // plain local captured there must stay effectively final.
                    final boolean[] failed = {false};
                    fFmpegHandler.executeSync(cmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int size) {
                            // Progress arrives on the worker thread, so the dialog update is
                            // posted to the UI thread.
                            LogUtil.e("--------------------", progress + "onProgress" + size);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    builder.setProgress(progress);
                                }
                            });
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {
                            LogUtil.e("--------------------", "onEnd");
                            // Any non-zero result marks the run as failed.
                            failed[0] = result != 0;
                        }

                    });
                    // executeSync runs the command on this io thread, so emitting here happens
                    // only after it returns. A non-zero result passed to onEnd emits the empty
                    // failure signal instead of the path.
                    emitter.onNext(failed[0] ? "" : pathFile);

                } catch (Exception e) {
                    // Any exception while building or running the command emits an empty path,
                    // which the consumer shows as a failure.
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                // The dialog is dismissed in both outcomes; a non-empty path shows the saved toast
                // and closes the activity, while an empty one shows the error text with the
                // extract title filled in and leaves the screen open to try again.
                dialog.dismiss();
                if (!StringUtils.isEmpty(path)) {
                    ToastUtil.show(getString(R.string.toast_warn_success_save));
                    LogUtil.e("------------------", path);
                    finish();
                } else {
                    ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), getString(R.string.text_audio_extract)));
                }
            }
        });
    }
}
