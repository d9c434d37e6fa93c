/*
 * Keeps the ids of viewed posts in a BoundedList built with limit 500. It stores them in SpUtil as
 * a JSON array under a key that ends in userId2 when logged in, or in an empty suffix otherwise.
 * The instance loads on creation. markViewed and clear each save after changing the list.
 */
package com.sysavik.lib_showme.service

import collection.BoundedList
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_showme.service.profile.UserProfileCache
import logging.LoggerFactory

class PostExcludeService {
    companion object {
        // SINGLETON
        private val instanceHolder = lazy { PostExcludeService() }
        @JvmStatic
        val instance by instanceHolder
    }

    private val logger = LoggerFactory.getLogger("PostExcludeService")

    private val excludedIds = BoundedList<String>(500)

    init {
        load()
    }

    private fun save() {
        // The key is worked out on each save, so a login change before the next load writes the
        // previous user's ids under the new user's key.
        SpUtil.putString("post_exclude_ids/" + (if (UserProfileCache.instance.isLoggedIn) UserProfileCache.instance.userId2 else ""),
            JSON.toJSONString(excludedIds))
    }

    /**
     * 将通过展示的视频接口的动态id标识为已看
     */
    fun markViewed(list: List<String>) {
        list.forEach {
            // Ids already stored are skipped, so repeats within a call or across calls are added
            // once.
            if (!excludedIds.contains(it)) excludedIds.add(it)
        }
        logger.debug("新增已看动态:" + JSON.toJSONString(list))
        logger.debug("已保存的已看动态:" + JSON.toJSONString(excludedIds))
        save()
    }

    /**
     * 获取已经看过的动态id
     */
    fun getViewedIds() = mutableListOf<String>().apply {
        addAll(excludedIds)
    }

    fun load() {
        try {
            val listStr = SpUtil.getString("post_exclude_ids/" +
                (if (UserProfileCache.instance.isLoggedIn) UserProfileCache.instance.userId2 else ""), "")
            // Clearing happens before parsing, so a parse failure leaves the list empty and only
            // logs the error.
            excludedIds.clear()
            excludedIds.addAll(JSON.parseArray(listStr, String::class.java))
        } catch (e: Exception) {
            logger.error("获取本地存储的已看短视频id失败", e)
        }
    }

    fun clear() {
        excludedIds.clear()
        save()
    }
}
