/*
 * Lets the user choose fade-in and fade-out lengths in whole seconds for the audio file passed in
 * the intent, then writes a faded copy with FFmpeg. initView reads the path and duration extras,
 * caps the adjustable range and starts the player. Click handling changes intTime and outTime and
 * edits the name and format labels. On save it opens a dialog whose callback calls startFfmpeg,
 * which builds an afade filter from the two counters, runs FFmpeg on an RxJava io thread and
 * reports the outcome on the main thread.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.sollevik.edit.R;
import com.sollevik.edit.b.a_2;
import com.sollevik.edit.c.a.a.a.d_2;
import com.sollevik.edit.databinding.VbaActivityFadeInBinding;
import com.sollevik.edit.utils.FileUtils;
import com.sollevik.edit.utils.VTBStringUtils;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.sollevik.edit.widget.dialog.j;
import com.sollevik.edit.widget.dialog.o;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 【人声伴奏】-音频淡入淡出
 */
public class FadeInActivity extends BaseActivity<VbaActivityFadeInBinding, BasePresenter> {

    private o.a_2 nameBuilder;
    private o nameDialog;

    private SingleSelectedPop popwindow;

    private d_2 playerPresenter;
    /**
     * Built in initView and used only from the background work in startFfmpeg.
     */
    private FFmpegHandler ffmpegHandler = null;
    private String audioPath;
    /**
     * Upper bound, in seconds, for both fade counters; set once in initView from the file's
     * duration and never above 60.
     */
    private int max;
    /**
     * Fade-in and fade-out lengths in seconds. Both start at 1, the plus and minus buttons keep
     * them within 0..max, and startFfmpeg reads them when it builds the filter.
     */
    private int intTime = 1;
    private int outTime = 1;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        nameBuilder = new o.a_2(mContext);
        nameDialog = nameBuilder.e();
        popwindow = new SingleSelectedPop(mContext);
        ffmpegHandler = new FFmpegHandler(null);
        audioPath = getIntent().getStringExtra("path");
        String videoDuration = getIntent().getStringExtra("duration");
        binding.tvName02.setText(new File(audioPath).getName());

        //可调时长上限（秒），最多60
        max = VTBStringUtils.getLocalVideoDuration(audioPath) / 1000;
        // Example: a 125000 ms file gives 125, which is clamped to 60, and a 40000 ms file gives
        // 40. Integer division drops the sub-second part, so a 900 ms file gives 0 and neither
        // counter can rise above 0.
        if (max > 60) {
            max = 60;
        }
        playerPresenter = new d_2(this, binding.layoutPlayer);
        playerPresenter.q(audioPath, videoDuration);
        playerPresenter.n();

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_name) {//键入名称
            // Passes the current name and format label texts to the builder. The callback puts the
            // returned object's text into tvSaveName and shows a success toast.
            nameBuilder.f(
                    binding.tvSaveName.getText().toString(),
                    binding.tvSeType.getText().toString()
            ).g(new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object t) {
                    binding.tvSaveName.setText(t.toString());
                    ToastUtils.showShort(String.format(FadeInActivity.this.getString(R.string.vba_alert_title_success), FadeInActivity.this.getString(R.string.vba_hint_12)));
                }
            });
            nameDialog.show();
        } else if (view.getId() == R.id.con_se_type) {//弹出类型选择
            // On selection the callback casts the item to SingleSelectedEntity and shows its key
            // in tvSeType.
            popwindow.showPop(view,
                    a_2.b(mContext),
                    null,
                    new BaseAdapterOnClick() {
                        @Override
                        public void baseOnClick(View view, int position, Object t) {
                            SingleSelectedEntity entity = (SingleSelectedEntity) t;
                            binding.tvSeType.setText(entity.getKey());
                        }
                    }
            );
        } else if (view.getId() == R.id.tv_save || view.getId() == R.id.btn_save) {//保存
            // Saving is refused when both fades are 0, because the filter string would then be
            // empty and the command would carry no filter.
            if (intTime == 0 && outTime == 0) {
                ToastUtils.showShort(getString(R.string.vba_toast_09));
                return;
            }
            //键入名称
            String date = TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
            // This default name, made from a string resource plus a yyMMddHHmmss stamp, is handed
            // to the dialog. The dialog's callback supplies the final name and type, and only then
            // does processing start.
            String name = VTBStringUtils.getSaveFileName(getString(R.string.vba_title_11)) + date;
            j dialog = new j(mContext, name, (name2,type) ->
                    startFfmpeg(name2, type, audioPath)
            );
            dialog.show();

        } else if (view.getId() == R.id.iv_start_reduce) {
            // The minus and plus buttons clamp each counter to 0..max. They refresh the label with
            // the unit suffix even when the value did not change.
            if (intTime > 0) {
                intTime--;
            }
            binding.tvSize.setText(intTime + getString(R.string.vba_hint_123));
        } else if (view.getId() == R.id.iv_start_add) {
            if (intTime < max) {
                intTime++;
            }
            binding.tvSize.setText(intTime + getString(R.string.vba_hint_123));
        } else if (view.getId() == R.id.iv_end_reduce) {
            if (outTime > 0) {
                outTime--;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        } else if (view.getId() == R.id.iv_end_add) {
            if (outTime < max) {
                outTime++;
            }
            binding.tvOut.setText(outTime + getString(R.string.vba_hint_123));
        }
    }

    // 淡入淡出
    private void startFfmpeg(String name, String type, String videoPath) {
        showLoadingDialog();

        // Everything inside runs on an io thread. The emitted string is the output path on success
        // and an empty string on any failure, and the subscriber uses it to pick the toast.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {

                //文件路径
                String aimVideoPath = FileUtils.getSavePath(mContext) + File.separator
                        + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name))
                        + "." + type;
                // When the target already exists, a second timestamp is appended to the base name
                // so the earlier file is not overwritten. With an empty name the base is already a
                // timestamp, so two stamps end up in a row.
                if(FileUtils.isPathExist(aimVideoPath)) {
                    aimVideoPath = FileUtils.getSavePath(mContext) + File.separator
                            + (StringUtils.isEmpty(name) ? VTBTimeUtils.currentDateParserLong() : VTBStringUtils.getSaveFileName(name))
                            + VTBTimeUtils.currentDateParserLong() + "." + type;
                }

                //总时长
                int duration = VTBStringUtils.getLocalVideoDuration(videoPath);
                // Whole seconds of the source, truncated; this places the fade-out at the end of
                // the file.
                int total = duration / 1000;
                float start = intTime;
                float end = outTime;


                //淡入
                String destStart = start != 0 ? "afade=t=in:st=0:d="+start : "";
                //淡出
                float endTeime = total - end;
                // Example: total 125, intTime 3 and outTime 2 give
                // afade=t=in:st=0:d=3.0,afade=t=out:st=123.0:d=2.0, with the floats printed with
                // .0. With intTime 0 the comma is dropped and only the fade-out filter remains.
                String destEnd = end != 0 ? (StringUtils.isEmpty(destStart) ? "" : ",") + "afade=t=out:st="+endTeime+":d="+end : "";

                //拼接淡入淡出命令
                String cmd = "ffmpeg -i %s -filter_complex "+destStart+destEnd+" %s";
                cmd = VTBStringUtils.getFFmpegCmd(cmd, videoPath, aimVideoPath);
                // A one-element array lets the anonymous listener store the FFmpeg result, which
                // is read after executeSync returns. A result of 0 counts as success.
                final int[] endResult = {0};
                ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int progress, int progressTime) {
                        VtbLogUtil.e("--------------------", progress + "onProgress" + progressTime);
                    }

                    @Override
                    public void onMsg(@NonNull String msg) {
                    }

                    @Override
                    public void onEnd(int result, @NonNull String msg) {
                        endResult[0] = result;
                    }
                });
                emitter.onNext(endResult[0] == 0 ? aimVideoPath : "");
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions become the same empty-string result as a failed command, so the
                // subscriber's failure branch handles both.
                emitter.onNext("");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            // The loading dialog is hidden on both outcomes. A non-empty path is
                            // recorded through VTBStringUtils.insert under the type_fadein tag.
                            hideLoadingDialog();
                            if (!StringUtils.isEmpty(s)) {
                                ToastUtils.showShort(String.format(getString(R.string.vba_alert_title_success), getString(R.string.vba_toast_10)));
                                VtbLogUtil.e("------------------", s);
                                VTBStringUtils.insert(mContext, s, "type_fadein");
                            } else {
                                ToastUtils.showShort(getString(R.string.vba_toast_warn_error_save_02));
                            }
                        }
                );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_fade_in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView created the player.
        if (playerPresenter != null) playerPresenter.unsubscribe();
    }
}
