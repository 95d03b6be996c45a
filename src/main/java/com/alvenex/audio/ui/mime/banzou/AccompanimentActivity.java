/*
 * Plays one audio file named by the intent extra "path", showing its total length, a seek bar and
 * the elapsed time, and offers a save confirmation that closes the screen. initView creates the
 * player wrapper, reads the path and starts a one-second timer. Taps on the play control toggle
 * isPlay, then either load and start the file or resume or pause it. The timer, the completion
 * listener and the click handler all share isPlay, and the timer refreshes the bar only while
 * isPlay is set and the player reports playing. onDestroy clears the flag, releases the player and
 * stops the timer.
 */
package com.alvenex.audio.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.alvenex.audio.databinding.ActivityAccompanimentBinding;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.DialogActions;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AccompanimentActivity extends WrapperBaseActivity<ActivityAccompanimentBinding, ActivityViewModel> {

    private boolean isPlay;
    private String audioPath;
    private MediaPlayerUtil playerUtil;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while playing. A drag made while paused moves the bar but not the
                // player, and the next tick after resuming overwrites the bar with the real
                // position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void initView() {
        playerUtil = new MediaPlayerUtil(null);

        //Toolbar
        initToolBar("伴奏提取");
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.ic_back_two);

        audioPath = getIntent().getStringExtra("path");
        // Total length is read from the file itself before any playback, so it shows even if the
        // user never presses play.
        String duration = VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(audioPath));
        binding.tvDuration.setText(duration);
        // Starts the timer once for the screen's lifetime; setObservable ignores later calls while
        // a subscription exists.
        setObservable();
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.iv_play://播放
                // The flag is flipped first, so it holds the requested state: true means play or
                // resume, false means pause.
                isPlay = !isPlay;
                if (isPlay) {
                    // When meaIsNull() reports true, the file is loaded first; otherwise the
                    // existing player is resumed.
                    if (playerUtil.meaIsNull()) {
                        playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback starts only after preparation, and the bar's max is set
                                // to the same duration units used by getcurrentduring and seekTo,
                                // so progress and seeking line up.
                                playerUtil.rePlayMusic();
                                final int during = playerUtil.getDuring();
                                binding.seekBar.setMax(during);
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Clearing the flag on completion makes the next tap count as a
                                // play request and stops the timer from updating the reset bar.
                                isPlay = false;
                                binding.seekBar.setProgress(0);
                                binding.tvCurrent.setText("00:00");
                            }
                        });
                    } else
                        playerUtil.rePlayMusic();
                } else {
                    playerUtil.pauseMusic();
                }


                break;
            case R.id.tv_save:
                // Confirming only shows the success toast and closes the screen. Cancelling does
                // nothing here.
                ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ToastUtil.show(getString(R.string.toast_warn_success_save));
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * 定时器
     * 防止重复调用,可以置一个开关
     */
    Disposable observable = null;

    private void setObservable() {
        if (observable == null) {
            // Emits every second. observeOn moves each tick to the main thread, so the views can
            // be updated inside accept.
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            // Both checks are needed: isPlay is already true while the file is
                            // still preparing, and isPlaying alone would ignore the user's pause
                            // intent.
                            if (isPlay && playerUtil.isPlaying()) {
                                LogUtil.log("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_accompaniment);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the flag first makes any tick still queued skip the player, which is released
        // next.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        // Disposing stops the interval, so ticks no longer arrive after the screen is destroyed.
        if (observable != null)
            observable.dispose();
    }
}
