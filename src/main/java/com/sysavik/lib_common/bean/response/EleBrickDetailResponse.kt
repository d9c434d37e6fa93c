/*
 * Response whose payload is EleBrickDetailResponseInfo; it declares no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class EleBrickDetailResponse : Response<EleBrickDetailResponseInfo>(){
}
