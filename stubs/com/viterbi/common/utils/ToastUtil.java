// Stand-in for the viterbi framework's ToastUtil: a short toast in the application's context, shown
// on the main thread whatever thread calls.
package com.viterbi.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

public class ToastUtil {
    private ToastUtil() {
    }

    public static void show(String text) {
        Runnable toast = () -> Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void showRes(int resId) {
        show(VTBApplication.getInstance().getString(resId));
    }
}
