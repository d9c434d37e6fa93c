/*
 * Response that nests a LiveShowGiftReceiveSummary under detail, readable but with no setter.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class LiveShowGiftReceiveSummaryResp extends BaseResponse2 {


    LiveShowGiftReceiveSummary detail;

    public LiveShowGiftReceiveSummary getDetail() {
        return detail;
    }

}
