// Stand-in for ImmersionBar under the obfuscated name the app also calls (com.gyf.immersionbar.h):
// h.d0(activity) is ImmersionBar.d0.
package com.gyf.immersionbar;

public final class h extends ImmersionBar {
    private h() {
        super(null);
    }
}
