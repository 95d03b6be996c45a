package com.alvenex.audio.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.alvenex.audio.databinding.ViewExtractPlayerBinding;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.ToastUtil;
import com.wyny.muisesvtb.R;

import java.io.File;

/**
 * Plays one result file in a player row (view_extract_player) and saves it. Row 0 holds the
 * accompaniment, row 1 the voice. The listener hears each start, so the screen can pause the
 * other row.
 */
public class AudioPlayerPresenter {
    /**
     * Both arrays are indexed by the row index, so index must be 0 or 1.
     */
    private static final String[] NAMES = {"伴奏", "人声"};
    private static final String[] FUNCTIONS = {"type_accompaniment", "type_extract"};

    public interface OnPlayListener {
        void onPlay();
    }

    private final Activity activity;
    private final ViewExtractPlayerBinding binding;
    private final int index;
    private final MediaPlayerUtil player;
    private String path;

    public AudioPlayerPresenter(Activity activity, ViewExtractPlayerBinding binding, int index, OnPlayListener listener) {
        this.activity = activity;
        this.binding = binding;
        this.index = index;
        // The player ticks while playing; each tick shows the position.
        player = new MediaPlayerUtil(new Handler(Looper.getMainLooper(), msg -> showPosition()));
        binding.tvName.setText(NAMES[index]);
        binding.ivPlay.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                // The listener runs before this row starts, so the other row is paused first.
                listener.onPlay();
                player.rePlayMusic();
                // The icon follows the player's actual state, so it stays on play if nothing
                // started.
                binding.ivPlay.setImageResource(player.isPlaying() ? R.mipmap.ic_stop : R.mipmap.ic_play);
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Unlike the effects screen, this seeks even while paused.
                player.seekTo(seekBar.getProgress());
            }
        });
    }

    private boolean showPosition() {
        binding.seekBar.setProgress(player.getcurrentduring());
        binding.tvCurrent.setText(VTBStringUtils.durationToString(player.getcurrentduring()));
        return true;
    }

    /** Loads the file into the row, ready to play; duration is the length shown for it. */
    public void load(String path, String duration) {
        this.path = path;
        binding.tvName.setText(NAMES[index] + "：" + new File(path).getName());
        binding.tvDuration.setText(duration);
        // Loading prepares without playing. Completion rewinds the row's bar and time to zero.
        player.startMusic(path, mp -> binding.seekBar.setMax(player.getDuring()), mp -> {
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
            binding.seekBar.setProgress(0);
            binding.tvCurrent.setText("00:00");
        });
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() {
        player.pauseMusic();
        binding.ivPlay.setImageResource(R.mipmap.ic_play);
    }

    /** Copies the loaded file into the save folder and lists it among the saved records. */
    public void save() {
        // Nothing has been loaded yet, so there is nothing to save.
        if (path == null) {
            return;
        }
        String target = FileUtils.getSavePath(activity) + File.separator
                + VTBTimeUtils.currentDateParserLong() + "_" + new File(path).getName();
        if (FileCopyUtil.copyFile(path, target)) {
            VTBStringUtils.insert(activity, target, FUNCTIONS[index]);
            ToastUtil.show(NAMES[index] + activity.getString(R.string.toast_warn_success_save));
        } else {
            ToastUtil.show(NAMES[index] + activity.getString(R.string.toast_warn_error_save));
        }
    }

    /** Stops playback and lets the player go. */
    public void unsubscribe() {
        player.release();
    }
}
