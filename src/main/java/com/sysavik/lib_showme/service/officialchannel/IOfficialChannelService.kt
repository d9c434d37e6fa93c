/*
 * ARouter provider contract for official-channel rooms described by OfficialRoomConfig. It opens
 * the viewer page or the OBS page directly, and opens the streamer or streamer-OBS page through
 * suspend calls that return Boolean and take an optional onFinally. It also sets the channel id.
 */
package com.sysavik.lib_showme.service.officialchannel

import androidx.fragment.app.FragmentActivity
import live.official.OfficialRoomConfig
import com.alibaba.android.arouter.facade.template.IProvider

interface IOfficialChannelService : IProvider {
    fun openOfficialChannelPage(activity: FragmentActivity, newTask: Boolean, param: OfficialRoomConfig)

    suspend fun openOfficialChannelStreamerPageSuspend(activity: FragmentActivity, newTask: Boolean, param: OfficialRoomConfig, onFinally: (() -> Unit)? = null): Boolean

    suspend fun openOfficialChannelStreamerObsPageSuspend(activity: FragmentActivity, newTask: Boolean, param: OfficialRoomConfig, onFinally: (() -> Unit)? = null): Boolean

    fun setChannelId(channelId: Long)

    fun openOfficialChannelObsPage(activity: FragmentActivity, newTask: Boolean, param: OfficialRoomConfig, reqUrl: Boolean)
}
