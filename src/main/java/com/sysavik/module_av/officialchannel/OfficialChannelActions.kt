/*
 * Declares the follow and combination-dialog callbacks for the official channel, both of which
 * OfficialChannelTopPresenter implements.
 */
package com.sysavik.module_av.officialchannel

import com.sysavik.lib_common.officialchannel.bean.OfficialChannelAnchor
import event.FollowEventType

interface OfficialChannelActions {

    fun onFollowClick(eventType: FollowEventType, streamerId: String)

    fun showCombinationDialog(
        anchor: OfficialChannelAnchor?,
        showRelation: Boolean,
        liveId: String,
        isLiving: Boolean?,
    )
}
