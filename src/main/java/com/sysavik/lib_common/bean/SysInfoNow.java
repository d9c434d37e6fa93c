package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/** The server's current time, in seconds. */
public class SysInfoNow extends BaseResponse2 {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
