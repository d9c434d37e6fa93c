/*
 * Gson-mapped suit record where every property defaults to null, so absent JSON keys stay null;
 * suitName is parsed through LanguageTypeAdapter.
 */
package com.sysavik.lib_common.bean.suit

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import java.io.Serializable

/**
 * Keep protects field names from shrinking, and Gson relies on them to match JSON keys.
 */
@Keep
data class SuitGift(
        var suitId: Long? = null,
        var intervalSecond: Int? = null,
        var suitIcon: String? = null,
        @JsonAdapter(LanguageTypeAdapter::class)
        var suitName: String? = null,
        var giftIdList: List<Long>? = null,
        var suitBackground: String? = null,
        var suitUnderlay: String? = null
):Serializable
