package com.sysavik.lib_showme.service.payroom

import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.bean.LiveShowDetail
import retrofit2.Response

/**
 *付费房服务
 */
interface IPayRoom : IProvider {

    /**
     * @param anchorId 主播id
     */
    fun enterPayRoom(anchorId: String, liveCode: String)
    /**
     * @param anchorId 主播id
     */
    suspend fun queryLiveShowDetail(anchorId: String): Response<LiveShowDetail>

}
