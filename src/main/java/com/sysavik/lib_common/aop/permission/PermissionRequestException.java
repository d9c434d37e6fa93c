/*
 * Unchecked exception thrown by PermissionUtil when its callback fragment cannot be found.
 */
package com.sysavik.lib_common.aop.permission;

/**
 * 请求没有在Activity或者Fragment 中执行
 */
public  class PermissionRequestException extends RuntimeException {

    public PermissionRequestException(String message) {
        super(message);
    }
}
