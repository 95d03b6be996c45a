/*
 * Builds, shows and wires a set of modal popups for editing audio: a level slider, a voice picker,
 * volume/tone with fade settings, recording parameters, a recording warning, a sound-effect
 * chooser and a three-way audio option. Each show method follows the same order. It inflates a
 * layout into the inherited contentView, creates a new PopupWindow in the inherited popupWindow
 * field, calls setupPopup, shows the window, and then wires the views. Save reports the chosen
 * values through the caller's listener and dismisses. The click handlers read the popupWindow
 * field when they run, so they act on the window this manager showed most recently.
 */
package com.alvenex.audio.popup;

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

import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.entitys.AnchorEntity;
import com.alvenex.audio.entitys.AudioEditVolumeEntity;
import com.alvenex.audio.ui.adapter.AnchorAdapter;
import com.alvenex.audio.ui.adapter.AudioSeAdapter;
import com.alvenex.audio.ui.adapter.RecorderParameterAdapter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.popup.base.AdjustPopupWindow;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current popup and its views in fields inherited from AdjustPopupWindow, so one
 * instance holds one live popup at a time.
 */
public class AudioPopupManager extends AdjustPopupWindow {
    /**
     * Position picked in the first list of showSelectedAudioPopup, with -1 meaning nothing picked.
     * An item click sets one of the two indices and resets the other to -1, so at most one of them
     * is non-negative.
     */
    private int firstSelectedIndex =-1;
    /**
     * Position picked in the second list of showSelectedAudioPopup, following the same -1 rule as
     * firstSelectedIndex.
     */
    private int secondSelectedIndex =-1;


    /**
     * Stores the activity in the inherited context. Every show method uses it to inflate layouts
     * and to build adapters and layout managers.
     */
    public AudioPopupManager(Activity context){
        this.context=context;
    }

    /**
     * 设置调整
     * @param view
     * @param listener
     */
    public void showAdjustmentPopup(View view, final ValueChangeListener listener) {
        // Inflating with a null root and attach set to false means the root's layout params from
        // XML are not applied. The window size comes from the PopupWindow constructor instead:
        // full width and content height.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_adjustment, null, false);
        // The last argument makes the window focusable, so it takes focus from the activity while
        // it is open.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        // Gravity.BOTTOM with zero offsets places the popup against the bottom edge of the screen.
        popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        TextView tv_progress = contentView.findViewById(R.id.tv_progress);
        SeekBar seekBar = contentView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is only refreshed on change, so until the user moves the bar it shows
                // whatever text the layout defines.
                tv_progress.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Progress is turned into a fraction. For example, 35 becomes 35f / 100f =
                    // 0.35f, and 0 takes the explicit branch and gives 0f. The popup is dismissed
                    // only inside the null check, so with a null listener Save leaves it open.
                    listener.onValueChange(seekBar.getProgress() == 0? 0f:Float.valueOf(seekBar.getProgress()) / 100f);
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Cancel closes the popup without calling the listener.
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * 性别选择配音弹窗
     * @param view
     * @param key
     * @param listener
     */
    public  void showAnchorPopup(View view,String key, final ValueChangeListener listener) {
        // Shows a grid of voice choices and reports the tapped one. Unlike the adjustment popup,
        // it dismisses on every tap, even when the listener is null.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_audio_anchor, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        // The choice list is built here on each call. The listener later receives these same
        // AnchorEntity objects, each with its id string and label.
        List<AnchorEntity> anchors = new ArrayList<>();
        anchors.add(new AnchorEntity("0","成熟女声"));
        anchors.add(new AnchorEntity("1","成熟男声"));
        anchors.add(new AnchorEntity("3","磁性男声"));
        anchors.add(new AnchorEntity("4","可爱女童"));
        // GridLayoutManager extends LinearLayoutManager, so the assignment compiles. With 3 spans
        // the four entries lay out as one row of three and a second row of one.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context,3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        AnchorAdapter adapter = new AnchorAdapter(context,anchors,R.layout.item_anchor);
        // The caller's key is handed to the adapter before it is attached to the list.
        adapter.setKey(key);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                if (listener != null){
                    // The entity is looked up by position in the local list rather than taken from
                    // the data argument, so the callback receives the AnchorEntity built above.
                    listener.onValueChange(anchors.get(position));
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置音量和渐显
     * @param view
     * @param entity
     * @param listener
     */
    public  void showEditVolumePopup(View view, AudioEditVolumeEntity entity,final OnItemClickListener listener) {
        // Edits volume, tone, fade-out and fade-in on the given entity. Fade values run from 1 to
        // 6, one per radio button, and 0 means the switch is off.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_audio_edit_volume, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
        SeekBar seekBar = contentView.findViewById(R.id.seekBar_01);
        TextView tv_progress = contentView.findViewById(R.id.tv_progress);
        SeekBar seekBar_02 = contentView.findViewById(R.id.seekBar_02);
        TextView tv_progress_02 = contentView.findViewById(R.id.tv_progress_02);

        Switch switch_01 = contentView.findViewById(R.id.switch01);
        RadioButton rb_out_01 = contentView.findViewById(R.id.rb_end_01);
        RadioButton rb_out_02 = contentView.findViewById(R.id.rb_end_02);
        RadioButton rb_out_03 = contentView.findViewById(R.id.rb_end_03);
        RadioButton rb_out_04 = contentView.findViewById(R.id.rb_end_04);
        RadioButton rb_out_05 = contentView.findViewById(R.id.rb_end_05);
        RadioButton rb_out_06 = contentView.findViewById(R.id.rb_end_06);

        Switch switch_02 = contentView.findViewById(R.id.switch02);
        RadioButton rb_start_01 = contentView.findViewById(R.id.rb_start_01);
        RadioButton rb_start_02 = contentView.findViewById(R.id.rb_start_02);
        RadioButton rb_start_03 = contentView.findViewById(R.id.rb_start_03);
        RadioButton rb_start_04 = contentView.findViewById(R.id.rb_start_04);
        RadioButton rb_start_05 = contentView.findViewById(R.id.rb_start_05);
        RadioButton rb_start_06 = contentView.findViewById(R.id.rb_start_06);

        RadioButton rb_01 = contentView.findViewById(R.id.rb_01);

       // With a null entity every control keeps its layout default.
       if (entity != null){
           // The two labels are set by hand because the seek bar listeners are only attached
           // further down. These setProgress calls happen before that, so they do not reach the
           // listeners.
           seekBar.setProgress(entity.getVolumeProgress());
           tv_progress.setText(entity.getVolumeProgress()+"%");
           seekBar_02.setProgress(entity.getToneProgress());
           tv_progress_02.setText(entity.getToneProgress()+"");
           // Any positive fade-out turns the switch on and clears all six buttons, so at most one
           // ends up checked. Values 1 to 6 then check the matching button. For example, fadeOut 4
           // checks rb_out_04, while a value above 6 leaves the switch on with none checked.
           if (entity.getFadeOut()>0){
               switch_01.setChecked(true);
               rb_out_01.setChecked(false);
               rb_out_02.setChecked(false);
               rb_out_03.setChecked(false);
               rb_out_04.setChecked(false);
               rb_out_05.setChecked(false);
               rb_out_06.setChecked(false);
               switch (entity.getFadeOut()){
                   case 1:
                       rb_out_01.setChecked(true);
                       break;
                   case 2:
                       rb_out_02.setChecked(true);
                       break;
                   case 3:
                       rb_out_03.setChecked(true);
                       break;
                   case 4:
                       rb_out_04.setChecked(true);
                       break;
                   case 5:
                       rb_out_05.setChecked(true);
                       break;
                   case 6:
                       rb_out_06.setChecked(true);
                       break;
               }
           }else {
               // A fade-out of zero or less turns the switch off and leaves the radio buttons as
               // the layout set them.
               switch_01.setChecked(false);
           }
           // Fade-in follows the same mapping as fade-out, using switch_02 and the rb_start
           // buttons. For example, fadeIn 2 checks rb_start_02.
           if (entity.getFadeIn()>0){
               switch_02.setChecked(true);
               rb_start_01.setChecked(false);
               rb_start_02.setChecked(false);
               rb_start_03.setChecked(false);
               rb_start_04.setChecked(false);
               rb_start_05.setChecked(false);
               rb_start_06.setChecked(false);
               switch (entity.getFadeIn()){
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
           }else {
               switch_02.setChecked(false);
           }
       }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress.setText(progress+"%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The tone label shows the bare number, while the volume label adds a percent sign.
        seekBar_02.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_progress_02.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && entity != null){
                      // The entity passed in is changed in place and is not copied. When entity
                      // was null, there is nothing to write the values into, so save does nothing.
                      entity.setVolumeProgress(seekBar.getProgress());
                      entity.setToneProgress(seekBar_02.getProgress());
                    // With the switch on, the first checked button in order 01 to 06 decides the
                    // value. For example, if rb_out_03 is checked, fadeOut becomes 3. If none is
                    // checked, no setter runs and the entity keeps its previous fadeOut.
                    if (switch_01.isChecked()){
                        if (rb_out_01.isChecked()){
                            entity.setFadeOut(1);
                        }else if (rb_out_02.isChecked()){
                            entity.setFadeOut(2);
                        }else if (rb_out_03.isChecked()){
                            entity.setFadeOut(3);
                        }else if (rb_out_04.isChecked()){
                            entity.setFadeOut(4);
                        }else if (rb_out_05.isChecked()){
                            entity.setFadeOut(5);
                        }else if (rb_out_06.isChecked()){
                            entity.setFadeOut(6);
                        }
                    }else {
                        entity.setFadeOut(0);
                    }

                    // Fade-in is saved from switch_02 and the rb_start buttons by the same
                    // first-checked rule. Switch off stores 0.
                    if (switch_02.isChecked()){
                        if (rb_start_01.isChecked()){
                            entity.setFadeIn(1);
                        }else if (rb_start_02.isChecked()){
                            entity.setFadeIn(2);
                        }else if (rb_start_03.isChecked()){
                            entity.setFadeIn(3);
                        }else if (rb_start_04.isChecked()){
                            entity.setFadeIn(4);
                        }else if (rb_start_05.isChecked()){
                            entity.setFadeIn(5);
                        }else if (rb_start_06.isChecked()){
                            entity.setFadeIn(6);
                        }
                    }else {
                        entity.setFadeIn(0);
                    }

                    // The listener is called only when rb_01 is checked, always with position 0.
                    // The entity has already been changed above, and the popup is dismissed either
                    // way.
                    if (rb_01.isChecked()){
                        listener.baseOnClick(view,0,entity);
                    }

                    popupWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the entity exactly as it was passed in, because nothing is written
                // to it before Save.
                popupWindow.dismiss();
            }
        });
    }

    /*
     *录音弹窗
     */
    public  void showRecorderParameterPopup(String paramer_one,String paramer_two,boolean isOne,boolean isOpen,RecorderParameterListener listener) {
        // Lets the user pick one key from each of two parameter lists, plus a two-way radio choice
        // and an on/off switch. All four values go back through RecorderParameterListener on Save.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_recorder_set_parameter, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.BOTTOM, 0, 0);
        RecyclerView recyclerView_one = contentView.findViewById(R.id.recycler_01);

        // Both lists use two-column vertical grids with the same item layout.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context,2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_one.setLayoutManager(linearLayoutManager);
        recyclerView_one.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter recorderParameterAdapter = new RecorderParameterAdapter(context, AudioTypes.getRecorderParameterListOne(),R.layout.item_recorder_parameter);
        // The selection lives in the adapter's key. It starts from the caller's value and is read
        // back with getKey on Save.
        recorderParameterAdapter.setKey(paramer_one);
        recyclerView_one.setAdapter(recorderParameterAdapter);
        recorderParameterAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TypeItem>() {
            @Override
            public void onItemClick(View v, int position, TypeItem data) {
                // A tap stores the item's key in the adapter, then redraws every row so the
                // selection display matches the new key.
                recorderParameterAdapter.setKey(data.getKey());
                recorderParameterAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView recyclerView_two = contentView.findViewById(R.id.recycler_02);
        LinearLayoutManager linearLayoutManager_02 = new GridLayoutManager(context,2);
        linearLayoutManager_02.setOrientation(RecyclerView.VERTICAL);
        recyclerView_two.setLayoutManager(linearLayoutManager_02);
        recyclerView_two.addItemDecoration(new ItemDecorationPading(10));
        RecorderParameterAdapter recorderParameterAdapter_02 = new RecorderParameterAdapter(context, AudioTypes.getRecorderParameterListTwo(),R.layout.item_recorder_parameter);
        recorderParameterAdapter_02.setKey(paramer_two);
        recyclerView_two.setAdapter(recorderParameterAdapter_02);
        recorderParameterAdapter_02.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TypeItem>() {
            @Override
            public void onItemClick(View v, int position, TypeItem data) {
                // The second list keeps its own selection separately from the first. A tap in one
                // list never changes the other.
                recorderParameterAdapter_02.setKey(data.getKey());
                recorderParameterAdapter_02.notifyDataSetChanged();
            }
        });
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        RadioButton rb_01 = contentView.findViewById(R.id.rb_01);
        RadioButton rb_02 = contentView.findViewById(R.id.rb_02);
        Switch switchs = contentView.findViewById(R.id.switch01);
        // isOne maps to rb_02, not rb_01. The listener later receives rb_02.isChecked() as isEdit.
        // So with isOne true and no change by the user, onConfirm gets true in that position.
        if (isOne){
            rb_02.setChecked(true);
            rb_01.setChecked(false);
        }else {
            rb_01.setChecked(true);
            rb_02.setChecked(false);
        }
        switchs.setChecked(isOpen);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // All four values are read when Save is pressed, not when they change. As in
                    // the other popups, dismissal happens only when a listener is present.
                    listener.onConfirm(recorderParameterAdapter.getKey(),recorderParameterAdapter_02.getKey(),rb_02.isChecked(),switchs.isChecked());
                    popupWindow.dismiss();
                }

            }
        });
    }

    /**
     * 录音警告弹窗
     */
    public  void showRecorderWarningPopup() {
        // Shows the recording warning centered on screen. It wires no callbacks and no buttons.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_recorder_warn, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.CENTER, 0, 0);
     ConstraintLayout  constraintLayout = contentView.findViewById(R.id.con_layout);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               //拦截点击，不可穿透
            }
        });
    }

    /**
     * 音效选择
     * @param view
     * @param list_01
     * @param list_02
     */
    public  void showSelectedAudioPopup(View view,List<String> list_01,List<String> list_02,final OnItemClickListener listener) {
        // Shows a switchable list of sound effects backed by two lists, chosen by rb_01 and rb_02.
        // It keeps one picked position across both lists in the two index fields.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_selected_audio, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.CENTER, 0, 0);
        RadioButton rb_01 = contentView.findViewById(R.id.rb_01);
        RadioButton rb_02 = contentView.findViewById(R.id.rb_02);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemDecorationPading(10));
        // The adapter always starts on list_01, whatever the radio buttons' initial state in the
        // layout.
        AudioSeAdapter adapter = new AudioSeAdapter(context, list_01, R.layout.item_audio_se);
        recyclerView.setAdapter(adapter);
        // The indices are fields that outlive each popup, so they are reset here. Otherwise a pick
        // from an earlier showing would be reported or highlighted.
        firstSelectedIndex = -1;
        secondSelectedIndex = -1;
        //音效1
        rb_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button that becomes checked acts; the uncheck event on the other button
                // arrives with b false and is skipped. The list's own index is restored with setSe
                // before the items are swapped, so the highlight follows the list being shown.
                if (b){
                    LogUtil.log("------------------","刷新数据");
                    adapter.setSe(firstSelectedIndex);
                    adapter.addAllAndClear(list_01);
                }
            }
        });
        //音效2
        rb_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // After a pick in list one, secondSelectedIndex is -1. Switching to this list
                    // therefore shows no highlight.
                    adapter.setSe(secondSelectedIndex);
                    adapter.addAllAndClear(list_02);
                }
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // For example, with rb_01 checked, tapping position 2 sets firstSelectedIndex to 2
                // and secondSelectedIndex to -1. Switching lists then shows no highlight in list
                // two.
                if (rb_01.isChecked()){
                    firstSelectedIndex = position;
                    secondSelectedIndex=-1;
                    adapter.setSe(firstSelectedIndex);
                }else if (rb_02.isChecked()){
                    secondSelectedIndex = position;
                    firstSelectedIndex=-1;
                    adapter.setSe(secondSelectedIndex);
                }
                adapter.notifyDataSetChanged();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    if (rb_01.isChecked()){
                        // The index may be -1 if nothing was tapped in the visible list. The
                        // string tells which list it refers to: "1" for list_01 and "2" for
                        // list_02. If neither button is checked, no callback runs, but the popup
                        // still closes.
                        listener.baseOnClick(view,firstSelectedIndex,"1");
                    }else if (rb_02.isChecked()){
                        listener.baseOnClick(view,secondSelectedIndex,"2");
                    }
                    popupWindow.dismiss();
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 设置音频弹窗
     * @param view
     * @param listener
     */
    public  void showSetAudioPopup(View view, final ValueChangeListener listener) {
        // Offers three options and reports "1", "2" or "3" for the checked one. If none is
        // checked, Save closes the popup without a callback, provided the listener is non-null.
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_set_audio, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        setupPopup();
        popupWindow.showAtLocation(new View(context), Gravity.CENTER, 0, 0);
        RadioButton rb_01 =contentView.findViewById(R.id.rb_01);
        RadioButton rb_02 =contentView.findViewById(R.id.rb_02);
        RadioButton rb_03 =contentView.findViewById(R.id.rb_03);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                       if (rb_01.isChecked()){
                           listener.onValueChange("1");
                       }else if (rb_02.isChecked()){
                           listener.onValueChange("2");
                       }else if (rb_03.isChecked()){
                           listener.onValueChange("3");
                       }
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Callback for showRecorderParameterPopup. It receives the keys from the first and second
     * lists, whether rb_02 is checked, and the switch state.
     */
    public interface RecorderParameterListener {
        void onConfirm(String parameter_01,String parameter_02,boolean isEdit,boolean isOpen);
    }

}
