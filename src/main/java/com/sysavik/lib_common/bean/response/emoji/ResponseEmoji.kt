/*
 * Binds the generic Response wrapper to a list of emoji groups.
 */
package com.sysavik.lib_common.bean.response.emoji

import com.sysavik.lib_common.http.Response

class ResponseEmoji : Response<List<ResponseEmojiInfo>>()
