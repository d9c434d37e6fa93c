/*
 * Holds the state of one link participant: session and user ids, avatar, link type, pull stream
 * URLs, its player view, pushing flag and a pushing timeout value.
 */
package app.sytato

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.bean.type.SytaToType

data class SytaToInfo(
    var sessionId: String? = null,
    var linkerUid: String? = null,
    var headerUrl: String? = null,
    var linkType: SytaToType? = null,
    var pullStreamUrl: String? = null,
    var accPullStreamUrl: String? = null,
    var pullView:VideoViewWrapper? = null,
    var isPushing:Boolean?=null,
    var waitPushingTimeOutDate:Long=0
)
