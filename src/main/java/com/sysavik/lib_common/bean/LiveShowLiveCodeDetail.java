/*
 * Response that nests one LiveShowLiveCodeEntity under detail, readable but with no setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class LiveShowLiveCodeDetail extends BaseResponse2 {
    LiveShowLiveCodeEntity detail;

    public LiveShowLiveCodeEntity getDetail() {
        return detail;
    }
}
