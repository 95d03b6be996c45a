// Stand-in for the FFmpeg library's FFmpegUtil: written from the app's calls; builds ffmpeg argument
// arrays for FFmpegHandler.executeSync.
package com.frank.ffmpeg.util;

import java.util.List;
import java.util.Locale;

public class FFmpegUtil {

    /**
     * 18-band equaliser (ffmpeg's superequalizer). Each entry of bands is 10 plus the band's gain
     * in dB ("10" leaves the band as it is); entries past the 18th are ignored.
     */
    public static String[] audioEqualizer(String inputPath, List<String> bands, String outputPath) {
        StringBuilder filter = new StringBuilder("superequalizer=");
        for (int i = 0; i < bands.size() && i < 18; i++) {
            double db = Double.parseDouble(bands.get(i)) - 10;
            if (i > 0) {
                filter.append(':');
            }
            filter.append(i + 1).append("b=").append(String.format(Locale.US, "%.4f", Math.pow(10, db / 20)));
        }
        return new String[]{"ffmpeg", "-i", inputPath, "-af", filter.toString(), outputPath};
    }
}
