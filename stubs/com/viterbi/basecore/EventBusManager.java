// Stand-in for the viterbi basecore EventBusManager, the ad / splash manager: it shows no ad, so
// init and the splash complete at once, every access gate grants, ad containers stay empty and
// page / subscriber notices need no action.
// The personalised-ads switch is kept in preferences.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class EventBusManager {
    private static final String PREFS = "vtb_basecore";
    private static final String KEY_GXH = "gxhAd";
    private static EventBusManager instance;

    public interface InitCallback {
        void onComplete();
    }

    /** Splash completion is onComplete(); an access grant is onAccess(). */
    public interface AccessCallback {
        default void onAccess() {
        }

        default void onComplete() {
        }
    }

    public static synchronized EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    public void init(Activity activity, String channelType, InitCallback callback) {
        callback.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, AccessCallback callback) {
        callback.onComplete();
    }

    /** True while a splash ad is on screen; never, since none is shown. */
    public boolean isShowing() {
        return false;
    }

    /** This stand-in posts no events, so a subscriber needs no bookkeeping. */
    public void register(Object subscriber) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void attachToContainer(Activity activity, ViewGroup container) {
        showBanner(activity, container);
    }

    public void initContainer(Activity activity, ViewGroup container) {
        showBanner(activity, container);
    }

    /** The page state only chooses ads, and none are shown. */
    public void setPage(Activity activity, PageType pageType) {
    }

    public void resume(Activity activity, PageType pageType) {
        setPage(activity, pageType);
    }

    public boolean isGxhEnabled(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GXH, true);
    }

    public void setGxhEnabled(Activity activity, boolean enabled) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GXH, enabled).apply();
    }

    /** Runs the action once access is granted; with no ad or purchase to wait for, at once. */
    public void checkAccess(Activity activity, AccessCallback callback) {
        callback.onAccess();
    }

    public void runWithAccess(Activity activity, AccessCallback callback) {
        checkAccess(activity, callback);
    }

    public void requestAccess(Activity activity, AccessCallback callback) {
        checkAccess(activity, callback);
    }
}
