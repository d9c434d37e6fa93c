/*
 * Carries one page of square post search results, with response fields from BaseResponse2 and
 * support for Java serialization.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import java.io.Serializable

@Keep
data class SearchSquarePostsInfo(
        val items: ArrayList<SquareItemDetail>? = null,
        val total: Int = 0,
        val pages: Int = 0,
) : BaseResponse2(), Serializable
