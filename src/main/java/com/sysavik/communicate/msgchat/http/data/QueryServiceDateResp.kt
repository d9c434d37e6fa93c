/*
 * Response envelope whose only payload is a Long that may be null.
 */
package com.sysavik.communicate.msgchat.http.data

import com.sysavik.lib_common.http.Response

class QueryServiceDateResp : Response<Long?>()
