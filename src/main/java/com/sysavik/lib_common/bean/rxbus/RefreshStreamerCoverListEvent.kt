package com.sysavik.lib_common.bean.rxbus

/**
 * 刷新封面列表
 */
class RefreshStreamerCoverListEvent
