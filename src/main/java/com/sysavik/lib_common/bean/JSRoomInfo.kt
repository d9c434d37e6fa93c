/*
 * Mutable room snapshot implementing BaseBean, holding the live code, group, region, PK flags with
 * inviter and invitee ids and live codes, the linked user and the anchor profile. All string
 * fields are non-null, so every value must be supplied.
 */
package com.sysavik.lib_common.bean

import base.BaseBean

class JSRoomInfo(
    var liveCode: String,
    var groupId: String,
    var regionType: String,
    var onPk: Boolean,
    var onPlunderPk: Boolean,
    var pkInviterId: String,
    var pkInviterLiveCode: String,
    var pkInviteeId: String,
    var pkInviteeLiveCode: String,
    var linkUserId: String,
    var anchorId: String,
    var anchorNickname: String,
    var anchorAvatar: String,
    var anchorLevel: Int
) : BaseBean
