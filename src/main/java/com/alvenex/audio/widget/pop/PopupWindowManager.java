/*
 * Builds and shows modal popup dialogs for an audio app: a three-way save choice, a percentage
 * slider, a voice grid, a two-tab audio picker, a volume/tone/fade editor, a recording warning and
 * a recording-parameter form. Each show method inflates its layout into the inherited view field,
 * replaces the inherited popWindow, calls packagePopWindow, then shows it at screen center or
 * bottom and wires its controls. Choices go back to the caller through a listener on Save, and
 * then the window is dismissed. Click handlers read the popWindow field when clicked, so they act
 * on whichever popup this instance showed last.
 */
package com.alvenex.audio.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wyny.muisesvtb.R;
import com.alvenex.audio.common.VtbConstants;
import com.alvenex.audio.entitys.AnchorEntity;
import com.alvenex.audio.entitys.AudioEditVolumeEntity;
import com.alvenex.audio.ui.adapter.AnchorAdapter;
import com.alvenex.audio.ui.adapter.AudioSeAdapter;
import com.alvenex.audio.ui.adapter.RecorderParameterAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.widget.pop.PopupWindowBase;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance can show any of these popups in turn; the fields mContext, view and popWindow come
 * from PopupWindowBase and are overwritten by each show call.
 */
public class PopupWindowManager extends PopupWindowBase {
    /**
     * Tapped index in the first list of showSelectedAudio, or -1 for none; it lives on the
     * instance so the tab listeners can restore it when the user switches tabs.
     */
    private int se = -1;
    /**
     * Tapped index in the second list of showSelectedAudio, or -1 for none; at most one of se and
     * se02 is non-negative after a tap.
     */
    private int se02 = -1;

    public PopupWindowManager(Activity context) {
        mContext = context;
    }

    /**
     * 设置保存弹框
     */
    public void showSetAudio(View v, OnClickListener listener) {
        // Save popup: three radio buttons map to the codes "1", "2" and "3", which are sent to the
        // listener on Save.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_set_audio, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        // Shown centered with zero offsets; the window is created focusable, the last PopupWindow
        // constructor argument.
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        RadioButton rb_03 = view.findViewById(R.id.rb_03);
        TextView view1 = view.findViewById(R.id.tv_save);
        TextView view2 = view.findViewById(R.id.tv_cancle);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener Save does nothing and the popup stays open; only Cancel
                // closes it.
                if (listener != null) {
                    // Buttons are tested in order, so the first checked one wins; if none is
                    // checked, no code is sent but the popup still closes.
                    if (rb_01.isChecked()) {
                        listener.onClick("1");
                    } else if (rb_02.isChecked()) {
                        listener.onClick("2");
                    } else if (rb_03.isChecked()) {
                        listener.onClick("3");
                    }
                    popWindow.dismiss();
                }
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 音频调节弹框
     */
    public void showAdjustment(View v, OnClickListener listener) {
        // Slider popup anchored at the bottom; the seek bar's progress is turned into a fraction
        // on Save.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_adjustment, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        TextView view1 = view.findViewById(R.id.tv_save);
        TextView view2 = view.findViewById(R.id.tv_cancle);
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only updates the label; the value is read again from the seek bar when Save is
                // pressed.
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Both branches give a float: progress 0 gives 0.0f, and progress 75 gives 75
                    // / 100.0f = 0.75f.
                    listener.onClick(seekBar.getProgress() == 0 ? 0 : Float.valueOf(seekBar.getProgress()) / 100.0f);
                    popWindow.dismiss();
                }
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 设置主播
     */
    public void showAudioAnchor(View v, String key, OnClickListener listener) {
        // Voice picker: a grid of fixed entries where a single tap both reports and closes, with
        // no Save button.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_anchor, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        RecyclerView view1 = view.findViewById(R.id.recycler);

        List<AnchorEntity> list = new ArrayList<>();
        // The ids sent to the listener are "0", "1", "3" and "4", as written here; the tap handler
        // indexes this same list.
        list.add(new AnchorEntity("0", "成熟女声"));
        list.add(new AnchorEntity("1", "成熟男声"));
        list.add(new AnchorEntity("3", "磁性男声"));
        list.add(new AnchorEntity("4", "可爱女童"));

        // Three columns, so the four entries fill one row plus one cell of a second row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        view1.setLayoutManager(manager);
        view1.addItemDecoration(new ItemDecorationPading(10));
        AnchorAdapter adapter = new AnchorAdapter(mContext, list, R.layout.item_anchor);
        // The caller's key is handed to the adapter before it is attached.
        adapter.setKey(key);
        view1.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i, Object o) {
                if (listener != null) {
                    // Sends the AnchorEntity at the tapped position; unlike the Save buttons, the
                    // popup closes even when the listener is null.
                    listener.onClick(list.get(i));
                }
                popWindow.dismiss();
            }
        });
    }

    /**
     * Two-tab audio picker: rb_01 shows list and rb_02 shows list02 in one shared adapter, and
     * Save reports the tapped index of the active tab with tag "1" or "2".
     */
    public void showSelectedAudio(View v, List<String> list, List<String> list02, OnItemClickListener listener) {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_selected_audio, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        RecyclerView view1 = view.findViewById(R.id.recycler);
        TextView view2 = view.findViewById(R.id.tv_save);
        TextView view3 = view.findViewById(R.id.tv_cancle);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        view1.setLayoutManager(manager);
        view1.addItemDecoration(new ItemDecorationPading(10));
        // The adapter starts with list, whatever tab the layout checks first; list02 only appears
        // once rb_02 becomes checked.
        AudioSeAdapter adapter = new AudioSeAdapter(mContext, list, R.layout.item_audio_se);
        view1.setAdapter(adapter);
        // Resets both selections so an index from an earlier showing is not carried into this one.
        se = -1;
        se02 = -1;
        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the unchecked one also fires with isChecked
                // false and is ignored.
                if (isChecked) {
                    LogUtil.e("------------------", "刷新数据");
                    // Restores this tab's remembered index before swapping the data, so the
                    // highlight matches the list shown.
                    adapter.setSe(se);
                    adapter.addAllAndClear(list);
                }
            }
        });
        rb_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.setSe(se02);
                    adapter.addAllAndClear(list02);
                }
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i, Object o) {
                // A tap stores the index for the active tab and clears the other. For example,
                // tapping position 2 on tab 1 gives se = 2 and se02 = -1, and switching to tab 2
                // then sets the adapter's index to -1.
                if (rb_01.isChecked()) {
                    se = i;
                    se02 = -1;
                    adapter.setSe(se);
                } else if (rb_02.isChecked()) {
                    se02 = i;
                    se = -1;
                    adapter.setSe(se02);
                }
                // A full refresh lets the old highlight clear as the new one is drawn.
                adapter.notifyDataSetChanged();
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (rb_01.isChecked()) {
                        // The index may be -1 when nothing was tapped on this tab, and the
                        // listener must accept that.
                        listener.baseOnClick(v, se, "1");
                    } else if (rb_02.isChecked()) {
                        listener.baseOnClick(v, se02, "2");
                    }
                    // Closes only when a listener is set; a null listener leaves the popup open.
                    popWindow.dismiss();
                }
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 音频编辑音量
     */
    public void showAudioEditVolume(View v, AudioEditVolumeEntity en, OnItemClickListener listener) {
        // Shows volume, tone and fade settings from en and writes edits back into en itself on
        // Save. en may be null here; Save then writes nothing and the popup stays open.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_edit_volume, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);
        SeekBar seekBar_01 = view.findViewById(R.id.seekBar_01);
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        SeekBar seekBar_02 = view.findViewById(R.id.seekBar_02);
        TextView tv_progress_02 = view.findViewById(R.id.tv_progress_02);

        Switch switch01 = view.findViewById(R.id.switch01);
        RadioButton rb_end_01 = view.findViewById(R.id.rb_end_01);
        RadioButton rb_end_02 = view.findViewById(R.id.rb_end_02);
        RadioButton rb_end_03 = view.findViewById(R.id.rb_end_03);
        RadioButton rb_end_04 = view.findViewById(R.id.rb_end_04);
        RadioButton rb_end_05 = view.findViewById(R.id.rb_end_05);
        RadioButton rb_end_06 = view.findViewById(R.id.rb_end_06);

        Switch switch02 = view.findViewById(R.id.switch02);
        RadioButton rb_start_01 = view.findViewById(R.id.rb_start_01);
        RadioButton rb_start_02 = view.findViewById(R.id.rb_start_02);
        RadioButton rb_start_03 = view.findViewById(R.id.rb_start_03);
        RadioButton rb_start_04 = view.findViewById(R.id.rb_start_04);
        RadioButton rb_start_05 = view.findViewById(R.id.rb_start_05);
        RadioButton rb_start_06 = view.findViewById(R.id.rb_start_06);

        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        if (en != null) {
            // Loads the stored values into the controls; the tone label is a bare number, while
            // volume carries a percent sign.
            seekBar_01.setProgress(en.getVolumeProgress());
            tv_progress.setText(en.getVolumeProgress() + "%");
            seekBar_02.setProgress(en.getToneProgress());
            tv_progress_02.setText(en.getToneProgress() + "");
            // A positive fade-out turns the switch on, clears all six buttons, then checks the one
            // for 1 to 6; any other positive value leaves the switch on with no button checked.
            if (en.getFadeOut() > 0) {
                switch01.setChecked(true);
                rb_end_01.setChecked(false);
                rb_end_02.setChecked(false);
                rb_end_03.setChecked(false);
                rb_end_04.setChecked(false);
                rb_end_05.setChecked(false);
                rb_end_06.setChecked(false);
                switch (en.getFadeOut()) {
                    case 1:
                        rb_end_01.setChecked(true);
                        break;
                    case 2:
                        rb_end_02.setChecked(true);
                        break;
                    case 3:
                        rb_end_03.setChecked(true);
                        break;
                    case 4:
                        rb_end_04.setChecked(true);
                        break;
                    case 5:
                        rb_end_05.setChecked(true);
                        break;
                    case 6:
                        rb_end_06.setChecked(true);
                        break;
                }
            } else {
                switch01.setChecked(false);
            }
            // Fade-in follows the same rule as fade-out, using the start buttons and switch02.
            if (en.getFadeIn() > 0) {
                switch02.setChecked(true);
                rb_start_01.setChecked(false);
                rb_start_02.setChecked(false);
                rb_start_03.setChecked(false);
                rb_start_04.setChecked(false);
                rb_start_05.setChecked(false);
                rb_start_06.setChecked(false);
                switch (en.getFadeIn()) {
                    case 1:
                        rb_start_01.setChecked(true);
                        break;
                    case 2:
                        rb_start_02.setChecked(true);
                        break;
                    case 3:
                        rb_start_03.setChecked(true);
                        break;
                    case 4:
                        rb_start_04.setChecked(true);
                        break;
                    case 5:
                        rb_start_05.setChecked(true);
                        break;
                    case 6:
                        rb_start_06.setChecked(true);
                        break;
                }
            } else {
                switch02.setChecked(false);
            }

        }
        seekBar_01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar_02.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_02.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        TextView view1 = view.findViewById(R.id.tv_save);
        TextView view2 = view.findViewById(R.id.tv_cancle);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the choices straight into en, so the caller's object changes even when no
                // callback follows.
                if (listener != null && en != null) {
                    en.setVolumeProgress(seekBar_01.getProgress());
                    en.setToneProgress(seekBar_02.getProgress());
                    // With the switch on but no button checked, none of the branches runs and the
                    // earlier fadeOut stays as it was; switch off stores 0.
                    if (switch01.isChecked()) {
                        if (rb_end_01.isChecked()) {
                            en.setFadeOut(1);
                        } else if (rb_end_02.isChecked()) {
                            en.setFadeOut(2);
                        } else if (rb_end_03.isChecked()) {
                            en.setFadeOut(3);
                        } else if (rb_end_04.isChecked()) {
                            en.setFadeOut(4);
                        } else if (rb_end_05.isChecked()) {
                            en.setFadeOut(5);
                        } else if (rb_end_06.isChecked()) {
                            en.setFadeOut(6);
                        }
                    } else {
                        en.setFadeOut(0);
                    }
                    // Same rule for fade-in: switch on with no start button checked keeps the old
                    // value, switch off stores 0.
                    if (switch02.isChecked()) {
                        if (rb_start_01.isChecked()) {
                            en.setFadeIn(1);
                        } else if (rb_start_02.isChecked()) {
                            en.setFadeIn(2);
                        } else if (rb_start_03.isChecked()) {
                            en.setFadeIn(3);
                        } else if (rb_start_04.isChecked()) {
                            en.setFadeIn(4);
                        } else if (rb_start_05.isChecked()) {
                            en.setFadeIn(5);
                        } else if (rb_start_06.isChecked()) {
                            en.setFadeIn(6);
                        }
                    } else {
                        en.setFadeIn(0);
                    }
                    // The listener is called with position 0 only when rb_01 is checked; otherwise
                    // en is still updated and the popup closes without a callback.
                    if (rb_01.isChecked()) {
                        if (listener != null) {
                            listener.baseOnClick(v, 0, en);
                        }
                    }
                    popWindow.dismiss();
                }
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * 录音警告
     */
    public void showRecorderWarn() {
        // Warning popup with no close control wired in this method.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_warn, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.CENTER, 0, 0);
        ConstraintLayout con_layout = view.findViewById(R.id.con_layout);
        // The empty listener makes the layout clickable, so taps on it are consumed by the layout
        // and go no further.
        con_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * 录音设置参数
     */
    public void showRecorderSetParameter(String bitRate, String samplingRate, boolean binaural, boolean noiseReduction, RecorderSetParameterListener listener) {
        // Recording-parameter form: two single-select grids for bit rate and sampling rate, a
        // channel radio pair and a noise-reduction switch, all reported together on Save.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_recorder_set_parameter, null, false);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        packagePopWindow();
        popWindow.showAtLocation(new View(mContext), Gravity.BOTTOM, 0, 0);

        RecyclerView view1 = view.findViewById(R.id.recycler_01);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        view1.setLayoutManager(manager);
        view1.addItemDecoration(new ItemDecorationPading(10));
        // Two-column grid from the constant bit-rate list, preselected by passing the caller's
        // bitRate as the adapter key.
        RecorderParameterAdapter adapter = new RecorderParameterAdapter(mContext, VtbConstants.getBitRateList(), R.layout.item_recorder_parameter);
        adapter.setKey(bitRate);
        view1.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            @Override
            public void onItemClick(View view, int i, SingleSelectedEntity o) {
                // The adapter key holds the selection, and Save reads it back; the refresh redraws
                // the grid with the new key.
                adapter.setKey(o.getKey());
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView view2 = view.findViewById(R.id.recycler_02);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
        manager1.setOrientation(RecyclerView.VERTICAL);
        view2.setLayoutManager(manager1);
        view2.addItemDecoration(new ItemDecorationPading(10));
        // Sampling-rate grid, set up the same way as the bit-rate grid with its own adapter and
        // key.
        RecorderParameterAdapter adapter02 = new RecorderParameterAdapter(mContext, VtbConstants.getSamplingRateList(), R.layout.item_recorder_parameter);
        adapter02.setKey(samplingRate);
        view2.setAdapter(adapter02);
        adapter02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SingleSelectedEntity>() {
            @Override
            public void onItemClick(View view, int i, SingleSelectedEntity o) {
                adapter02.setKey(o.getKey());
                adapter02.notifyDataSetChanged();
            }
        });
        TextView tv_save = view.findViewById(R.id.tv_save);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RadioButton rb_01 = view.findViewById(R.id.rb_01);
        RadioButton rb_02 = view.findViewById(R.id.rb_02);
        Switch switch01 = view.findViewById(R.id.switch01);
        // Both buttons are set explicitly, so true checks rb_02 and false checks rb_01, whatever
        // the layout's default.
        if (binaural) {
            rb_02.setChecked(true);
            rb_01.setChecked(false);
        } else {
            rb_01.setChecked(true);
            rb_02.setChecked(false);
        }
        switch01.setChecked(noiseReduction);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Keys the user never changed come back as the values passed in; binaural is
                    // read as rb_02 being checked.
                    listener.recorderSetParameter(adapter.getKey(), adapter02.getKey(), rb_02.isChecked(), switch01.isChecked());
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Callback for the recording form, receiving the chosen bit-rate key, sampling-rate key,
     * channel flag and noise-reduction flag in that order.
     */
    public interface RecorderSetParameterListener {
        void recorderSetParameter(String bitRate, String samplingRate, boolean binaural, boolean noiseReduction);
    }
}
