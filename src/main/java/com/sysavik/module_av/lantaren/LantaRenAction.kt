package com.sysavik.module_av.lantaren

/**
 * The actions a voice room can take, such as seat and recording controls.
 */
enum class LantaRenAction {
    //麦位在线人数
    SEAT_COUNTER,

    // 推荐上麦
    UP_RECOMMEND,

    // 主播直播
    OBS_LIVE,

    //直播间主播信息
    VOICE_ROOM_INFO,

    //观众禁麦
    AUDIENCE_MUTE,

    //录制
    RECORD_LIVE,

    //奖励记录
    REWARD_RECORD,

    //锁麦
    LOCK,

    //撤销锁麦
    UNLOCK,

    //声音分享
    VOICE_SHARE,

    //排麦
    LINE_UP_MIC
}
