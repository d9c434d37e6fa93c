/*
 * Wraps the shared error handler as a suspend handler for mute-check responses.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.ext.responseErrorHandler

internal suspend fun forbiddenCheckResponseHandler(response: BaseResponse2): Unit = responseErrorHandler()(response)
