/*
 * Keeps a persisted list of watched short-video ids, capped at the 200 most recent, so other code
 * can exclude them. The list is loaded from preferences as a JSON array when the singleton is
 * first created. Every add or clear then writes the whole list back.
 */
package com.sysavik.lib_showme.service

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.util.PrefUtils
import logging.LoggerFactory
import com.google.common.collect.EvictingQueue

class VideoExcludeService() {
    companion object {
        private val instanceHolder = lazy { VideoExcludeService() }
        val instance: VideoExcludeService by instanceHolder
    }

    private val logger = LoggerFactory.getLogger("VideoExcludeService")

    /**
     * When full, each add evicts the oldest id; for example, with 200 stored, adding a new one
     * drops the first.
     */
    private val watchedIds = EvictingQueue.create<String>(200)

    init {
        try {
            // 获取本地存储的已看短视频id
            watchedIds.addAll(
                JSON.parseArray(
                    PrefUtils.getString("video_exclude_ids", ""),
                    String::class.java
                )
            )
        } catch (e: Exception) {
            logger.error("获取本地存储的已看短视频id失败", e)
        }
    }

    private fun save() {
        PrefUtils.putString("video_exclude_ids", JSON.toJSONString(watchedIds))
    }

    fun addWatched(id: String) {
        addAllWatched(arrayListOf<String>().apply {
            add(id)
        })
    }

    fun addAllWatched(list: List<String>) {
        list.forEach {
            // Skips ids already present, so duplicates never take up capacity.
            if (!watchedIds.contains(it)) {
                watchedIds.add(it)
            }
        }
        logger.info("新增已看视频:${JSON.toJSONString(list)}")
        logger.info("已保存的已看视频:${JSON.toJSONString(watchedIds)}")
        save()
    }

    fun getWatchedIds(): List<String> {
        return arrayListOf<String>().apply {
            addAll(watchedIds)
        }
    }

    fun clearWatched() {
        watchedIds.clear()
        save()
    }
}
