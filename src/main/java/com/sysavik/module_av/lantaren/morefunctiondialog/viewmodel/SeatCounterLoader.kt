package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.StartSeatCounterReq
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import java.util.concurrent.atomic.AtomicReference

internal class SeatCounterLoader(
    private val seatCounterSelected: AtomicReference<Boolean?>,
    private val seatCounterTimeOutDate: AtomicReference<Long?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        LantaRenApi.getApi().querySeatCounterStatus(
            StartSeatCounterReq(LantaRenSeatServer.roomId)
        ).bodyOrNull()?.data?.apply {
            seatCounterSelected.set(status == 1)
            if (status != 1) {
                return@apply
            }
            seconds?.let {
                seatCounterTimeOutDate.set(it.toLong() * 1000 + ServerTimeUtil.getInstance().getServerTime())
            }
        }
    }
}
