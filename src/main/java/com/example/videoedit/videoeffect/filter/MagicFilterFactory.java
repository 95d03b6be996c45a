/*
 * Maps effect types to the drawable and string resources of the effect strip. It also reads the
 * currently chosen type from the shared MagicFilterManager singleton. Each lookup is a switch with
 * a default, so every MagicFilterType yields some resource.
 */
package com.example.videoedit.videoeffect.filter;

import com.example.videoedit.videoeffect.helper.MagicFilterManager;
import com.wyny.muisesvtb.R;

/**
 * The filter for the chosen effect, and each effect's thumbnail and name. A filter is its
 * MagicFilterType: GlVideoView keeps it and Mp4Composer turns it into an ffmpeg filter.
 */
public class MagicFilterFactory {

    public static MagicFilterType createFilter() {
        // Nothing is created here: the filter is the enum value itself, whatever was last set on
        // the manager, and NONE until something sets it.
        return MagicFilterManager.getInstance().getFilterType();
    }

    public static int getFilterThumbRes(MagicFilterType type) {
        // POSTERIZE has no case here, so it shares the default thumbnail with NONE.
        switch (type) {
            case INVERT: return R.drawable.filter_invert;
            case SEPIA: return R.drawable.filter_sepia;
            case BLACKANDWHITE: return R.drawable.filter_blackandwhite;
            case TEMPERATURE: return R.drawable.filter_temperature;
            case OVERLAY: return R.drawable.filter_overlay;
            case BARRELBLUR: return R.drawable.filter_barrelblur;
            case CONTRAST: return R.drawable.filter_contrast;
            case GAMMA: return R.drawable.filter_gamma;
            case HUE: return R.drawable.filter_hue;
            case CROSSPROCESS: return R.drawable.filter_crossprocess;
            case GRAYSCALE: return R.drawable.filter_grayscale;
            case CGACOLORSPACE: return R.drawable.filter_cgacolorspace;
            default: return R.drawable.filter;
        }
    }

    public static int getFilterNameRes(MagicFilterType type) {
        // Every type except NONE has its own name; NONE falls through to filter_none.
        switch (type) {
            case INVERT: return R.string.filter_invert;
            case SEPIA: return R.string.filter_sepia;
            case BLACKANDWHITE: return R.string.filter_blackandwhite;
            case TEMPERATURE: return R.string.filter_temperature;
            case OVERLAY: return R.string.filter_overlay;
            case BARRELBLUR: return R.string.filter_barrelblur;
            case POSTERIZE: return R.string.filter_posterize;
            case CONTRAST: return R.string.filter_contrast;
            case GAMMA: return R.string.filter_gamma;
            case HUE: return R.string.filter_hue;
            case CROSSPROCESS: return R.string.filter_crossprocess;
            case GRAYSCALE: return R.string.filter_grayscale;
            case CGACOLORSPACE: return R.string.filter_cgacolorspace;
            default: return R.string.filter_none;
        }
    }
}
