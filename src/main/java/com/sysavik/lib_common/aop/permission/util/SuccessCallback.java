/*
 * Lets subclasses implement only the granted case, since rejection and rationale callbacks here do
 * nothing.
 */
package com.sysavik.lib_common.aop.permission.util;

public abstract class SuccessCallback implements PermissionCallback {
    @Override
    public void onPermissonReject(String[] rejectGroups) {

    }

    @Override
    public void shouldShowRational(String[] permissions, boolean bStartPrompt) {

    }
}
