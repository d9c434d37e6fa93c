/*
 * Adapts the shared response error handler into a suspend handler for accept-invite responses.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.ext.responseErrorHandler

internal suspend fun acceptInviteResponseHandler(response: BaseResponse2): Unit = responseErrorHandler()(response)
