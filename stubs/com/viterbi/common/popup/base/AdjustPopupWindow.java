// Stand-in for the viterbi framework's AdjustPopupWindow: base of popup managers; a subclass builds
// contentView and popupWindow, then setupPopup() makes the window close on outside touches.
package com.viterbi.common.popup.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class AdjustPopupWindow {
    protected Activity context;
    protected View contentView;
    protected PopupWindow popupWindow;

    /** A value picked in a popup; implementations override either name. */
    public interface ValueChangeListener {
        default void onValueChange(Object value) {
            onValueChanged(value);
        }

        default void onValueChanged(Object value) {
        }
    }

    protected void setupPopup() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }
}
