package com.alvenex.audio.ui.mime.effects;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager2.widget.ViewPager2;

import com.alvenex.audio.databinding.ActivityEffectsBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.MediaPlayerUtil;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.alvenex.audio.widget.dialog.NameDialog;
import com.alvenex.audio.widget.dialog.effect.SettingEffectFragmentDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.EventBusManager;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.FileCopyUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogActions;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 特效: applies the equaliser, style, sound-field and environment effects of the effect dialog to
 * one file, plays the result, and saves it under the chosen name as "type_effects". Until an
 * effect has been applied the player plays the source.
 */
public class EffectsActivity extends BaseActivity<ActivityEffectsBinding, ActivityViewModel> {
    /**
     * The file passed in as the "path" extra. This screen only copies it and never changes or
     * deletes it.
     */
    private String audioPath;
    /** The latest effect result, kept out of the record until it is saved; null before one. */
    private String effectPath;
    private MediaPlayerUtil playerUtil;
    private SettingEffectFragmentDialog.Builder effectBuilder;
    private SettingEffectFragmentDialog effectDialog;
    private NameDialog.RenameDialogBuilder nameBuilder;
    private NameDialog nameDialog;
    private Disposable observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_effects);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        nameBuilder = new NameDialog.RenameDialogBuilder(mContext);
        nameDialog = nameBuilder.create();
        playerUtil = new MediaPlayerUtil(null);
        effectBuilder = new SettingEffectFragmentDialog.Builder(mContext);
        effectDialog = effectBuilder.create();
        // Each result path from the dialog is taken over by showEffect, which also plays it.
        effectBuilder.setListener((view, position, path) -> showEffect(path.toString()));

        audioPath = getIntent().getStringExtra("path");
        binding.textView35.setText(new File(audioPath).getName());
        // This is the length of the source. It is replaced by the player's own duration once a
        // file has been prepared.
        binding.tvDuration.setText(VTBStringUtils.durationToString(VTBStringUtils.getLocalVideoDuration(audioPath)));
        setObservable();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvCurrent.setText(VTBStringUtils.durationToString(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // While nothing is playing, a drag moves only the bar and the player keeps its
                // position.
                if (playerUtil.isPlaying()) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    private String currentPath() {
        // Until an effect has been applied, playing and naming go by the source file.
        return effectPath != null ? effectPath : audioPath;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save_name:
                // substring(1) drops the leading dot of the format, so ".m4a" gives "m4a".
                nameBuilder.setFileName(binding.tvSaveName.getText().toString(), VTBStringUtils.getFormat(currentPath()).substring(1))
                        .setClickListener((v, position, name) -> {
                            // Only the label changes. save reads the file name back from it.
                            binding.tvSaveName.setText(name.toString());
                            ToastUtil.show(String.format(getString(R.string.alert_title_success), "重命名"));
                        });
                nameDialog.show();
                break;
            case R.id.tab1:
                // -1 leaves the dialog on whatever page it last showed.
                showEffects(-1);
                break;
            // The other tabs open the dialog on its equaliser, style, sound-field and environment page.
            case R.id.tab2:
                showEffects(0);
                break;
            case R.id.tab3:
                showEffects(1);
                break;
            case R.id.tab4:
                showEffects(2);
                break;
            case R.id.tab5:
                showEffects(3);
                break;
            case R.id.iv_play:
                togglePlay();
                break;
            case R.id.tv_save:
                // There is nothing to save before an effect has been applied.
                if (effectPath == null) {
                    ToastUtil.show("请先选择特效");
                    return;
                }
                ConfirmDialog.show(mContext, "", getString(R.string.toast_warn_error_05), new DialogActions.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Saving runs only after the access check passes.
                        EventBusManager.getInstance().runWithAccess(EffectsActivity.this, new EventBusManager.AccessCallback() {
                            @Override
                            public void onAccess() {
                                save();
                            }
                        });
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
        }
    }

    /**
     * The dialog deletes the file its chain starts from, so it always gets a fresh copy of the
     * source; every run therefore applies the chosen effects to the original sound. The player
     * lets go of its file first, since that may be the copy.
     */
    private void showEffects(int page) {
        resetPlayer();
        // The cache name is the same on every run and keeps the source's format, so "song.mp3"
        // always becomes cache/effect_source.mp3 and each run overwrites the last copy.
        String source = getCacheDir() + File.separator + "effect_source" + VTBStringUtils.getFormat(audioPath);
        FileCopyUtil.copyFile(audioPath, source);
        effectBuilder.setAudioPath(source);
        if (page >= 0) {
            ((ViewPager2) effectDialog.findViewById(R.id.viewpage)).setCurrentItem(page);
        }
        effectDialog.show();
    }

    /** Takes over a new effect result, drops the previous unsaved one and plays the new one. */
    private void showEffect(String path) {
        // The same path delivered twice is kept, since it is also the new result.
        if (effectPath != null && !effectPath.equals(path)) {
            new File(effectPath).delete();
        }
        effectPath = path;
        // showEffects released the player, so this prepares and starts the new result rather than
        // resuming the old file.
        togglePlay();
    }

    private void togglePlay() {
        // On first play or after a release, the current file is prepared. The prepare callback
        // starts it and sets the bar's range, and completion resets the icon and the bar.
        if (playerUtil.meaIsNull()) {
            playerUtil.startMusic(currentPath(), mp -> {
                playerUtil.rePlayMusic();
                binding.seekBar.setMax(playerUtil.getDuring());
                binding.tvDuration.setText(VTBStringUtils.durationToString(playerUtil.getDuring()));
            }, mp -> {
                binding.ivPlay.setImageResource(R.mipmap.ic_play);
                binding.seekBar.setProgress(0);
            });
            binding.ivPlay.setImageResource(R.mipmap.ic_stop);
        } else if (playerUtil.isPlaying()) {
            playerUtil.pauseMusic();
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
        } else {
            playerUtil.rePlayMusic();
            binding.ivPlay.setImageResource(R.mipmap.ic_stop);
        }
    }

    /** Lets go of the played file; the next play prepares the current one afresh. */
    private void resetPlayer() {
        playerUtil.release();
        binding.ivPlay.setImageResource(R.mipmap.ic_play);
        binding.seekBar.setProgress(0);
    }

    private void setObservable() {
        // The ticks arrive on the main thread once a second. They move the bar only while playing
        // and are disposed in onDestroy.
        observable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (playerUtil.isPlaying()) {
                        binding.seekBar.setProgress(playerUtil.getcurrentduring());
                    }
                });
    }

    /** Copies the result to the save folder under the chosen name, keeping its format. */
    private void save() {
        // The player lets go of the result before it is copied and deleted.
        resetPlayer();
        String name = binding.tvSaveName.getText().toString();
        String format = VTBStringUtils.getFormat(effectPath);
        String savePath = FileUtils.getSavePath(mContext) + File.separator + name + format;
        // An existing file is never overwritten; a timestamp is added instead.
        if (FileUtils.isPathExist(savePath)) {
            // If "mix.mp3" exists, the copy becomes "mix" + timestamp + ".mp3".
            savePath = FileUtils.getSavePath(mContext) + File.separator + name + VTBTimeUtils.currentDateParserLong() + format;
        }
        FileCopyUtil.copyFile(effectPath, savePath);
        // Success is judged by the target existing afterwards. On failure the result is kept, so
        // saving can be tried again.
        if (!FileUtils.isPathExist(savePath)) {
            ToastUtil.show(getString(R.string.toast_warn_error_save));
            return;
        }
        new File(effectPath).delete();
        // Cleared so that onDestroy, which follows finish, does not delete it again.
        effectPath = null;
        ToastUtil.show(getString(R.string.toast_warn_success_save));
        // Only the saved copy is recorded, under the "type_effects" function.
        VTBStringUtils.insert(mContext, savePath, "type_effects");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerUtil != null) {
            playerUtil.release();
        }
        if (observable != null) {
            observable.dispose();
        }
        // A result that was never saved is not left behind in the save folder.
        if (effectPath != null) {
            new File(effectPath).delete();
        }
    }
}
