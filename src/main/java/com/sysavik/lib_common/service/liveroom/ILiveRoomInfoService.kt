package com.sysavik.lib_common.service.liveroom

import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.bean.LiveShowEntity

/**
 * 直播间数据
 */
interface ILiveRoomInfoService : IProvider {
    /**
     * 获取直播间数据
     */
    fun getLiveShowInfo(): LiveShowEntity?
}
