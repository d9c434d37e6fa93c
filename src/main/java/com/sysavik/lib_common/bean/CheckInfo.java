package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/** Reply of the check calls (graphic code, sms code, mobile): detail is the check result. */
public class CheckInfo extends BaseResponse2 {

    private boolean detail;

    public boolean getDetail() {
        return detail;
    }

    public boolean isTrue() {
        return detail;
    }
}
