/*
 * Lists mipmap image resource ids as int constants. Tab icons come in pairs, icon_tabN and
 * icon_tabN_1, for N from 2 to 7. icon_tab1 has no _1 partner, so a lookup that builds the variant
 * name from a tab number finds nothing for tab 1.
 */
package com.example.videoedit;

public final class R$mipmap {

    public static final int color_click = 2131558408;
    public static final int edit_delete = 2131558409;
    /**
     * expression1 to expression8 are eight consecutive ids.
     */
    public static final int expression1 = 2131558416;
    public static final int expression2 = 2131558417;
    public static final int expression3 = 2131558418;
    public static final int expression4 = 2131558419;
    public static final int expression5 = 2131558420;
    public static final int expression6 = 2131558421;
    public static final int expression7 = 2131558422;
    public static final int expression8 = 2131558423;
    public static final int icon_back = 2131558526;
    public static final int icon_play = 2131558527;
    public static final int icon_stop = 2131558528;
    public static final int icon_tab1 = 2131558529;
    public static final int icon_tab2 = 2131558530;
    public static final int icon_tab2_1 = 2131558531;
    public static final int icon_tab3 = 2131558532;
    public static final int icon_tab3_1 = 2131558533;
    public static final int icon_tab4 = 2131558534;
    public static final int icon_tab4_1 = 2131558535;
    public static final int icon_tab5 = 2131558536;
    public static final int icon_tab5_1 = 2131558537;
    public static final int icon_tab6 = 2131558538;
    public static final int icon_tab6_1 = 2131558539;
    public static final int icon_tab7 = 2131558540;
    public static final int icon_tab7_1 = 2131558541;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private R$mipmap() {
    }
}
