package com.learn.murphy.impl.zego

/**
 * Log tag for this file; private, so it does not clash with the push file's TAG.
 */
private const val TAG = "ZegoLiveRoomStreamPlay"

/**
 * 直播视频播放SdkView 默认Tag
 */
private const val VIDEO_VIEW_WRAPPER_TAG_KEY: String = "zego_sdk_view"
