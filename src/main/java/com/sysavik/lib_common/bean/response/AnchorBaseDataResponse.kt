/*
 * Typed Response whose payload is AnchorBaseDataResponseInfo; it adds no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class AnchorBaseDataResponse :Response<AnchorBaseDataResponseInfo>(){
}
