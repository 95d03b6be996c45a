// Stand-in for XXPermissions' settings-page callback: called when the user comes back from the
// app's settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    /** Every permission asked about is now granted. */
    void onGranted();

    /** At least one is still refused. */
    void onDenied();
}
