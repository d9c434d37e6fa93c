/*
 * Response envelope whose payload is untyped and may be null.
 */
package com.sysavik.communicate.msgchat.http.data

import com.sysavik.lib_common.http.Response

class SendMsgResp : Response<Any?>()
