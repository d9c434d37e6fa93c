/*
 * Callback receiving the full seat list of a room, with a nullable room id.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.lantaren.bean.SeatRespData

interface ILantaRenAllSeatsNotify {
    fun onLantaRenAllSeatsNotify(datas:List<SeatRespData>, roomId: String?)
}
