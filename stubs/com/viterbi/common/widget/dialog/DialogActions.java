// Stand-in for the viterbi framework's DialogActions: the callbacks of its dialogs.
package com.viterbi.common.widget.dialog;

public interface DialogActions {
    /** OK runs confirm(), which by default runs onConfirm(); Cancel runs cancel(). */
    interface ConfirmCallback {
        default void confirm() {
            onConfirm();
        }

        default void onConfirm() {
        }

        default void cancel() {
        }
    }
}
