// Stand-in for XXPermissions' request callback: written from the app's calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some were granted; all tells whether every requested permission was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some were refused; never tells whether the system will no longer ask for them. */
    void onDenied(List<String> permissions, boolean never);
}
