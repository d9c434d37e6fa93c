/*
 * Builds a mute-check request from the room owner's user id, the live code and the current user
 * id. It then posts the request and parses the body, passing errors to the shared handler.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.liveanswer.http.data.ForbiddenCheckReq
import com.sysavik.module_av.liveanswer.http.data.ForbiddenCheckResp
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder

internal suspend fun AudienceMultiLinkPlugin.forbiddenCheckCoroutine(): ForbiddenCheckResp? {
    // Both casts throw if the plugin's activity is not a LiveRoomAudienceActivity. A missing
    // roomInfo only yields null fields.
    val req = ForbiddenCheckReq(
        (this.activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId,
        (this.activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.liveCode,
        UserProfileCache.getInstance().userId
    )
    return MultiLinkHttpHolder.getApi().forbiddenCheck(req).parseData(::forbiddenCheckResponseHandler)
}
