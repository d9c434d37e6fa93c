/*
 * Loads the data behind the more-function dialog's menu in parallel and redraws the menu on the
 * main thread. Four loaders write their results into the shared gameItems list and
 * AtomicReferences. One refresh lambda reads all of them; it is handed both to GameRouteLoader and
 * to a delayed refresh task. After awaitAll returns, the delayed task is cancelled and a final
 * refresh runs, so the menu shows whatever values the loaders stored.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.util.awaitAll
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.module_av.lantaren.lockroom.viewmodel.LantaRenLockRoomPluginViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class ReqDatasCoroutine(
    private val lantaRenSubType: Int?,
    private val viewModel: LantaRenMoreFunctionDialogPluginViewModel,
    private val audioRoomData: LantaRenData?,
    private val anchorId: String,
    private val lockRoomVM: LantaRenLockRoomPluginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is a plain list, not a concurrent one: GameRouteLoader receives it, and the
        // main-thread refresh reads it.
        val gameItems = mutableListOf<BottomRoute>()
        // The seat counter values start at 0L and false rather than null, so a refresh that runs
        // before SeatCounterLoader finishes sees these defaults; the lock and recommend states
        // start as null.
        val seatCounterTimeOutDate = AtomicReference<Long?>(0L)
        val seatCounterSelected = AtomicReference<Boolean?>(false)
        //房间锁屏状态
        val isRoomLock = AtomicReference<Boolean?>()
        //房间首页推荐状态
        val isUpRecommend = AtomicReference<Boolean?>()
        // 在主线程刷新菜单项
        val refreshUiCoroutine: suspend () -> Unit = {
            withContext(
                Dispatchers.Main.immediate,
                MenuItemsRefreshCoroutine(
                    lantaRenSubType,
                    isRoomLock,
                    gameItems,
                    viewModel,
                    seatCounterTimeOutDate,
                    seatCounterSelected,
                    isUpRecommend,
                    audioRoomData
                )
            )
        }
        //数据总的最长加载时间
        val longTime = -1L
        //最长延迟刷新时间
        val delayRefreshTime = scope.async(block = DelayRefreshCoroutine(refreshUiCoroutine))
        awaitAll(scope,
            longTime,
            GameRouteLoader(anchorId, lantaRenSubType, gameItems, scope, refreshUiCoroutine),
            SeatCounterLoader(seatCounterSelected, seatCounterTimeOutDate),
            IsUpRecommendCoroutine(isUpRecommend),
            RoomLockStateCoroutine(lockRoomVM, isRoomLock)
        )
        // Cancelling before the final refresh stops a still-pending delayed refresh from firing
        // after it.
        delayRefreshTime.cancel()
        refreshUiCoroutine()
    }
}
