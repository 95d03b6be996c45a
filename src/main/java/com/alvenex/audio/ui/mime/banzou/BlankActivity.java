/*
 * Builds a silent audio file of a chosen length. Three pickers give minutes, seconds and
 * milliseconds. A save tap first requests storage permission, then lets the user pick an output
 * format from the app's list and confirm a file name in a dialog. onSave then works out the total
 * duration, writes the file off the main thread, records it with type "type_blank" and closes the
 * screen.
 */
package com.alvenex.audio.ui.mime.banzou;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.ActivityBlankBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.SilenceAudioUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.view.PickerView;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BlankActivity extends WrapperBaseActivity<ActivityBlankBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // Minutes and seconds run from 00 to 59 and milliseconds from 000 to 999, zero-padded so
        // each picker shows a fixed width. onSave parses the selected text back to numbers, so
        // "07" becomes 7.
        List<String> strArray = new ArrayList<>();
        List<String> strArray2 = new ArrayList<>();
        List<String> strArray3 = new ArrayList<>();
        DecimalFormat format = new DecimalFormat("00");
        for (int i = 0; i < 60; i++) {
            strArray.add(format.format(i));
        }
        for (int i = 0; i < 60; i++) {
            strArray2.add(format.format(i));
        }
        DecimalFormat format1 = new DecimalFormat("000");
        for (int i = 0; i < 1000; i++) {
            strArray3.add(format1.format(i));
        }
        // The minute picker starts at index 1, so the default length is one minute with zero
        // seconds and zero milliseconds.
        binding.minutePv.setData(strArray,1);
        binding.minutePv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
            }
        });
        binding.secondPv.setData(strArray2, 0);
        binding.secondPv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
            }
        });
        binding.secondMill.setData(strArray3, 0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_back){//返回
            finish();
        }else if (id == R.id.tv_save || id == R.id.btn_save){//保存
            // If permission is denied nothing happens; only success opens the format list.
            PermissionDialog.requestPermissions(this, true, false, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionDialog.PermissionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        // The default name is a fixed prefix plus the current time as
                        // yyMMddHHmmss, so saves made in different seconds get different suggested
                        // names.
                        String s = "空白音频" + TimeUtils.getNowString(new SimpleDateFormat("yyMMddHHmmss"));
                        // The format is picked from the app's list, then the name is asked for.
                        new OptionPopupWindow(mContext).show(view, AudioTypes.getTypes(), null, (row, index, item) -> {
                            String format = ((SingleSelectedEntity) item).getKey();
                            NameDialog dialog = new NameDialog.RenameDialogBuilder(mContext).setFileName(s, format)
                                    .setClickListener((v, position, fileName) -> onSave(fileName.toString(), format)).create();
                            dialog.show();
                        });
                    }
                }
            },READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        }
    }


    private void onSave(String fileName, String format) {
        int minute = Integer.valueOf(binding.minutePv.getSe());//分
        int second = Integer.valueOf(binding.secondPv.getSe());//秒
        int mill = Integer.valueOf(binding.secondMill.getSe());//毫秒
        // Total length in milliseconds: 1 min, 30 s and 250 ms gives 60000 + 30000 + 250 = 90250.
        // The largest pick, 59:59.999, gives 3599999, well inside int range.
        int duration = minute * 60 * 1000 + second * 1000 + mill;
        // A length of zero on all three pickers is rejected before any file work starts.
        if (duration == 0){
            ToastUtil.show("时长不能为0");
            return;
        }
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // Output goes to the app's save folder with the chosen format as the
                    // extension. Any exception emits an empty string instead of an error, and the
                    // subscriber below treats that as failure.
                    String out = FileUtils.getSavePath(mContext) + File.separator + fileName + "." + format;
                    SilenceAudioUtils.makeSilenceWav(out, duration);
                    emitter.onNext(out);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The loading dialog is hidden on both outcomes. On success the path is
                        // recorded with type "type_blank" and the screen closes; on failure the
                        // screen stays open so the user can try again.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtil.show(String.format(getString(R.string.alert_title_success),"生成空白音频"));
                            LogUtil.e("------------------", s);
                            VTBStringUtils.insert(mContext,s,"type_blank");
                            finish();
                        }else {
                            ToastUtil.show(String.format(getString(R.string.toast_warn_error_04),"生成空白音频"));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_blank);
    }
}
