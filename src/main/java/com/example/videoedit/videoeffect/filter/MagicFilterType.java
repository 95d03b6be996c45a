package com.example.videoedit.videoeffect.filter;

/**
 * The video effects the editor offers.
 */
public enum MagicFilterType {
    /**
     * NONE is the default for both the preview and the export.
     */
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY, BARRELBLUR, POSTERIZE, CONTRAST,
    GAMMA, HUE, CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
