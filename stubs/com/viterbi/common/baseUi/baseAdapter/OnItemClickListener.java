// Stand-in for the viterbi framework's click callback of adapters, popups and dialogs: reports the
// view, a position (or mode) and the item (or result).
package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface OnItemClickListener {
    void baseOnClick(View view, int position, Object item);
}
