/*
 * Shows a full-screen dialog where the user types a new file name, and passes that name to a
 * caller-supplied listener once it passes validation. Callers give a Builder the listener, the
 * current name and the extension, then call create(), which inflates the layout, sizes the window,
 * makes the status bar transparent and wires the cancel and confirm buttons. The confirm handler
 * reads the Builder's fields when it is clicked, not when create() runs.
 */
package com.alvenex.audio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.utils.FileUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.ToastUtil;

import java.lang.reflect.Field;

/**
 * <p>描述：（自定义名字的弹窗）</p>
 */
public class FileNameInputDialog extends Dialog {
    public FileNameInputDialog(Context context) {
        super(context);
    }

    public FileNameInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FileNameInputDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private OnItemClickListener listener;
        View viewBg;
        private boolean isHideBg = false;
        private String name;
        private String type;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOkListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setShowBg(boolean b) {
            isHideBg = b;
            return this;
        }
        /**
         * The name is compared with the typed text to reject an unchanged name, and the type
         * becomes the extension used when checking for an existing file.
         */
        public Builder setName(String name, String type) {
            this.name = name;
            this.type = type;
            return this;
        }
        /**
         * Each call builds a new dialog from the current builder state and returns it unshown, so
         * the caller still has to call show().
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public FileNameInputDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);

            final FileNameInputDialog dialog = new FileNameInputDialog(context, R.style.ActionSheetDialogStyle);

            View layout = inflater.inflate(R.layout.dialog_filename_input, null);
            //添加布局
            dialog.setContentView(layout);
            // MATCH_PARENT width and height plus zero decor padding make the layout fill the whole
            // screen instead of the theme's default dialog size.
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(attributes);
            dialog.setCancelable(true);
            // On API 21 and later the window draws its own system bar background, with a
            // translucent status bar coloured fully transparent so the layout shows through it.
            if (Build.VERSION.SDK_INT >= 21) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(0);
                if (Build.VERSION.SDK_INT >= 24) {
                    // On API 24 and later the decor view's semi-transparent status-bar colour is
                    // set to zero by reflection; if the class or field cannot be found or set, the
                    // exception is caught and the dialog is still returned.
                    try {
                        Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                        Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), 0x00000000);

                    } catch (Exception e) {

                    }
                }
            }

            viewBg = layout.findViewById(R.id.view_bg);
            EditText tvEdit = layout.findViewById(R.id.et_filename);

            layout.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            layout.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String name = tvEdit.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(context, "请输入文件名", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any dot is refused because the type is appended as the extension, so "a.b"
                    // is rejected before any file check.
                    if (name.indexOf(".") != -1) {
                        ToastUtil.show("文件名中不能包含.等特殊字符");
                        return;
                    }

                    String extension = "." + type;

                    /*** 如果是原名,则直接返回即可 */
                    if (name.equals(Builder.this.name)) {
                        ToastUtil.show("名字重复,请更换名字");
                        return;
                    }
                    // For name "song" and type "mp3" this checks the save path plus "/song.mp3";
                    // if that file exists, the dialog stays open and shows a message.
                    if (FileUtils.isPathExist(FileUtils.getSavePath(context) +"/" + name + extension)) {
                        ToastUtil.show("文件名已存在,请重新输入");
                        return;
                    }
                    // The listener gets position 0 and the typed name, and the dialog is dismissed
                    // only here, so with no listener set the confirm button leaves it open.
                    if (listener != null) {
                        listener.baseOnClick(view, 0, name);
                        dialog.dismiss();
                    }
                }
            });

            return dialog;
        }


    }
}
