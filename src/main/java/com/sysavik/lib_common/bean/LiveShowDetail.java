/*
 * Wraps one LiveShowEntity in the BaseResponse2 envelope; detail has a getter but no setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class LiveShowDetail extends BaseResponse2 {

    private LiveShowEntity detail;

    /**
     * Builds a response around an entity already in hand and stores that reference as given.
     */
    public static LiveShowDetail getInstance(LiveShowEntity liveShowEntity) {
        LiveShowDetail liveShowDetail = new LiveShowDetail();
        liveShowDetail.detail = liveShowEntity;
        return liveShowDetail;
    }


    public LiveShowEntity getDetail() {
        return detail;
    }
}
