/*
 * Twelve Boolean flags, one per category named in each property, read through a Moshi generated
 * adapter, with each @Json key equal to its property name. Every flag defaults to false, so a key
 * missing from the JSON leaves that flag false.
 */
package com.sysavik.lib_common.bean.response.dress_up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyviNexNewTags(
    @Json(name = "avatarNew") val avatarNew: Boolean = false,
    @Json(name = "bubbleNew") val bubbleNew: Boolean = false,
    @Json(name = "commentMedalNew") val commentMedalNew: Boolean = false,
    @Json(name = "commentSuffixNew") val commentSuffixNew: Boolean = false,
    @Json(name = "entranceNew") val entranceNew: Boolean = false,
    @Json(name = "cyvaLiaNew") val cyvaLiaNew: Boolean = false,
    @Json(name = "nameCardNew") val nameCardNew: Boolean = false,
    @Json(name = "normalMedalNew") val normalMedalNew: Boolean = false,
    @Json(name = "outerFrameNew") val outerFrameNew: Boolean = false,
    @Json(name = "giftBubbleNew") val giftBubbleNew: Boolean = false,
    @Json(name = "welcomeNew") val welcomeNew: Boolean = false,
    @Json(name = "effectNew") val effectNew: Boolean = false
)
