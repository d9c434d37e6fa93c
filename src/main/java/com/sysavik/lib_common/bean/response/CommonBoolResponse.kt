/*
 * Response whose payload is a single Boolean; it declares no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class CommonBoolResponse : Response<Boolean>(){
}
