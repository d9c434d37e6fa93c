/*
 * Describes one reward animation entry: sender, amount, quantity, animation url and gift name.
 */
package com.sysavik.lib_showme.square.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter

/**
 * Every field is nullable, and giftNames is read through LanguageTypeAdapter rather than as a
 * plain string.
 */
@Keep
data class PostRewardAnimation(
    val amount: Double? = 0.0,
    val quantity: Int? = 0,
    val userId: String? = "",
    val userName: String? = "",
    val url: String? = "",
    val userAvatar: String? = "",
    @JsonAdapter(LanguageTypeAdapter::class)
    val giftNames: String? = ""
)
