package com.learn.murphy.impl.zego

/**
 * Log tag for this file; private, so it does not clash with the play file's TAG.
 */
private const val TAG = "ZegoLiveRoomStreamPush"

/**
 * 直播视频SdkView 默认Tag
 */
private const val VIDEO_VIEW_WRAPPER_TAG_KEY: String = "zego_sdk_view"
