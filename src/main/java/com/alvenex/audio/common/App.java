package com.alvenex.audio.common;

import com.viterbi.common.base.VTBApplication;
import com.wyny.muisesvtb.R;

/**
 * The application: holds the distribution channel and the privacy text handed to the framework
 * screens.
 */
public class App extends VTBApplication {
    /**
     * Distribution channel given to the splash manager and the privacy page.
     */
    public static String channelType = "official";
    /**
     * Privacy policy text shown by the privacy page.
     */
    public static String appPrivacy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Filled in the application's onCreate, which runs before any activity, so screens find
        // appPrivacy already set.
        appPrivacy = getString(R.string.app_privacy);
    }
}
