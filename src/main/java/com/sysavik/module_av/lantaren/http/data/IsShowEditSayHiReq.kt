package com.sysavik.module_av.lantaren.http.data

import androidx.annotation.Keep

/**
 * @description 获取是否弹出设置欢迎语弹窗
 * @fileName IsShowEditSayHiReq
 */
@Keep
data class IsShowEditSayHiReq(
    var anchorId: String? = null
)
