/*
 * Reports changes to face effects, beauty values and filters as trace events. Each event carries
 * the user id and the caller's type string. Callers first record the previous state in lastEffect,
 * beautyValues or lastFilter, then call the matching report method, which compares the current
 * state with that record. The effect and filter reports clear their record after every call, but
 * beautyValues stays as set. Beauty keys are English resource labels so they can be compared
 * across calls.
 */
package com.sysavik.module_av.mlvb.utils

import com.blankj.utilcode.util.GsonUtils
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyType
import app.filter.Effect
import app.filter.FilterPreset
import android.content.res.Configuration
import java.util.Locale

object IxsaTorUtils {

    @JvmStatic
    var lastEffect: Effect? = null
    @JvmStatic
    var beautyValues: Map<String, Float> = mutableMapOf()
    @JvmStatic
    var lastFilter: FilterPreset? = null

    /**
     * 特效与上次记录不同时上报，之后清空上次记录
     */
    @JvmStatic
    fun reportEffectChange(finalEffect: Effect?, type: String) {
        if (finalEffect == null) return
        // This local copy shadows the property, so the comparison uses the value held when the
        // call began.
        val lastEffect = lastEffect

        // With no recorded effect, lastEffect?.bundleId is null, so any effect whose bundleId is
        // not null is reported.
        if (finalEffect.bundleId != lastEffect?.bundleId) {
            // An effect with no description is reported with the placeholder text "无".
            val bundle_name = if (finalEffect.description.isNullOrEmpty()) "无" else finalEffect.description
            val params = mapOf(
                /*参数名称*/     /*参数数据*/
                TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
                TraceEventField.bundle_name to bundle_name,
                TraceEventField.type to type,
            )
            TraceManager.getInstance().trace(TraceEvent.EffectsConfig, params)
        }
        // The record is cleared even when nothing was sent, so a later call without a new record
        // is compared against null.
        this.lastEffect = null
    }

    /**
     * 只上报与之前记录的数值不同的美颜项目
     */
    @JvmStatic
    fun reportBeautyChange(type: String) {
        // If no snapshot was recorded there is nothing to compare against, so nothing is reported.
        if (beautyValues.isEmpty()) return
        val faceBeauty = collectBeautyValues()
        val targetBeauty = LinkedHashMap<String, Float>()
        // Only keys in both maps are compared. For example, beautyValues {"Smooth": 0.5} against
        // current {"Smooth": 0.7, "Whiten": 0.3} yields {"smooth": 0.7}.
        faceBeauty.forEach { (type, value) ->
            if (beautyValues.containsKey(type) && beautyValues[type] != value) {
                // Keys are lowercased and spaces become underscores, so "Big Eye" becomes
                // "big_eye".
                targetBeauty[type.lowercase(Locale.getDefault()).replace(" ", "_")] = value
            }
        }
        if (targetBeauty.isEmpty()) return

        val json = GsonUtils.toJson(targetBeauty)

        val params = mapOf(
            /*参数名称*/     /*参数数据*/
            TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
            /*美颜项目*/
            TraceEventField.bundle_name to json,
            TraceEventField.type to type,
        )
        TraceManager.getInstance().trace(TraceEvent.BeautyConfig, params)
    }

    @JvmStatic
    fun reportFilterChange(finalFilter: FilterPreset?, type: String) {
        if (finalFilter == null) return
        val lastFilter = lastFilter
        // Unlike effects, a filter is reported only when a previous filter was recorded and its
        // description resource differs.
        if (lastFilter != null && finalFilter.description() != lastFilter.description()) {
            // description() is used as a string resource id and resolved in Simplified Chinese,
            // whatever the app's current language.
            val bundle_name = getLocaleString(finalFilter.description(), Locale.SIMPLIFIED_CHINESE)

            val params = mapOf(
                /*参数名称*/     /*参数数据*/
                TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
                /*滤镜风格(中文)*/
                TraceEventField.bundle_name to bundle_name,
                TraceEventField.type to type,
            )
            TraceManager.getInstance().trace(TraceEvent.FilterConfig, params)
        }
        this.lastFilter = null
    }

    @JvmStatic
    fun collectBeautyValues(): Map<String, Float> {
        val skinTypeList = BeautyType.getLiveSkinType()
        val liveFaceLiftTypeList = BeautyType.getLiveFaceLiftType()
        // The first entry of each list is dropped before values are read, so these lists must not
        // be empty.
        skinTypeList.removeAt(0)
        liveFaceLiftTypeList.removeAt(0)
        val list = ArrayList<BeautyType.BeautyItem>().apply {
            addAll(skinTypeList)
            addAll(liveFaceLiftTypeList)
        }
        val map = java.util.HashMap<String, Float>()
        list.forEach {
            val value = BeautyFilterConfig.getFilterValue(it.beautyType)
            // Keys are the English labels, so two items with the same English label overwrite each
            // other.
            map[getLocaleString(it.beautyType.stringRes, Locale.ENGLISH)] = value
        }
        return map
    }

    /**
     * 按指定语言读取字符串资源，失败时按当前语言读取
     */
    private fun getLocaleString(resId: Int, locale: Locale): String {
        // Only language and country are kept, so any variant or script of the given locale is
        // dropped.
        val language = locale.language
        val country = locale.country
        return try {
            // Uses a separate Resources instance for the requested locale. Any exception falls back
            // to the current locale.
            val configuration = Configuration(AppContext.applicationContext.resources.configuration)
            configuration.setLocale(Locale(language, country))
            val resources = AppContext.applicationContext.createConfigurationContext(configuration).resources
            resources.getString(resId)
        } catch (e: Exception) {
            AppContext.applicationContext.resources.getString(resId)
        }
    }
}
