package com.sysavik.lib_common.http;

/**
 * Envelope of the v2 API: a business code (0 means success), its message and, for a forced
 * update (code 10001), the download url. Subclasses add their payload fields.
 */
public class BaseResponse2 {
    public int code;
    public String msg;
    public String appUrl;

    public boolean isSuccess() {
        return code == 0;
    }
}
