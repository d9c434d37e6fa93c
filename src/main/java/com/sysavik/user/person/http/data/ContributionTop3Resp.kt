/*
 * Extends BaseResponse2 with a nullable, mutable list of string items, null until set.
 */
package com.sysavik.user.person.http.data

import com.sysavik.lib_common.http.BaseResponse2

class ContributionTop3Resp : BaseResponse2() {
    var items: MutableList<String>? = null
}
