// Modal progress dialog of the viterbi framework stand-in, shown by showLoadingDialog().
package com.viterbi.common.base;

import android.app.Dialog;
import android.content.Context;

import com.wyny.muisesvtb.R;

class LoadingDialog extends Dialog {
    LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.vtb_dialog_loading);
        setCancelable(false);
    }

    void showOnce() {
        if (!isShowing()) {
            show();
        }
    }

    static void hide(LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
