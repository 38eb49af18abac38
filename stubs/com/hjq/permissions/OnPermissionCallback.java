// Stand-in for XXPermissions' OnPermissionCallback: the outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

/**
 * onGranted gets the granted permissions (all = every requested one); onDenied gets the denied
 * ones (never = the system will not ask again for at least one of them). Both may be called for
 * one request.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
