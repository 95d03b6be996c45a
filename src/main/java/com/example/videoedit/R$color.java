/*
 * Lists color resource ids as int constants, one per named color. Each int is an id to resolve
 * through the platform's resources, not a packed color value, so drawing with it directly would
 * not give the intended color.
 */
package com.example.videoedit;

public final class R$color {

    public static final int alpha_white_70 = 2131099678;
    public static final int black = 2131099686;
    public static final int cccccc = 2131099699;
    /**
     * color1 to color5 here are color ids. R$drawable has fields with the same names but different
     * values, so the two classes' fields cannot be swapped for one another.
     */
    public static final int color1 = 2131099701;
    public static final int color2 = 2131099702;
    public static final int color3 = 2131099703;
    public static final int color4 = 2131099704;
    public static final int color5 = 2131099705;
    public static final int ff7f000000 = 2131099797;
    public static final int filter_category_greenish_dummy = 2131099798;
    public static final int filter_category_greenish_normal = 2131099799;
    public static final int grid_line = 2131099802;
    public static final int playback_indicator = 2131099978;
    public static final int purple_200 = 2131099987;
    public static final int purple_500 = 2131099988;
    public static final int purple_700 = 2131099989;
    public static final int selection_border = 2131100002;
    public static final int teal_200 = 2131100009;
    public static final int teal_700 = 2131100010;
    public static final int timecode = 2131100032;
    public static final int timecode_shadow = 2131100033;
    public static final int waveform_selected = 2131100046;
    public static final int waveform_unselected = 2131100047;
    public static final int waveform_unselected_bkgnd_overlay = 2131100048;
    public static final int white = 2131100049;

    /**
     * Private and empty, so no instance can be created from outside the class.
     */
    private R$color() {
    }
}
