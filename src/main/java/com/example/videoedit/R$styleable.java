/*
 * Describes the RulerView attribute set in two forms. The RulerView array lists 32 attribute ids
 * in ascending order, and each RulerView_ constant is a position in that array, not an id. A
 * TypedArray obtained from obtainStyledAttributes with this array is read by position, so the
 * index constants and the array order must change together. For example, RulerView_bgColor is 0,
 * and slot 0 holds 2130968732, the value of R$attr.bgColor.
 */
package com.example.videoedit;

public final class R$styleable {

    public static final int RulerView_bgColor = 0;
    public static final int RulerView_firstScale = 1;
    public static final int RulerView_isBgRoundRect = 2;
    public static final int RulerView_largeScaleColor = 3;
    public static final int RulerView_largeScaleStroke = 4;
    /**
     * Indexes 5 to 8, 13, 26, 27 and 31 hold ids with no constant in R$attr. The other 24 slots
     * match R$attr values one to one.
     */
    public static final int RulerView_lengthOfRuler = 5;
    public static final int RulerView_lineColor = 6;
    public static final int RulerView_lineLength = 7;
    public static final int RulerView_lineWidth = 8;
    public static final int RulerView_maxScale = 9;
    public static final int RulerView_midScaleColor = 10;
    public static final int RulerView_midScaleStroke = 11;
    public static final int RulerView_minScale = 12;
    public static final int RulerView_pOrn = 13;
    public static final int RulerView_resultNumColor = 14;
    public static final int RulerView_resultNumTextSize = 15;
    public static final int RulerView_rulerHeight = 16;
    public static final int RulerView_rulerToResultgap = 17;
    public static final int RulerView_scaleCount = 18;
    public static final int RulerView_scaleGap = 19;
    public static final int RulerView_scaleLimit = 20;
    public static final int RulerView_scaleNumColor = 21;
    public static final int RulerView_scaleNumTextSize = 22;
    public static final int RulerView_showScaleResult = 23;
    public static final int RulerView_smallScaleColor = 24;
    public static final int RulerView_smallScaleStroke = 25;
    public static final int RulerView_textColor = 26;
    public static final int RulerView_textSize = 27;
    public static final int RulerView_unit = 28;
    public static final int RulerView_unitColor = 29;
    public static final int RulerView_unitTextSize = 30;
    public static final int RulerView_xOry = 31;
    /**
     * Slot i holds the id whose RulerView_ constant equals i, so valid indexes run from 0 to 31
     * and index 32 would be out of bounds.
     */
    public static final int[] RulerView = new int[] {
        2130968732,
        2130969023,
        2130969102,
        2130969232,
        2130969233,
        2130969300,
        2130969304,
        2130969306,
        2130969308,
        2130969364,
        2130969372,
        2130969373,
        2130969376,
        2130969428,
        2130969489,
        2130969490,
        2130969544,
        2130969545,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969575,
        2130969584,
        2130969585,
        2130969685,
        2130969692,
        2130969758,
        2130969759,
        2130969760,
        2130969786
    };

    private R$styleable() {
    }
}
