/*
 * Converts link payloads from linker entries, user entities, peer-to-peer events and announcements
 * into SytaToInfo, and turns user or request data into SytaToListItem.UIData. Each fromX builder
 * creates a default SytaToInfo and hands it to the matching fill function, so a payload missing
 * either id yields an info with every field at its default. buildPlatStreamMap then maps keyed
 * infos to LiveRoomManager.PullSytaToInfo for stream pulling.
 */
package app.sytato

import app.sytato2.SytaToListItem
import app.player.PlayerListener
import com.sysavik.lib_common.bean.SytaToEntity
import com.sysavik.lib_common.bean.SytaToUserEntity
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkP2PNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.LinkAnnouncementResource
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import live.stream.LivePlayer

/**
 * The link type comes from the caller, not from the linker entry.
 */
fun SytaToEntity.LinkerInfo.fromLinkerInfo(linkType: SytaToType) =
    SytaToInfo().apply { fillFromLinkerInfo(this@fromLinkerInfo, linkType) }

fun SytaToUserEntity.fromUserEntity() = SytaToInfo().apply { fillFromUserEntity(this@fromUserEntity) }

fun LinkP2PNotificationEvent.fromP2PEvent() = SytaToInfo().apply { fillFromP2PEvent(this@fromP2PEvent) }

fun LinkAnnouncementResource?.fromAnnouncement() = SytaToInfo().apply { fillFromAnnouncement(this@fromAnnouncement) }

// The fill functions leave the info untouched unless both the session id and the user id are non-empty.
fun SytaToInfo.fillFromLinkerInfo(info: SytaToEntity.LinkerInfo, linkType: SytaToType) {
    // Session id is checked first; if it is empty the user id is never read and nothing is
    // written, so an info is never half filled.
    val mixSessionId = info.mixSessionId.takeIf { !it.isNullOrEmpty() } ?: return
    val uid = info.userId.takeIf { !it.isNullOrEmpty() } ?: return
    sessionId = mixSessionId
    linkerUid = uid
    // Avatar and both stream URLs are copied even when null, overwriting earlier values; pullView,
    // isPushing and waitPushingTimeOutDate are left as they were.
    headerUrl = info.avatar
    pullStreamUrl = info.pullStreamUrl
    accPullStreamUrl = info.accPullStreamUrl
    this.linkType = linkType
}

fun SytaToInfo.fillFromUserEntity(entity: SytaToUserEntity) {
    val mixSessionId = entity.mixSessionId.takeIf { !it.isNullOrEmpty() } ?: return
    val uid = entity.userId.takeIf { !it.isNullOrEmpty() } ?: return
    sessionId = mixSessionId
    linkerUid = uid
    headerUrl = entity.avatar
    pullStreamUrl = entity.pullStreamUrl
    accPullStreamUrl = entity.accPullStreamUrl
    linkType = entity.linkType
}

fun SytaToInfo.fillFromP2PEvent(event: LinkP2PNotificationEvent) {
    // A null resource or peer ends the fill just like an empty id.
    val mixSessionId = event.resource?.mixSessionId.takeIf { !it.isNullOrEmpty() } ?: return
    val uid = event.resource?.peer?.userId.takeIf { !it.isNullOrEmpty() } ?: return
    sessionId = mixSessionId
    linkerUid = uid
    headerUrl = event.resource?.peer?.avatar
    pullStreamUrl = event.resource?.pullStreamUrl
    accPullStreamUrl = event.resource?.accPullStreamUrl
    linkType = event.resource?.linkType
}

fun SytaToInfo.fillFromAnnouncement(linkAnnouncement: LinkAnnouncementResource?) {
    val mixSessionId = linkAnnouncement?.mixSessionId.takeIf { !it.isNullOrEmpty() } ?: return
    // A null announcement or audience returns early; user fields come from the audience.
    val uid = linkAnnouncement?.audience?.userId.takeIf { !it.isNullOrEmpty() } ?: return
    sessionId = mixSessionId
    linkerUid = uid
    headerUrl = linkAnnouncement?.audience?.avatar
    pullStreamUrl = linkAnnouncement?.audience?.pullStreamUrl
    accPullStreamUrl = linkAnnouncement?.audience?.accPullStreamUrl
    linkType = linkAnnouncement?.linkType
}

/**
 * Unlike the fill functions, no id check is made: null or empty session ids and link types are
 * copied as they are.
 */
fun SytaToUserEntity.toStreamParams() = SytaToListItem.UIData().apply {
    mixSessionId = this@toStreamParams.mixSessionId
    linkType = this@toStreamParams.linkType
    user = IMUserEntity(this@toStreamParams)
}

fun SytaToRequestNotificationEvent.toStreamParamsFromRequest() = SytaToListItem.UIData().apply {
    // A null resource leaves session id and link type null, while the user is still taken from the
    // event.
    mixSessionId = resource?.mixSessionId
    linkType = resource?.linkType
    user = this@toStreamParamsFromRequest.user
}

/**
 * Builds a new HashMap with the same keys and leaves the source map unchanged; an empty map gives
 * an empty result.
 */
fun Map<String, SytaToInfo>.buildPlatStreamMap(
    onCreatePlatStreamCallBack: ((key: String, accId: String?) -> PlayerListener)? = null,
    onCreateReadyPlayCallBack: ((key: String) -> ((LivePlayer) -> Unit))? = null
) = HashMap<String, LiveRoomManager.PullSytaToInfo>().apply {
    this@buildPlatStreamMap.forEach {
        // Each factory runs once per entry, getting the key and the entry's linkerUid as accId; an
        // absent factory leaves its field null.
        put(
            it.key,
            LiveRoomManager.PullSytaToInfo(
                pullUrl = it.value.pullStreamUrl,
                accPullUrl = it.value.accPullStreamUrl,
                pullView = it.value.pullView,
                callback = onCreatePlatStreamCallBack?.invoke(it.key, it.value.linkerUid),
                onReadyPlay = onCreateReadyPlayCallBack?.invoke(it.key)
            )
        )
    }
}
