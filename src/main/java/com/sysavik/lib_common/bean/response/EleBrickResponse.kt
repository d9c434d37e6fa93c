/*
 * Response whose payload is EleBrickResponseInfo; it declares no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class EleBrickResponse : Response<EleBrickResponseInfo>(){
}
