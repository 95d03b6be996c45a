/*
 * Drives a metronome screen: the rotary control or the plus and minus buttons change the tempo,
 * the play button toggles playback, and popups choose the sound, the beats per bar and the
 * settings. Tempo changes go from these views to metronomePresenter. Each tick comes back through
 * the listener registered in initView, which updates viewPresenter and may flash the torch or
 * vibrate. The lifecycle callbacks forward to metronomePresenter, and onPause may call
 * stopMetronome, which resets the play icon and the keep-screen-on flag together.
 */
package com.prilania.musicedit.ui.mime.main.fra;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.a_2;
import com.lxj.xpopup.d.g;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.prilania.musicedit.b.a.a.d_2;
import com.prilania.musicedit.b.a.a.e.b_2;
import com.prilania.musicedit.databinding.FraMainThreeBinding;
import com.prilania.musicedit.utils.FlashlightProvider;
import com.prilania.musicedit.widget.pop.SettingPop;
import com.wyny.muisesvtb.R;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {
    private static final String TAG = "ThreeMainFragment";

    public static ThreeMainFragment newInstance() {
        ThreeMainFragment fragment = new ThreeMainFragment();
        return fragment;
    }

    // 节拍器核心类（负责节拍播放与计时）
    private b_2 metronomePresenter;
    // 视图控制类（负责UI更新与动画）
    private com.prilania.musicedit.b.a.a.e.d_2 viewPresenter;
    // 音色配置类
    private d_2 profile;

    /**
     * Time signatures for changeBeat, which uses only the digit before the slash; meterIndex
     * starts at 2, which is "4/4".
     */
    private  String[] meters = { "2/2", "3/4", "4/4",  "4/8","6/8" };
    private int meterIndex = 2;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        //      监听速度变化
        binding.rotateView.setOnTempChangeListener((Temp, isFormUser) -> {// 更新BPM数值显示
            binding.tvBpmValue.setText(String.valueOf(Temp));
            // 仅用户触发时更新节拍器
            if (isFormUser) {
                metronomePresenter.j(Temp);
            }
        });
        //音色
        binding.yinse.setOnClickListener(v -> {
            chooseYinse();
        });
        //节拍
        binding.jiepai.setOnClickListener(v -> {
            chooseJiepai();
        });
        binding.setting.setOnClickListener(v -> {
            openSettingDialog();
        });
    }



    @Override
    public void initView() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "v_free_XiaChanYuanTi.ttf");
        binding.tvPageTitle.setTypeface(typeface);
        profile = new d_2(mContext);        // 初始化音色配置
        // 节拍器核心
        metronomePresenter = new b_2(requireContext());
        metronomePresenter.e();
        // The tick listener reads the viewPresenter field only when a tick arrives, and that field
        // is assigned a few lines below, so no tick may be delivered before viewPresenter is
        // created.
        metronomePresenter.i(tickType -> {
            //监听节拍回调
            viewPresenter.b(tickType);
            handleFlashAndShake();
        });
        // 视图层交互
        viewPresenter = new com.prilania.musicedit.b.a.a.e.d_2(requireContext(),binding);
        viewPresenter.d(metronomePresenter.d());

        // BPM范围及当前值
        binding.rotateView.f(60, 400,metronomePresenter.c());
        // 显示当前BPM
        binding.tvBpmValue.setText(String.valueOf(metronomePresenter.c()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (metronomePresenter != null) {
            metronomePresenter.o();
        }
        c_2.d().r(getActivity(), com.viterbi.basecore.a_2.c);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // The same flag that changePlay tests decides whether stopMetronome runs here, so leaving
        // the screen in that state restores the play icon and clears the keep-screen-on flag.
        metronomePresenter.h();
        if (metronomePresenter.e) {
            stopMetronome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (metronomePresenter != null) {
            metronomePresenter.b();
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_bpm_reduce:
                changeBpm(false);
                break;
            case R.id.iv_bpm_add:
                changeBpm(true);
                break;
            case R.id.v_metronome_play:
                // changePlay does not run directly on the click; it runs only when the object
                // obtained from c_2.d() invokes the callback's a().
                c_2.d().l(ThreeMainFragment.this.getActivity(), new c_2.h() {
                    @Override
                    public void a() {
                        changePlay();
                    }
                });
                break;
        }

    }
    /**
     * 处理闪光和震动反馈
     */
    private void handleFlashAndShake() {
        // Both switches default to off and are read on every tick, so a changed preference applies
        // from the next tick.
        boolean flash = SharedPreferencesUtil.getBoolean(getContext(),"FLASH_SWITCH",false);
        boolean shake =SharedPreferencesUtil.getBoolean(getContext(),"SHAKE_SWITCH",false);
        if (flash){
            // A new provider is created for each tick. The off call is posted through a Handler
            // bound to the calling thread's Looper, so this tick callback must run on a thread
            // that has one, such as the main thread.
            FlashlightProvider flashlightProvider = new FlashlightProvider(mContext);
            // 打开闪光灯，200毫秒后关闭
            flashlightProvider.turnFlashlightOn();
            new Handler().postDelayed(() -> {
                flashlightProvider.turnFlashlightOff();
            }, 200);

        }
        if (shake) {
            // 震动
            Vibrator vibrator = (Vibrator) (getActivity().getSystemService(Context.VIBRATOR_SERVICE));
            vibrator.vibrate(200);
        }
    }
    /**
     * Steps the tempo by one and clamps it to the same 60 to 400 range given to the rotary
     * control. At 400, add gives 401, which is clamped back to 400; at 60, reduce gives 59, which
     * becomes 60.
     */
    private void changeBpm(boolean add) {
        int bpm=metronomePresenter.c();
        // 判断增加还是减少
        if (add) {
            bpm++;
        } else {
            bpm--;
        }
        if (bpm < 60) {
            bpm = 60;
        }
        if (bpm > 400) {
            bpm = 400;
        }
        // 更新BPM显示
        binding.tvBpmValue.setText(String.valueOf(bpm));
        metronomePresenter.j(bpm);
    }

    private void changePlay() {
        if(metronomePresenter.e){
            stopMetronome();
        }else {
            startMetronome();
        }
    }
    /**
     * Wraps meterIndex into the array's bounds before use, then takes the first character as the
     * beat count, so "6/8" gives 6. It passes that count to viewPresenter and then to
     * metronomePresenter, in the same order as chooseJiepai.
     */
    private void changeBeat() {
        if (meterIndex >= meters.length) {
            meterIndex = 0;
        } else if (meterIndex < 0) {
            meterIndex = meters.length - 1;
        }
        String beat = meters[meterIndex];
        // 显示节拍  获取第一个字符，即第一个数字
        int meterUp = Integer.parseInt(beat.substring(0, 1));
        viewPresenter.d(meterUp);
        metronomePresenter.k(meterUp);
    }
    /**
     * 打开设置弹窗
     */
    private void openSettingDialog() {
        new a_2.a_3(getContext())
                .d(new SettingPop(getContext()))
                .show();
    }
    /**
     * Swaps the button to the pause icon and keeps the screen on while playing. If the drawable
     * cannot be loaded, the icon stays unchanged but the flag is still added.
     */
    private void startMetronome() {
        metronomePresenter.g();
        Drawable pauseDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.aa_jp_ic9);
        if (pauseDrawable != null) {
            pauseDrawable.setBounds(0, 0, pauseDrawable.getIntrinsicWidth(), pauseDrawable.getIntrinsicHeight());
            binding.vMetronomePlay.setImageDrawable(pauseDrawable);
        }
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Mirror of startMetronome: shows the play icon and clears the keep-screen-on flag.
     */
    private void stopMetronome() {
        metronomePresenter.m();
        Drawable playDrawable = ContextCompat.getDrawable(requireContext(), R.mipmap.aa_jp_ic12);
        if (playDrawable != null) {
            playDrawable.setBounds(0, 0, playDrawable.getIntrinsicWidth(), playDrawable.getIntrinsicHeight());
            binding.vMetronomePlay.setImageDrawable(playDrawable);
        }

        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    private void chooseYinse(){
        new a_2.a_3(getContext())
                .a("请选择一项",
                        new String[]{"原音", "低音鼓", "拍手","响棒","电子"},
                        new g() {
                            @Override
                            public void a(int position, String clipsPath) {
                                // The second callback argument is the chosen label text, which
                                // goes to profile. After that, metronomePresenter.e() is called
                                // again, the same call initView makes before it registers the tick
                                // listener.
                                profile.e(clipsPath);
                                metronomePresenter.e();
                            }
                        })
                .show();
    }
    private void chooseJiepai(){

        new a_2.a_3(getContext())
                .a("请选择一项",
                        new String[]{"2拍", "3拍", "4拍","6拍"},
                        new g() {
                            @Override
                            public void a(int position, String clipsPath) {
                                // Maps list positions 0 to 3 to 2, 3, 4 and 6 beats; any other
                                // position leaves the value at 0.
                                int metronome=0;
                                switch (position){
                                    case 0:
                                        metronome=2;
                                        break;
                                    case 1:
                                        metronome=3;
                                        break;
                                    case 2:
                                        metronome=4;
                                        break;
                                    case 3:
                                        metronome=6;
                                        break;
                                }
                                viewPresenter.d(metronome);
                                metronomePresenter.k(metronome);
                            }
                        })
                .show();
    }

}
