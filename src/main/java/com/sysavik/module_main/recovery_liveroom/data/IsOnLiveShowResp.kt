/*
 * Typed response envelope with a Boolean payload, returned by the live-show status query.
 */
package com.sysavik.module_main.recovery_liveroom.data

import com.sysavik.lib_common.http.Response

class IsOnLiveShowResp : Response<Boolean>()
