/*
 * Declares the typed response wrapper that carries a list of emoji data items.
 */
package com.sysavik.module_av.lantaren.http.data

import com.sysavik.lib_common.http.Response

import app.emoji.LantaRenEmojiRespData

class LantaRenEmojiResp : Response<List<LantaRenEmojiRespData>>()
