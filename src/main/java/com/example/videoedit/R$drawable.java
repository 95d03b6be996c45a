/*
 * Gives int ids for drawable resources, under names partly shared with other id classes in this
 * package. Twelve of the filter_ names, all but plain filter, have a same-named entry in R$string.
 * Each class still holds its own distinct value, so a drawable id cannot stand in for a string id
 * or the reverse.
 */
package com.example.videoedit;

public final class R$drawable {

    public static final int color1 = 2131230829;
    public static final int color2 = 2131230830;
    public static final int color3 = 2131230831;
    public static final int color4 = 2131230832;
    public static final int color5 = 2131230833;
    public static final int filter = 2131230842;
    public static final int filter_barrelblur = 2131230843;
    public static final int filter_blackandwhite = 2131230844;
    public static final int filter_cgacolorspace = 2131230845;
    public static final int filter_contrast = 2131230846;
    public static final int filter_crossprocess = 2131230847;
    public static final int filter_gamma = 2131230848;
    public static final int filter_grayscale = 2131230849;
    public static final int filter_hue = 2131230850;
    public static final int filter_invert = 2131230851;
    public static final int filter_overlay = 2131230852;
    public static final int filter_sepia = 2131230853;
    public static final int filter_temperature = 2131230854;
    public static final int selector_edit_text = 2131231160;
    public static final int shape_20c_14 = 2131231165;
    public static final int shape_seek_bar = 2131231190;
    /**
     * tab_edit1 through tab_edit7 are seven entries with consecutive values.
     */
    public static final int tab_edit1 = 2131231195;
    public static final int tab_edit2 = 2131231196;
    public static final int tab_edit3 = 2131231197;
    public static final int tab_edit4 = 2131231198;
    public static final int tab_edit5 = 2131231199;
    public static final int tab_edit6 = 2131231200;
    public static final int tab_edit7 = 2131231201;
    public static final int video_overlay_black = 2131231229;
    public static final int video_overlay_trans = 2131231230;

    /**
     * Private constructor, so this holder is never instantiated.
     */
    private R$drawable() {
    }
}
