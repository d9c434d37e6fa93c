/*
 * Binds the shared Response wrapper to a MagicDivinationDraw payload for JSON parsing.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.http.Response

@JsonClass(generateAdapter = true)
@Keep
class DrawResp : Response<MagicDivinationDraw>()
