/*
 * An ApiException subtype that carries only a caller-supplied message.
 */
package com.sysavik.lib_common.http.exception;

import errors.ApiException;

public class BusinessException extends ApiException {
    public BusinessException(String message) {
        super(message);
    }
}
