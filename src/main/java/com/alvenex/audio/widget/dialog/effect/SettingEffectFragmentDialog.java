/*
 * Shows a bottom sheet with four effect tabs and, when OK is tapped, applies the chosen effects to
 * one audio file with FFmpeg. The Builder holds all the state. Each tab fragment gets the builder
 * as its listener, and the EffectListener callbacks only store values in bandList, style,
 * soundField and ar. OK starts a fixed chain: equalizer, then style, then soundField, then
 * environment. Each step either passes its input on unchanged when its setting is at the default,
 * or runs one FFmpeg command into a new file, deletes its input on success and hands the new file
 * to the next step. The last step closes both dialogs and gives the resulting path to the
 * OnItemClickListener.
 */
package com.alvenex.audio.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.wyny.muisesvtb.R;
import com.alvenex.audio.databinding.PopSettingEffectsFragmentBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音效设置弹窗
 */
public class SettingEffectFragmentDialog extends Dialog {

    public SettingEffectFragmentDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this constructor with R.style.ActionSheetDialogStyle.
     */
    public SettingEffectFragmentDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Configures, builds and drives the dialog. setAudioPath and setListener must both be called
     * before OK is tapped, because the chain reads audioPath for every output name and calls
     * listener without a null check.
     */
    public static class Builder implements OnRangeChangedListener, EffectListener {
        private OnItemClickListener listener;
        private Context context;
        private SettingEffectFragmentDialog dialog;

        /**
         * The listener's baseOnClick receives binding.ok, position 0 and the path of the finished
         * file, which is the untouched audioPath when every setting is at its default.
         */
        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * The context must be an AppCompatActivity, because initTabs casts it to one to build the
         * ViewPager2Adapter.
         */
        public Builder(Context context) {
            this.context = context;
        }

        //五段均衡器
        private List<String> bandList = new ArrayList<>();
        /**
         * The builder is kept next to the dialog it created, since the title and progress updates
         * go through setTitle and setProgress on the builder.
         */
        private FFmepgProgressDialog progressDialog;
        private FFmepgProgressDialog.Builder progressDialogBuilder;
        //风格
        private int style = 1;
        //声场
        private int soundField = 1;
        //环境音
        private String ar = "0";

        //当前的音频地址
        private String audioPath;
        /**
         * Updated to each step's output after that step succeeds. Only the final callback in
         * environment reads it back.
         */
        private String save_path = "";

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        private List<String> eqList = new ArrayList<>();

        PopSettingEffectsFragmentBinding binding;

        /**
         * Builds a fresh progress dialog and effect dialog on each call. The window is made full
         * width, wraps its height and sits at the bottom with zero decor padding, so the sheet
         * spans the screen edge to edge.
         */
        public SettingEffectFragmentDialog create() {
            progressDialogBuilder = new FFmepgProgressDialog.Builder(context);
            progressDialog = progressDialogBuilder.create();
            dialog = new SettingEffectFragmentDialog(context, R.style.ActionSheetDialogStyle);
            binding = PopSettingEffectsFragmentBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_anim);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCancelable(true);

            binding.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the chain from the original file. Settings are read when each step is
                    // reached, not when OK is tapped.
                    equalizer(audioPath);
                }
            });
            // Must run after the binding is inflated, because it sets up binding.viewpage and
            // binding.tabLayout.
            initTabs();
            return dialog;
        }

        private ViewPager2Adapter v2Adapter;
        private TabLayoutMediator mMediator;

        /**
         * Safe to call more than once. The adapter is created only once, its fragments are cleared
         * and re-added, and any earlier mediator is detached before a new one is attached, so the
         * tabs are never bound twice.
         */
        private void initTabs() {
            if (v2Adapter == null) {
                v2Adapter = new ViewPager2Adapter((AppCompatActivity) context);
                // A limit of 4 on each side keeps all four pages alive while switching tabs.
                binding.viewpage.setOffscreenPageLimit(4);
                binding.viewpage.setAdapter(v2Adapter);
            }
            v2Adapter.clearAllFragment();
            List<String> names = new ArrayList();
            names.add("均衡");
            names.add("风格");
            names.add("声场");
            names.add("环境");

            // types is matched to names by index: the tab 均衡 gets fragment type 2, 风格 gets 3, 声场
            // gets 4 and 环境 gets 6.
            List<Integer> types = new ArrayList<>();
            types.add(2);
            types.add(3);
            types.add(4);
            types.add(6);

            for (int i = 0; i < types.size(); i++) {
                //创建fragment
                EffectFragment effectFragment = EffectFragment.newInstance(types.get(i));
                effectFragment.setListener(this);
                v2Adapter.addFragment(effectFragment);
            }
            if (mMediator != null) {
                mMediator.detach();
            }
            //创建fragment对应的tab标签
            mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int i) {
                    tab.setText(names.get(i));
                }
            });
            mMediator.attach();
            v2Adapter.notifyDataSetChanged();
        }

        /**
         * Empty. The stored settings change only through the EffectListener callbacks at the end
         * of the class.
         */
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        /**
         * 均衡器，依次接着风格、声场、环境处理
         */
        private void equalizer(final String path) {
            // Shows the progress dialog only if it is not already visible, so a repeated tap does
            // not show it twice.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // The emitted value is unused. The chain exists to run the whole block on an RxJava io
            // thread, and exceptions thrown inside the block reach onError on the main thread.
            Observable.just(1).doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // With no equalizer bands set, the original path goes straight to
                            // style on the same io thread.
                            if (bandList.size() <= 0) {
                                style(path);
                                return;
                            }
                            // Each output name is the save directory, then currentDateParserLong()
                            // written twice in a row, then the suffix that
                            // VTBStringUtils.getFormat gives for the original audioPath rather
                            // than for this step's input.
                            final String save = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(audioPath);
                            FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                            ffmpegHandler.executeSync(FFmpegUtil.audioEqualizer(path, bandList, save), new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialogBuilder.setTitle("均衡器...");
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(String message) {

                                }

                                @Override
                                public void onProgress(final int progress, int max) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("---------", progress + "---");
                                            progressDialogBuilder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, String message) {
                                    // A nonzero result stops the chain and closes only the
                                    // progress dialog. The effect dialog stays open, the input
                                    // file is kept and the listener is not called.
                                    if (result != 0) {
                                        progressDialog.dismiss();
                                        return;
                                    }
                                    // The input of this step is deleted once it ends well. On the
                                    // first step that input is path itself, the file passed to
                                    // equalizer.
                                    com.blankj.utilcode.util.FileUtils.delete(path);
                                    save_path = save;
                                    style(save);
                                }
                            });

                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached only if the doOnNext block throws. The progress dialog is
                            // closed and the chain does not continue.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 风格
         */
        private void style(final String path) {
            // The output name is computed here even when style is 1 and the step is skipped.
            final String save = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(audioPath);
            // style 1 passes the file on unchanged. For example, style 3 picks the tremolo
            // template, whose two %s slots are filled by getFFmpegCmd with path as input and save
            // as output.
            if (style == 1) {
                soundField(path);
            } else {
                String cmd = "";
                if (style == 4) {
                    // atempo=2.0 plays the audio at double speed without changing pitch.
                    // tremolo=5:0.9 adds a 5 Hz amplitude wobble at depth 0.9. aecho takes input
                    // gain 0.7, output gain 0.7, a 1000 ms delay and decay 0.5.
                    cmd = "ffmpeg -i %s -filter_complex atempo=2.0 %s";
                } else if (style == 3) {
                    cmd = "ffmpeg -i %s -af tremolo=5:0.9 %s";
                } else if (style == 2) {
                    cmd = "ffmpeg -i %s -af aecho=0.7:0.7:1000:0.5 %s";
                }
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, save), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setTitle("风格更改...");
                            }
                        });
                    }

                    @Override
                    public void onMsg(String message) {

                    }

                    @Override
                    public void onProgress(final int progress, int max) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onEnd(int result, String message) {
                        if (result != 0) {
                            progressDialog.dismiss();
                            return;
                        }
                        // Same success handling as the equalizer step: delete the input, record
                        // the output and pass it on.
                        com.blankj.utilcode.util.FileUtils.delete(path);
                        save_path = save;
                        soundField(save);
                    }
                });

            }
        }

        /**
         * 声场
         */
        private void soundField(final String path) {
            final String save = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(audioPath);
            // soundField 1 passes the file on unchanged.
            if (soundField == 1) {
                environment(path);
            } else {
                String cmd = "";
                if (soundField == 2) {
                    // -ac 2 forces two output channels and -ac 1 mixes down to one. pan=mono|c0=c1
                    // keeps only the second input channel. pan=stereo|c0<c0+c1|c1<c0+c1 puts the
                    // sum of both inputs into each output channel, and the "<" form renormalises
                    // the gains.
                    cmd = "ffmpeg -i %s -ac 2 %s";
                } else if (soundField == 3) {
                    cmd = "ffmpeg -i %s -ac 1 %s";
                } else if (soundField == 4) {
                    cmd = "ffmpeg -i %s -af pan=mono|c0=c1 %s";
                } else if (soundField == 5) {
                    cmd = "ffmpeg -i %s -af pan=stereo|c0<c0+c1|c1<c0+c1 %s";
                }
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, save), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setTitle("声场...");
                            }
                        });
                    }

                    @Override
                    public void onMsg(String message) {

                    }

                    @Override
                    public void onProgress(final int progress, int max) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onEnd(int result, String message) {
                        if (result != 0) {
                            progressDialog.dismiss();
                            return;
                        }
                        com.blankj.utilcode.util.FileUtils.delete(path);
                        save_path = save;
                        environment(save);
                    }
                });
            }
        }

        /**
         * 环境
         */
        private void environment(final String path) {
            // ar "0" means no resampling. The current path, which is audioPath itself when every
            // step was skipped, is the result, and no file is deleted here.
            if (ar.equals("0")) {
                progressDialog.dismiss();
                save_path = path;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog dismissal and the listener call are posted to the UI thread
                        // because this method may run on the io thread or in an FFmpeg callback.
                        dialog.dismiss();
                        listener.baseOnClick(binding.ok, 0, path);
                    }
                });
            } else {
                final String save = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(audioPath);
                // ar is placed directly after -ar, which sets the output sample rate. For example,
                // ar "22050" gives "ffmpeg -i %s -ar 22050 %s".
                String cmd = "ffmpeg -i %s -ar " + ar + " %s";
                FFmpegHandler ffmpegHandler = new FFmpegHandler(null);
                ffmpegHandler.executeSync(VTBStringUtils.getFFmpegCmd(cmd, path, save), new OnHandleListener() {
                    @Override
                    public void onBegin() {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setTitle("环境音...");
                            }
                        });
                    }

                    @Override
                    public void onMsg(String message) {

                    }

                    @Override
                    public void onProgress(final int progress, int max) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialogBuilder.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onEnd(int result, String message) {
                        if (result != 0) {
                            progressDialog.dismiss();
                            return;
                        }
                        // On success the input of this last step is deleted on the UI thread just
                        // before the listener receives the new file, and then the effect dialog is
                        // closed.
                        progressDialog.dismiss();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                save_path = save;
                                com.blankj.utilcode.util.FileUtils.delete(path);
                                listener.baseOnClick(binding.ok, 0, save_path);
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void eqChange(List<String> eqList) {
            // Clearing first means a null or empty list turns the equalizer step off.
            bandList.clear();
            if (eqList == null || eqList.size() == 0) {
                return;
            }
            // Expands five values into 18 entries: each of the first four values is followed by
            // three "10" entries, and the fifth value by one. For example, ["3","0","-2","5","1"]
            // becomes 3,10,10,10, 0,10,10,10, -2,10,10,10, 5,10,10,10, 1,10. A non-empty list
            // needs at least five items, and any extra items are ignored.
            bandList.add(eqList.get(0));
            bandList.add("10");
            bandList.add("10");
            bandList.add("10");

            bandList.add(eqList.get(1));
            bandList.add("10");
            bandList.add("10");
            bandList.add("10");

            bandList.add(eqList.get(2));
            bandList.add("10");
            bandList.add("10");
            bandList.add("10");

            bandList.add(eqList.get(3));
            bandList.add("10");
            bandList.add("10");
            bandList.add("10");

            bandList.add(eqList.get(4));
            bandList.add("10");
        }

        @Override
        public void styleChange(int id) {
            // The step reads the stored id only when the chain reaches it, so a change made while
            // a run is in progress can still take effect.
            this.style = id;
        }

        @Override
        public void soundFieldChange(int id) {
            // 1 skips the step, and 2 to 5 choose the channel layouts in soundField.
            this.soundField = id;
        }

        @Override
        public void environmentChange(String hz) {
            // Stored as text and pasted into the -ar option, with "0" meaning skip.
            ar = hz;
        }
    }
}
