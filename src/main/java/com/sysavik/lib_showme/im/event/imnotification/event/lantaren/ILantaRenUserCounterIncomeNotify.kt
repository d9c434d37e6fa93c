/*
 * Callback receiving counter data for all seats as one QueryAllSeatsCounterRespData object.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import com.sysavik.lib_common.lantaren.bean.QueryAllSeatsCounterRespData

interface ILantaRenUserCounterIncomeNotify {
    fun onLantaRenUserCounterIncomeNotify(data:QueryAllSeatsCounterRespData)
}
