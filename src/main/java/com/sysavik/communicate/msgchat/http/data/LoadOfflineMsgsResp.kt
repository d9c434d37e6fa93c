/*
 * Response envelope whose payload list, and each item in it, may be null.
 */
package com.sysavik.communicate.msgchat.http.data

import com.sysavik.lib_common.http.Response

class LoadOfflineMsgsResp : Response<List<LoadOfflineMsgsData?>?>()
