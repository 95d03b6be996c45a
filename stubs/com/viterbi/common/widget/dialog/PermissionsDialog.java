// Stand-in for the viterbi framework's PermissionsDialog: the first-launch privacy consent, with
// links to the user agreement and the privacy policy and the buttons agree / disagree.
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.wyny.muisesvtb.R;

public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onAgreementClick();

        void onPrivacyClick();

        void onDisagreeClick();

        void onAgreeClick();
    }

    public PermissionsDialog(Activity activity, Callback callback) {
        super(activity);
        setContentView(R.layout.vtb_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.vtb_permissions_agreement).setOnClickListener(v -> callback.onAgreementClick());
        findViewById(R.id.vtb_permissions_privacy).setOnClickListener(v -> callback.onPrivacyClick());
        findViewById(R.id.vtb_permissions_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onDisagreeClick();
        });
        findViewById(R.id.vtb_permissions_agree).setOnClickListener(v -> {
            dismiss();
            callback.onAgreeClick();
        });
    }
}
