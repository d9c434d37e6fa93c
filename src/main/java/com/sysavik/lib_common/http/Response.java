package com.sysavik.lib_common.http;

import java.net.HttpURLConnection;

/**
 * Envelope that carries an HTTP-like status (200 means success), a message, the server time of
 * the reply and the payload.
 */
public class Response<T> {
    public int status;
    public String msg;
    public long timestamp;
    public T data;

    public boolean isSuccess() {
        return status == HttpURLConnection.HTTP_OK;
    }
}
