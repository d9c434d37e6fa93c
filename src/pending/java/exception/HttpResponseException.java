/*
 * HttpIOException that also carries an int code and a RequestBody2 kept as headers. Both
 * constructors set these values, and the getters return them unchanged; the code and headers are
 * never validated.
 */
package exception;

import http.RequestBody2;

public class HttpResponseException extends HttpIOException {
    private int mCode;
    private RequestBody2 mHeaders;

    public HttpResponseException(int code, RequestBody2 headers, String detailMessage) {
        super(detailMessage);
        mCode = code;
        mHeaders = headers;
    }

    public HttpResponseException(int code, RequestBody2 headers, Throwable cause) {
        super(cause);
        mCode = code;
        mHeaders = headers;
    }

    public int getCode() {
        return mCode;
    }

    public RequestBody2 getHeaders() {
        return mHeaders;
    }
}
