/*
 * Star-value payload; the star handler overwrites eventTime with the event's own time before
 * sending it.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.officialchannel

import androidx.annotation.Keep

/**
 * description : 星光值
 */
@Keep
class ResourceOfficialChannelStartNum{

    var performanceId:Long? = null
    var starValue:Long? = null

    var eventTime:Long? = null
}
