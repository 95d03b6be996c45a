// Stand-in for the viterbi framework's ConfirmDialog: a message with Cancel and OK; either button
// closes it and reports to the callback.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wyny.muisesvtb.R;

public class ConfirmDialog extends Dialog {

    private ConfirmDialog(Context context, String title, String message, DialogActions.ConfirmCallback callback) {
        super(context);
        setContentView(R.layout.vtb_dialog_confirm);
        TextView titleView = findViewById(R.id.vtb_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.vtb_dialog_message)).setText(message);
        findViewById(R.id.vtb_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            callback.cancel();
        });
        findViewById(R.id.vtb_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            callback.confirm();
        });
    }

    public static ConfirmDialog show(Context context, String title, String message, DialogActions.ConfirmCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, callback);
        dialog.show();
        return dialog;
    }
}
