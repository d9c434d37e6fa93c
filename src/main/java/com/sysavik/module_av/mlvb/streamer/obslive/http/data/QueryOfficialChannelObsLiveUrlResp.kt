/*
 * Typed Response wrapper that carries the same QueryObsLiveUrlData payload as
 * QueryObsLiveUrlResp.detail.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import com.sysavik.lib_common.http.Response

class QueryOfficialChannelObsLiveUrlResp: Response<QueryObsLiveUrlData>() {

}
