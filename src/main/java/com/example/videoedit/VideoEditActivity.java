/*
 * Lets the user edit one video and export the result. The video plays in a GL preview through a
 * MediaPlayer, while panels set a trim range over a thumbnail strip, a colour filter, a crop
 * rectangle, a playback speed, stickers, freehand drawing and a background track. Saving runs one
 * chain of steps, each fed by the previous one's output file: trim, filter with Mp4Composer,
 * FFmpeg crop, FFmpeg speed, an optional FFmpeg music mix and an optional overlay of the drawing
 * layer. The last step saves to the album and returns the path as the activity result.
 * leftProgress, rightProgress and scrollPos carry the selected range in milliseconds between the
 * strip, the seek bar, playback and export.
 */
package com.example.videoedit;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.videoedit.adapter.TrimVideoAdapter;
import com.example.videoedit.databinding.ActivityVideoEditingBinding;
import com.example.videoedit.model.FilterModel;
import com.example.videoedit.model.VideoEditInfo;
import com.example.videoedit.utils.AudioPlayerUtil;
import com.example.videoedit.utils.DisplayUtils;
import com.example.videoedit.utils.FFmpegCommandBuilder;
import com.example.videoedit.utils.FrameExtractThread;
import com.example.videoedit.utils.RandomFileNameUtils;
import com.example.videoedit.utils.VideoFileUtils;
import com.example.videoedit.utils.VideoInfoExtractor;
import com.example.videoedit.utils.VideoThumbSpacingItemDecoration;
import com.example.videoedit.videoeffect.GlVideoView;
import com.example.videoedit.videoeffect.VideoFillMode;
import com.example.videoedit.videoeffect.composer.Mp4Composer;
import com.example.videoedit.videoeffect.filter.MagicFilterFactory;
import com.example.videoedit.videoeffect.filter.MagicFilterType;
import com.example.videoedit.videoeffect.helper.MagicFilterManager;
import com.example.videoedit.view.CutView;
import com.example.videoedit.view.RangeSeekBar;
import com.example.videoedit.view.RulerView;
import com.example.videoedit.view.TouchView;
import com.example.videoedit.view.wave02.WaveSoundFile;
import com.frank.ffmpeg.dialog.FFmepgProgressDialog;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entity.AudioInfo;
import com.viterbi.common.utils.FileCopyUtil;
import com.alvenex.audio.ui.mime.audioList.AudioListActivity;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps all editing state in instance fields that the listeners and export steps share. The
 * progress dialog and the targetFile fields are reused by each step of one save.
 */
public class VideoEditActivity extends WrapperBaseActivity<ActivityVideoEditingBinding, ActivityViewModel> {
    private static final String TAG = VideoEditActivity.class.getSimpleName();

    /**
     * Not final: initView overwrites it from the launching intent, so the value from the latest
     * launch holds for every instance of this class.
     */
    private static long MAX_CUT_DURATION = 10 * 1000L;// 视频最多剪切多长时间.默认10s
    /**
     * Passed to RangeSeekBar as the shortest range the two thumbs may enclose.
     */
    private static final long MIN_CUT_DURATION = 3000L;// 最小剪切时间,单位毫秒
    /**
     * Each thumbnail is mMaxWidth / MAX_COUNT_RANGE pixels wide, so exactly this many fit between
     * the strip's margins.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * Inset in pixels on both sides of the thumbnail strip. It is part of the scroll-to-time
     * conversion in onScrolled and the marker position in anim.
     */
    private static final int MARGIN = DisplayUtils.dp2px(56);

    /**
     * scrollX of the strip at the last scroll that passed the touch slop. Smaller moves are
     * measured against it and ignored.
     */
    private int lastScrollX;
    private int mScaledTouchSlop;
    private int mOriginalWidth;
    private int mOriginalHeight;
    private int mMaxWidth;
    /**
     * Start and end of the selected range in milliseconds of the source video. Each is a seek bar
     * value plus scrollPos, and trimmerVideo exports this range.
     */
    private long leftProgress;
    private long rightProgress;
    /**
     * Milliseconds of video scrolled off the left of the strip. It is added to the seek bar values
     * and subtracted again when placing the marker.
     */
    private long scrollPos = 0;
    /**
     * Video length in milliseconds, rounded to whole seconds in initPath before initEditVideo uses
     * it.
     */
    private long duration;
    /**
     * Computed in initEditVideo as duration / rangeWidth, which is milliseconds per strip pixel. A
     * 30 s video with a 10 s cut limit and a 900 px mMaxWidth gives 30000 / 2700 ≈ 11.1 ms per
     * pixel.
     */
    private float averageMsPx;//每毫秒所占的px
    /**
     * Computed in initEditVideo as mMaxWidth / (rightProgress - leftProgress), which is pixels per
     * millisecond across the seek bar. anim uses it to place the position marker.
     */
    private float averagePxMs;//每px所占用的ms毫秒
    private String OutPutFileDirPath;
    private String mVideoPath;
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private HorizontalScrollView mHsvEffect;
    private LinearLayout mLlEffectContainer, mLlTrimContainer, mLlSpeedContainer;
    private TextView mTvShootTip;
    private ImageView mIvPosition;
    private RecyclerView mRecyclerView;
    private TrimVideoAdapter videoEditAdapter;
    private VideoInfoExtractor mExtractVideoInfoUtil;
    private FrameExtractThread mExtractFrameWorkThread;
    private ValueAnimator animator, mEffectAnimator;
    private boolean isSeeking;
    private boolean isOverScaledTouchSlop;
    private RelativeLayout mRlVideo;
    private LinearLayout seekBarLayout;


    /**
     * basePath is the folder for the later export outputs. targetFile1 to targetFile5 hold, in
     * order, the filtered, cropped, sped-up, music-mixed and overlaid files. The final steps
     * delete the earlier files by these fields.
     */
    private String basePath, targetFile1, targetFile2, targetFile3, targetFile4, targetFile5;
    /**
     * One progress dialog is shared by every export step. Each step retitles it through the
     * builder and moves its progress.
     */
    private FFmepgProgressDialog.Builder builder;
    private FFmepgProgressDialog dialog;

    private RangeSeekBar seekBar;
    private GlVideoView mSurfaceView;
    private FFmpegHandler ffmpegHandler;
    private Mp4Composer mMp4Composer;
    /**
     * Index i here matches mVideoEffects[i] and child i of mLlEffectContainer, so a tap at
     * position i selects this type.
     */
    private MagicFilterType[] mMagicFilterTypes;

    /**
     * One entry per filter type. Its checked flag records which label is shown expanded.
     */
    private List<FilterModel> mVideoEffects = new ArrayList<>();
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private CutView mCutContainer;
    /**
     * Set from the ruler. It changes the preview rate and is written into the FFmpeg speed command
     * at export.
     */
    private float speed = 1.0f;
    /**
     * Runs the 50 ms progress updater. videoStart replaces it; videoPause cancels it and sets it
     * to null.
     */
    private Timer timer = new Timer();
    /**
     * Plays the chosen background track alongside the video. It stays null until load has run.
     */
    private AudioPlayerUtil playerUtil;
    /**
     * Path of the chosen track. Null or empty means speedVideo skips the music step, and only then
     * does the music tab open the picker.
     */
    private String music_path = null;
    /**
     * Cached pixel width of the waveform view, read lazily because it is zero before layout.
     */
    private BigDecimal widthB;

    /**
     * Sticker images, laid out four per row by initExpression.
     */
    private int[] expressions = {R.mipmap.expression1, R.mipmap.expression2, R.mipmap.expression3, R.mipmap.expression4, R.mipmap.expression5, R.mipmap.expression6, R.mipmap.expression7, R.mipmap.expression8};
    /**
     * Paired by index: drawableBg[i] is the swatch shown and colors[i] is the paint colour
     * applied. Both hold five entries.
     */
    private int[] drawableBg = {R.drawable.color1, R.drawable.color2, R.drawable.color3, R.drawable.color4, R.drawable.color5};
    private int[] colors = {R.color.color1, R.color.color2, R.color.color3, R.color.color4, R.color.color5};


    /**
     * 跳转到视频编辑界面
     *
     * @param context
     */
    public static void startActivity(Context context, String path, long duration) {
        // Passes the file path and a duration in milliseconds. initView uses the duration as the
        // longest allowed cut.
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("duration", duration);
        context.startActivity(intent);
    }

    /**
     * Receives the track chosen in the audio list. It reads the serializable "audio" extra and
     * hands its path to load. Cancelled or empty results change nothing.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            Intent data = result.getData();
                            AudioInfo audioInfo = (AudioInfo) data.getSerializableExtra("audio");
                            Log.e("onActivityResult: ----", audioInfo.getPath());
                            load(audioInfo.getPath());
                        }
                    }
                }
            });


    /**
     * Shared by the seven tab buttons. Only the newly checked button acts: it shows its own panel
     * and hides the others. Every tab but the drawing tab turns drawing off, so leaving that tab
     * stops strokes from landing on the video.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                int id = buttonView.getId();
                if (id == R.id.rb1) {
                    mLlTrimContainer.setVisibility(View.VISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.INVISIBLE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);

                } else if (id == R.id.rb2) {
                    mLlTrimContainer.setVisibility(View.GONE);
                    mHsvEffect.setVisibility(View.VISIBLE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.INVISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);

                } else if (id == R.id.rb3) {
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.INVISIBLE);
                    mCutContainer.setVisibility(View.VISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);

                } else if (id == R.id.rb4) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.VISIBLE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.GONE);

                } else if (id == R.id.rb5) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    binding.rlExpression.setVisibility(View.VISIBLE);

                } else if (id == R.id.rb6) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.VISIBLE);
                    binding.rlExpression.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.GONE);
                    changePenState(false);
                    // Opens the picker only while no track is loaded, so returning to this tab
                    // keeps the current music. maxtime carries the video length in milliseconds,
                    // cast to int.
                    if (StringUtils.isEmpty(music_path)) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("maxtime", (int) duration);
                        launcher.launch(intent);
                    }

                } else if (id == R.id.rb7) {
                    mCutContainer.setVisibility(View.INVISIBLE);
                    mHsvEffect.setVisibility(View.GONE);
                    mLlTrimContainer.setVisibility(View.INVISIBLE);
                    mLlSpeedContainer.setVisibility(View.GONE);
                    binding.info.setVisibility(View.GONE);
                    binding.rlExpression.setVisibility(View.GONE);
                    binding.llColor.setVisibility(View.VISIBLE);
                    changePenState(true);
                }
            }
        }
    };

    /**
     * Turning drawing on also reapplies the colour of the selected swatch, so the pen matches the
     * highlighted cell.
     */
    private void changePenState(boolean isDraw) {
        if (isDraw) {
            binding.tvVideo.setDrawMode(isDraw);
            binding.tvVideo.setNewPaintColor(getResources().getColor(colors[currentColorPosition]));
        } else
            binding.tvVideo.setDrawMode(isDraw);
    }

    /**
     * Index of the selected swatch in colors and drawableBg. It starts at 0, matching the only
     * ring initColors leaves visible.
     */
    private int currentColorPosition;

    /**
     * 初始化涂鸦颜色
     */
    private void initColors() {
        int dp20 = (int) getResources().getDimension(R.dimen.dp20);
        int dp25 = (int) getResources().getDimension(R.dimen.dp25);

        RelativeLayout colorView;
        for (int i = 0; i < drawableBg.length; i++) {

            colorView = new RelativeLayout(this);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParam.weight = 1;
            colorView.setLayoutParams(layoutParam);

            View v = new View(this);
            v.setBackground(getDrawable(drawableBg[i]));
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(dp20, dp20);
            layout.addRule(RelativeLayout.CENTER_IN_PARENT);
            v.setLayoutParams(layout);
            colorView.addView(v);

            View vLine = new View(this);
            vLine.setBackgroundResource(R.mipmap.color_click);
            RelativeLayout.LayoutParams layoutLine = new RelativeLayout.LayoutParams(dp25, dp25);
            layoutLine.addRule(RelativeLayout.CENTER_IN_PARENT);
            vLine.setLayoutParams(layoutLine);
            // Only the first ring starts visible, in step with currentColorPosition being 0.
            if (i != 0)
                vLine.setVisibility(View.GONE);
            colorView.addView(vLine);

            int finalI = i;
            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected cell does nothing. Otherwise the ring moves and the
                    // pen colour changes. The previous ring is found by position, which works
                    // because cells are added at index i in llColor, so child index equals swatch
                    // index.
                    if (currentColorPosition != finalI) {
                        vLine.setVisibility(View.VISIBLE);
                        ((ViewGroup) ((ViewGroup) v.getParent()).getChildAt(currentColorPosition)).getChildAt(1).setVisibility(View.GONE);
                        binding.tvVideo.setNewPaintColor(getResources().getColor(colors[finalI]));
                        currentColorPosition = finalI;
                    }
                }
            });

            binding.llColor.addView(colorView, i);
        }
    }


    /**
     * 初始化表情
     */
    private void initExpression() {
        int dp80 = (int) getResources().getDimension(R.dimen.dp80);
        int dp10 = (int) getResources().getDimension(R.dimen.dp10);

        ImageView ivExpression;
        for (int i = 0; i < expressions.length; i++) {
            ivExpression = new ImageView(this);
            ivExpression.setPadding(dp10, dp10, dp10, dp10);
            ivExpression.setImageResource(expressions[i]);
            ivExpression.setLayoutParams(new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth() / 4, dp80));
            ivExpression.setX((i % 4) * mContext.getWindowManager().getDefaultDisplay().getWidth() / 4);
            ivExpression.setY((i / 4) * dp80);

            // Holds the drawable id, not the loop index, so the click handler can pass it straight
            // on.
            int finalI = expressions[i];
            ivExpression.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.rlExpression.setVisibility(View.GONE);
                    addExpressionToWindow(finalI);
                }
            });

            binding.rlExpression.addView(ivExpression);
        }
    }

    /**
     * 把表情动图添加显示在屏幕上方。就是先显示表情，然后被拖动到删除处
     */
    private void addExpressionToWindow(int res) {
        TouchView touchView = new TouchView(this);
        touchView.setBackgroundResource(res);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(100), DisplayUtils.dp2px(100));
        layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        touchView.setLayoutParams(layout);

        touchView.setLimitsX(0, mContext.getWindowManager().getDefaultDisplay().getWidth());
        touchView.setLimitsY(0, mContext.getWindowManager().getDefaultDisplay().getWidth() - DisplayUtils.toPixelSize(100) / 2);
        touchView.setOnLimitsListener(new TouchView.OnLimitsListener() {
            @Override
            public void onInside(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.WHITE);
            }

            @Override
            public void onOutside(float x, float y) {
                binding.tvHintDelete.setTextColor(Color.RED);
            }
        });

        touchView.setOnTouchListener(new TouchView.TouchListener() {
            @Override
            public void onDown(TouchView v, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.VISIBLE);
                changeMode(false);
            }

            @Override
            public void onMove(TouchView v, MotionEvent event) {

            }

            @Override
            public void onUp(TouchView v, MotionEvent event) {
                binding.tvHintDelete.setVisibility(View.GONE);
                changeMode(true);
                if (v.isOutLimits()) {
                    binding.rlTouchView.removeView(v);
                }
            }
        });

        binding.rlTouchView.addView(touchView);
    }

    /**
     * Shows the tab bar when true and hides it when false. The hide while a sticker is dragged
     * keeps the bar clear of the drop area.
     */
    private void changeMode(boolean isVisible) {
        if (isVisible)
            binding.rg.setVisibility(View.VISIBLE);
        else
            binding.rg.setVisibility(View.GONE);
    }


    /**
     * 合成贴纸
     */
    private void addTags(String path) {
        String imgPath = basePath + File.separator + System.currentTimeMillis() + ".png";
        ImageUtils.save(ConvertUtils.view2Bitmap(binding.rlTuya), imgPath, Bitmap.CompressFormat.PNG);
        targetFile5 = basePath + File.separator + RandomFileNameUtils.getRandomName() + ".mp4";
        String command = "ffmpeg -i %s -i %s -filter_complex overlay=0:0 %s";
        ffmpegHandler = new FFmpegHandler(new Handler());
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FFmpegCommandBuilder.buildCommand(command, path, imgPath, targetFile5), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> {
                        builder.setTitle("添加贴纸");
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    runOnUiThread(() -> {
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        builder.setProgress(100);
                        dialog.dismiss();

                        // Runs on both outcomes, so the earlier step files are gone even when the
                        // overlay fails.
                        FileUtils.delete(targetFile1);
                        FileUtils.delete(targetFile2);
                        FileUtils.delete(targetFile3);
                        FileUtils.delete(targetFile4);
                        // A failed run leaves nothing to save; the screen stays open.
                        if (result != 0) {
                            return;
                        }
                        // Only a successful run is saved and returned, which also closes the
                        // editor through setFinish.
                        FileCopyUtil.saveVideoToAlbum(mContext, targetFile5);
                        ToastUtils.showShort("已保存至相册");
                        setFinish(targetFile5);
                    });
                }

                @Override
                public void onProgress(int progress, int total) {
                    runOnUiThread(() -> {
                        builder.setProgress(progress);
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {
                }
            });
        }

    }

    /**
     * 加载音乐
     *
     * @param path
     */
    private void load(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<WaveSoundFile>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<WaveSoundFile> emitter) throws Exception {
                if (StringUtils.isEmpty(path)) {
                    return;
                }
                music_path = path;
                runOnUiThread(() -> videoPause());
                WaveSoundFile mWaveSoundFile = WaveSoundFile.create(path, null);
                playerUtil = new AudioPlayerUtil(path);
                playerUtil.setOnPlayListener(new AudioPlayerUtil.OnPlayListener() {
                    @Override
                    public void onPrepared() {
                        emitter.onNext(mWaveSoundFile);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WaveSoundFile>() {
            @Override
            public void accept(WaveSoundFile mWaveSoundFile) throws Exception {
                hideLoadingDialog();
                // Offset handed to the waveform view before it gets the sound file.
                binding.waveview.setLine_offset(42);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Half the screen width of padding on each side lets the first and last moment of
                // the track scroll to the centre of the screen.
                int margin = metrics.widthPixels / 2;
                binding.llWaveContent.setPadding(margin - DisplayUtils.dp2px(5), 0, margin - DisplayUtils.dp2px(5), 0);

                if (mWaveSoundFile != null) {
                    DisplayMetrics m = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(m);
                    binding.waveview.setSoundFile(mWaveSoundFile);
                    float density = m.density;
                    binding.waveview.setDensity(density);

                    //刻度
                    int textTime = binding.waveview.getDuration() / 1000;
                    binding.llTimeCounter1.removeAllViews();
                    binding.llWaveContent.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dp2px(60) * textTime, -1));
                    for (int i = 0; i < textTime; i++) {
                        TextView textView = new TextView(mContext);
                        textView.setWidth(DisplayUtils.dp2px(60) - 2);
                        binding.llTimeCounter1.addView(textView);
                    }
                }
                // Restarts the video together with the newly prepared track.
                videoStart();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                music_path = null;
                hideLoadingDialog();
            }
        });
    }

    /**
     * 增加视频特效
     */
    private void addEffectView() {
        mLlEffectContainer.removeAllViews();

        for (int i = 0; i < mVideoEffects.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_video_effect, mLlEffectContainer, false);
            TextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);

            final FilterModel model = mVideoEffects.get(i);

            // Uses the same index i into mMagicFilterTypes, which relies on that array and
            // mVideoEffects having the same order and length.
            int resId = MagicFilterFactory.getFilterThumbRes(mMagicFilterTypes[i]);
            Glide.with(mContext).load(resId).into(iv);

            tv.setText(model.getName());
            final int position = i;

            view.setOnClickListener(v -> {
                for (int j = 0; j < mLlEffectContainer.getChildCount(); j++) {
                    TextView childTv = mLlEffectContainer.getChildAt(j).findViewById(R.id.tv);
                    FilterModel childModel = mVideoEffects.get(j);

                    if (j == position) {
                        if (!childModel.isChecked()) {
                            openEffectAnimation(childTv, childModel, true);
                        }
                        MagicFilterManager.getInstance().setFilterType(mMagicFilterTypes[j]);
                        mSurfaceView.setFilter(MagicFilterFactory.createFilter());
                    } else {
                        if (childModel.isChecked()) {
                            openEffectAnimation(childTv, childModel, false);
                        }
                    }
                }
            });

            mLlEffectContainer.addView(view);
        }
    }

    /**
     * 视频特效动画
     *
     * @param tv
     * @param model
     * @param isOpen
     */
    private void openEffectAnimation(TextView tv, FilterModel model, boolean isOpen) {
        model.setChecked(isOpen);

        int from = DisplayUtils.dp2px(30);
        int to = DisplayUtils.dp2px(100);
        if (!isOpen) {
            from = DisplayUtils.dp2px(100);
            to = DisplayUtils.dp2px(30);
        }
        mEffectAnimator = ValueAnimator.ofInt(from, to);
        mEffectAnimator.setDuration(300);
        mEffectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, currentValue, Gravity.BOTTOM);
                tv.setLayoutParams(layoutParams);
                tv.requestLayout();
            }
        });
        mEffectAnimator.start();
    }

    /**
     * Wires the tabs, the playback seek bar, the speed ruler and the preview layout listener.
     */
    @Override
    public void bindEvent() {
        binding.waveview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.setOnClickListener(this::onClickCallback);

        binding.rb1.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb2.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb3.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb4.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb5.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb6.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rb7.setOnCheckedChangeListener(onCheckedChangeListener);

        // While music is loaded, scrolls the waveform by the seek bar's fraction of its width. For
        // example, progress 5000 of a 20000 maximum on a 1440 px waveform gives 0.25 × 1440 = 360
        // px. The division rounds up at five decimals.
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (playerUtil != null) {
                    if (widthB == null || widthB.intValue() == 0)
                        widthB = new BigDecimal(binding.waveview.getWidth());
                    BigDecimal widthP = new BigDecimal(seekBar.getProgress());
                    BigDecimal widthJ = new BigDecimal(seekBar.getMax());
                    BigDecimal scrollTo = widthP.divide(widthJ, 5, BigDecimal.ROUND_CEILING).multiply(widthB);
                    binding.hlvScroll.scrollTo(scrollTo.intValue(), 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only on release, moving both video and music to the same millisecond so
                // they stay in step.
                mMediaPlayer.seekTo(seekBar.getProgress());
                if (playerUtil != null) {
                    playerUtil.seekTo(seekBar.getProgress());
                }
                binding.start.setText(calculateTime(mMediaPlayer.getCurrentPosition()));
            }
        });

        binding.rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
                // The ruler reports its value as text, parsed here as the speed factor.
                setSpeed(Float.parseFloat(result));
            }

            @Override
            public void onScrollResult(String result) {

            }
        });

        // Feeds the crop view the preview's bounds, but only on its first two layouts (layoutCount
        // 0 and 1). Later layouts, such as the resize done on prepare, do not move the crop
        // margins.
        mSurfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            int layoutCount = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (layoutCount <= 1) {
                    mCutContainer.setMargin(mSurfaceView.getLeft(), mSurfaceView.getTop(),
                            mSurfaceView.getRight() - mSurfaceView.getWidth(), mSurfaceView.getBottom() - mSurfaceView.getHeight());
                }
                layoutCount++;
            }
        });
    }

    /**
     * Sets the strip width to the screen minus both margins and reads the video length on a new
     * thread. onNext ignores the emitted string and reads the length again. It rounds half up to
     * whole seconds, so 12.4 s becomes 12000 and 12.5 s becomes 13000, then builds the editing
     * strip.
     */
    public void initPath() {
        mExtractVideoInfoUtil = new VideoInfoExtractor(mVideoPath);
        mMaxWidth = DisplayUtils.getScreenWidth() - 2 * MARGIN;
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) {
                emitter.onNext(mExtractVideoInfoUtil.getVideoLength());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                subscribe(d);
            }

            @Override
            public void onNext(@NonNull String duration) {
                float aa = Long.valueOf(mExtractVideoInfoUtil.getVideoLength()) / 1000f;
                VideoEditActivity.this.duration = new BigDecimal(aa).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 1000;
                Log.e(TAG, "视频总时长：" + VideoEditActivity.this.duration);
                // initEditVideo needs the rounded duration, so it runs only from here, after the
                // length is known.
                initEditVideo();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads the intent, prepares the export folder and progress dialog, and takes the views. The
     * rest of the setup runs only for an existing file.
     */
    @Override
    public void initView() {
        initToolBar("视频编辑");
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.icon_back);
        getTopicTitle().setTextColor(Color.WHITE);
        basePath = FileCopyUtil.getBasePath(mContext, "dearxy");
        builder = new FFmepgProgressDialog.Builder(mContext);
        dialog = builder.create();

        mVideoPath = getIntent().getStringExtra("videoPath");
        // Milliseconds. The strip shows at most this much video at once, and the seek bar range is
        // capped to it.
        MAX_CUT_DURATION = getIntent().getLongExtra("duration", 10000l);


        File videoFile = new File(mVideoPath);
        // The views are taken in any case (bindEvent and onDestroy use them); everything else is
        // set up only when the file exists. Otherwise the players stay unset.
        initDate();
        if (videoFile.exists()) {
            initExpression();
            initColors();
            initPath();
            initRy();
            Log.e("-----", "initView");
        } else {
            showToast("视频已损坏，请重新选择视频");
        }
    }

    /**
     * Caches the binding views in fields. Everything else reads them from here, so this must run
     * before any other set-up.
     */
    private void initDate() {
        mSurfaceView = binding.glsurfaceview;
        mTvShootTip = binding.videoShootTip;
        mRecyclerView = binding.videoThumbListview;
        mIvPosition = binding.positionIcon;
        seekBarLayout = binding.idSeekBarLayout;
        mRlVideo = binding.layoutSurfaceView;
        mLlTrimContainer = binding.llTrimContainer;
        mHsvEffect = binding.hsvEffect;
        mLlEffectContainer = binding.llEffectContainer;
        mCutContainer = binding.viewCut;
        mLlSpeedContainer = binding.llSpeedContainer;
    }

    /**
     * 初始化视频底部的编辑区域
     */
    private void initEditVideo() {
        //  时间小于规定剪辑时间
        int rangeWidth;
        int thumbnailsCount;
        boolean isOver_max_cut_duration;

        if (duration <= MAX_CUT_DURATION) {
            isOver_max_cut_duration = false;
            thumbnailsCount = MAX_COUNT_RANGE;
            rangeWidth = mMaxWidth;
        } else {
            isOver_max_cut_duration = true;
            thumbnailsCount = (int) (duration * 1.0f / (MAX_CUT_DURATION * 1.0f) * MAX_COUNT_RANGE);
            // Divides before multiplying, so the width is a whole number of thumbnail widths. For
            // example, 900 / 10 × 30 = 2700.
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * thumbnailsCount;
        }
        mRecyclerView.addItemDecoration(new VideoThumbSpacingItemDecoration(MARGIN, thumbnailsCount));


        // Setting the left and right values for seekbar -- 为seekbar 设置左右的值
        if (isOver_max_cut_duration) {
            //设置缩略图的滑动刻度条的滑动值
            seekBar = new RangeSeekBar(this, 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        seekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪时间
        seekBar.setNotifyWhileDragging(true);//如果设置为true，则在拖动handle的时候，实时显示进度值。
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        seekBarLayout.addView(seekBar);//底部左右两个箭头间的区域


        Log.d(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        averageMsPx = duration * 1.0f / rangeWidth * 1.0f;
        Log.d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        //init data for thumbnail and videoView -- 初始化缩略图及视频的数据
        OutPutFileDirPath = VideoFileUtils.getFrameDir(this);
        int extractW = mMaxWidth / MAX_COUNT_RANGE;
        int extractH = DisplayUtils.dp2px(62);

        // Extracts thumbnailsCount frames, each the width of one strip item, across the whole
        // duration. Each frame is posted to mUIHandler, which adds it to the adapter.
        mExtractFrameWorkThread = new FrameExtractThread(extractW, extractH, mUIHandler, mVideoPath, OutPutFileDirPath, 0, duration, thumbnailsCount);
        mExtractFrameWorkThread.start();
        leftProgress = 0L;
        // Both ends must match the range just given to the seek bar, since the bar reports values
        // relative to them.
        rightProgress = (isOver_max_cut_duration) ? MAX_CUT_DURATION : duration;
        mTvShootTip.setText(String.format("裁剪 %d s", rightProgress / 1000));
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
        Log.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    /**
     * Sets up the horizontal thumbnail list with item widths matching the extracted frames. The
     * MediaPlayer is created only once the GL view supplies its texture. The filter list is built
     * and then rendered as the effect bar.
     */
    private void initRy() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoEditAdapter = new TrimVideoAdapter(this, mMaxWidth / MAX_COUNT_RANGE);
        mRecyclerView.setAdapter(videoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        mSurfaceView.setOnSurfaceListener(surfaceTexture -> {
            mSurfaceTexture = surfaceTexture;
            initMediaPlayer(mSurfaceTexture);
        });

        mMagicFilterTypes = new MagicFilterType[]{
                MagicFilterType.NONE,
                MagicFilterType.INVERT,
                MagicFilterType.SEPIA,
                MagicFilterType.BLACKANDWHITE,
                MagicFilterType.TEMPERATURE,
                MagicFilterType.OVERLAY,
                MagicFilterType.BARRELBLUR,
                MagicFilterType.POSTERIZE,
                MagicFilterType.CONTRAST,
                MagicFilterType.GAMMA,
                MagicFilterType.HUE,
                MagicFilterType.CROSSPROCESS,
                MagicFilterType.GRAYSCALE,
                MagicFilterType.CGACOLORSPACE
        };
        for (int i = 0; i < mMagicFilterTypes.length; i++) {
            FilterModel model = new FilterModel();
            model.setName(DisplayUtils.getString(MagicFilterFactory.getFilterNameRes(mMagicFilterTypes[i])));
            mVideoEffects.add(model);
        }

        addEffectView();
    }

    /**
     * 初始化播放器
     *
     * @param mSurfaceTexture
     */
    private void initMediaPlayer(SurfaceTexture mSurfaceTexture) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            Surface surface = new Surface(mSurfaceTexture);
            mMediaPlayer.setSurface(surface);
            surface.release();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();

                    mp.setLooping(true);

                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    float videoProportion = (float) videoWidth / (float) videoHeight;
                    int screenWidth = mRlVideo.getWidth();
                    int screenHeight = mRlVideo.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;

                    // A wider video fills the width, a taller one fills the height. For example,
                    // 1920×1080 (1.78) in a 1080×1200 box (0.9) gives 1080×607.
                    if (videoProportion > screenProportion) {
                        params.width = screenWidth;
                        params.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * (float) screenHeight);
                        params.height = screenHeight;
                    }
                    mSurfaceView.setLayoutParams(params);

                    mOriginalWidth = videoWidth;
                    mOriginalHeight = videoHeight;
                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

                    // 拖动结束后继续播放
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Log.d(TAG, "------ok----real---start-----");
                            Log.d(TAG, "------isSeeking-----" + isSeeking);
                            // Playback resumes after a seek unless a drag is still in progress, so
                            // scrubbing stays paused.
                            if (!isSeeking) {
                                videoStart();
                            }
                        }
                    });
                }
            });
            mMediaPlayer.prepare();
            videoStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save starts the export chain, the play button toggles playback, and rl_back undoes the last
     * drawn stroke.
     */
    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.save) {
            trimmerVideo();
        }


        if (i == R.id.iv_stop) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                videoPause();
            else {
                videoStart();
            }
        }

        if (i == R.id.rl_back) {
            binding.tvVideo.undo();
        }
    }

    /**
     * 剪切开始
     */
    private void trimmerVideo() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        videoPause();

        Log.e(TAG, "trimVideo...startSecond:" + leftProgress + ", endSecond:" + rightProgress);
        VideoFileUtils.trimVideo(mVideoPath,
                VideoFileUtils.createFilePath(VideoEditActivity.this, "small_video/trimmedVideo", "trimmedVideo_")
                , leftProgress / 1000, rightProgress / 1000).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                subscribe(d);
                builder.setProgress(20);
            }

            @Override
            public void onNext(@NonNull String trimmedMvPath) {
                Log.e(TAG, "cutVideo---onSuccess");
                try {
                    startMediaCodec(trimmedMvPath);//给视频添加滤镜
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "cutVideo---onError:" + e.toString());

                dialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 给视频添加滤镜
     */
    private void startMediaCodec(String mp4FilePath) {
        targetFile1 = VideoFileUtils.createFilePath(VideoEditActivity.this, "small_video/trimmedVideo", "filterVideo_");
        mMp4Composer = new Mp4Composer(mp4FilePath, targetFile1)
                .fillMode(VideoFillMode.PRESERVE_ASPECT_FIT).filter(MagicFilterFactory.createFilter())
                .mute(false).flipHorizontal(false).flipVertical(false)
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        Log.d(TAG, "filterVideo---onProgress: " + (int) (progress * 100));
                        runOnUiThread(() -> {
                            builder.setProgress((int) (progress * 100));
                        });
                    }

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "filterVideo---onCompleted");

                        editVideo(targetFile1);
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        dialog.dismiss();
                        Log.e(TAG, "filterVideo---onFailed()");
                    }

                }).start();
    }

    /**
     * Turns the crop view's rectangle into source pixels. Its first two values over the view size
     * give the start fractions, and the last two give the end fractions. For example, on 1920 px
     * wide video with a 1000 px view and x values 250 and 750, the start is 0.25 → 480 px and the
     * width is (0.75 − 0.25) × 1920 = 960 px.
     */
    private void editVideo(String path) {
        float[] arr = mCutContainer.getCutArr();
        float arr1 = arr[0];
        float arr2 = arr[1];
        float arr3 = arr[2];
        float arr4 = arr[3];
        int cutWidth = mCutContainer.getRectWidth();
        int cutHeight = mCutContainer.getRectHeight();

        float strarX = arr1 / cutWidth;
        float strarY = arr2 / cutHeight;
        // Rounded down to even sizes: the 4:2:0 encoders of the later steps reject odd ones.
        int vWidth = (int) (mOriginalWidth * (arr3 / cutWidth - strarX)) / 2 * 2;
        int vHeight = (int) (mOriginalHeight * (arr4 / cutHeight - strarY)) / 2 * 2;

        //裁剪视频
        cutVideo(path, vWidth, vHeight, (int) (mOriginalWidth * strarX), (int) (mOriginalHeight * strarY));
    }

    /**
     * Third step. An FFmpeg crop of width:height at x:y, overwriting any existing output. On
     * success the cropped file goes to the speed step.
     */
    private void cutVideo(String path, int vWidth, int vHeight, int arr1, int arr2) {
        targetFile2 = VideoFileUtils.createFilePath(VideoEditActivity.this, "small_video/trimmedVideo", "_cutVideo");
        String command = "ffmpeg -y -threads 5 -i %s -strict -2 -vf crop=" + vWidth + ":" + vHeight + ":" + arr1 + ":" + arr2 + " -preset superfast %s";

        dialog.show();

        ffmpegHandler = new FFmpegHandler(new Handler());
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FFmpegCommandBuilder.buildCommand(command, path, targetFile2), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> {
                        builder.setTitle("正在裁剪");
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    // A failed crop leaves nothing to go on with; the screen stays open.
                    if (result != 0) {
                        FileUtils.delete(targetFile1);
                        FileUtils.delete(targetFile2);
                        runOnUiThread(() -> dialog.dismiss());
                        return;
                    }
                    speedVideo(targetFile2);
                }

                @Override
                public void onProgress(int progress, int total) {
                    runOnUiThread(() -> {
                        builder.setProgress(progress);
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }
            });
        }
    }

    /**
     * Fourth step. It changes speed, then picks what follows. With no music and nothing drawn or
     * stuck on, the result is saved and returned. With no music but a sticker or stroke present,
     * it goes to addTags. With music, it goes to addMusic, which makes the same sticker check
     * itself.
     */
    private void speedVideo(String INPUT) {
        targetFile3 = basePath + File.separator + RandomFileNameUtils.getRandomName() + ".mp4";
        // setpts divides the video timestamps and atempo scales the audio by the same factor, so
        // both tracks keep the same length. For example, speed 2 halves the running time. The
        // audio is mapped only if the input has one, so a video without sound is sped up too.
        String command = "ffmpeg -y -threads 5 -i %s -filter:v setpts=PTS/" + speed + " -filter:a atempo=" + speed + " -map 0:v -map 0:a? -preset superfast %s";

        ffmpegHandler = new FFmpegHandler(null);
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FFmpegCommandBuilder.buildCommand(command, INPUT, targetFile3), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> {
                        builder.setTitle("正在变速");
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    if (StringUtils.isEmpty(music_path)) {
                        // rlTouchView children are the stickers and getPathSum counts drawn
                        // strokes. Only when both are absent is this output final.
                        if (binding.rlTouchView.getChildCount() <= 0 && binding.tvVideo.getPathSum() == 0) {
                            runOnUiThread(() -> {
                                if (Looper.myLooper() == null) {
                                    Looper.prepare();
                                }
                                dialog.dismiss();
                                // A failed run leaves nothing to save; the screen stays open.
                                if (result != 0) {
                                    return;
                                }
                                FileCopyUtil.saveVideoToAlbum(mContext, targetFile3);
                                ToastUtils.showShort("已保存至相册");
                                setFinish(targetFile3);
                            });
                        } else {
                            addTags(targetFile3);
                        }
                    } else {
                        addMusic(targetFile3);
                    }
                }

                @Override
                public void onProgress(int progress, int total) {
                    runOnUiThread(() -> {
                        builder.setProgress(progress);
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }
            });
        }
    }

    /**
     * Optional fifth step. amix blends the video's audio with the chosen track, and -t stops the
     * output at the source video's rounded duration in whole seconds. Afterwards it saves or
     * passes on to addTags under the same sticker and stroke check as speedVideo.
     */
    private void addMusic(String INPUT) {
        targetFile4 = basePath + File.separator + RandomFileNameUtils.getRandomName() + ".mp4";
        String command = "ffmpeg -y -threads 5 -i %s -i %s -t " + (duration / 1000) + " -filter_complex amix=inputs=2 -preset superfast %s";

        ffmpegHandler = new FFmpegHandler(new Handler());
        if (ffmpegHandler != null) {
            ffmpegHandler.executeSync(FFmpegCommandBuilder.buildCommand(command, INPUT, music_path, targetFile4), new OnHandleListener() {
                @Override
                public void onBegin() {
                    runOnUiThread(() -> {
                        builder.setTitle("添加音乐");
                    });
                }

                @Override
                public void onEnd(int result, @NonNull String msg) {
                    if (binding.rlTouchView.getChildCount() <= 0 && binding.tvVideo.getPathSum() == 0) {
                        runOnUiThread(() -> {
                            if (Looper.myLooper() == null) {
                                Looper.prepare();
                            }
                            builder.setProgress(100);
                            dialog.dismiss();

                            // Cleans up the three earlier step files on both outcomes, before the
                            // result check.
                            FileUtils.delete(targetFile1);
                            FileUtils.delete(targetFile2);
                            FileUtils.delete(targetFile3);
                            // A failed run leaves nothing to save; the screen stays open.
                            if (result != 0) {
                                return;
                            }
                            FileCopyUtil.saveVideoToAlbum(mContext, targetFile4);
                            ToastUtils.showShort("已保存至相册");
                            setFinish(targetFile4);
                        });
                    } else {
                        addTags(targetFile4);
                    }
                }

                @Override
                public void onProgress(int progress, int total) {
                    runOnUiThread(() -> {
                        builder.setProgress(progress);
                    });
                }

                @Override
                public void onMsg(@NonNull String msg) {

                }
            });
        }
    }

    /**
     * Hands the exported path back under "videoPath", the same key used to launch this screen, and
     * closes the editor.
     */
    private void setFinish(String path) {
        Intent intent = new Intent();
        intent.putExtra("videoPath", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Changes the preview rate at once. Export reads the stored value later. It needs mMediaPlayer
     * to exist, so the ruler must not fire before the surface is ready.
     */
    private void setSpeed(float speed) {
        this.speed = speed;
        //更改播放速度
        PlaybackParams params = mMediaPlayer.getPlaybackParams();
        params.setSpeed(this.speed);
        mMediaPlayer.setPlaybackParams(params);
    }

    /**
     * 获取缩略图列表当前的scrollX
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * Translates strip scrolling into a time offset. A scroll beyond the touch slop pauses
     * playback. Once the strip settles, isSeeking clears so a finished seek can restart play.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                //is sliding -- 如果拖动的话则直接暂停
                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollXDistance();
            //达不到滑动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // onScrolled treats −MARGIN as the unscrolled start, where the offset is zero.
            if (scrollX == -MARGIN) {
                scrollPos = 0;
            } else {
                videoPause();
                isSeeking = true;

                // Adds the margin back before converting pixels to milliseconds. For example,
                // scrollX 310 with a 150 px margin at 11.1 ms/px gives about 5111 ms. The range
                // keeps its width and shifts by that offset, and playback seeks to its new start.
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                mMediaPlayer.seekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * Keeps the range in step with the thumbs. Touching a thumb pauses. Dragging previews the
     * frame under the moved thumb. Releasing seeks back to the range start and updates the tip to
     * the whole seconds selected.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb thumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            leftProgress = (minValue + scrollPos);
            rightProgress = (maxValue + scrollPos);
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    isSeeking = true;
                    mMediaPlayer.seekTo((int) (thumb == RangeSeekBar.Thumb.MIN ?
                            leftProgress : rightProgress));

                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    isSeeking = false;
                    mMediaPlayer.seekTo((int) leftProgress);
                    mTvShootTip.setText(String.format("裁剪 %d s", (rightProgress - leftProgress) / 1000));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 视频暂停播放
     */
    private void videoPause() {
        isSeeking = false;
        if (playerUtil != null)
            playerUtil.pause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            binding.ivStop.setImageResource(R.mipmap.icon_stop);
            mMediaPlayer.pause();
            handler.removeCallbacks(run);
        }
        Log.d(TAG, "----videoPause----->>>>>>>");
        if (mIvPosition.getVisibility() == View.VISIBLE) {
            mIvPosition.setVisibility(View.GONE);
        }
        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 视频开始播放
     */
    private void videoStart() {
        Log.d(TAG, "----videoStart----->>>>>>>");
        if (playerUtil != null) {
            playerUtil.mediaPlayer.setLooping(true);
            playerUtil.pause();
            playerUtil.play();
        }
        binding.ivStop.setImageResource(R.mipmap.icon_play);
        mMediaPlayer.start();
        binding.ivStop.setImageResource(R.mipmap.icon_play);

        binding.progress.setProgress(0);
        binding.end.setText(calculateTime(mMediaPlayer.getDuration()));
        binding.progress.setMax(mMediaPlayer.getDuration());
        //开一个定时的线程
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer != null) {
                            binding.progress.setProgress(mMediaPlayer.getCurrentPosition());
                            binding.start.setText(calculateTime(mMediaPlayer.getCurrentPosition()));
                        }
                    }
                });
            }
        }, 0, 50);

        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    /**
     * Formats milliseconds as mm:ss, dropping the leftover milliseconds. 45000 gives "00:45" and
     * 125000 gives "02:05". From ten minutes up the minutes are not padded, so 725000 gives
     * "12:05".
     */
    private String calculateTime(int time) {
        int minute;
        int second = time / 1000;

        //判断秒
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;

            //分钟在0~9
            if (minute < 10) {
                //判断秒是否大于10
                if (second < 10) {
                    return "0" + minute + ":" + "0" + second;
                }
                return "0" + minute + ":" + second;
            }
            //分钟大于10再判断秒
            else {
                //判断秒是否大于10
                if (second < 10) {
                    return minute + ":" + "0" + second;
                }
                return minute + ":" + second;
            }
        } else {
            if (second >= 0 && second < 10) {
                return "00" + ":" + "0" + second;
            }
            return "00" + ":" + second;
        }
    }

    private Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms, so playback may run up to about a second past rightProgress
     * before looping back.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 1000);
        }
    };

    /**视频进度更新
     * 重复的、隔段时间去走的进度条
     */
    private void videoProgressUpdate() {
        long currentPosition = mMediaPlayer.getCurrentPosition();
        Log.d(TAG, "----onProgressUpdate-cp---->>>>>>>" + currentPosition);
        if (currentPosition >= rightProgress) {
            mMediaPlayer.seekTo((int) leftProgress);
            mIvPosition.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();
        }
    }



    /**
     * Receives extracted thumbnails from the frame thread on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private final UiHandler mUIHandler = new UiHandler(this);

    /**
     * Holds the activity through a weak reference so queued frame messages do not keep it alive.
     * Messages that arrive after it is gone are dropped. Message what 0 carries one VideoEditInfo
     * for the adapter.
     */
    private static class UiHandler extends Handler {
        // 弱引用持有Activity
        private final WeakReference<VideoEditActivity> activityRef;

        UiHandler(VideoEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VideoEditActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == 0) {
                if (null != activity.videoEditAdapter) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    activity.videoEditAdapter.addItemVideoInfo(info);
                }
            }
        }
    }

    private List<Bitmap> mThumbBitmap = new ArrayList<>();

    /**
     * Inserts each bitmap at index arg1 and shifts later entries. An arg1 larger than the current
     * list size throws IndexOutOfBoundsException, so messages must arrive in index order.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mThumbBitmap != null)
                mThumbBitmap.add(msg.arg1, (Bitmap) msg.obj);
        }
    };

    /**
     * Slides the position marker linearly across the selected range in real time. For example, a
     * 2000–7000 ms range, scrollPos 0, averagePxMs 0.09 and a 150 px margin move it from 330 px to
     * 780 px over 5000 ms.
     */
    private void anim() {
        Log.d(TAG, "--anim--onProgressUpdate---->>>>>>>" + mMediaPlayer.getCurrentPosition());
        if (mIvPosition.getVisibility() == View.GONE) {
            mIvPosition.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams position = (FrameLayout.LayoutParams) mIvPosition.getLayoutParams();
        int start = (int) (MARGIN + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs);
        animator = ValueAnimator.ofInt(start, end).setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position.leftMargin = (Integer) animation.getAnimatedValue();
                mIvPosition.setLayoutParams(position);
            }
        });
        animator.start();


    }

    /**
     * Only chooses the data-binding layout. The views are available for the other setup only after
     * this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_editing);
    }

    //释放
    @Override
    protected void onDestroy() {
        MagicFilterManager.getInstance().setFilterType(MagicFilterType.NONE);
        if (playerUtil != null) {
            playerUtil.release();
        }

        if (animator != null) animator.cancel();

        if (mEffectAnimator != null) mEffectAnimator.cancel();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (null != mMp4Composer) {
            mMp4Composer.cancel();
        }

        if (null != mExtractVideoInfoUtil) {
            mExtractVideoInfoUtil.release();
        }
        if (null != mExtractFrameWorkThread) {
            mExtractFrameWorkThread.stopExtract();
        }

        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            VideoFileUtils.deleteFile(new File(OutPutFileDirPath));
        }
        String fileDir = VideoFileUtils.getDirPath(VideoEditActivity.this, "small_video/trimmedVideo");
        if (!TextUtils.isEmpty(fileDir)) {
            VideoFileUtils.deleteFile(new File(fileDir));
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Collects the subscriptions of the length read and the trim into one CompositeDisposable.
     */
    public void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
