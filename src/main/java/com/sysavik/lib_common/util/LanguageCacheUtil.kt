package com.sysavik.lib_common.util

import com.google.gson.Gson

/**
 * Per-language texts sent by the server as maps of language code to text: the text of the
 * app's language (see [LanguageUtil]) and the map back as JSON.
 */
object LanguageCacheUtil {

    enum class Language(val realCode: String) {
        en("en"), id("id"), vi("vi"), zh_CN("zh-CN"), zh_TW("zh-TW")
    }

    @JvmStatic
    fun getLanguage(): String = LanguageUtil.getLanguage()

    @JvmStatic
    fun getLanguageValue(texts: Map<*, *>?): String? = LanguageUtil.getLocalizedName(texts)

    @JvmStatic
    fun getText(texts: Map<*, *>?): String? = getLanguageValue(texts)

    @JvmStatic
    fun translate(texts: Map<*, *>?): String? = getLanguageValue(texts)

    @JvmStatic
    fun cache(texts: Map<*, *>?): String? = getLanguageValue(texts)

    @JvmStatic
    fun toJson(texts: Map<*, *>?): String = Gson().toJson(texts)
}
