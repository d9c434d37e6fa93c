/*
 * Receives the outcome of a permission request: granted, rejected groups, or a rationale prompt.
 */
package com.sysavik.lib_common.aop.permission.util;

public interface PermissionCallback {
    /** RequestPermission 请求权限时，权限授予时调用 */
    void onPermissionGranted();

    void onPermissonReject(String[] rejectGroups);

    void shouldShowRational(String[] permissions, boolean bStartPrompt);
}
