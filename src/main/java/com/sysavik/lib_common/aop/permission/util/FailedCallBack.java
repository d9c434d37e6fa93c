package com.sysavik.lib_common.aop.permission.util;

/**
 * Receives the outcome when permissions are refused or a rationale prompt may be needed.
 */
public interface FailedCallBack {
    /**
     * 当权限被拒绝时，其所含权限组将被回调
     * @param rejectGroups 未被授予的权限组
     */
    void onPermissonReject(String[] rejectGroups);

    /**
     * 用于是否弹出窗口解释为何需要权限，并申请
     *
     * @param permissions 权限数组
     */
    void shouldShowRational(String[] permissions, boolean bStartPrompt);
}
