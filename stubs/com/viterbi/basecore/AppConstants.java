// Stand-in for the viterbi basecore AppConstants.
package com.viterbi.basecore;

public class AppConstants {
    /** The sound-library page of the home screen. */
    public static final PageType PAGE_KEY = PageType.THREE;

    private AppConstants() {
    }
}
