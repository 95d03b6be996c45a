/*
 * Gives an audio file a new cover and tags, re-encodes it with ffmpeg, and points its MediaStore
 * row at the result. initView reads the source path from the intent, scans MediaStore for that
 * path's row id, sets up one BasicFragment tab and hands the path to the player. BasicFragment
 * reads audioPath and audioId through the getters and holds the user's edits. Saving requires a
 * picked cover and a confirmation. startSplicingWav then encodes on an io thread, and on the main
 * thread ppp rewrites the artwork and the audio row before the activity closes.
 */
package com.sollevik.edit.ui.mime.cover;

import android.content.ContentResolver;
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

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevik.edit.R;
import com.sollevik.edit.c.a.a.a.d_2;
import com.sollevik.edit.databinding.VbaActivityCoverBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoverActivity extends WrapperBaseActivity<VbaActivityCoverBinding, BasePresenter> {

    private d_2 playerPresenter;
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;
    /**
     * Created by initTabs; the save path reads every edit from fraOne, so it must exist before any
     * save click.
     */
    private BasicFragment fraOne;
    private QualityFragment fraTwo;
    /**
     * MediaStore _ID of the source file as text; it is null when no row's DATA equals audioPath.
     */
    private String audioId;
    private String audioPath;

    /**
     * Created in initView; startSplicingWav runs its command on it synchronously.
     */
    private FFmpegHandler ffmpegHandler = null;

    private void initTabs() {
        // The adapter and tab listener are set up only on the first call; later calls just rebuild
        // the fragment list and the tabs.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The custom view is the TextView set in onConfigureTab, so the cast holds for
                    // every tab the mediator builds.
                    TextView view = (TextView) tab.getCustomView();
                    view.setTextColor(getResources().getColor(R.color.base_text_color, null));
                    view.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView view = (TextView) tab.getCustomView();
                    view.setTextColor(getResources().getColor(R.color.colorGreyA0A, null));
                    view.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are cleared so a repeat call does not stack pages. Only fraOne is added,
        // giving one page that matches the one title.
        v2Adapter.clearAllFragment();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.vba_title_17));
            fraOne = BasicFragment.newInstance();
            fraTwo = QualityFragment.newInstance();
            v2Adapter.addFragment(fraOne);
        // A previous mediator is detached before the new one attaches, so the tab layout is not
        // bound to the pager twice.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String name = titles.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(name);
                textView.setTextColor(getResources().getColor(R.color.colorGrey999, null));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread after a successful encode. With a cover picked, it deletes the old
     * album's artwork entry (a failure is only logged), inserts a new artwork row pointing at the
     * cover file, and copies the edited tags. In every case it then sets DATA to the encoded file
     * and updates the row whose _ID is audioId; the row count is only logged.
     */
    private void ppp(String finalPath) {
        ContentValues values = new ContentValues();
        String coverPath = fraOne.getImgPath();
        int albumId = (int) fraOne.getmAlbumId();
        if (!StringUtils.isEmpty(coverPath)) {
            Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            try {
                int deleted = getContentResolver().delete(ContentUris.withAppendedId(sArtworkUri,
                        albumId), null, null);
                VtbLogUtil.e("------------------", "deleted" + deleted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The value from VTBTimeUtils.currentDateParserLong() goes into both the artwork row
            // and the audio row, which links them by album id.
            long newAlbumId = VTBTimeUtils.currentDateParserLong();
            ContentValues albumValues = new ContentValues();
            albumValues.put(MediaStore.Audio.AlbumColumns.ALBUM_ID, newAlbumId);
            albumValues.put(MediaStore.Audio.AudioColumns.DATA, coverPath);
            Uri uri = getContentResolver().insert(sArtworkUri, albumValues);
            if (uri == null) {
                VtbLogUtil.e("------------------", "存储封面失败");
            }
            values.put(MediaStore.Audio.AudioColumns.TITLE, fraOne.getEtTitle());
            // Artist and year are skipped while their field still shows the vba_hint_20
            // placeholder that BasicFragment uses for missing values.
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtSinger())) {
                values.put(MediaStore.Audio.AudioColumns.ARTIST, fraOne.getEtSinger());
            }
            values.put(MediaStore.Audio.AudioColumns.ALBUM, fraOne.getEtAlbum());
            if (!getString(R.string.vba_hint_20).equals(fraOne.getEtTime())) {
                values.put(MediaStore.Audio.AudioColumns.YEAR, fraOne.getEtTime());
            }
            values.put(MediaStore.Audio.AudioColumns.ALBUM_ID, newAlbumId);
        }
        // Outside the cover branch, so the row is pointed at the new file even without tag
        // changes.
        values.put(MediaStore.Audio.AudioColumns.DATA, finalPath);
        int updateRows = mContext.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values, MediaStore.Audio.AudioColumns._ID + "=?",
                new String[]{String.valueOf(audioId)});
        VtbLogUtil.e("------------------", "刷新数据库返回" + updateRows);
    }

    /**
     * The loading dialog is shown before the work moves to Schedulers.io. Each branch of subscribe
     * emits one string, the saved path on success or "" on any failure, and the main-thread
     * consumer hides the dialog in both cases.
     */
    private void startSplicingWav(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String dir = FileUtils.getSavePath(mContext);
                    String format = fraOne.getFormat();
                    String rate = fraOne.getRate();
                    String bit = fraOne.getBit();
                    String saveTemplete = getString(R.string.vba_title_16);
                    // Output path: save dir, separator, the name from getSaveFileName, a timestamp
                    // number, a dot and the chosen format, so an mp3 ends in "<number>.mp3".
                    String saveSuffix = dir + File.separator + VTBStringUtils.getSaveFileName(saveTemplete) + VTBTimeUtils.currentDateParserLong()
                            + "." + format;
                    String command = "";
                    // Each format has its own template with two %s slots, passed with path and
                    // saveSuffix to getFFmpegCmd. For mp3 with rate "44100" and bit "128", the
                    // template is "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar 44100 -b:a 128k %s".
                    if (format.equals("wav")) {
                        command = "ffmpeg -i %s -ac 1 -ar " + rate + " -b:a " + bit + "k -f wav %s";
                    } else if (format.equals("mp3")) {
                        command = "ffmpeg -i %s -f mp3 -acodec libmp3lame -ar " + rate + " -b:a " + bit + "k %s";
                    } else if (format.equals("aac")) {
                        command = "ffmpeg -i %s -acodec aac -strict experimental -ar " + rate + " -b:a " + bit + "k -y %s";
                    } else if (format.equals("m4a")) {
                        command = "ffmpeg -i %s -ar " + rate + " -b:a " + bit + "k %s";
                    } else if (format.equals("flac")) {
                        command = "ffmpeg -i %s -acodec flac -compression_level 12 -ar " + rate + " -b:a " + bit + "k %s";
                    }
                    // A format other than these five leaves the command empty and is reported as a
                    // failed save without running ffmpeg.
                    if (StringUtils.isEmpty(command)) {
                        emitter.onNext("");
                        return;
                    }

                    // executeSync blocks this io thread until ffmpeg finishes; a non-zero onEnd
                    // result code is reported as a failed save.
                    final int[] endCode = {0};
                    // The one-element array lets the anonymous listener store a result that the
                    // enclosing method reads after the call returns.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, path, saveSuffix), new OnHandleListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onProgress(int progress, int maxProgress) {
                            VtbLogUtil.e("--------------------", progress + "onProgress" + maxProgress);
                        }

                        @Override
                        public void onMsg(@NonNull String message) {
                        }

                        @Override
                        public void onEnd(int resultCode, @NonNull String resultMsg) {
                            endCode[0] = resultCode;
                        }
                    });
                    emitter.onNext(endCode[0] == 0 ? saveSuffix : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String finalPath) throws Exception {
                        // Hidden before either outcome, so the dialog never stays up.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(finalPath)) {
                            VtbLogUtil.e("------------------", finalPath);
                            // MediaStore is updated first; then the path is passed to
                            // VTBStringUtils.insert tagged "type_cover", a toast shows where the
                            // file went, and the activity closes.
                            ppp(finalPath);
                            VTBStringUtils.insert(mContext, finalPath, "type_cover");
                            ToastUtils.showShort(getString(R.string.vba_toast_warn_success_save) + getString(R.string.vba_hint_22) + finalPath);
                            finish();
                        } else {
                            // The failure text is formatted with the screen title vba_title_16.
                            ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_05), getString(R.string.vba_title_16)));
                        }
                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * BasicFragment reads both getters in its initView; this activity's initView sets them before
     * it builds the tabs.
     */
    public String getAudioPath() {
        return audioPath;
    }

    public String getId() {
        return audioId;
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar(getString(R.string.vba_title_16));
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        // The caller must pass the source file path as the "path" extra; the "duration" extra is
        // handed to the player along with it.
        audioPath = getIntent().getStringExtra("path");
        String duration = getIntent().getStringExtra("duration");
        ContentResolver cr = mContext.getContentResolver();
        // Every audio row is scanned and compared by path to find the source row's _ID; DATA may
        // be null on some rows, so those rows are skipped.
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Audio.Media.TITLE_KEY);
        //每一次取都是取的下一行的数据，
        while (cursor.moveToNext()) {
            String _id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));  //路径
            if (_id != null && _id.equals(audioPath)) {
                audioId = String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)));
                break;
            }
        }
        // new File(audioPath) needs the "path" extra to be present.
        binding.tvName.setText(new File(audioPath).getName());
        // Tabs are built only after audioPath and audioId are set, since BasicFragment reads both.
        initTabs();
        //播放控制
        playerPresenter = new d_2(this, binding.layoutPlayer);
        playerPresenter.q(audioPath, duration);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_save || id == R.id.btn_save) {
            // Saving is blocked until a cover photo has been picked in BasicFragment; the
            // vba_toast_16 message is shown instead.
            if (StringUtils.isEmpty(fraOne.getImgPath())) {
                ToastUtils.showShort(getString(R.string.vba_toast_16));
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_hint_21),
                    new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // Encodes from the original source path once the user confirms; cancel
                            // does nothing.
                            startSplicingWav(audioPath);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_cover);
    }

    @Override
    protected void onDestroy() {
        // The player is released only if initView created it.
        super.onDestroy();
        if (playerPresenter != null) {
            playerPresenter.unsubscribe();
        }
    }
}
