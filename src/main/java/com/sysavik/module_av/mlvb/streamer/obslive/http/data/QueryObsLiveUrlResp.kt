/*
 * Extends BaseResponse2 with a nullable detail payload that stays null until the response supplies
 * one.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import com.sysavik.lib_common.http.BaseResponse2

class QueryObsLiveUrlResp: BaseResponse2() {
    var detail: QueryObsLiveUrlData? = null
}
