/*
 * Shows a grid of named presets for one effect mode and reports each tap to an EffectListener.
 * onCreate reads the mode from the fragment arguments. initView sets up five seek bars and the
 * grid adapter, then calls initDate to fill the grid. The click handler in bindEvent turns the
 * tapped label into one listener call. Mode 2 also sets the five equalizer bars and sends their
 * values; modes 3, 4 and 6 send a style code, a sound-field code or a string value.
 */
package com.alvenex.audio.widget.dialog.effect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.alvenex.audio.databinding.FragmentEffectBinding;
import com.alvenex.audio.ui.adapter.ClassesAdapter;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

public class EffectFragment extends BaseFragment<FragmentEffectBinding, ActivityViewModel> implements OnRangeChangedListener {
    /**
     * Bundle key under which newInstance stores the mode and onCreate reads it back.
     */
    private static String ARG_PARAM1 = "record";
    /**
     * Mode selector: 2 is the equalizer, 3 style, 4 sound field and 6 the string-valued list; any
     * other value hides the grid. It stays 0 when no arguments were set.
     */
    private int type;

    /**
     * Must be set through setListener before the first tap, because the click handler calls it
     * with no check.
     */
    private EffectListener listener;
    /**
     * Reused on every equalizer preset tap: it is cleared and refilled, and then the same list
     * instance is handed to eqChange.
     */
    private List<String> eqList = new ArrayList<>();

    /**
     * Puts the mode in the arguments bundle so that Android keeps it across fragment recreation;
     * onCreate reads it back.
     */
    public static EffectFragment newInstance(int type) {
        EffectFragment fragment = new EffectFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_effect;
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

    }

    /**
     * Created in initView. Both bindEvent and initDate use it, so both rely on initView having run
     * first.
     */
    private ClassesAdapter adapter;
    /**
     * Remembered selection index for modes 2, 3, 4 and 6. initDate passes it to
     * adapter.setPosition so a rebuilt grid highlights the last choice again.
     */
    private int position1 = 0;
    private int position2 = 0;
    private int position3 = 0;
    private int position5 = -0;

    @Override
    public void bindEvent() {
        // The tapped item is highlighted first, then the handler branches on the mode. Labels are
        // matched by exact string equality, so any label that is not listed falls into that mode's
        // final else.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<String>() {
            @Override
            public void onItemClick(View itemView, int position, String item) {
                adapter.setPosition(position);
                // Equalizer mode: each named preset writes fixed values into the five bars, and
                // the values are then read back from the bars to build the list.
                if (type == 2) {
                    if (item.equals("流行")) {
                        binding.seekbar1.setProgress(2);
                        binding.seekbar2.setProgress(-1);
                        binding.seekbar3.setProgress(-5);
                        binding.seekbar4.setProgress(1);
                        binding.seekbar5.setProgress(4);
                        position1 = 1;
                    } else if (item.equals("古典")) {
                        binding.seekbar1.setProgress(3);
                        binding.seekbar2.setProgress(1);
                        binding.seekbar3.setProgress(0);
                        binding.seekbar4.setProgress(-5);
                        binding.seekbar5.setProgress(-6);
                        position1 = 2;
                    } else if (item.equals("爵士")) {
                        binding.seekbar1.setProgress(0);
                        binding.seekbar2.setProgress(3);
                        binding.seekbar3.setProgress(5);
                        binding.seekbar4.setProgress(3);
                        binding.seekbar5.setProgress(4);
                        position1 = 3;
                    } else if (item.equals("摇滚")) {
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
                    // each band value is passed on shifted by 10
                    eqList.clear();
                    eqList.add(String.valueOf(10 + binding.seekbar1.getLeftSeekBar().getProgress()));
                    eqList.add(String.valueOf(10 + binding.seekbar2.getLeftSeekBar().getProgress()));
                    eqList.add(String.valueOf(10 + binding.seekbar3.getLeftSeekBar().getProgress()));
                    eqList.add(String.valueOf(10 + binding.seekbar4.getLeftSeekBar().getProgress()));
                    eqList.add(String.valueOf(10 + binding.seekbar5.getLeftSeekBar().getProgress()));
                    listener.eqChange(eqList);
                } else if (type == 3) {
                    if (item.equals("无")) {
                        listener.styleChange(EffectFragment.STYLE_ONE);
                        position2 = 0;
                    } else if (item.equals("空灵")) {
                        listener.styleChange(EffectFragment.STYLE_TWO);
                        position2 = 1;
                    } else if (item.equals("惊悚")) {
                        listener.styleChange(EffectFragment.STYLE_THREE);
                        position2 = 2;
                    } else if (item.equals("搞笑")) {
                        listener.styleChange(EffectFragment.STYLE_FOUR);
                        position2 = 3;
                    }else{
                        listener.styleChange(STYLE_ONE);
                        position2 = 4;
                    }

                } else if (type == 4) {
                    if (item.equals("无")) {
                        listener.soundFieldChange(EffectFragment.STYLE_ONE);
                        position3 = 0;
                    } else if (item.equals("宽广")) {
                        listener.soundFieldChange(EffectFragment.STYLE_TWO);
                        position3 = 1;
                    } else if (item.equals("前置")) {
                        listener.soundFieldChange(EffectFragment.STYLE_THREE);
                        position3 = 2;
                    } else if (item.equals("聆听")) {
                        listener.soundFieldChange(EffectFragment.STYLE_FOUR);
                        position3 = 3;
                    } else if (item.equals("宏大")) {
                        listener.soundFieldChange(EffectFragment.STYLE_FIVE);
                        position3 = 4;
                    }else{
                        listener.soundFieldChange(EffectFragment.STYLE_ONE);
                        position3 = 0;
                    }
                }else if(type==6){
                    if (item.equals("无")) {
                        listener.environmentChange("0");
                        position5 = 0;
                    } else if (item.equals("广播")) {
                        listener.environmentChange("8000");
                        position5 = 1;
                    } else if (item.equals("电话")) {
                        listener.environmentChange("22050");
                        position5 = 2;
                    } else if (item.equals("留声机")) {
                        listener.environmentChange("24000");
                        position5 = 3;
                    } else if (item.equals("CD")) {
                        listener.environmentChange("44100");
                        position5 = 4;
                    }else{
                        listener.environmentChange("0");
                        position5 = -1;
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
    }

    /**
     * Rebuilds the grid for the current mode. The grid is shown and the equalizer panel hidden by
     * default, and only mode 2 shows the panel again. The saved index is applied before the new
     * items are added. For an unknown mode the grid is hidden and given an empty list.
     */
    public void initDate() {
        List<String> dates = new ArrayList<>();
        dates.clear();
        binding.ryType.setVisibility(View.VISIBLE);
        binding.llEq.setVisibility(View.INVISIBLE);
        if (type == 2) {
            dates.add("无");
            dates.add("流行");
            dates.add("古典");
            dates.add("爵士");
            dates.add("摇滚");
            adapter.setPosition(position1);
            binding.llEq.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            dates.add("无");
            dates.add("空灵");
            dates.add("惊悚");
            dates.add("搞笑");
            adapter.setPosition(position2);
        } else if (type == 4) {
            dates.add("无");
            dates.add("宽广");
            dates.add("前置");
            dates.add("聆听");
            dates.add("宏大");
            adapter.setPosition(position3);
        }else if(type==6){
            dates.add("无");
            dates.add("广播");
            dates.add("电话");
            dates.add("留声机");
            dates.add("CD");
            adapter.setPosition(position5);
        } else {
            binding.ryType.setVisibility(View.GONE);
        }
        adapter.addAllAndClear(dates);
    }


    /**
     * Codes passed to styleChange and soundFieldChange. Both modes share them, and code 1 belongs
     * to the first label.
     */
    public static final int STYLE_ONE = 1;//风格
    public static final int STYLE_TWO = 2;//风格
    public static final int STYLE_THREE = 3;//风格
    public static final int STYLE_FOUR = 4;//风格
    public static final int STYLE_FIVE = 5;//风格

    @Override
    public void initView() {
        // Indicators show whole numbers with no decimal part.
        binding.seekbar1.setIndicatorTextDecimalFormat("0");
        binding.seekbar2.setIndicatorTextDecimalFormat("0");
        binding.seekbar3.setIndicatorTextDecimalFormat("0");
        binding.seekbar4.setIndicatorTextDecimalFormat("0");
        binding.seekbar5.setIndicatorTextDecimalFormat("0");
        // Every band starts at 0, which matches the first-label preset that initDate highlights
        // through position1's initial 0.
        binding.seekbar1.setProgress(0);
        binding.seekbar2.setProgress(0);
        binding.seekbar3.setProgress(0);
        binding.seekbar4.setProgress(0);
        binding.seekbar5.setProgress(0);

        // The fragment itself receives range events for all five bars.
        binding.seekbar1.setOnRangeChangedListener(this);
        binding.seekbar2.setOnRangeChangedListener(this);
        binding.seekbar3.setOnRangeChangedListener(this);
        binding.seekbar4.setOnRangeChangedListener(this);
        binding.seekbar5.setOnRangeChangedListener(this);
        adapter = new ClassesAdapter(mContext, null, R.layout.item_classes);
        binding.ryType.setAdapter(adapter);
        // Five columns, so each mode's list of four or five labels fits in a single row.
        binding.ryType.setLayoutManager(new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false));
        binding.ryType.addItemDecoration(new ItemDecorationPading(20));
        initDate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the mode stays 0, and initDate then hides the grid.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces the receiver for all four callbacks. It has to be set before the user can tap an
     * item.
     */
    public void setListener(EffectListener listener) {
        this.listener = listener;
    }
}
