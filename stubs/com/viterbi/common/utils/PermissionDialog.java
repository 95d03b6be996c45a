// Stand-in for the viterbi framework's PermissionDialog: asks for runtime permissions. If all are
// granted it answers true at once; otherwise it explains why (message plus each permission's
// prompt) and, on OK, requests them from the host activity, whose result (forwarded by
// BaseActivity.onRequestPermissionsResult) gives the answer. Cancel answers false. The three
// boolean options of the calls are accepted and not used.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionDialog {
    private static final SparseArray<PermissionCallback> PENDING = new SparseArray<>();
    private static int nextRequestCode = 0x7100;

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    private PermissionDialog() {
    }

    public static void request(Fragment host, boolean option1, boolean option2, String title, String message,
                               boolean option3, Map<String, String> prompts, PermissionCallback callback,
                               String... permissions) {
        request(host.getActivity(), option1, option2, title, message, option3, prompts, callback, permissions);
    }

    public static void request(Activity host, boolean option1, boolean option2, String title, String message,
                               boolean option3, Map<String, String> prompts, PermissionCallback callback,
                               String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (host.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        StringBuilder text = new StringBuilder(message);
        for (String permission : missing) {
            String prompt = prompts == null ? null : prompts.get(permission);
            if (prompt != null && text.indexOf(prompt.trim()) < 0) {
                text.append("\n\n").append(prompt.trim());
            }
        }
        ConfirmDialog.show(host, title, text.toString(), new DialogActions.ConfirmCallback() {
            @Override
            public void confirm() {
                int requestCode = nextRequestCode++;
                PENDING.put(requestCode, callback);
                host.requestPermissions(missing.toArray(new String[0]), requestCode);
            }

            @Override
            public void cancel() {
                callback.onResult(false);
            }
        });
    }

    public static void requestPermissions(Activity host, boolean option1, boolean option2, String title, String message,
                                          boolean option3, Map<String, String> prompts, PermissionCallback callback,
                                          String... permissions) {
        request(host, option1, option2, title, message, option3, prompts, callback, permissions);
    }

    public static void show(Activity host, boolean option1, boolean option2, String title, String message,
                            boolean option3, Map<String, String> prompts, PermissionCallback callback,
                            String... permissions) {
        request(host, option1, option2, title, message, option3, prompts, callback, permissions);
    }

    /** Answers the request with this code: true only if every permission was granted. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        PENDING.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
