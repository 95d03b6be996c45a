/*
 * Lets the user pick a local audio or video file from four tabbed lists and either return it to
 * the caller or run an FFmpeg job on it. A list selection is recorded through setPath in filePath
 * and isAudio. The save or confirm button then either goes straight to start or first extracts a
 * wav track from the video. start either returns an AudioItemBaseEntity as the activity result or,
 * when the intent's type is "type_inverted", runs a reversal with a progress dialog that can open
 * AudioShowActivity. Every FFmpeg job runs on the RxJava io scheduler and delivers its output path
 * on the main thread.
 */
package com.sollevik.edit.ui.mime.audioList;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityAudioListBinding;
import com.sollevik.edit.ui.mime.banzou.AudioShowActivity;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.q;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbLogUtil;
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
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：音乐列表－用于用户从本地选择出音乐
 * <p>包含：音乐，视频，录音与剪辑。章节
 * <p>与此页面功能相关的操作：<br>
 * <p>1，点击获得选定的音频使用路径
 * <p>2，获得选定的音频路径
 * <p>4，音频下载成功
 */
public class AudioListActivity extends WrapperBaseActivity<VbaActivityAudioListBinding, d_2> implements e {
    /**
     * Shared by the inversion and conversion jobs. It is created lazily in showWaveLoadingDialog
     * and reused, so its button callback reads type and the output path fields when the button is
     * clicked, not when the dialog is built.
     */
    q mWaveLoadingDialog;
    /**
     * Set only through setPath; onClickCallback refuses to continue while it is empty.
     */
    private String filePath;
    /**
     * Decides the confirm flow: true hands filePath straight to start, false extracts audio from
     * it first with getAudio.
     */
    private boolean isAudio;
    private SingleSelectedPop pop;
    /**
     * Default bounds in milliseconds: 2000 ms and 3,600,000 ms, which is one hour. initView
     * overwrites both from intent extras with the same defaults, and they are exposed only through
     * the getters below.
     */
    private long minTime = 2000;
    private long maxTime = 3600000;
    /**
     * Assigned in initTabs; downMusicSuccess hands finished downloads to it.
     */
    private SoundEffectFragment soundEffectFragment;
    private ViewPager2Adapter v2Adapter;
    /**
     * 音频的类型  type_inverted：音频反转，不设置表示默认
     */
    private String type;
    //音频转码的新路径
    private String transAudioPath;
    //音频反转的新路径
    private String invertedAudioPath;

    /**
     * Kept so that a later call to initTabs can detach the previous mediator before a new one is
     * attached to the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator mMediator;

    /**
     * Guarded so it can be called before the dialog exists or after it has already closed.
     */
    private void dismissWaveLoadingDialog() {
        if (mWaveLoadingDialog != null && mWaveLoadingDialog.isShowing()) {
            mWaveLoadingDialog.dismiss();
        }
    }

    /**
     * 从视频中提取音频（wav），成功后进入确认流程
     */
    private void getAudio(final String audioPath) {
        // The output name is built from the save directory, a file name derived from a string
        // resource, an underscore, a timestamp and ".wav", so each run writes a new file.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String saveName = FileUtils.getSavePath(mContext) + File.separator +
                        VTBStringUtils.getSaveFileName(getString(R.string.vba_text_audio_extract)) + "_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                // The ffmpeg arguments request 16-bit little-endian PCM, one channel at 16000 Hz,
                // written to the wav path.
                String ffmpegCmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", audioPath, saveName);
                ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onProgress(int progress, int max) {
                        VtbLogUtil.e("--------------------", progress + "onProgress" + max);
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {

                    }

                    @Override
                    public void onEnd(int result, @NonNull String msg) {

                    }
                });
                // Emitted after executeSync returns, whatever onEnd reported; success is judged by
                // the subscriber from the file on disk.
                emitter.onNext(saveName);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String newPath) throws Exception {
                hideLoadingDialog();
                // Success needs a non-empty path and an existing file. The gallery is then updated
                // and start shows the normal confirm dialog for the extracted wav instead of the
                // original video.
                if (!StringUtils.isEmpty(newPath) && new File(newPath).exists()) {
                    VTBStringUtils.updateGallery(mContext, newPath);
                    start(newPath);
                } else {
                    ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_03));
                }
            }
        });
    }

    private void initTabs() {
        // The adapter, the selection listener and setAdapter are set up only on the first call, so
        // repeated calls do not stack listeners. Every call still clears and re-adds the
        // fragments.
        if (null == v2Adapter) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewPager.setOffscreenPageLimit(4);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast holds because onConfigureTab below installs a TextView as every
                    // tab's custom view.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorMainTone, null));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGreyB8B, null));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        // Titles are matched to pages by index in onConfigureTab, so this order must match the
        // addFragment order below: four titles for four fragments.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.vba_title_02));
        titles.add(getString(R.string.vba_title_03));
        titles.add(getString(R.string.vba_title_04));
        titles.add(getString(R.string.vba_title_05));

        AudioListFragment localMusicFragment = AudioListFragment.newInstance();
        // Created and stored for downMusicSuccess, but not added to the adapter here.
        soundEffectFragment = SoundEffectFragment.newInstance();
        VideoListFragment videoFragment = VideoListFragment.newInstance();
        // One fragment class serves two tabs, told apart by the type string passed to newInstance.
        RecorderListFragment recorderFragment = RecorderListFragment.newInstance("type_establish");
        RecorderListFragment cuttingFragment = RecorderListFragment.newInstance("type_cropping");
        v2Adapter.addFragment(localMusicFragment);
        v2Adapter.addFragment(videoFragment);
        v2Adapter.addFragment(recorderFragment);
        v2Adapter.addFragment(cuttingFragment);

        // Only one mediator may drive the tab layout, so the old one is detached before the
        // replacement is attached.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextColor(getResources().getColor(R.color.colorGreyB8B, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Null-guarded so progress callbacks that arrive before the dialog is built are dropped.
     */
    private void setWaveLoadingDialogProgress(int progress) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.b(progress);
        }
    }

    private void setWaveLoadingDialogResult(int result) {
        if (mWaveLoadingDialog != null) {
            mWaveLoadingDialog.setResult(result);
        }
    }

    private void showWaveLoadingDialog() {
        // Built once. The callback acts only when btnId is 1, opening the output of whichever job
        // matches type. Both output paths are cleared when a job starts and set only on success,
        // so confirming before success or after a failure does nothing.
        if (mWaveLoadingDialog == null) {
            mWaveLoadingDialog = new q(this, new q.a_2() {
                @Override
                public void a(DialogInterface dialog, int btnId) {
                    // 1：确认按钮
                    if (btnId == 1) {
                        if ("type_inverted".equals(type) && !TextUtils.isEmpty(invertedAudioPath)) {
                            skipAudioShowAct(invertedAudioPath);
                        } else if ("type_transformation".equals(type) && !TextUtils.isEmpty(transAudioPath)) {
                            skipAudioShowAct(transAudioPath);
                        }
                    }
                }
            });
        }
        mWaveLoadingDialog.show();
    }

    private void skipAudioShowAct(String path) {
        // The activity finishes right after launching, so going back skips this picker.
        AudioShowActivity.start(this, path, true);
        finish();
    }

    /**
     * 开始反转音频
     *
     * @param audioPath 地址
     */
    private void startInverted(String audioPath) {
        // The output keeps the input's extension through getFormat, so reversing "a.mp3" writes
        // another .mp3. In the command, reverse flips video frames and areverse flips the audio.
        showWaveLoadingDialog();
        // Cleared so that the dialog's confirm button cannot open the output of an earlier run.
        invertedAudioPath = null;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String saveName = FileUtils.getSavePath(mContext) + File.separator +
                            VTBStringUtils.getSaveFileName(getString(R.string.vba_text_invert)) + "_" + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(audioPath);
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    String ffmpegCmd = VTBStringUtils.getFFmpegCmd("ffmpeg -i %s -vf reverse -af areverse -preset superfast %s", audioPath, saveName);
                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + max);
                            // FFmpeg reports progress on the worker thread; the dialog update is
                            // posted to the UI thread.
                            runOnUiThread(() -> setProgress(progress));
                        }

                        private void setProgress(final int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {

                        }
                    });
                    // As with extraction, the result counts as success only when the output file
                    // exists; a missing file is reported as a failure.
                    emitter.onNext(new File(saveName).exists() ? saveName : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // An empty string is the failure signal: the subscriber shows the error toast
                    // and sets result 2.
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String newPath) throws Exception {
                // On success the dialog is forced to 100 with result 1, the file is recorded with
                // the "type_inverted" tag, and the path is stored for the confirm button.
                if (!StringUtils.isEmpty(newPath)) {
                    ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_invert)));
                    VtbLogUtil.e("------------------", newPath);
                    setWaveLoadingDialogProgress(100);
                    setWaveLoadingDialogResult(1);
                    VTBStringUtils.insert(mContext, newPath, "type_inverted");
                    invertedAudioPath = newPath;
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_invert)));
                    setWaveLoadingDialogResult(2);
                }
            }
        });
    }


    /**
     * 开始转换音频格式
     *
     * @param audioPath 本地路径
     * @param format    格式 wav mp3 aac m4a flac
     */
    private void startTransformation(String audioPath, String format) {
        // Suffix check on the plain path: converting "song.mp3" to "mp3" stops here with a toast
        // before any dialog is shown.
        if (audioPath.endsWith(format)) {
            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showWaveLoadingDialog();
        transAudioPath = null;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String saveName = FileUtils.getSavePath(mContext) + File.separator +
                            VTBStringUtils.getSaveFileName(getString(R.string.vba_text_format_conversion)) + VTBTimeUtils.currentDateParserLong() + "." + format;
                    String command = "";
                    // Chooses a command by format. Any other value, for example "ogg", leaves
                    // command empty, and the early return below reports failure.
                    if (format.equals("wav")) {
                        command = "ffmpeg -i %s -f wav %s";
                    } else if (format.equals("mp3")) {
                        command = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (format.equals("aac")) {
                        command = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (format.equals("m4a")) {
                        // No codec is given, so ffmpeg picks one from the ".m4a" output extension.
                        command = "ffmpeg -i %s %s";
                    } else if (format.equals("flac")) {
                        command = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }
                    if (StringUtils.isEmpty(command)) {
                        emitter.onNext("");
                        return;
                    }
                    FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                    String ffmpegCmd = VTBStringUtils.getFFmpegCmd(command, audioPath, saveName);
                    ffmpegHandler.executeSync(ffmpegCmd, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + max);
                            runOnUiThread(() -> setProgress(progress));
                        }

                        private void setProgress(int progress) {
                            setWaveLoadingDialogProgress(progress);
                        }

                        @Override
                        public void onMsg(@NonNull String msg) {

                        }

                        @Override
                        public void onEnd(int result, @NonNull String msg) {

                        }
                    });
                    // The path is emitted without checking that the file exists; only an exception
                    // leads to the failure branch.
                    emitter.onNext(saveName);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String newPath) throws Exception {
                // Same success and failure handling as inversion, except for the
                // "type_transformation" tag and the transAudioPath field.
                if (!StringUtils.isEmpty(newPath)) {
                    ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_text_format_conversion)));
                    VtbLogUtil.e("------------------", newPath);
                    setWaveLoadingDialogProgress(100);
                    setWaveLoadingDialogResult(1);
                    VTBStringUtils.insert(mContext, newPath, "type_transformation");
                    transAudioPath = newPath;
                } else {
                    ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_text_format_conversion)));
                    setWaveLoadingDialogResult(2);
                }
            }
        });
    }

    @Override
    public void bindEvent() {
        // All bound clicks are routed through onClickCallback, which reacts only to the save and
        // confirm ids.
        binding.setOnClickListener(this::onClickCallback);
    }

    public void downMusic(String title, String musicUrl, int position) {
        presenter.a(mContext, title, musicUrl, position);
    }

    @Override
    public void downMusicSuccess(String musicPath, int position) {
        // An empty path means the download failed, so a save error toast is shown. Otherwise the
        // path and list position go to soundEffectFragment.
        if (StringUtils.isEmpty(musicPath)) {
            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save));
        } else {
            soundEffectFragment.setDownload(musicPath, position);
        }
    }

    public long getMaxTime() {
        return maxTime;
    }

    public long getMinTime() {
        return minTime;
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        pop = new SingleSelectedPop(mContext);
        // getIntExtra returns the default when the extra is missing or was stored as another type
        // such as long. The int result is widened into the long fields.
        minTime = getIntent().getIntExtra("mintime", 2000);
        maxTime = getIntent().getIntExtra("maxtime", 60 * 60 * 1000);
        // Only "type_inverted" changes the toolbar title and the confirm flow in start; null or
        // any other value behaves as the default picker.
        type = getIntent().getStringExtra("type");
        if (!StringUtils.isEmpty(type)) {
            if ("type_inverted".equals(type)) {
                initToolBar(getString(R.string.vba_text_invert));
            } else {
                initToolBar(getString(R.string.vba_title_01));
            }
        } else {
            initToolBar(getString(R.string.vba_title_01));
        }
        initTabs();
        // Runs last, after the tabs have been built.
        createPresenter(new f(this));
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        // Both buttons share one path: a selected file is required, then audio goes to start
        // directly and video goes to getAudio, which calls start when extraction succeeds.
        if (i == R.id.tv_save || i == R.id.tv_confirm) {
            if (StringUtils.isEmpty(filePath)) {
                ToastUtils.showShort(getString(R.string.vba_toast_warn_file));
                return;
            }
            if (isAudio) {
                start(filePath);
            } else {
                getAudio(filePath);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here, after super.onCreate, before the base class uses binding in
        // initView and bindEvent.
        setDataBindingLayout(R.layout.vba_activity_audio_list);
    }

    /**
     * @param path    文件路径
     * @param isAudio true 为音频，false 为视频
     */
    public void setPath(String path, boolean isAudio) {
        this.isAudio = isAudio;
        filePath = path;
        // Shows only the file name, so "/music/a.mp3" is shown as "a.mp3".
        binding.tvSeName.setText(new File(filePath).getName());
    }

    public void start(final String audioPath) {
        // In inversion mode the confirm text includes the toolbar title, and confirming starts the
        // reversal; cancelling leaves the picker open.
        if (!StringUtils.isEmpty(type) && "type_inverted".equals(type)) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", String.format(getString(R.string.vba_hint_10), getTopicTitle().getText().toString()), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if ("type_inverted".equals(type)) {
                        startInverted(audioPath);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // In default mode confirming returns the file to the caller: an AudioItemBaseEntity
            // under the "audio" extra with RESULT_OK, then the activity finishes.
            File mFile = new File(audioPath);
            DialogUtil.showConfirmRreceiptDialog(mContext, "", String.format(getString(R.string.vba_hint_11), mFile.getName()), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    AudioItemBaseEntity item = new AudioItemBaseEntity();
                    item.setLastModified(mFile.lastModified());
                    item.setUrl(audioPath);
                    item.setTitle(mFile.getName());
                    // The duration is read through getLocalVideoDuration and stored as formatted
                    // text.
                    item.setDuration(VTBStringBaseUtils.formatTime2(VTBStringUtils.getLocalVideoDuration(audioPath)));
                    // The extension check is case-sensitive and limited to six types, so "a.MP3"
                    // or "a.opus" gets type "0".
                    item.setType(audioPath.endsWith(".mp3") ? "mp3" :
                            audioPath.endsWith(".wav") ? "wav" :
                                    audioPath.endsWith(".m4a") ? "m4a" :
                                            audioPath.endsWith(".ogg") ? "ogg" :
                                                    audioPath.endsWith(".aac") ? "aac" :
                                                            audioPath.endsWith(".flac") ? "flac" : "0");
                    Intent intent = new Intent();
                    intent.putExtra("audio", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * @param path      文件路径
     * @param isAudio   true 为音频，false 为视频
     * @param nameTitle 显示的名称
     */
    public void setPath(String path, boolean isAudio, String nameTitle) {
        // Like the two-argument setPath, except the caller supplies the label instead of the file
        // name.
        this.isAudio = isAudio;
        filePath = path;
        binding.tvSeName.setText(nameTitle);
    }
}
