// Stand-in for the viterbi framework's OptionPopupWindow: a list of choices dropped down under an
// anchor, as wide as the anchor or its widest row, the current one highlighted; a pick closes it
// and is reported as baseOnClick(row, position, item).
package com.viterbi.common.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.wyny.muisesvtb.R;

import java.util.List;

public class OptionPopupWindow {
    private final Context context;

    public OptionPopupWindow(Context context) {
        this.context = context;
    }

    public void show(View anchor, List<? extends SingleSelectedEntity> items, SingleSelectedEntity selected,
                     OnItemClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.vtb_popup_option, null, false);
        LinearLayout list = content.findViewById(R.id.vtb_option_list);
        int width = anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow window = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        for (int i = 0; i < items.size(); i++) {
            SingleSelectedEntity item = items.get(i);
            TextView row = (TextView) inflater.inflate(R.layout.vtb_item_option, list, false);
            row.setText(item.getName());
            boolean current = selected != null && item.getKey().equals(selected.getKey());
            row.setTextColor(context.getColor(current ? R.color.vtb_accent : R.color.vtb_text));
            int position = i;
            row.setOnClickListener(v -> {
                window.dismiss();
                listener.baseOnClick(v, position, item);
            });
            list.addView(row);
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.setWidth(Math.max(width, content.getMeasuredWidth()));
        window.showAsDropDown(anchor);
    }

    public void showPopup(View anchor, List<? extends SingleSelectedEntity> items, SingleSelectedEntity selected,
                          OnItemClickListener listener) {
        show(anchor, items, selected, listener);
    }

    public void showOptions(View anchor, List<? extends SingleSelectedEntity> items, SingleSelectedEntity selected,
                            OnItemClickListener listener) {
        show(anchor, items, selected, listener);
    }
}
