/*
 * Response whose payload is a list of strings; it declares no members.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class CommonListResponse : Response<List<String>>(){
}
