/*
 * Extends BaseResponse2 with a nullable, reassignable items list of strings, empty by default.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.BaseResponse2

class ResponseLoadPrivileges : BaseResponse2() {
    var items: List<String>? = mutableListOf()

}
