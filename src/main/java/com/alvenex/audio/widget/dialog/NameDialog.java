/*
 * Builds a full-screen dialog that asks for a new file name and checks it before handing it to a
 * click listener. The builder takes the current name and extension through setFileName before
 * create(), and the confirm handler uses both. It rejects empty input, any '.', an unchanged name,
 * and a name whose file already exists in the save folder. Only a name that passes every check
 * reaches the listener.
 */
package com.alvenex.audio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alvenex.audio.utils.FileUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

import java.lang.reflect.Field;

/**
 * A plain Dialog subclass whose layout and behaviour are all set by RenameDialogBuilder.
 */
public class NameDialog extends Dialog {
    /**
     * 重命名弹窗
     */
    public static class RenameDialogBuilder {
        private Context context;
        private OnItemClickListener clickListener;
        private String originalName;
        private String extension;
        private boolean pending = false;
        View backgroundView;

        public RenameDialogBuilder(Context context) {
            this.context = context;
        }


        /**
         * Takes the name without its extension, used to detect an unchanged input, and the
         * extension without its dot, which the confirm handler prefixes with '.'.
         */
        public RenameDialogBuilder setFileName(String origin, String extension) {
            this.originalName = origin;
            this.extension = extension;
            return this;
        }

        public RenameDialogBuilder setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * The window setup matches the cropping dialog: full-screen, cancelable, with a
         * transparent status bar.
         */
        public NameDialog create() {
            // 加载布局文件
            LayoutInflater inflater = LayoutInflater.from(context);
            final NameDialog dialog = new NameDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.dialog_filename_input, null);
            dialog.setContentView(layout);

            // 获取Dialog窗口参数
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏宽度
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏高度
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);

            // 设置Dialog可以被取消
            dialog.setCancelable(true);

            // 设置沉浸式状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT); // 设置状态栏透明
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    try {
                        // Reflection clears the scrim DecorView draws behind a translucent status
                        // bar; failures are ignored.
                        Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }
            }

            backgroundView = layout.findViewById(R.id.view_bg);

            EditText editText = layout.findViewById(R.id.et_filename);
            // 取消按钮的点击事件
            layout.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // 确认按钮的点击事件
            layout.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 在这里执行确认按钮的点击事件
                    String input = editText.getText().toString();
                    if (TextUtils.isEmpty(input)) {
                        Toast.makeText(context, "请输入文件名", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any dot is rejected, so the user cannot add or change the extension.
                    if (input.indexOf(".") != -1) {
                        ToastUtil.show("文件名中不能包含.等特殊字符");
                        return;
                    }
                    String newExtension = "." + extension;
                    // Compared exactly, so a change of letter case alone passes this check.
                    if (input.equals(originalName)) {

                        ToastUtil.show("名字重复,请更换名字");
                        return;
                    }
                    // Example: input song with extension mp3 checks <save path>/song.mp3.
                    String nameJoin = FileUtils.getSavePath(context) + "/" + input + newExtension;
                    boolean pathExist = FileUtils.isPathExist(nameJoin);
                    if (pathExist) {
                        ToastUtil.show("文件名已存在,请重新输入");
                        return;
                    } else {
                        // The listener receives position 0 and the bare name without its
                        // extension. The dialog dismisses only when a listener is set; otherwise
                        // it stays open.
                        if (clickListener != null) {
                            clickListener.baseOnClick(v, 0, input);
                            dialog.dismiss();
                        }
                    }
                }
            });
            return dialog;
        }
    }


    public NameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
