// Stand-in for the FFmpeg library's FFmpegHandler: written from the app's calls; runs each command
// with the ffmpeg binary (system property "ffmpeg.bin", default "ffmpeg") through ProcessBuilder.
package com.frank.ffmpeg.handler;

import android.os.Handler;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegHandler {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * The callers run executeSync on their own worker threads and post to the UI themselves, so
     * the listener is called on the calling thread and the handler is not used.
     */
    public FFmpegHandler(Handler handler) {
    }

    /**
     * Runs one command (its first word "ffmpeg" is optional) and returns when ffmpeg has exited.
     * Outputs are overwritten. Progress is the output time against the longest input duration.
     */
    public void executeSync(String[] cmd, OnHandleListener listener) {
        List<String> args = new ArrayList<>();
        args.add(System.getProperty("ffmpeg.bin", "ffmpeg"));
        args.add("-nostdin");
        args.add("-y");
        for (int i = 0; i < cmd.length; i++) {
            if (i == 0 && "ffmpeg".equals(cmd[0])) {
                continue;
            }
            args.add(cmd[i]);
        }
        listener.onBegin();
        StringBuilder output = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            long durationMs = 0;
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\n' && c != '\r') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) {
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                output.append(text).append('\n');
                listener.onMsg(text);
                Matcher m = DURATION.matcher(text);
                if (m.find()) {
                    durationMs = Math.max(durationMs, toMs(m));
                }
                m = TIME.matcher(text);
                if (m.find() && durationMs > 0) {
                    int percent = (int) Math.min(100, toMs(m) * 100 / durationMs);
                    listener.onProgress(percent, (int) durationMs);
                }
            }
            int code = process.waitFor();
            listener.onEnd(code, output.toString());
        } catch (IOException e) {
            listener.onEnd(-1, output + e.toString());
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            listener.onEnd(-1, output + e.toString());
        }
    }

    private static long toMs(Matcher m) {
        return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                + Math.round(Double.parseDouble(m.group(3)) * 1000);
    }
}
