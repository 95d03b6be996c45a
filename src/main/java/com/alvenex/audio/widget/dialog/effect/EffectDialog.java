/*
 * Builds a full-width dialog anchored to the bottom of the screen for picking sound effects, and
 * turns the user's choices into calls on an EffectListener. create() inflates the layout and wires
 * every control through setupViews(). Only after that may setMode() fill the label grid, because
 * it uses the binding and adapter that create() makes. The mode picks one of four label lists (2,
 * 3, 4 or 6) or none, and mode 2 also shows five seek bars for equalizer bands. In those four
 * modes an item click reports at once, and in mode 2 the confirm button reports the bar values
 * again; the builder remembers each mode's last choice so it can restore the highlight.
 */
package com.alvenex.audio.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.alvenex.audio.databinding.PopSettingEffectsBinding;
import com.alvenex.audio.ui.adapter.ClassesAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Dialog whose only addition is the themed constructor; all setup lives in the nested
 * builder.
 */
public class EffectDialog extends Dialog {

    public EffectDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builds and owns one EffectDialog, and acts as the range listener for all five seek bars
     * itself.
     */
    public static class EffectDialogBuilder implements OnRangeChangedListener {

        private Context context;
        private EffectDialog dialog;
        /**
         * Null until create() runs; setupViews() and setMode() both dereference it.
         */
        PopSettingEffectsBinding binding;
        private ClassesAdapter adapter;

        /**
         * Chooses which label list and listener callback apply: 2 is equalizer, 3 style, 4 sound
         * field, 6 environment, and any other value shows no list.
         */
        private int mode;
        private EffectListener listener;
        /**
         * Holds the position of the chosen label in the mode 2 list (0 to 4), or -1 after the user
         * drags a bar by hand.
         */
        private int eqPreset = 0; //均衡预设值

        /**
         * Remembered list positions for modes 3, 4 and 6, so a later setMode() call highlights the
         * earlier choice; all start at 0, the first label.
         */
        private int styleIndex = 0;
        private int soundFieldIndex = 0;
        private int presetIndex = 0;
        private int environmentIndex = 0;

        /**
         * Reused for every report, so the listener gets the same list instance each time, and that
         * list is cleared and refilled on the next report.
         */
        private List<String> eqValues = new ArrayList<>();

        public EffectDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Called once from create(), after the binding exists; it creates the adapter that
         * setMode() later fills.
         */
        private void setupViews() {

            // Format "0" makes the bar indicators show whole numbers.
            binding.seekbar1.setIndicatorTextDecimalFormat("0");
            binding.seekbar2.setIndicatorTextDecimalFormat("0");
            binding.seekbar3.setIndicatorTextDecimalFormat("0");
            binding.seekbar4.setIndicatorTextDecimalFormat("0");
            binding.seekbar5.setIndicatorTextDecimalFormat("0");
            // Bars start at 0, which is reported as "10" after the +10 offset used below.
            binding.seekbar1.setProgress(0);
            binding.seekbar2.setProgress(0);
            binding.seekbar3.setProgress(0);
            binding.seekbar4.setProgress(0);
            binding.seekbar5.setProgress(0);

            // Of the listener methods, only onStopTrackingTouch does anything, so each finished
            // drag drops the preset highlight.
            binding.seekbar1.setOnRangeChangedListener(this);
            binding.seekbar2.setOnRangeChangedListener(this);
            binding.seekbar3.setOnRangeChangedListener(this);
            binding.seekbar4.setOnRangeChangedListener(this);
            binding.seekbar5.setOnRangeChangedListener(this);

            // The adapter starts with no data; setMode() supplies the labels.
            adapter = new ClassesAdapter(context, null, R.layout.item_classes);
            binding.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting; in modes other than 2 confirm only closes the
                    // dialog, since those choices were already sent on item click.
                    dialog.dismiss();
                    if(mode == 2) {
                        eqValues.clear();
                        // Each band is sent as progress + 10 in text form, e.g. progress -5
                        // becomes "5" and 4 becomes "14".
                        eqValues.add(String.valueOf(binding.seekbar1.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar2.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar3.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar4.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar5.getLeftSeekBar().getProgress() + 10));
                        listener.eqChange(eqValues);
                    }
                }
            });

            adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
                @Override
                public void onItemClick(View view, int i, String s) {
                        // Highlights the tapped cell before any branch, so even an unmatched label
                        // stays selected.
                        adapter.setPosition(i);
                    if(mode == 2) {
                        //流行2,-1,-5,1,4，古典3,1,0,-5,-6，爵士0,3,5,3,4，摇滚4,2,1,3,4
                        if(s.equals("流行")) {
                            // Preset values are set on the bars first and then read back from the
                            // bars below, so the reported list always matches what is shown.
                            binding.seekbar1.setProgress(2);
                            binding.seekbar2.setProgress(-1);
                            binding.seekbar3.setProgress(-5);
                            binding.seekbar4.setProgress(1);
                            binding.seekbar5.setProgress(4);
                            // eqPreset mirrors the label's position in the mode 2 list (流行 is
                            // position 1), which setMode() uses to restore the highlight.
                            eqPreset = 1;
                        } else if(s.equals("古典")) {
                            binding.seekbar1.setProgress(3);
                            binding.seekbar2.setProgress(1);
                            binding.seekbar3.setProgress(0);
                            binding.seekbar4.setProgress(-5);
                            binding.seekbar5.setProgress(-6);
                            eqPreset = 2;
                        } else if(s.equals("爵士")) {
                            binding.seekbar1.setProgress(0);
                            binding.seekbar2.setProgress(3);
                            binding.seekbar3.setProgress(5);
                            binding.seekbar4.setProgress(3);
                            binding.seekbar5.setProgress(4);
                            eqPreset = 3;
                        } else if(s.equals("摇滚")) {
                            binding.seekbar1.setProgress(4);
                            binding.seekbar2.setProgress(2);
                            binding.seekbar3.setProgress(1);
                            binding.seekbar4.setProgress(3);
                            binding.seekbar5.setProgress(4);
                            eqPreset = 4;
                        } else {
                            // The first label, 无, or any unmatched label flattens every bar and
                            // sends an empty list instead of five values; the early return skips
                            // the rebuild below.
                            binding.seekbar1.setProgress(0);
                            binding.seekbar2.setProgress(0);
                            binding.seekbar3.setProgress(0);
                            binding.seekbar4.setProgress(0);
                            binding.seekbar5.setProgress(0);
                            listener.eqChange(new ArrayList<String>());
                            eqPreset = 0;
                            return;
                        }
                        // Example with 古典: bars 3, 1, 0, -5, -6 are reported as "13", "11", "10",
                        // "5", "4".
                        eqValues.clear();
                        eqValues.add(String.valueOf(binding.seekbar1.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar2.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar3.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar4.getLeftSeekBar().getProgress() + 10));
                        eqValues.add(String.valueOf(binding.seekbar5.getLeftSeekBar().getProgress() + 10));
                        listener.eqChange(eqValues);
                    } else if(mode == 3) {
                        if(s.equals("无")) {
                            // The code passed to styleChange is one more than the label's
                            // position, e.g. 惊悚 at position 2 sends 3.
                            listener.styleChange(1);
                            styleIndex = 0;
                        } else if(s.equals("空灵")) {
                            listener.styleChange(2);
                            styleIndex = 1;
                        } else if(s.equals("惊悚")) {
                            listener.styleChange(3);
                            styleIndex = 2;
                        } else if(s.equals("搞笑")) {
                            listener.styleChange(4);
                            styleIndex = 3;
                        } else {
                            listener.styleChange(1);
                            styleIndex = 4;
                        }
                    } else if(mode == 4) {
                        if(s.equals("无")) {
                            // Same pattern for sound field: position p sends p + 1, e.g. 宏大 at
                            // position 4 sends 5; an unmatched label falls back to 1 and position
                            // 0.
                            listener.soundFieldChange(1);
                            soundFieldIndex = 0;
                        } else if(s.equals("宽广")) {
                            listener.soundFieldChange(2);
                            soundFieldIndex = 1;
                        } else if(s.equals("前置")) {
                            listener.soundFieldChange(3);
                            soundFieldIndex = 2;
                        } else if(s.equals("聆听")) {
                            listener.soundFieldChange(4);
                            soundFieldIndex = 3;
                        } else if(s.equals("宏大")) {
                            listener.soundFieldChange(5);
                            soundFieldIndex = 4;
                        } else {
                            listener.soundFieldChange(1);
                            soundFieldIndex = 0;
                        }
                    }
                    else if(mode == 6) {
                        if(s.equals("无")) {
                            // Environment choices are sent as numeric strings rather than ints; 无
                            // sends "0".
                            listener.environmentChange("0");
                            environmentIndex = 0;
                        } else if(s.equals("广播")) {
                            listener.environmentChange("8000");
                            environmentIndex = 1;
                        } else if(s.equals("电话")) {
                            listener.environmentChange("22050");
                            environmentIndex = 2;
                        } else if(s.equals("留声机")) {
                            listener.environmentChange("24000");
                            environmentIndex = 3;
                        }else if(s.equals("CD")) {
                            listener.environmentChange("44100");
                            environmentIndex = 4;
                        } else {
                            listener.environmentChange("0");
                            environmentIndex = -1;
                        }
                    }
                }
            });

            // Cancel only closes the dialog; effects already sent by item clicks are not undone
            // here.
            binding.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            binding.ryType.setAdapter(adapter);
            // Five columns, so each label list of up to five entries fits on one row.
            binding.ryType.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
            binding.ryType.addItemDecoration(new ItemDecorationPading(20));

        }

        public EffectDialog create() {

            // The builder keeps this instance, so the click handlers dismiss the most recently
            // created dialog.
            dialog = new EffectDialog(context, R.style.ActionSheetDialogStyle);
            binding = PopSettingEffectsBinding.inflate( LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.dialog_anim);
            // Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge to
            // edge, and BOTTOM gravity anchors it at the bottom.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCancelable(true);

            // Runs after the binding is inflated and attached, since it wires views taken from it.
            setupViews();

            return dialog;
        }

        /**
         * True once any remembered choice differs from its first label; a manual bar drag sets
         * eqPreset to -1, so it also counts as a change.
         */
        public boolean isChanged() {
            return eqPreset != 0 || styleIndex != 0 || soundFieldIndex != 0 || presetIndex != 0 || environmentIndex != 0;
        }

        /**
         * Must be set before the user taps an item, or confirms in mode 2, because those paths
         * call the listener without a null check.
         */
        public EffectDialogBuilder setListener(EffectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Needs create() first, because it uses both binding and adapter.
         */
        public void setMode(int mode) {
            this.mode = mode;
            List<String> data = new ArrayList<>();
            data.clear();
            // Visibility is reset on every call, so switching away from mode 2 hides the bars
            // again.
            binding.ryType.setVisibility(View.VISIBLE);
            binding.llEq.setVisibility(View.INVISIBLE);
            if(mode == 2) {
                binding.title.setText("均衡");
                //无 流行 古典 爵士 摇滚
                data.add("无");
                data.add("流行");
                data.add("古典");
                data.add("爵士");
                data.add("摇滚");
                // An eqPreset of -1, left by a manual drag, gives no highlighted cell when the
                // mode is reopened.
                adapter.setPosition(eqPreset);
                binding.llEq.setVisibility(View.VISIBLE);
            } else if(mode == 3) {
                binding.title.setText("风格");
                //无 空灵 惊悚 搞笑
                data.add("无");
                data.add("空灵");
                data.add("惊悚");
                data.add("搞笑");
                adapter.setPosition(styleIndex);
            } else if(mode == 4) {
                binding.title.setText("声场");
                data.add("无");
                data.add("宽广");
                data.add("前置");
                data.add("聆听");
                data.add("宏大");
                adapter.setPosition(soundFieldIndex);
            }
            else if(mode == 6) {
                binding.title.setText("环境音");
                data.add("无");
                data.add("广播");
                data.add("电话");
                data.add("留声机");
                data.add("CD");
                adapter.setPosition(environmentIndex);
            } else {
                // Any other mode hides the grid, and the empty list handed over below leaves the
                // adapter with no labels.
                binding.title.setText("渲染");
                binding.ryType.setVisibility(View.GONE);
            }
            adapter.addAllAndClear(data);
        }

        /**
         * Live value changes are ignored; bar values are read only when a report is sent.
         */
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            // A finished drag means the bars no longer match a preset, so the preset becomes -1
            // and the grid highlight is cleared.
            eqPreset = -1;
            adapter.setPosition(-1);
        }
    }
}
