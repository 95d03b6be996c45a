/*
 * Holds integer ids for custom view attributes as compile-time constants. Java copies such
 * constant values into every class that reads them, so a changed value here only takes effect once
 * those readers are recompiled. Each of the 24 ids also appears in R$styleable.RulerView, whose
 * index constants give that id's position in the array.
 */
package com.example.videoedit;

public final class R$attr {

    /**
     * Sits at slot 0 of R$styleable.RulerView, the slot named by RulerView_bgColor.
     */
    public static final int bgColor = 2130968732;
    public static final int firstScale = 2130969023;
    public static final int isBgRoundRect = 2130969102;
    public static final int largeScaleColor = 2130969232;
    public static final int largeScaleStroke = 2130969233;
    public static final int maxScale = 2130969364;
    public static final int midScaleColor = 2130969372;
    public static final int midScaleStroke = 2130969373;
    public static final int minScale = 2130969376;
    public static final int resultNumColor = 2130969489;
    public static final int resultNumTextSize = 2130969490;
    public static final int rulerHeight = 2130969544;
    public static final int rulerToResultgap = 2130969545;
    public static final int scaleCount = 2130969547;
    public static final int scaleGap = 2130969548;
    public static final int scaleLimit = 2130969549;
    public static final int scaleNumColor = 2130969550;
    public static final int scaleNumTextSize = 2130969551;
    public static final int showScaleResult = 2130969575;
    public static final int smallScaleColor = 2130969584;
    public static final int smallScaleStroke = 2130969585;
    public static final int unit = 2130969758;
    public static final int unitColor = 2130969759;
    public static final int unitTextSize = 2130969760;

    private R$attr() {
    }
}
