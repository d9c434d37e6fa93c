/*
 * Immutable Moshi model of special gift display and redirect fields, each bound by @Json to a JSON
 * key of the same name.
 */
package com.sysavik.lib_common.bean.response.spec_gift

import com.squareup.moshi.Json

/**
 * Every property is a nullable String despite its non-null default, so callers must handle null;
 * isNeedRefresh is also text, defaulting to "false", not a Boolean.
 */
data class ResponseSpecGiftInfo(

        @Json(name = "css")
        val css: String? = "",

        @Json(name = "leftIconUrl")
        val leftIconUrl: String? = "",

        @Json(name = "title")
        val title: String? = "",

        @Json(name = "subTitle")
        val subTitle: String? = "",

        @Json(name = "alertBackground")
        val alertBackground: String? = "",

        @Json(name = "rightButtonImage")
        val rightButtonImage: String? = "",

        @Json(name = "rightButtonSize")
        val rightButtonSize: String? = "",

        @Json(name = "rightButtonText")
        val rightButtonText: String? = "",

        @Json(name = "rightButtonTextImg")
        val rightButtonTextImg: String? = "",

        @Json(name = "redirectUrl")
        val redirectUrl: String? = "",

        @Json(name = "isNeedRefresh")
        val isNeedRefresh: String? = "false"
)
