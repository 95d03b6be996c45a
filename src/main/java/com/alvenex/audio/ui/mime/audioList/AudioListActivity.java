/*
 * Lets the user pick an audio or video file from five source tabs and then either return it to the
 * caller or process it with ffmpeg. Each tab's fragment reports its choice through setPath, and
 * the save button passes it to start; a video is first turned into a wav by getAudio. The "type"
 * intent extra decides what start does. With no type, start confirms the file and returns an
 * AudioInfo as the activity result. With "type_transformation" or "type_inverted", start runs a
 * format conversion or a reversal on an io thread, records the output and opens AudioShowActivity.
 * Sound-effect downloads go through the presenter, and the result comes back to the sound-effect
 * tab through downMusicSuccess.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityAudioListBinding;
import com.alvenex.audio.ui.mime.banzou.AudioShowActivity;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.MediaUtils;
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
import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 音频列表
 */
public class AudioListActivity extends WrapperBaseActivity<ActivityAudioListBinding, MusicDownloadPresenter> implements MusicDownloadView {
    /**
     * Mode taken from the "type" intent extra. When null or empty, the activity only picks a file
     * and returns it; otherwise it holds "type_transformation" or "type_inverted".
     */
    String type;
    /**
     * Duration bounds in milliseconds, defaulting to 2000 and 3,600,000. initView replaces them
     * with the "mintime"/"maxtime" extras, and AudioListFragment reads them through the getters to
     * filter the list.
     */
    private long minTime = 2 *1000;
    private long maxTime = 60*60*1000;
    /**
     * Set together with filePath by setPath. False means the path is a video, so the save button
     * extracts its audio first.
     */
    private boolean isAudio;
    /**
     * Stays empty until a tab calls setPath. Until then, the save button only shows a warning
     * toast.
     */
    private String filePath;
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Popup that offers the target formats in conversion mode. Created once in initView and reused
     * by start.
     */
    OptionPopupWindow pop;
    /**
     * Kept as a field so downMusicSuccess can pass finished downloads back to the sound-effect
     * tab.
     */
    private SoundEffectFragment fraTwo;
    @Override
    public void initView() {
        pop = new OptionPopupWindow(mContext);
        // getIntExtra returns an int, which is widened into the long fields. The defaults match
        // the field initialisers.
        minTime = getIntent().getIntExtra("mintime",2 *1000);
        maxTime = getIntent().getIntExtra("maxtime",60*60*1000);
        type = getIntent().getStringExtra("type");
        // An empty type gets a fixed picker title. The two known types get their string-resource
        // titles, and any other value sets no title.
        if (StringUtils.isEmpty(type))
        initToolBar("请选择音频");
        else
        {
            if ("type_transformation".equals(type))
            {
                initToolBar(getString(R.string.text_format_conversion));
            }else if ("type_inverted".equals(type))
            {
                initToolBar(getString(R.string.text_invert));

            }
        }
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        initTabs();

        // The presenter is created at the end of initView. downMusic must not run before this.
        createPresenter(new MusicDownloadPresenterImpl(this));
    }
    private void initTabs()
    {
        // The adapter and the tab listener are created only on the first call. Later calls reuse
        // them and only rebuild the fragment list.
        if (v2Adapter == null)
        {
            v2Adapter = new ViewPager2Adapter(this);
            // With five pages and a limit of 4, every page is within reach of any position. For
            // example, from page 0 the farthest page is 4, so all five fragments stay alive.
            binding.viewPager.setOffscreenPageLimit(4);
            // Recolours the selected tab's text. This relies on onConfigureTab giving every tab a
            // TextView as its custom view.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ((TextView)tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorGreen20C,null));

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView)tab.getCustomView()).setTextColor(getResources().getColor(R.color.colorWhiteFFF,null));

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Cleared before adding, so a repeated call does not leave duplicate pages.
        v2Adapter.clearAllFragment();

        // The order must match the addFragment order below, because onConfigureTab maps each tab
        // position straight to titles.get(position).
        List<String> titles =new ArrayList<>();
        titles.add("媒体库");
        titles.add("音效库");
        titles.add("视频");
        titles.add("录音");
        titles.add("剪辑");
        AudioListFragment fraOne = AudioListFragment.newInstance();
        fraTwo = SoundEffectFragment.newInstance();
        VideoListFragment videoOne = VideoListFragment.newInstance();
        // The same recorder-list fragment backs two tabs. The mode string passed to it tells the
        // two apart.
        RecorderListFragment fraThree = RecorderListFragment.newInstance("type_establish");
        RecorderListFragment fraFour =RecorderListFragment.newInstance("type_cropping");
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(videoOne);
        v2Adapter.addFragment(fraThree);
        v2Adapter.addFragment(fraFour);
        // The previous mediator is detached before a new one is attached to the same TabLayout and
        // ViewPager2.
        if (mMediator !=null)mMediator.detach();
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String title = titles.get(position);
                TextView titleTv =new TextView(mContext);
                titleTv.setText(title);
                titleTv.setTextColor(getResources().getColor(R.color.colorWhiteFFF,null));
                titleTv.setGravity(Gravity.CENTER);
                tab.setCustomView(titleTv);

            }
        }
        );
        mMediator.attach();
        // Tells the pager that the fragment list has changed after the rebuild.
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Called by a tab when the user taps an item. The label shows the file name taken from the
     * path.
     */
    public void setPath(String path,boolean isAudio){
        this.isAudio =isAudio;
         filePath =path;
        binding.tvSeName.setText(new File(filePath).getName());
    }

    /**
     * Same as the other setPath, but the label shows the name given by the caller instead of the
     * file name.
     */
    public void setPath(String path,boolean isAudio,String name){
        this.isAudio =isAudio;
        filePath =path;
        binding.tvSeName.setText(name);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Uses filePath and isAudio from the last setPath call. A video is converted first, and
        // its output path then goes to start.
        if (view.getId() == R.id.tv_save)
        {
            if (StringUtils.isEmpty(filePath))
            {
                ToastUtil.show(getString(R.string.toast_warn_file));

            }else
            {
                if (isAudio)
                {
                    start(filePath);
                }else {
                    getAudio(filePath);
                }
            }

        }
    }

    /**
     * Extracts the audio of a video into a mono 16000 Hz wav in the save folder. The output path
     * is passed to start in the same way as a directly chosen audio file.
     */
    private void getAudio(String filePath){
        showLoadingDialog();
         Observable.create(new ObservableOnSubscribe<String>() {
             @Override
             public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                 // Output name is a fixed prefix plus the current time value plus ".wav", so each
                 // run writes a new file.
                 String outputPath =  FileUtils.getSavePath(mContext) + File.separator+"音频提取_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                 FFmpegHandler handler = new FFmpegHandler(null);
                 String command =  "ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s";
                 // The template has two %s slots, one for the input path and one for the output
                 // path.
                 String[]  cmd= VTBStringUtils.getFFmpegCmd(command,filePath,outputPath);

                 // executeSync blocks this io thread until ffmpeg ends. The listener ignores the
                 // exit code, so the output path is emitted only when the output file exists.
                 handler.executeSync(cmd, new OnHandleListener() {
                     @Override
                     public void onBegin() {
                     }

                     @Override
                     public void onProgress(int progress, int max) {
                         LogUtil.log("--------------------",progress+"onProgress"+max);
                     }

                     @Override
                     public void onEnd(int code, final @NonNull String data) {
                     }

                     @Override
                     public void onMsg(@NonNull String message) {
                     }
                 });

                 // No try/catch here; an exception in this block goes to the error consumer below.
                 emitter.onNext(new File(outputPath).exists() ? outputPath : "");
             }
         }).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<String>() {
                     @Override
                     public void accept(String path) throws Exception {
                         hideLoadingDialog();
                         // An empty string means no output file was produced. A real path is added
                         // to the media gallery and then handled by start in the current mode.
                         if (!StringUtils.isEmpty(path)){
                             VTBStringUtils.updateGallery(mContext,path);
                             start(path);
                         }else
                             ToastUtil.show(getString(R.string.toast_warn_error_save_03));
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         hideLoadingDialog();
                         ToastUtil.show(getString(R.string.toast_warn_error_save_03));
                     }
                 })
         ;

    }

    /**
     * Acts on a ready audio path. In picker mode it confirms and returns the file; in the other
     * modes it confirms and then starts the chosen processing.
     */
    public void start(String path)
    {
        if (StringUtils.isEmpty(type)) {
            File file  = new File(path);

            // Picker mode: after confirmation, an AudioInfo built from the file goes back to the
            // caller under the "audio" extra.
            ConfirmDialog.show(mContext, "", "是否选择 :" + file.getName(), new DialogActions.ConfirmCallback() {
                @Override
                public void confirm() {
                    AudioInfo info = new AudioInfo();
                    info.setLastModified(file.lastModified());
                    info.setPath(path);
                    info.setName(file.getName());
                    // The duration is read from the file itself and formatted for display.
                    info.setDuration(MediaUtils.formatDuration(VTBStringUtils.getLocalVideoDuration(path)));
                    // The type comes from the file extension. For example, "/x/a.flac" gives
                    // "flac", and an unlisted ending such as ".amr" gives "0".
                    String videoType = "0";
                    if (path.endsWith(".mp3")) {
                        videoType ="mp3";
                    } else if (path.endsWith(".wav")) {
                        videoType ="wav";
                    } else if (path.endsWith(".m4a")) {
                        videoType ="m4a";

                    } else if (path.endsWith(".ogg")) {
                        videoType ="ogg";

                    } else if (path.endsWith(".aac")) {
                        videoType ="aac";

                    }else if (path.endsWith(".flac")) {
                        videoType ="flac";

                    }else {
                        videoType ="0";
                    }
                    info.setType(videoType);
                    Intent intent = new Intent();
                    intent.putExtra("audio", info);
                    // RESULT_OK together with finish hands the selection back to the activity that
                    // started this one.
                    setResult(RESULT_OK, intent);
                    finish();

                }

                @Override
                public void cancel() {

                }
            });
        }else
        {
            // The prompt reuses the toolbar title that initView set from the mode.
            ConfirmDialog.show(mContext, "","点击确定开始"+ getTopicTitle().getText().toString(),
                    new DialogActions.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            if ("type_transformation".equals(type))
                            {

                                // Conversion mode: the user picks a target format from the popup,
                                // and that item's format string goes to startTransformation.
                                pop.showOptions(binding.tvSave, AudioTypes.getFormatList(), null, new OnItemClickListener() {

                                    @Override
                                    public void baseOnClick(View view, int position, Object o) {
                                        TypeItem item = (TypeItem) o;
                                        startTransformation(path,item.getFormat());
                                    }
                                });
                            }else if ("type_inverted".equals(type))
                            {
                                startInverted(path);
                            }

                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }

    }

    /**
     * Forwards to the presenter together with the list position, which comes back in
     * downMusicSuccess so the right row can be updated.
     */
    public void downMusic(String path,String downUrl,int position)
    {
        presenter.downloadMusic(mContext,path,downUrl,position);
    }

    @Override
    public void downMusicSuccess(String path, int position) {
        // The presenter reports failure as an empty path. Only a non-empty path is passed on to
        // the sound-effect tab.
        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(getString(R.string.toast_warn_error_save));
        }else
        {
            fraTwo.setDownload(path,position);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Read by AudioListFragment while it builds its list, to drop clips shorter or longer than the
     * bounds.
     */
    public long getMinTime() {
        return minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    /**
     * Reverses a file with ffmpeg on an io thread. The output keeps the input's extension, taken
     * from getFormat. On success the result is recorded under "type_inverted", AudioShowActivity
     * opens with it under "path", and this activity finishes.
     */
    final void startInverted(String filePath) {
         showLoadingDialog();
         Observable.create(new ObservableOnSubscribe<String>() {
             @Override
             public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                  try{
                      String outputPath =  FileUtils.getSavePath(mContext) + File.separator+"音频倒放_" + VTBTimeUtils.currentDateParserLong()+VTBStringUtils.getFormat(filePath);
                      FFmpegHandler handler = new FFmpegHandler(null);
                      // "reverse" reverses video frames and "areverse" reverses audio samples. The
                      // output goes to the second %s.
                      String command =  "ffmpeg -i %s -vf reverse -af areverse -preset superfast %s";
                      String[]  cmd= VTBStringUtils.getFFmpegCmd(command,filePath,outputPath);

                      handler.executeSync(cmd, new OnHandleListener() {
                          @Override
                          public void onBegin() {
                          }

                          @Override
                          public void onProgress(int progress, int max) {
                              LogUtil.log("--------------------",progress+"onProgress"+max);
                          }

                          @Override
                          public void onEnd(int code, final @NonNull String data) {

                          }

                          @Override
                          public void onMsg(@NonNull String message) {

                          }
                      });

                      // The file's existence is the success test, because the listener ignores
                      // ffmpeg's exit code.
                      emitter.onNext(new File(outputPath).exists() ? outputPath : "");
                  }catch (Exception e)
                  {
                      e.printStackTrace();
                      // Exceptions become an empty result, so the subscriber below shows the
                      // failure toast. It has no separate error consumer.
                      emitter.onNext("");
                  }
             }
         }).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<String>() {
                     @Override
                     public void accept(String s) throws Exception {
                         hideLoadingDialog();
                         if (!StringUtils.isEmpty(s))
                         {

                             ToastUtil.show(String.format(getString(R.string.alert_title_success),getString(R.string.text_invert)));
                             //保存本地
                             LogUtil.log("------------------",s);
                             VTBStringUtils.insert(mContext,s,"type_inverted");
                             Bundle bundle = new Bundle();
                             bundle.putString("path",s);
                             skipAct(AudioShowActivity.class,bundle);
                             finish();
                         }else
                         {

                             ToastUtil.show(String.format(getString(R.string.toast_warn_error_04),getString(R.string.text_format_conversion)));

                         }
                     }
                 });

    }


    /**
     * Converts path to the chosen format with ffmpeg and then follows the same success path as
     * startInverted, recorded under "type_transformation".
     */
    final void startTransformation(String path, String type)
    {
        // Converting to the same format is refused before any work starts. For example, "song.mp3"
        // with "mp3" only shows a toast.
        if (path.endsWith(type))
        {
            ToastUtil.show(getString(R.string.toast_warn_error_08));
            return;
        }

        showLoadingDialog();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try{
                    // Output name is the conversion label plus the current time value plus "."
                    // plus the chosen type.
                    String outputPath =  FileUtils.getSavePath(mContext) + File.separator+getString(R.string.text_format_conversion) + VTBTimeUtils.currentDateParserLong()+"."+type;
                    FFmpegHandler handler = new FFmpegHandler(null);
                    String command ="";
                    // Only wav, mp3, aac, m4a and flac have a command. Any other type leaves the
                    // command empty, and an empty string is emitted, which shows the failure
                    // toast.
                    if (type.equals("wav"))
                    {
                        command = "ffmpeg -i %s -f wav %s";

                    }else if (type.equals("mp3"))
                    {
                        command = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";

                    }
                    else if (type.equals("aac"))
                    {
                        // "-y" lets ffmpeg overwrite an existing output file without asking.
                        command = "ffmpeg -i %s -acodec aac -strict experimental -y %s";

                    }
                    else if (type.equals("m4a"))
                    {
                        // No codec is named, so ffmpeg picks one from the ".m4a" output extension.
                        command = "ffmpeg -i %s %s";

                    }
                    else if (type.equals("flac"))
                    {
                        command = "ffmpeg -i %s -acodec flac -compression_level 12 %s";

                    }
                    else
                    {
                        command ="";
                    }
                    if (StringUtils.isEmpty(command))
                    {
                        emitter.onNext("");

                    }else
                    {
                        String[]  cmd= VTBStringUtils.getFFmpegCmd(command,path,outputPath);

                        handler.executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onProgress(int progress, int max) {
                                LogUtil.log("--------------------",progress+"onProgress"+max);
                            }

                            @Override
                            public void onEnd(int code, final @NonNull String data) {
                            }

                            @Override
                            public void onMsg(@NonNull String message) {
                            }
                        });

                        // The file's existence is the success test here too, because onEnd's exit
                        // code is not used.
                        emitter.onNext(new File(outputPath).exists() ? outputPath : "");
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    emitter.onNext("");

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s))
                        {
                            ToastUtil.show(String.format(getString(R.string.alert_title_success),getString(R.string.text_format_conversion)));

                            //保存本地
                            LogUtil.log("------------------",s);
                            // The saved file is recorded under the conversion type before
                            // AudioShowActivity opens and this activity finishes.
                            VTBStringUtils.insert(mContext,s,"type_transformation");
                            Bundle bundle = new Bundle();
                            bundle.putString("path",s);
                            skipAct(AudioShowActivity.class,bundle);
                            finish();
                        }else
                        {

                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04),getString(R.string.text_format_conversion)));

                        }
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set right after super.onCreate. The status bar is then set to
        // light text to go with the white toolbar title.
        setDataBindingLayout(R.layout.activity_audio_list);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }
}
