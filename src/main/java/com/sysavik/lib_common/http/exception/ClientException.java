/*
 * A LocalException subtype that only forwards its message to the parent.
 */
package com.sysavik.lib_common.http.exception;

import errors.LocalException;

public class ClientException extends LocalException {
    public ClientException(String message) {
        super(message);
    }
}
