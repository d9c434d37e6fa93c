/*
 * A LocalException subtype that only passes its message up to LocalException.
 */
package com.sysavik.lib_common.http.exception;

import errors.LocalException;

public class NetworkException extends LocalException {
    public NetworkException(String message) {
        super(message);
    }
}
