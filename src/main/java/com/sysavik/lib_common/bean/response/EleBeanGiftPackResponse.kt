/*
 * Response whose payload is a list of EleBeanGiftPackResponseInfo; it adds nothing.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class EleBeanGiftPackResponse :Response<List<EleBeanGiftPackResponseInfo>>() {
}
