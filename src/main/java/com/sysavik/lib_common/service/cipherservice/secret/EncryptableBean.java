/*
 * Holds a per-instance flag, true by default, that EncryptedAdapter checks on write: when it is
 * false, the bean is serialized as plain JSON.
 */
package com.sysavik.lib_common.service.cipherservice.secret;

/**
 * <PRE>
 * desc  : 加密类的父类， 子类可以通过变更 encryptedEnable字段， 来控制自己是否需要加密
 * </PRE>
 */
public class EncryptableBean {
    private boolean encryptedEnable = true;

    public boolean isEncryptedEnable() {
        return encryptedEnable;
    }

    public void setEncryptedEnable(boolean encryptedEnable) {
        this.encryptedEnable = encryptedEnable;
    }
}
