/*
 * Turns typed text into speech audio that can be played or saved. On start the activity creates
 * its presenter and asks it for key entries of the short-audio type; a matching key and secret are
 * handed back to the presenter, and a token arrives through getTokenSuccess. Play and save pass
 * the token, the text, the speed and the anchor key to the presenter, and the resulting file path
 * comes back through downloadAudioSuccess. That path is cached together with the anchor and speed
 * used, and it is reused until the text, anchor or speed changes. Saving either copies the file or
 * converts it with FFmpeg on an io thread, then records the output.
 */
package com.sollevik.edit.ui.mime.text;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.d.a.a_2;
import com.sollevik.edit.databinding.VbaActivityTextAudioBinding;
import com.sollevik.edit.entitys.AnchorEntity;
import com.sollevik.edit.entitys.BaiDuKeyEntity;
import com.sollevik.edit.ui.adapter.AnchorAdapter;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.o;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.xw.repo.BubbleSeekBar;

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
 * Acts as the view for its presenter, which reports back through the d_2 callbacks. All fields are
 * read and written on the main thread, apart from the FFmpeg work, which only reads its captured
 * arguments.
 */
public class TextToAudioActivity extends BaseActivity<VbaActivityTextAudioBinding, c_2> implements d_2 {

    /**
     * Stays null until getTokenSuccess runs, and is passed unchanged into every synthesis request,
     * so a play or save made before the token arrives sends null.
     */
    private String token;

    private SingleSelectedPop popwindow;
    private a_2 pop;
    private o.a_2 nameBuilder;
    private o nameDialog;
    private FFmpegHandler ffmpegHandler = null;

    /**
     * Cached result of the last successful synthesis, with the anchor key and speed string it was
     * made for; all three are set together in downloadAudioSuccess and cleared together when the
     * text changes.
     */
    private String playPath;
    private String playAnchor;
    private String playSpeed;
    /**
     * At most one player is held; playPath releases the old one before creating the next, and
     * onDestroy releases the last.
     */
    private MediaPlayer player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_text_audio);
    }

    @Override
    public void initView() {
        pop = new a_2(mContext);
        nameBuilder = new o.a_2(mContext);
        nameDialog = nameBuilder.e();
        popwindow = new SingleSelectedPop(mContext);
        initAudioTypeRv();

        // Only executeSync is called on this handler, from the conversion's io thread.
        ffmpegHandler = new FFmpegHandler(null);
        createPresenter(new e(this));
        // The same type string is matched again in queryBaiduKeySuccess to pick which returned key
        // to use.
        presenter.c("vtb_baidu_type_audio_identify_short");
    }

    @Override
    public void bindEvent() {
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
                // Any edit makes the cached audio stale, so the next play or save synthesizes
                // again; an empty playPath then short-circuits the reuse check before playAnchor
                // or playSpeed is compared.
                if (!StringUtils.isEmpty(playPath)){
                    playPath = "";
                    playAnchor = "";
                    playSpeed = "";
                }


                // Shows the current length against 60, e.g. "12/60"; this listener only displays
                // the count and does not cut the text.
                binding.tvSize.setText(s.length() + "/60");
            }
        });


        // Progress runs from 1 to 15 and starts at 5; this integer is passed to synthesis as the
        // speed, and its string form is what the reuse check compares.
        binding.seekSpeed.getConfigBuilder()
                .min(1)
                .max(15)
                .progress(5)
                .sectionCount(10)
                .secondTrackColor(ContextCompat.getColor(mContext, R.color.colorGreen40d))
                .trackColor(ContextCompat.getColor(mContext, R.color.colorGreyE1E))
                .build();
        //进度监听
        binding.seekSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                binding.tvSpeed.setText("x"+progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * Starts as "0", which matches both of the first two list entries below, so the default and
     * the first voice entry send the same anchor key.
     */
    private String anchorKey = "0";
    private void initAudioTypeRv() {
        RecyclerView rvAudioType = binding.rvAudioType;
        List<AnchorEntity> audioTypeEntityList = new ArrayList<>();
        audioTypeEntityList.add(new AnchorEntity("0", getString(R.string.vba_hint_20), R.mipmap.vba_icon_no));
        audioTypeEntityList.add(new AnchorEntity("0", getString(R.string.vba_menu_37), R.mipmap.vba_icon_effect_girl));
        audioTypeEntityList.add(new AnchorEntity("1", getString(R.string.vba_menu_38), R.mipmap.vba_icon_effect_man));
        audioTypeEntityList.add(new AnchorEntity("3", getString(R.string.vba_menu_39), R.mipmap.vba_icon_effect_uncle));
        audioTypeEntityList.add(new AnchorEntity("4", getString(R.string.vba_menu_40), R.mipmap.vba_icon_effect_loli));
        rvAudioType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvAudioType.addItemDecoration(new ItemDecorationPading(15));
        AnchorAdapter adapter = new AnchorAdapter(mContext, audioTypeEntityList, R.layout.vba_item_anchor);
        adapter.setKey(anchorKey);
        rvAudioType.setAdapter(adapter);
        // A tap updates the label, the shared anchorKey used by getAudio and the reuse check, and
        // the adapter's key and position, then redraws the whole list so the old highlight is
        // cleared.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                AnchorEntity entity = (AnchorEntity) item;
                binding.tvAudio.setText(entity.getValue());
                anchorKey = entity.getKey();
                adapter.setKey(anchorKey);
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id==R.id.iv_back){
            finish();
        }else if (id==R.id.tv_name){
            // The dialog is seeded with the current name and format, and its callback writes the
            // chosen name back into tvSaveName, which save later uses for the file name.
            nameBuilder.f(binding.tvSaveName.getText().toString(), binding.tvSeType.getText().toString())
                    .g(new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int pos, Object obj) {
                            binding.tvSaveName.setText(obj.toString());
                            ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_hint_12)));
                        }
                    });
            nameDialog.show();
        }else if (id == R.id.con_se_type){
            // The chosen entry's key becomes the text of tvSeType, which save uses both as the
            // file extension and to decide between copying and converting.
            popwindow.showPop(view, com.sollevik.edit.b.a_2.b(mContext), null, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int pos, Object obj) {
                    SingleSelectedEntity entity = (SingleSelectedEntity) obj;
                    binding.tvSeType.setText(entity.getKey());
                }
            });
        }else if (id == R.id.tv_save||id ==R.id.btn_save){
            // Blank or whitespace-only text is rejected before any permission request or network
            // call.
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())){
                ToastUtils.showShort(getString(R.string.vba_toast_36));
                return;
            }

            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false,
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isSuccess) {
                            if (isSuccess) {
                                DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        // Reuses the cached file only when all three match.
                                        // Example: playing with anchor "1" at speed 5 caches the
                                        // path with "1" and "5"; saving next with the same
                                        // settings copies that file, while moving the slider to 6
                                        // gives "6", which differs from "5", so getAudio(true)
                                        // synthesizes again.
                                        if (!StringUtils.isEmpty(playPath)&&playAnchor.equals(anchorKey)&&playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))){
                                            save(playPath);
                                        }else {
                                            getAudio(true);
                                        }
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        }
                    }
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }else if (id ==R.id.tv_play){
            // Same guard and reuse rule as saving, but a match plays the cached file instead of
            // writing it.
            if (StringUtils.isEmpty(binding.etContext.getText().toString().trim())){
                ToastUtils.showShort(getString(R.string.vba_toast_36));
                return;
            }

            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false,
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean isSuccess) {
                            if (isSuccess){
                                if (!StringUtils.isEmpty(playPath)&&playAnchor.equals(anchorKey)&&playSpeed.equals(String.valueOf(binding.seekSpeed.getProgress()))){
                                    playPath(playPath);
                                }else {
                                    getAudio(false);
                                }
                            }
                        }
                    }
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }else if (id == R.id.iv_clear){
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_hint_35), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    binding.etContext.setText("");
                }

                @Override
                public void cancel() {

                }
            });

        }else if (id==R.id.con_audio){
            // Only the label and anchorKey change here; the next play or save compares this new
            // key against playAnchor and resynthesizes if they differ.
            pop.q(view, anchorKey, new PopupWindowBase.OnClickListener() {
                @Override
                public void onClick(Object obj) {
                    AnchorEntity entity = (AnchorEntity) obj;
                    binding.tvAudio.setText(entity.getValue());
                    anchorKey = entity.getKey();
                }
            });
        }
    }

    /**
     * The speed and anchor are read at call time; isSave travels with the request so that
     * downloadAudioSuccess knows whether to save or to play.
     */
    private void getAudio(boolean isSave){
        // 根据文本合成音频，isSave 为 true 时保存，否则播放
        presenter.f(mContext, token, binding.etContext.getText().toString().trim(), binding.seekSpeed.getProgress(), anchorKey, isSave);
    }

    @Override
    public void downloadAudioSuccess(String path, boolean isSave) {
        // The anchor and speed are read again here rather than taken from the request, so moving
        // the slider while synthesis runs caches the new speed with the old audio.
        if (!StringUtils.isEmpty(path)){
            playPath = path;
            playAnchor = anchorKey;
            playSpeed = String.valueOf(binding.seekSpeed.getProgress());
            if (isSave){
                save(playPath);
            }else {
                playPath(path);
            }
        }else {
            // An empty path leaves the cache untouched, so an earlier good result stays reusable.
            ToastUtils.showShort(String.format(getString(R.string.vba_toast_warn_error_04), getString(R.string.vba_title_48)));
        }
    }

    @Override
    public void queryBaiduKeySuccess(List<BaiDuKeyEntity> baiDuKeyEntityList) {
        // Every entry with the matching type is passed on, so duplicate entries trigger more than
        // one call to presenter.d.
        for (int i = 0; i < baiDuKeyEntityList.size(); i++) {
            if ("vtb_baidu_type_audio_identify_short".equals(baiDuKeyEntityList.get(i).getType())) {
                presenter.d(baiDuKeyEntityList.get(i).getKey(), baiDuKeyEntityList.get(i).getSecret());
            }
        }
    }

    @Override
    public void getTokenSuccess(String token) {
        this.token = token;
    }

    /**
     * Text results are not used on this screen.
     */
    @Override
    public void getTextSuccess(List<String> textList) {

    }

    /**
     * A new MediaPlayer is created on each call. The previous one is released first.
     */
    private void playPath(String path){
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        player.setAudioAttributes(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Any failure while setting the source or starting preparation is printed and playback
            // is skipped; start happens only once preparation completes.
            player.reset();
            player.setDataSource(mContext, Uri.parse(path));
            // 准备播放语音
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    arg0.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void save(String srs){
        // The target is the save folder, then the cleaned name or, if the name is empty, a
        // timestamp, then "." and the format. Example: name "note" with format "mp3" gives a path
        // ending in the cleaned form of "note" followed by ".mp3".
        String outPath = FileUtils.getSavePath(mContext)+File.separator+(StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString()))
                + "."+binding.tvSeType.getText().toString();
        // On a clash a timestamp is appended before the extension; the new path is not checked
        // again.
        if (FileUtils.isPathExist(outPath)){
            outPath = FileUtils.getSavePath(mContext)+File.separator+(StringUtils.isEmpty(binding.tvSaveName.getText().toString())?VTBTimeUtils.currentDateParserLong():VTBStringUtils.getSaveFileName(binding.tvSaveName.getText().toString()))
                    +VTBTimeUtils.currentDateParserLong()+ "."+binding.tvSeType.getText().toString();
        }
        // For wav the cached file is copied as is and recorded at once; every other format goes
        // through FFmpeg.
        if (binding.tvSeType.getText().toString().equals("wav")){
            VtbFileUtil.copyFile(srs, outPath);
            insert(outPath);
        }else {
            startTransformation(srs, outPath, binding.tvSeType.getText().toString());
        }
    }

    /**
     * Shows the success toast and records the path under the "type_text_to_audio" tag.
     */
    private void insert(String path){
        ToastUtils.showShort(getString(R.string.vba_toast_warn_success_save));
        VTBStringUtils.insert(mContext, path, "type_text_to_audio");
    }

    private void startTransformation(String src,String outPath, String type){
        // A source whose name already ends with the target format is refused with a toast, and no
        // loading dialog is shown.
        if (src.endsWith(type)){
            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_08));
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {

                    String command = "";
                    // Each supported format has its own command template; any other format leaves
                    // the command empty.
                    if (type.equals("wav")){
                        command = "ffmpeg -i %s -f wav %s";
                    }else if (type.equals("mp3")){
                        command = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    }else if (type.equals("aac")){
                        command = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    }else if (type.equals("m4a")){
                        command = "ffmpeg -i %s %s";
                    }else if (type.equals("flac")){
                        command = "ffmpeg -i %s -acodec flac -compression_level 12 %s";
                    }

                    // An empty command emits an empty string, which the subscriber turns into the
                    // save error toast.
                    if (StringUtils.isEmpty(command)){
                        emitter.onNext("");
                        return;
                    }
                    // executeSync blocks this io thread until ffmpeg finishes. outPath is then
                    // emitted only when onEnd reported a zero result code. Otherwise an empty
                    // string is emitted.
                    final int[] endResult = {-1};
                    // The command is built from the template, the source path and the output path.
                    ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(command, src, outPath), new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int progressTime) {
                            //进度
                            VtbLogUtil.e("--------------------", progress+"onProgress"+progressTime);
                        }

                        @Override
                        public void onEnd(int result, @NonNull String message) {
                            //执行结果
                            endResult[0] = result;
                        }


                        @Override
                        public void onMsg(@NonNull String message) {
                            //命令执行过程中输出的信息
                        }
                    });
                    emitter.onNext(endResult[0] == 0 ? outPath : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception also emits an empty string, so the loading dialog is still
                    // hidden and the error toast is shown.
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(path)){
                            VtbLogUtil.e("------------------", path);
                            insert(path);
                        }else {
                            ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_02));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releasing here frees the player even if playback is still running when the screen
        // closes.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void hideLoading(){
        // Lets the presenter close the same loading dialog this activity shows during conversion.
        hideLoadingDialog();
    }
}
