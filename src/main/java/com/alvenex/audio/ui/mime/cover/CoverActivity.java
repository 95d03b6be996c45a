/*
 * Edits one audio file's cover and metadata and converts it to a chosen format, sample rate and
 * bitrate. initView reads the file path from the intent "path" extra and scans MediaStore for the
 * row with that DATA path to get its id. It then builds two tabs: BasicFragment, for metadata and
 * cover, and QualityFragment, for the output settings. Both fragments read getAudioPath and getId,
 * so these must be set before initTabs runs. Saving needs a picked cover. ffmpeg then converts the
 * file on an io thread, and on success the MediaStore row is pointed at the new file with the new
 * metadata and album art.
 */
package com.alvenex.audio.ui.mime.cover;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.alvenex.audio.databinding.ActivityCoverBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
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

//封面修改
public class CoverActivity extends WrapperBaseActivity<ActivityCoverBinding, ActivityViewModel> {
    /**
     * Created in initView and run synchronously from the io thread in startSplicingWav.
     */
    private FFmpegHandler ffmpegHandler = null;//FFmpeg句柄
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Both fragments are recreated on each initTabs call; saving reads their getters, so they must
     * have run initView by then.
     */
    private BasicFragment fraOne;/*基本信息*/
    private QualityFragment fraTwo;/*音质信息*/
    /**
     * Both the source file for conversion and the key for the MediaStore lookup.
     */
    private String audioPath;/*音频路径*/
    /**
     * MediaStore _ID as text; stays null when no row's DATA equals audioPath.
     */
    private String audioId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cover);

        // Light status bar icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * The adapter and tab listener are set up only on the first call; each call then replaces the
     * pages and rebuilds the mediator.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // The limit makes the second page's fragment get created, so its fields are set even
            // if the user never opens that tab.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on the TextView set as custom view in onConfigureTab; the
                    // selected tab turns green and the unselected one grey.
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGreen20C, null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                    customView.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing first keeps exactly two pages, in the same order as titles.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("音质信息");
        fraOne = BasicFragment.newInstance();
        fraTwo = QualityFragment.newInstance();
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        // The old mediator is detached first so the tab layout is not driven by two mediators.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position indexes titles: 0 gives 基本信息, 1 gives 音质信息.
                String title = titles.get(position);
                TextView tabView = new TextView(mContext);
                tabView.setText(title);
                tabView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                tabView.setGravity(Gravity.CENTER);
                tab.setCustomView(tabView);
            }
        });
        mMediator.attach();
        // Tells ViewPager2 the page list changed so it rebuilds the pages.
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getId() {
        return audioId;
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("封面音质");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);
        // Must be read before initTabs, because QualityFragment reads it through getAudioPath.
        audioPath = getIntent().getStringExtra("path");

        // Scans every external audio row; the break keeps the first row whose path matches.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null,
                null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        while (cursor.moveToNext()) {
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            // DATA can be null on some rows, so such a row is skipped before comparing.
            if (url != null && url.equals(audioPath)) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)); /*音乐id*/
                audioId = String.valueOf(id);
                break;
            }
        }
        cursor.close();
        /*获取文件名字*/
        File file=new File(audioPath);
        // Shows only the last path part, for example Music/a.mp3 gives a.mp3.
        binding.tvName.setText(file.getName());
        // Runs last, after audioPath and audioId are set.
        initTabs();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the save button is handled.
        if (view.getId() == R.id.tv_save) {
            // Without a picked cover nothing is converted, so every save that goes ahead carries a
            // new cover image.
            if (StringUtils.isEmpty(fraOne.getImgPath())){
                ToastUtil.show("请先选择封面");
                return;
            }
            ConfirmDialog.show(mContext, "", "点击确定保存", new DialogActions.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Conversion starts only on confirm; cancel does nothing.
                    startSplicingWav(audioPath);
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    /**
     * 更新音频文件
     *
     * @param outPath 输出地址
     */
    private void updateAudioCover(String outPath) {
        // Collects every changed column for one update of the audio row.
        ContentValues values = new ContentValues();
        String imgPath = fraOne.getImgPath();
        int getmAlbumId=fraOne.getmAlbumId();
        if (!StringUtils.isEmpty(imgPath)) {

            Uri uri = Uri.parse("content://media/external/audio/albumart");
            try {
                // Removes the existing album-art row for the fragment's album id; a failure is
                // only logged and the save continues.
                int delete = getContentResolver().delete(ContentUris.withAppendedId(uri, getmAlbumId), null, null);
                LogUtil.print("------------------", "deleted" + delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long albumid = VTBTimeUtils.currentDateParserLong();/*以当前时间作为新封面id*/
            ContentValues newvalues = new ContentValues();
            // The new art row links the new album id to the picked image path.
            newvalues.put("album_id", albumid);
            newvalues.put("_data", imgPath);

            /*新增封面记录*/
            Uri result = getContentResolver().insert(uri, newvalues);
            // A failed insert is only logged; the audio row still gets the new album id.
            if (result == null) {
                LogUtil.print("------------------", "存储封面失败");
            }
            // Title and album are written as shown, even when empty.
            values.put(MediaStore.Audio.Media.TITLE, fraOne.getEtTitle());
            if (!"无".equals(fraOne.getEtSinger())) {
                values.put(MediaStore.Audio.Media.ARTIST, fraOne.getEtSinger());
            }

            values.put(MediaStore.Audio.Media.ALBUM, fraOne.getEtAlbum());
            if (!"无".equals(fraOne.getEtTime())) {
                values.put(MediaStore.Audio.Media.YEAR, fraOne.getEtTime());
            }
            values.put(MediaStore.Audio.Media.ALBUM_ID,albumid);/*修改后的值*/
        }
        // DATA is set to the converted file whether or not the cover branch ran, so the row points
        // at the output instead of the source.
        values.put(MediaStore.Audio.Media.DATA, outPath);
        /*刷新数据库*/
        int updateSeccess = mContext.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(audioId)});
        LogUtil.print("------------------", "刷新数据库返回" + updateSeccess);
    }

    /**
     * 按所选格式、采样率和比特率转换音频
     */
    private void startSplicingWav(String path) {
        // The dialog is hidden in accept for every emitted value, success or failure.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                        try {
                            // Output goes to the save directory as a number from VTBTimeUtils plus
                            // the format as extension, for example <number>.mp3.
                            String savePath = FileUtils.getSavePath(mContext);
                            // These fragment getters run on the io thread and throw if
                            // QualityFragment never set its fields; the catch below turns that
                            // into a failure.
                            String toFormat = fraTwo.getFormat();
                            String rate = fraTwo.getRate();
                            String bitRate = fraTwo.getBit();
                            String outpath = savePath + File.separator + VTBTimeUtils.currentDateParserLong() + "." + toFormat;
                            String cmd = "";
                            // Each template has two %s, filled in order with input and output by
                            // getFFmpegCmd. Rate and bitrate are inlined, with bitrate in kbit/s
                            // plus "k": mp3, 44100 and 128 give "-ar 44100 -b:a 128k".
                            if (toFormat.equals("wav")) {/*基本音质转换*/
                                // -ac 1 also downmixes the wav output to mono.
                                cmd = "ffmpeg -i %s -ac 1 -ar " + rate + " -b:a " + bitRate + "k -f wav %s";
                            } else if (toFormat.equals("mp3")) {
                                cmd = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rate + " -b:a " + bitRate + "k %s";
                            } else if (toFormat.equals("aac")) {
                                // -y lets ffmpeg overwrite an existing output file.
                                cmd = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rate + " -b:a " + bitRate + "k -y %s";
                            } else if (toFormat.equals("m4a")) {
                                // No codec is named here, so ffmpeg picks one from the .m4a
                                // extension.
                                cmd = "ffmpeg -i %s -ar " + rate + " -b:a " + bitRate + "k %s";
                            } else if (toFormat.equals("flac")) {
                                cmd = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rate + " -b:a " + bitRate + "k %s";
                            }
                            // A format outside these five, such as an extension taken from the
                            // source file, leaves cmd empty and ends in the failure toast.
                            if (StringUtils.isEmpty(cmd)) {
                                e.onNext("");
                                return;
                            }
                            // The run is synchronous; a nonzero result code emits "" instead of
                            // outpath.
                            final int[] endCode = {0};
                            ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, outpath),
                                    new OnHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onMsg(@NonNull String msg) {

                                        }

                                        @Override
                                        public void onProgress(int progress, int duration) {
                                            LogUtil.print("--------------------", progress + "onProgress" + duration);
                                        }

                                        @Override
                                        public void onEnd(int resultCode, @NonNull String msg) {
                                            // A one-element array is used because the anonymous
                                            // listener cannot assign a local variable.
                                            endCode[0] = resultCode;
                                        }
                                    });
                            e.onNext(endCode[0] == 0 ? outpath : "");
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            e.onNext("");
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String outPath) throws Exception {
                        hideLoadingDialog();
                        // A non-empty value means ffmpeg produced outPath with result code 0.
                        if (!StringUtils.isEmpty(outPath)) {
                            LogUtil.print("------------------", outPath);
                            // MediaStore is updated before the record is added and the activity
                            // closes.
                            updateAudioCover(outPath);
                            VTBStringUtils.insert(mContext, outPath, "type_cover");
                            ToastUtil.show(getString(R.string.toast_warn_success_save) + ",存储路径" + outPath);
                            finish();/*保存成功,关闭activity*/
                        } else {
                            // On failure the activity stays open and the user can change settings
                            // and save again.
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04), "文件转换"));
                        }

                    }
                });

    }
}
