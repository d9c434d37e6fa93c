/*
 * Wraps one LiveCodeDetail in the BaseResponse2 envelope; detail stays null until it is set or
 * filled from the data.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

/**
 * 单次直播间的信息
 */
public class LiveCodeDetailResponse extends BaseResponse2 {


    private LiveCodeDetail detail;

    public LiveCodeDetail getDetail() {
        return detail;
    }

    public void setDetail(LiveCodeDetail detail) {
        this.detail = detail;
    }
}
