/*
 * Shows a bottom-sheet dialog with four effect tabs. When OK is tapped, it runs the chosen effects
 * through FFmpeg as a chain of up to four stages: equalizer, style, sound field and environment.
 * The tab fragments report their selections through the EffectListener callbacks, and the builder
 * stores them in fields; nothing is processed before OK. Each stage either passes the same path
 * straight to the next stage or writes a new file and hands that file on from its completion
 * callback. The last stage closes both dialogs and gives the final path to the listener set by
 * setClickListener.
 */
package com.alvenex.audio.widget.dialog.effect;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import com.alvenex.audio.databinding.PopSettingEffectsFragmentBinding;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.wyny.muisesvtb.R;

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
 * Dialog subclass that holds no state of its own; EffectDialogBuilder.create2 builds it with the
 * action-sheet theme and fills in its layout.
 */
public class EffectDialog2 extends Dialog {
    public EffectDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the dialog and is the listener for every EffectFragment, so its fields hold the
     * current selections. Callers must call setFormat with the source audio path, and
     * setClickListener, before the user taps OK, because the processing chain reads both.
     */
    public static class EffectDialogBuilder implements OnRangeChangedListener, EffectListener {
        private Context context;
        OnItemClickListener clickListener;

        PopSettingEffectsFragmentBinding binding;
        private ViewPager2Adapter pagerAdapter;
        private TabLayoutMediator tabMediator;
        EffectDialog2 dialog;
        /**
         * Kept alongside progressDialog because stage titles and progress values are pushed
         * through the builder while processing runs.
         */
        FFmepgProgressDialog.Builder progressBuilder;
        FFmepgProgressDialog progressDialog;
        /**
         * Holds the source audio path rather than a bare format. It is the equalizer stage's
         * input, it is the one path never deleted, and it is passed to VTBStringUtils.getFormat to
         * give every output file its suffix.
         */
        private String format;

        /**
         * Empty means the equalizer stage is skipped; otherwise it holds the 18 strings built by
         * eqChange.
         */
        private List<String> eqValues = new ArrayList<>();

        public EffectDialogBuilder(Context context) {
            this.context = context;
        }

        @Override
        public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        /**
         * Creates the progress dialog first, so that the OK handler and all four stages can show
         * and dismiss it; then builds the effect dialog, wires OK and fills the tabs.
         */
        public EffectDialog2 create2() {
            progressBuilder = new FFmepgProgressDialog.Builder(context);
            progressDialog = progressBuilder.create();
            dialog = new EffectDialog2(this.context, R.style.ActionSheetDialogStyle);
            binding = PopSettingEffectsFragmentBinding.inflate(LayoutInflater.from(this.context));
            dialog.setContentView(binding.getRoot());
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.dialog_anim);
            // Clearing the decor view's padding lets the sheet's content reach the screen edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // MATCH_PARENT width with bottom gravity makes the sheet span the full screen width
            // and sit on the bottom edge, with its height fitting the content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setCancelable(true);

            binding.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on the path set by setFormat. Each stage that runs deletes its input
                    // when done, unless that input is this path (the user's own clip).
                    applyEqualizer(format);
                }
            });

            setupTabs();
            return dialog;
        }

        private void setupTabs() {
            // The adapter is reused when it is already attached, so repeated calls only rebuild
            // the fragment list.
            if (pagerAdapter == null || binding.viewpage.getAdapter() == null) {
                // Requires the builder's context to be an AppCompatActivity; any other Context
                // fails this cast.
                pagerAdapter = new ViewPager2Adapter((AppCompatActivity) context);
                //ViewPager2绑定Fragment,ViewPager缓存的个数
                binding.viewpage.setOffscreenPageLimit(4);
                binding.viewpage.setAdapter(pagerAdapter);
            }
            // Cleared before re-adding so a second call does not leave eight fragments.
            pagerAdapter.clearAllFragment();
            List<String> labels = new ArrayList<>();
            labels.add("均衡");
            labels.add("风格");
            labels.add("声场");
            labels.add("环境");
            // Each type id is paired by index with the label above it, so both lists must stay the
            // same length and order.
            List<Integer> types = new ArrayList<>();
            types.add(2);
            types.add(3);
            types.add(4);
            types.add(6);
            for (int i = 0; i < types.size(); i++) {
                EffectFragment fg = EffectFragment.newInstance(types.get(i));
                // Every fragment reports back to this builder, which is how the stage fields below
                // get set.
                fg.setListener(this);
                pagerAdapter.addFragment(fg);
            }

            // Detaching the previous mediator keeps two mediators from driving the same TabLayout
            // after a rebuild.
            if (tabMediator != null) {
                tabMediator.detach();
            }
            tabMediator = new TabLayoutMediator(binding.tabLayout,
                    binding.viewpage, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(labels.get(position));
                }
            });
            tabMediator.attach();
            pagerAdapter.notifyDataSetChanged();
        }


        @Override
        public void eqChange(List<String> eqValues) {
            this.eqValues.clear();
            // A null or empty report leaves the list empty, which makes applyEqualizer skip
            // straight to the style stage.
            if (eqValues == null || eqValues.size() == 0) {
                return;
            }
            this.eqValues.add(eqValues.get(0));
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add(eqValues.get(1));
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add(eqValues.get(2));
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add(eqValues.get(3));
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add("10");
            this.eqValues.add(eqValues.get(4));
            this.eqValues.add("10");
        }

        /**
         * These defaults (1, 1 and "0") are the values that make their stages pass the input
         * through unchanged, so a user who touches no tab gets the source path back.
         */
        private int style = 1;
        private int soundField = 1;
        private String environment = "0";

        @Override
        public void styleChange(int type) {
            this.style = type;
        }

        @Override
        public void soundFieldChange(int type) {
            this.soundField = type;
        }

        @Override
        public void environmentChange(String s) {
            this.environment = s;
        }


        public void setFormat(String format) {
            this.format = format;
        }

        public void setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * Tracks the newest file the chain has produced; the environment stage hands its final
         * value to the listener.
         */
        String outputPath = "";
        private List<String> pendingList = new ArrayList<>();

        /**
         * 均衡
         */
        private void applyEqualizer(String inputPath) {
            // Shown once for the whole chain; later stages only change its title and progress.
            // Each stage's failure path, the Rx onError and the final stage all dismiss it.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // 开始均衡处理
            Observable.just(1)
                    .doOnNext(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // With no equalizer values, the untouched source path goes straight to
                            // the style stage.
                            if (eqValues.size() <= 0) {
                                applyStyle(inputPath);
                                return;
                            }
                            // Output names join two timestamp strings from VTBTimeUtils and end
                            // with the suffix derived from the source path; each later stage
                            // builds its own name the same way.
                            String savePath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(format);
                            // 应用均衡
                            new FFmpegHandler(null).executeSync(FFmpegUtil.audioEqualizer(inputPath, eqValues, savePath), new OnHandleListener() {
                                @Override
                                public void onBegin() {
                                    // UI work is posted with ThreadUtils.runOnUiThread because the
                                    // chain starts on the RxJava io thread chosen by subscribeOn
                                    // below.
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBuilder.setTitle("均衡器...");
                                        }
                                    });
                                }

                                @Override
                                public void onMsg(@NonNull String msg) {

                                }

                                @Override
                                public void onProgress(int progress, int max) {
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("---------", progress + "---");
                                            progressBuilder.setProgress(progress);
                                        }
                                    });
                                }

                                @Override
                                public void onEnd(int result, @NonNull String msg) {
                                    // A nonzero FFmpeg result ends the whole chain here: the
                                    // progress dialog closes, the effect dialog stays open and the
                                    // listener is not called.
                                    if (result != 0) {
                                        progressDialog.dismiss();
                                        return;
                                    }
                                    // Only the OK handler calls this method, so inputPath always
                                    // equals format here and the source file is kept.
                                    if (!inputPath.equals(format)) com.blankj.utilcode.util.FileUtils.delete(inputPath);
                                    outputPath = savePath;
                                    // The next stage is started from inside this completion
                                    // callback, so the stages run strictly one after another.
                                    applyStyle(savePath);
                                }
                            });
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Integer integer) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Closes progress if anything in the doOnNext block throws before an
                            // FFmpeg callback does.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Style 1 passes through. Style 2 adds an echo with aecho, style 3 adds a wavering volume
         * with tremolo, and style 4 doubles the tempo with atempo=2.0. The chosen command is
         * filled with the input and output paths by VTBStringUtils.getFFmpegCmd.
         */
        private void applyStyle(String inputPath) {
            String savePath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(format);
            String cmd = "";
            // This check comes before any FFmpeg call, so the savePath built above is left unused
            // when the stage is skipped.
            if (style == 1) {
                applySoundField(inputPath);
                return;
            } else if (style == 4) {
                cmd = "ffmpeg -i %s -filter_complex atempo=2.0 %s";
            } else if (style == 3) {
                cmd = "ffmpeg -i %s -af tremolo=5:0.9 %s";
            } else if (style == 2) {
                cmd = "ffmpeg -i %s -af aecho=0.7:0.7:1000:0.5 %s";
            }
            // 应用风格
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, inputPath, savePath), new OnHandleListener() {
                @Override
                public void onBegin() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setTitle("风格更改...");
                        }
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }

                @Override
                public void onProgress(int progress, int max) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    if (result != 0) {
                        progressDialog.dismiss();
                        return;
                    }
                    // Removes the previous stage's intermediate file once this stage has written
                    // its own, so only the newest output stays on disk.
                    if (!inputPath.equals(format)) com.blankj.utilcode.util.FileUtils.delete(inputPath);
                    outputPath = savePath;
                    applySoundField(savePath);
                }
            });
        }

        /**
         * Sound field 1 passes through. Field 2 forces two output channels, field 3 mixes down to
         * one channel, field 4 builds mono from the second input channel only, and field 5 makes
         * both output channels the sum of both input channels.
         */
        private void applySoundField(String inputPath) {
            String cmd = "";
            String savePath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(format);

            if (soundField == 1) {
                applyEnvironment(inputPath);
                return;
            } else if (soundField == 2) {
                cmd = "ffmpeg -i %s -ac 2 %s";
            } else if (soundField == 3) {
                cmd = "ffmpeg -i %s -ac 1 %s";
            } else if (soundField == 4) {
                // In pan syntax, c0=c1 copies input channel 1 into the single output channel; with
                // '<' as in the next filter, the listed inputs are summed and renormalized.
                cmd = "ffmpeg -i %s -af pan=mono|c0=c1 %s";
            } else if (soundField == 5) {
                cmd = "ffmpeg -i %s -af pan=stereo|c0<c0+c1|c1<c0+c1 %s";
            }
            // 应用
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, inputPath, savePath), new OnHandleListener() {
                @Override
                public void onBegin() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setTitle("声场...");
                        }
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }

                @Override
                public void onProgress(int progress, int max) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    if (result != 0) {
                        progressDialog.dismiss();
                        return;
                    }
                    if (!inputPath.equals(format)) com.blankj.utilcode.util.FileUtils.delete(inputPath);
                    outputPath = savePath;
                    applyEnvironment(savePath);
                }
            });
        }

        /**
         * Last stage, and the only one that calls the click listener. environment "0" means no
         * change; any other value is placed after -ar, FFmpeg's output sample-rate option, for
         * example "22050" gives "ffmpeg -i in -ar 22050 out".
         */
        private void applyEnvironment(String inputPath) {
            // On the skip path the listener receives inputPath as it is; if every stage was
            // skipped, that is the user's source file and no new file exists.
            if (environment.equals("0")) {
                progressDialog.dismiss();
                outputPath = inputPath;
                // Dismissing the sheet and calling the listener are posted to the UI thread
                // because this method can be reached from the io thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        clickListener.baseOnClick(binding.ok, 0, inputPath);
                    }
                });
                return;
            }
            String savePath = FileUtils.getSavePath(context) + File.separator + VTBTimeUtils.currentDateParserLong() + VTBTimeUtils.currentDateParserLong() + VTBStringUtils.getFormat(format);
            String cmd = "ffmpeg -i %s -ar " + environment + " %s";
            // 应用环境音
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd(cmd, inputPath, savePath), new OnHandleListener() {
                @Override
                public void onBegin() {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setTitle("环境音...");
                        }
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }

                @Override
                public void onProgress(int progress, int max) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBuilder.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    // On failure the previous stage's file is not deleted, and the sheet stays
                    // open so the user can try again.
                    if (result != 0) {
                        progressDialog.dismiss();
                        return;
                    }
                    progressDialog.dismiss();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Deleting the previous input and reporting the result run together on
                            // the UI thread after the new file exists, so the listener never
                            // receives a path that has been deleted.
                            outputPath = savePath;
                            if (!inputPath.equals(format)) com.blankj.utilcode.util.FileUtils.delete(inputPath);
                            clickListener.baseOnClick(binding.ok, 0, outputPath);
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }
}
