// Stand-in for the viterbi framework's PopupWindowBase: base of popup managers; a subclass builds
// view and popWindow, then packagePopWindow() makes the window close on outside touches.
package com.viterbi.common.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowBase {
    protected Activity mContext;
    protected View view;
    protected PopupWindow popWindow;

    /** A value picked in a popup. */
    public interface OnClickListener {
        void onClick(Object value);
    }

    protected void packagePopWindow() {
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(true);
    }
}
