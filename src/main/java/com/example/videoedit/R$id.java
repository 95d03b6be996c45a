/*
 * Collects view ids as int constants, each naming a view or layout element so that element can be
 * looked up by id. Values ascend in the listed alphabetical order but with gaps between them. Code
 * therefore has to name each constant rather than compute one from a neighbour; an unrelated pair
 * such as item_video_effect and iv differs by exactly one.
 */
package com.example.videoedit;

public final class R$id {

    public static final int end = 2131296479;
    public static final int glsurfaceview = 2131296515;
    public static final int hlv_scroll = 2131296536;
    public static final int hsv_effect = 2131296544;
    public static final int id_seekBarLayout = 2131296547;
    public static final int include = 2131296576;
    public static final int info = 2131296579;
    /**
     * Same name as R$layout.item_video_effect but a different value. This one is a view id and the
     * other is a layout id.
     */
    public static final int item_video_effect = 2131296585;
    public static final int iv = 2131296586;
    public static final int iv_stop = 2131296639;
    public static final int layout = 2131297228;
    public static final int layout_surface_view = 2131297230;
    public static final int linearLayout2 = 2131297238;
    public static final int ll_color = 2131297244;
    public static final int ll_effect_container = 2131297248;
    public static final int ll_speed_container = 2131297259;
    public static final int ll_time_counter1 = 2131297261;
    public static final int ll_trim_container = 2131297263;
    public static final int ll_wave_content = 2131297267;
    public static final int positionIcon = 2131297390;
    public static final int progress = 2131297393;
    /**
     * rb1 through rb7 hold seven consecutive values, 2131297405 to 2131297411.
     */
    public static final int rb1 = 2131297405;
    public static final int rb2 = 2131297406;
    public static final int rb3 = 2131297407;
    public static final int rb4 = 2131297408;
    public static final int rb5 = 2131297409;
    public static final int rb6 = 2131297410;
    public static final int rb7 = 2131297411;
    public static final int rg = 2131297442;
    public static final int rl_back = 2131297453;
    public static final int rl_expression = 2131297454;
    public static final int rl_touch_view = 2131297456;
    public static final int rl_tuya = 2131297457;
    public static final int rulerView = 2131297462;
    public static final int save = 2131297470;
    public static final int start = 2131297540;
    public static final int thumb = 2131297652;
    public static final int tv = 2131297689;
    public static final int tv_hint_delete = 2131297754;
    public static final int tv_video = 2131297803;
    public static final int video_shoot_tip = 2131297822;
    public static final int video_thumb_listview = 2131297823;
    public static final int view_cut = 2131297831;
    public static final int waveview = 2131297844;

    /**
     * Private, so the class cannot be instantiated and is used only for its constants.
     */
    private R$id() {
    }
}
