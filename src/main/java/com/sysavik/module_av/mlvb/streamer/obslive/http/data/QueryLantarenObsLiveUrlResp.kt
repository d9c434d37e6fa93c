package com.sysavik.module_av.mlvb.streamer.obslive.http.data

import com.sysavik.lib_common.http.Response

/**
 * Typed Response wrapper whose payload is QueryLantarenObsLiveUrlRespData.
 */
class QueryLantarenObsLiveUrlResp: Response<QueryLantarenObsLiveUrlRespData>() {

}
