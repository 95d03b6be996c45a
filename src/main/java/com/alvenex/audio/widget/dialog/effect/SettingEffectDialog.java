/*
 * Builds a bottom-anchored dialog that lets the user pick an audio effect in one of several modes
 * and reports the pick through an EffectChangeOnclick listener. The Builder's create() inflates
 * the layout, sizes the window and wires the seek bars, grid adapter and buttons. showDialog(type)
 * then fills the grid with the labels for that mode and restores the index last chosen in it. Grid
 * taps and the OK button both read the shared mode and per-mode index fields and turn the choice
 * into a listener call. create() must run before showDialog, since binding and adapter are only
 * set there.
 */
package com.alvenex.audio.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.PopSettingEffectsBinding;
import com.alvenex.audio.ui.adapter.ClassesAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SettingEffectDialog extends Dialog {


    public SettingEffectDialog(Context context) {
        super(context);
    }

    public SettingEffectDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Mode codes for showDialog: 2, 3 and 4 select the equalizer, style and sound-field lists. A
     * code with no branch of its own, such as 1 or 5, shows only a title and hides the grid.
     */
    public static final int STYLE_ONE = 0X01;

    public static final int STYLE_TWO = 0X02;

    public static final int STYLE_THREE = 0X03;

    public static final int STYLE_FOUR = 0X04;

    public static final int STYLE_FIVE = 0X05;


    /**
     * Registers itself on all five bars, so a drag on any bar reaches the same onStopTrackingTouch
     * handler.
     */
    public static class Builder implements OnRangeChangedListener {
        private Context context;
        private SettingEffectDialog dialog;
        private ClassesAdapter adapter;
        private EffectChangeOnclick listener;
        PopSettingEffectsBinding binding;
        /**
         * Mode from the latest showDialog call; it decides how item clicks and the OK button are
         * read.
         */
        private int type;
        /**
         * Last chosen grid index per mode, kept across showDialog calls so reopening a mode
         * highlights the earlier choice.
         */
        private int position1 = 0;
        private int position2 = 0;
        private int position3 = 0;
        private int position4 = 0;
        private int position5 = 0;

        /**
         * Reused for every equalizer report: it is cleared and refilled with five strings, one per
         * bar.
         */
        private List<String> eqList = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * True once any mode holds a non-zero index. For example, dragging a bar sets position1 to
         * -1, so this returns true even though no preset was tapped.
         */
        public boolean isMade() {
            if (position1 == 0 && position2 == 0 &&
                    position3 == 0 && position4 == 0 && position5 == 0) {
                return false;
            }
            return true;
        }

        public Builder setOkListener(EffectChangeOnclick listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Creates a new dialog and binding on each call, so a later showDialog works on the most
         * recently created views.
         */
        public SettingEffectDialog create() {
            dialog = new SettingEffectDialog(context, R.style.ActionSheetDialogStyle);
            binding = PopSettingEffectsBinding.inflate(LayoutInflater.from(context));

            dialog.setContentView(binding.getRoot());

            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_anim);

            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height, together with bottom gravity, make the dialog a sheet
            // along the bottom edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            window.setGravity(Gravity.BOTTOM);

            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCancelable(true);


            // Runs only after the binding is inflated, because init reads binding fields.
            init();

            return dialog;
        }

        /**
         * 初始化
         */
        private void init() {
            binding.seekbar1.setIndicatorTextDecimalFormat("0");
            binding.seekbar2.setIndicatorTextDecimalFormat("0");
            binding.seekbar3.setIndicatorTextDecimalFormat("0");
            binding.seekbar4.setIndicatorTextDecimalFormat("0");
            binding.seekbar5.setIndicatorTextDecimalFormat("0");

            // Bars start at 0 before listeners are attached. With the +10 offset used on read-out,
            // an untouched bar reports "10".
            binding.seekbar1.setProgress(0);
            binding.seekbar2.setProgress(0);
            binding.seekbar3.setProgress(0);
            binding.seekbar4.setProgress(0);
            binding.seekbar5.setProgress(0);

            binding.seekbar1.setOnRangeChangedListener(this);
            binding.seekbar2.setOnRangeChangedListener(this);
            binding.seekbar3.setOnRangeChangedListener(this);
            binding.seekbar4.setOnRangeChangedListener(this);
            binding.seekbar5.setOnRangeChangedListener(this);


            // Starts with no items; showDialog supplies the labels for each mode.
            adapter = new ClassesAdapter(context, null, R.layout.item_classes);
            // OK always dismisses. Only the equalizer mode sends values; in other modes the choice
            // was already reported when the item was tapped.
            binding.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (type == STYLE_TWO) {
                        eqList.clear();
                        // Each bar's left-thumb progress is shifted by 10 and sent as a string; a
                        // bar at -5 gives "5" and a bar at 4 gives "14".
                        eqList.add(String.valueOf(binding.seekbar1.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar2.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar3.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar4.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar5.getLeftSeekBar().getProgress() + 10));
                        listener.eqChange(eqList);
                    }

                }
            });

            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
                @Override
                public void onItemClick(View view, int position, String o) {
                    // Moves the highlight before any branching, so every tap updates it whatever
                    // the mode.
                    adapter.setPosition(position);
                    if (type == STYLE_TWO) {
                        // Each named preset moves the five bars to fixed levels and stores its
                        // index. The bars are then read back to build the report. For example, the
                        // preset stored as index 4 sets the bars to 4, 2, 1, 3, 4 and sends "14",
                        // "12", "11", "13", "14".
                        if (o.equals("流行")) {
                            binding.seekbar1.setProgress(2);
                            binding.seekbar2.setProgress(-1);
                            binding.seekbar3.setProgress(-5);
                            binding.seekbar4.setProgress(1);
                            binding.seekbar5.setProgress(4);
                            position1 = 1;
                        } else if (o.equals("古典")) {
                            binding.seekbar1.setProgress(3);
                            binding.seekbar2.setProgress(1);
                            binding.seekbar3.setProgress(0);
                            binding.seekbar4.setProgress(-5);
                            binding.seekbar5.setProgress(-6);
                            position1 = 2;
                        } else if (o.equals("爵士")) {
                            binding.seekbar1.setProgress(0);
                            binding.seekbar2.setProgress(3);
                            binding.seekbar3.setProgress(5);
                            binding.seekbar4.setProgress(3);
                            binding.seekbar5.setProgress(4);
                            position1 = 3;
                        } else if (o.equals("摇滚")) {
                            binding.seekbar1.setProgress(4);
                            binding.seekbar2.setProgress(2);
                            binding.seekbar3.setProgress(1);
                            binding.seekbar4.setProgress(3);
                            binding.seekbar5.setProgress(4);
                            position1 = 4;
                        } else {
                            binding.seekbar1.setProgress(0);
                            binding.seekbar2.setProgress(0);
                            binding.seekbar3.setProgress(0);
                            binding.seekbar4.setProgress(0);
                            binding.seekbar5.setProgress(0);
                            listener.eqChange(new ArrayList<>());
                            position1 = 0;
                            return;
                        }
                        eqList.clear();
                        eqList.add(String.valueOf(binding.seekbar1.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar2.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar3.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar4.getLeftSeekBar().getProgress() + 10));
                        eqList.add(String.valueOf(binding.seekbar5.getLeftSeekBar().getProgress() + 10));
                        listener.eqChange(eqList);
                    } else if (type == STYLE_THREE) {
                        // Style labels map to codes 1–4 for the listener, while position2 keeps
                        // the 0-based grid index used to restore the highlight.
                        if (o.equals("无")) {
                            listener.styleChange(1);
                            position2 = 0;
                        } else if (o.equals("空灵")) {
                            listener.styleChange(2);
                            position2 = 1;
                        } else if (o.equals("惊悚")) {
                            listener.styleChange(3);
                            position2 = 2;
                        } else if (o.equals("搞笑")) {
                            listener.styleChange(4);
                            position2 = 3;
                        } else {
                            listener.styleChange(1);
                            position2 = 4;
                        }
                    } else if (type == STYLE_FOUR) {
                        // Sound-field labels map to codes 1–5, and position3 holds the matching
                        // 0-based index. An unmatched label falls back to code 1 and index 0.
                        if (o.equals("无")) {
                            listener.soundFieldChange(1);
                            position3 = 0;
                        } else if (o.equals("宽广")) {
                            listener.soundFieldChange(2);
                            position3 = 1;
                        } else if (o.equals("前置")) {
                            listener.soundFieldChange(3);
                            position3 = 2;
                        } else if (o.equals("聆听")) {
                            listener.soundFieldChange(4);
                            position3 = 3;
                        } else if (o.equals("宏大")) {
                            listener.soundFieldChange(5);
                            position3 = 4;
                        } else {
                            listener.soundFieldChange(1);
                            position3 = 0;
                        }
                    }

                    // environment sound
                    if (type == 6) {
                        // Each environment label sends a fixed numeric value as a string, with "0"
                        // for the first item. An unmatched label also sends "0" but stores -1.
                        if (o.equals("无")) {
                            listener.environmentChange("0");
                            position5 = 0;
                        } else if (o.equals("广播")) {
                            listener.environmentChange("8000");
                            position5 = 1;
                        } else if (o.equals("电话")) {
                            listener.environmentChange("22050");
                            position5 = 2;
                        } else if (o.equals("留声机")) {
                            listener.environmentChange("24000");
                            position5 = 3;
                        } else if (o.equals("CD")) {
                            listener.environmentChange("44100");
                            position5 = 4;
                        } else {
                            listener.environmentChange("0");
                            position5 = -1;
                        }
                    }


                }
            });

            binding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            binding.ryType.setAdapter(adapter);
            // Five columns hold every label list built in showDialog on a single row.
            binding.ryType.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
            binding.ryType.addItemDecoration(new ItemDecorationPading(20));
        }

        /**
         * Fills the already created dialog for one mode. It resets visibility first because the
         * same views are reused across modes.
         */
        public void showDialog(int type) {
            this.type = type;
            List<String> list = new ArrayList<>();
            list.clear();

            binding.ryType.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the bar area's space, so the sheet height stays the
            // same whether or not the bars are shown.
            binding.llEq.setVisibility(View.INVISIBLE);


            if (type == STYLE_TWO) {
                binding.title.setText("均衡");
                list.add("无");
                list.add("流行");
                list.add("古典");
                list.add("爵士");
                list.add("摇滚");
                // Restores the index stored for this mode, so reopening the equalizer highlights
                // the last preset, or the -1 set after a manual drag.
                adapter.setPosition(position1);
                binding.llEq.setVisibility(View.VISIBLE);
            } else if (type == STYLE_THREE) {
                binding.title.setText("风格");
                list.add("无");
                list.add("空灵");
                list.add("惊悚");
                list.add("搞笑");
                adapter.setPosition(position2);
            } else if (type == STYLE_FOUR) {
                binding.title.setText("声场");
                list.add("无");
                list.add("宽广");
                list.add("前置");
                list.add("聆听");
                list.add("宏大");
                adapter.setPosition(position3);
            } else if (type == 6) {
                binding.title.setText("环境音");
                list.add("无");
                list.add("广播");
                list.add("电话");
                list.add("留声机");
                list.add("CD");
                adapter.setPosition(position5);
            } else {
                binding.title.setText("渲染");
                binding.ryType.setVisibility(View.GONE);
            }
            // Replaces the adapter's items with this mode's labels. For modes with no list, the
            // empty list clears the labels left from the previous mode.
            adapter.addAllAndClear(list);
        }


        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            position1 = -1;
            adapter.setPosition(position1);
        }
    }


}
