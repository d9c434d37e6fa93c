/*
 * Response body with a nullable list of gift send entries, built on BaseResponse2.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.http.BaseResponse2

data class SquareRewardGiftItems(
        val items: List<GiftSendInfoEntity>?
) : BaseResponse2()
