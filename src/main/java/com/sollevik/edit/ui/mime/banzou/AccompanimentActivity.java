/*
 * Plays one audio file whose path arrives as the "path" intent extra, with a play/pause toggle, a
 * seek bar, and labels for elapsed and total time. initView reads the path, shows the total
 * duration and starts a one-second ticker. The first play tap creates the player with prepare and
 * completion listeners, and later taps resume or pause it. The isPlay flag is shared by the click
 * handler, the ticker and the completion callback. onDestroy releases the player and stops the
 * ticker.
 */
package com.sollevik.edit.ui.mime.banzou;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.sollevik.edit.R;
import com.sollevik.edit.databinding.VbaActivityAccompanimentBinding;
import com.sollevik.edit.utils.MediaPlayerUtil;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AccompanimentActivity extends WrapperBaseActivity<VbaActivityAccompanimentBinding, BasePresenter> {
    /**
     * Flipped on each play tap and cleared on completion and in onDestroy; the ticker moves the
     * seek bar only while this is true.
     */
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
                // Seeking happens only while audio is playing, so a drag while paused moves the
                // bar but not the player, and on resume the next tick snaps the bar back to the
                // real position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });

    }

    @Override
    public void initView() {
        // The seek listener and the ticker both dereference playerUtil, so it must exist before
        // either can fire.
        playerUtil = new MediaPlayerUtil(null);
        initToolBar(getString(R.string.vba_title_06));
        setToolBarBg(null);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));
        getImageViewLeft().setImageResource(R.mipmap.vba_ic_back_two);
        audioPath = getIntent().getStringExtra("path");
        // The total time label is filled from the file itself, so it shows before the player has
        // been prepared.
        String time = VTBStringUtils.getLocalVideoDuration(audioPath);

        String during = VTBStringUtils.millisecondsConvertToHMS(time);
        binding.tvDuration.setText(during);
        // Started once here; the ticker runs for the whole life of the screen but does nothing
        // unless playback is active.
        setObservable();
    }

    Disposable observable = null;

    // Refreshes the seek bar and current position once per second while playing.
    private void setObservable() {
        // The null check keeps a second call from adding another subscription.
        if (observable == null) {
            observable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Throwable {
                            if (isPlay && playerUtil.isPlaying()) {
                                VtbLogUtil.e("-------------------", "定时器" + playerUtil.getcurrentduring());
                                binding.seekBar.setProgress(playerUtil.getcurrentduring());
                                binding.tvCurrent.setText(VTBStringUtils.durationToString(playerUtil.getcurrentduring()));
                            }
                        }
                    });
        }


    }

    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.iv_play) {
            // The flag is toggled before branching: false becomes true and starts or resumes
            // playback, while true becomes false and pauses it.
            isPlay = !isPlay;
            if (isPlay) {
                // On the first play tap no player exists yet, so one is created from audioPath
                // instead of resuming.
                if (playerUtil.meaIsNull()) {
                    playerUtil.startMusic(audioPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts only after preparation, and the seek bar max is
                            // taken from the player so the progress, getcurrentduring and seekTo
                            // values share one scale.
                            playerUtil.rePlayMusic();
                            int du = playerUtil.getDuring();
                            binding.seekBar.setMax(du);
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Clearing the flag stops the ticker and makes the next tap take the
                            // play branch again.
                            isPlay = false;
                            binding.seekBar.setProgress(0);
                            binding.tvCurrent.setText("00:00");
                        }
                    });
                } else {
                    playerUtil.rePlayMusic();
                }
            } else {
                playerUtil.pauseMusic();
            }

        } else if (i == R.id.tv_save) {
            // Confirming shows the success toast and closes the screen, and cancelling leaves the
            // screen open.
            DialogUtil.showConfirmRreceiptDialog(mContext, "", getString(R.string.vba_toast_warn_01), new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    ToastUtils.showShort(getString(R.string.vba_toast_warn_success_save));
                    finish();
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set right after super.onCreate, before the status bar is
        // styled.
        setDataBindingLayout(R.layout.vba_activity_accompaniment);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isPlay first makes any tick that is still pending skip the player once it is
        // released.
        isPlay = false;
        if (playerUtil != null) {
            playerUtil.release();
        }
        // Disposing ends the interval subscription so it stops touching views after the activity
        // is gone.
        if (observable != null) {
            observable.dispose();
        }
    }


}
