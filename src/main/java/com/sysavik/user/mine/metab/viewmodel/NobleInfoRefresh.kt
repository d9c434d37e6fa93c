/*
 * Suspend action that fetches noble info for the cached user id and emits it into the view model's
 * nobleInfo.
 */
package com.sysavik.user.mine.metab.viewmodel

import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.mine.metab.http.MePageHttpApi
import com.sysavik.user.mine.metab.http.data.QueryGetNobleByUserIdResp
import com.sysavik.user.mine.metab.http.data.QueryGetNobleByUserIdRespData

/**
 * 主动刷新贵族信息
 */
internal class NobleInfoRefresh(private val viewModel: MePageViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val service = MePageHttpApi.api
        val rawResp = service.queryGetNobleByUserId(
            UserProfileCache.getInstance().getUserId2()
        )
        val resp = rawResp.parseResponse()
        // A null parsed response or null data both emit null, clearing the value instead of
        // keeping a stale one.
        resp?.data?.let { data ->
            viewModel.nobleInfo.emit(data)
        } ?: viewModel.nobleInfo.emit(null)
    }

}
