/*
 * A LocalException subtype carrying a message; the cipher adapters throw it when encryption or
 * decryption fails.
 */
package com.sysavik.lib_common.http.exception;

import errors.LocalException;

/**
 * <PRE>
 * desc  : 加解密出错时抛出
 * </PRE>
 */
public class EncryptException extends LocalException {

    public EncryptException(String message) {
        super(message);
    }
}
