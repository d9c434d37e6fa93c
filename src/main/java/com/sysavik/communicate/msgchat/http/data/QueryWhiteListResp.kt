/*
 * Response envelope carrying a nullable Boolean, so callers must handle null.
 */
package com.sysavik.communicate.msgchat.http.data

import com.sysavik.lib_common.http.Response

class QueryWhiteListResp : Response<Boolean?>()
