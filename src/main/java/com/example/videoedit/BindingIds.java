package com.example.videoedit;

/**
 * Data-binding field ids of this module (its BR class). The numbers are the app's: 0 "_all",
 * 2 "onClickListener".
 */
public class BindingIds {
    /**
     * These ids are the keys convertBrIdToString looks up, so a change here must be made in both
     * places.
     */
    public static final int _all = 0;
    public static final int onClickListener = 2;
}
