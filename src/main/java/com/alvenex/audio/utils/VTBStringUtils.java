/*
 * Static helpers for an audio app. They copy text to the clipboard, turn millisecond or second
 * counts into zero-padded clock strings, read asset files into a string, and hide the soft
 * keyboard. They also tokenize FFmpeg command templates into argument arrays. The insert path ties
 * several helpers together: it measures a file's length with MediaPlayer, formats it through
 * millisecondsConvertToHMS, stores a RecordEntity through the DAO, and then asks the media scanner
 * to index the file.
 */
package com.alvenex.audio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.entitys.RecordEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    /**
     * Marker that getFFmpegCmd puts in place of every space in a template, so formatted arguments
     * may contain spaces and splitting on the marker yields the argument array.
     */
    public static final String CMDKEY = "-789-456-";

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        // Null or empty text returns early, without touching the clipboard or showing the toast.
        if (TextUtils.isEmpty(text)){
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.show("复制成功");
    }


    /**
     * Takes milliseconds; integer division drops the sub-second part and minutes are not wrapped
     * into hours, so 3725000 ms gives "62:05".
     */
    public static String durationToString(int duration) {
        int minute = (duration / 1000) / 60;
        int seconds = (duration / 1000) % 60;
        StringBuilder builder = new StringBuilder();
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append(':');

        if (seconds < 10) {
            builder.append(0);
        }
        builder.append(seconds);
        return builder.toString();
    }

    /**
     * Takes whole seconds, not milliseconds; 75 gives "01:15", and 3725 gives "62:05" because
     * minutes are not wrapped into hours.
     */
    public static String formatTime(int age) {
        if (age < 10) {
            return "00:0" + age;
        }
        if (age >= 10 && age < 60) {
            return "00:" + age;
        }
        if (age >= 60) {
            String time = "";
            int i = age / 60;
            int j = age % 60;
            if (i < 10) {
                time += "0" + i + ":";
            } else {
                time += i + ":";
            }

            if (j < 10) {
                time += "0" + j;
            } else {
                time += j;
            }
            return time;
        }
        return "";
    }

    /**
     * Truncates to whole seconds and pads each field to two digits; 3725999 ms gives "01:02:05".
     * Hours are not capped, so 100 hours or more prints three or more digits.
     */
    public static String millisecondsConvertToHMS(long duration) {
        if (0 == duration) {
            return "00:00:00";
        }
        // From here on, duration holds whole seconds, not milliseconds.
        duration = duration / 1000;
        long hour = duration / 3600;

        String hourStr = "";
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = "" + hour;
        }

        long minutes = (duration % 3600) / 60;
        String minutesStr = "";
        if (minutes < 10) {
            minutesStr = "0" + minutes;
        } else {
            minutesStr = "" + minutes;
        }


        long seconds = duration % 60;
        String secondsStr = "";
        if (seconds < 10) {
            secondsStr = "0" + seconds;
        } else {
            secondsStr = "" + seconds;
        }

        return hourStr + ":" + minutesStr + ":" + secondsStr;
    }

    /**
     * Same fields as millisecondsConvertToHMS, but the seconds field carries a three-decimal
     * fraction; 3725500 ms gives "01:02:05.500".
     */
    public static String millisecondsConvertToHMSS(long duration) {
        if (0 == duration) {
            return "00:00:00";
        }
        long hourL = duration / 1000 / 3600;
        String hourStr = "";
        if (hourL < 10) {
            hourStr = "0" + hourL;
        } else {
            hourStr = "" + hourL;
        }

        long minutesL = (duration / 1000 % 3600) / 60;
        String minutesStr = "";
        if (minutesL < 10) {
            minutesStr = "0" + minutesL;
        } else {
            minutesStr = "" + minutesL;
        }


        // Seconds within the minute. A value below 10 gets a "0" prefix, while a whole minute stays
        // "00" without a fraction.
        long secondsL = duration / 1000 % 60;
        String secondsStr = "";
        if (secondsL < 10) {
            // The fraction is the milliseconds at three decimals, added to secondsL.
            // For 65500 ms: 500/1000 = 0.500, plus 5 gives "05.500".
            BigDecimal bigDecimal1 = new BigDecimal(duration % 1000);
            BigDecimal bigDecimal2 = new BigDecimal(1000);
            String s = "0" + bigDecimal1.divide(bigDecimal2, 3, RoundingMode.HALF_UP).add(new BigDecimal(secondsL)).toString();
            // Below 10 seconds, the fraction is kept even when it is zero unless the total is a
            // whole minute; 5000 ms gives "05.000", while 120000 ms gives "00:02:00".
            if (duration % 60000 == 0) {
                secondsStr = "0" + secondsL;
            } else {
                secondsStr = s;
            }
        } else {
            // At 10 seconds or more no padding is needed; 15250 ms gives "15.250", so the result
            // is "00:00:15.250".
            BigDecimal bigDecimal1 = new BigDecimal(duration % 1000);
            BigDecimal bigDecimal2 = new BigDecimal(1000);
            secondsStr = bigDecimal1.divide(bigDecimal2, 3, RoundingMode.HALF_UP).add(new BigDecimal(secondsL)).toString();
        }

        return hourStr + ":" + minutesStr + ":" + secondsStr;
    }

    /**
     * Builds a new map on each call, keyed by permission name. The two storage permissions share
     * the same prompt text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {

        Map<String, String> promts = new HashMap<>();
        promts.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        promts.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        promts.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位\n\n\n");
        promts.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        promts.put(Manifest.permission.RECORD_AUDIO, "录音权限--\n  用于获取麦克风数据进行音频编辑\n\n\n");
        return promts;
    }

    //从assets 文件夹中获取文件并读取数据
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            InputStream is = assetManager.open(fileName);
            BufferedReader bf = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators and none are added back, so a multi-line asset
            // comes back joined into one line.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the method still returns what was read
            // so far, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void insert(Context context, String absolutePath, String function) {
        // The record's name is the last path segment, its type is always "type_audio", and the
        // create time comes from the current time.
        RecordEntity record = new RecordEntity();
        record.setName(new File(absolutePath).getName());
        record.setPath(absolutePath);
        // The length is measured from the file itself, then formatted as HH:MM:SS.
        String durationFormItem = millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(record.getPath()));
        record.setDuration(durationFormItem);
        record.setType("type_audio");
        record.setFunction(function);
        record.setCreateTime(VTBTimeUtils.currentDateParserLong());
        DatabaseManager.getInstance(context).getRecordDao().insert(record);
        // The media scan runs only after the DAO insert has returned.
        updateGallery(context, absolutePath);
    }

    /**
     * Prepares a player synchronously on the path to read its length in milliseconds. Any
     * exception from setDataSource or prepare is swallowed, so the method never throws for a bad
     * path.
     */
    public static int getLocalVideoDuration(String path) {
        int duration = 0;

        MediaPlayer mp = new MediaPlayer();

        try {

            mp.setDataSource(path);

            mp.prepare();

        } catch (Exception e) {

        }

        duration = mp.getDuration();

        // Releasing frees the player's native resources; this player must not be used afterwards.
        mp.release();

        return duration;

    }

    /**
     * Asks the media scanner to index the file through a broadcast carrying a file URI, instead of
     * the MediaScannerConnection used by updateGallery.
     */
    public static void scanFile(Context context, String filePath) {

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        scanIntent.setData(Uri.fromFile(new File(filePath)));

        context.sendBroadcast(scanIntent);

    }

    /**
     * 更新媒体库
     */
    public static void updateGallery(Context context, String path) {


        LogUtil.log("--------------------", "scanFile");
        // Passing null mime types lets the scanner infer the type from the file; the callback only
        // logs the scanned path and its resulting URI.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            public void onScanCompleted(String path, Uri uri) {

                Log.i("-----------------", "Scanned " + path + ":");

                Log.i("-----------------", "-> uri=" + uri);

            }

        });


    }
    /**
     * Suffix matching is case-sensitive, and anything unmatched falls back to ".wav"; "a.MP3"
     * yields ".wav".
     */
    public static String getFormat(String path) {
        String format;
        if (path.endsWith(".mp3")) {
            format = ".mp3";
        } else if (path.endsWith(".aac")) {
            format = ".aac";
        } else if (path.endsWith(".wav")) {
            format = ".wav";
        } else if (path.endsWith(".m4a")) {
            format = ".m4a";
        } else {
            format = ".wav";
        }
        return format;
    }

    public static String[] getFFmpegCmd(String cmd, Object... args) {
        LogUtil.log("------------------",cmd);
        // Spaces are swapped for the marker before formatting, so only template spaces become
        // separators. For "-i %s out.wav" with "my file.mp3", the result is ["-i", "my file.mp3",
        // "out.wav"]. An argument that itself contains the marker would also be split.
        String format = String.format(cmd.replaceAll(" ", CMDKEY), args);
        LogUtil.log("------------------","cmd=="+format);
        String[] cmds = format.split(CMDKEY);
        return cmds;
    }

    //关闭软键盘
    public static void closeSoftKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The context is cast to Activity, so callers must pass an Activity. The keyboard is
        // hidden only when some view currently has focus.
        if (imm != null && ((Activity) mContext).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
