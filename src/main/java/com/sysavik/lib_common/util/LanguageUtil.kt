package com.sysavik.lib_common.util

import java.util.Locale

/**
 * The app's display language as a code such as "en", "id", "zh-CN" or "zh-TW": the one the user
 * chose ([setLanguage]) or else the device's. Also picks the text for that language out of the
 * per-language maps that the server sends.
 */
object LanguageUtil {

    private const val KEY_LANGUAGE = "app_language"

    enum class Language(val realCode: String) {
        en("en"), zh_CN("zh-CN"), zh_TW("zh-TW")
    }

    /** The device language in the app's code form; Chinese is split into zh-CN and zh-TW. */
    @JvmStatic
    fun getSystemLanguage(): String {
        val locale = Locale.getDefault()
        if (locale.language != "zh") return locale.toLanguageTag().substringBefore('-')
        val traditional = locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")
        return if (traditional) Language.zh_TW.realCode else Language.zh_CN.realCode
    }

    @JvmStatic
    fun setLanguage(language: String?) {
        SpUtil.putString(KEY_LANGUAGE, language)
    }

    @JvmStatic
    fun getLanguage(): String {
        val saved = SpUtil.getString(KEY_LANGUAGE, null)
        return if (saved.isNullOrEmpty()) getSystemLanguage() else saved
    }

    val language: String
        @JvmName("languageValue") get() = getLanguage()

    @JvmStatic
    fun getCurrentLanguage(): String = getLanguage()

    @JvmStatic
    fun currentLanguage(): String = getLanguage()

    @JvmStatic
    fun getLanguageCode(): String = getLanguage()

    @JvmStatic
    fun getLanguageKey(): String = getLanguage()

    @JvmStatic
    fun currentLocale(): Locale = Locale.forLanguageTag(getLanguage())

    /** Puts the app resources back on the chosen language, in case something reset them. */
    @JvmStatic
    fun checkLanguage() {
        ActivityHelper.updateLanguage(getLanguage())
    }

    /**
     * The text of [texts] for [language]: an exact match, else the same base language ("zh"),
     * else English, else any entry; null for an empty or missing map.
     */
    @JvmStatic
    fun getNameForLanguage(texts: Map<*, *>?, language: String): String? {
        if (texts.isNullOrEmpty()) return null
        val base = language.substringBefore('-')
        val text = texts[language]
            ?: texts.entries.firstOrNull { it.key.toString().substringBefore('-') == base }?.value
            ?: texts[Language.en.realCode]
            ?: texts.values.firstOrNull()
        return text?.toString()
    }

    @JvmStatic
    fun getLocalizedName(texts: Map<*, *>?): String? = getNameForLanguage(texts, getLanguage())

    @JvmStatic
    fun getLocalizedText(texts: Map<*, *>?): String? = getLocalizedName(texts)

    @JvmStatic
    fun getLocalizedString(texts: Map<*, *>?): String? = getLocalizedName(texts)

    @JvmStatic
    fun getLocalText(texts: Map<*, *>?): String? = getLocalizedName(texts)

    @JvmStatic
    fun translate(texts: Map<*, *>?): String? = getLocalizedName(texts)
}
