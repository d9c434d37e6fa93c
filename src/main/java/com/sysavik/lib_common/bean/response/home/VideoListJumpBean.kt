package com.sysavik.lib_common.bean.response.home

import java.io.Serializable

/**
 * 视频列表传参数据类
 * @property list List<Item>?
 */
data class VideoListJumpBean(
    val list: List<Item>?,
): Serializable
