/*
 * Response envelope whose payload is a list of Relationship objects.
 */
package com.sysavik.communicate.msgchat.http.data

import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.service.chatservice.data.Relationship

class FriendListResp : Response<List<Relationship>>()
