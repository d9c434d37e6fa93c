package com.sysavik.module_av.lantaren.mini

import android.view.Gravity
import room.RoomModeController
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.http.ext.parseBodyWithCallback
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.util.sureNoCallInUI
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatDownReq
import com.sysavik.module_av.lantaren.http.data.SeatDownRespData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.mainScope
import seat.model.SeatUser
import log.Logger
import ui.toast.ToastUtils2

/**
 * 语聊房-座位管理服务
 */
object RoomSeatServer {

    /** 把座位格式化为 "序号":[座位] */
    private object SeatIndexFormatter : (SeatUser) -> CharSequence {
        /**
         * indexOf gives -1 for a user not found in seats, and the first match if the same user
         * appears twice.
         */
        override fun invoke(it: SeatUser): CharSequence = "\"${seats.indexOf(it)}\":[$it]"
    }


    /**
     * 下麦 + 返回值校验
     */
    class DownMicResultCoroutine(
        private val myUid: String,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            var errMsg: String? = null
            val body = LantaRenApi.getApi().downMic(
                SeatDownReq(
                    roomId = RoomModeController.instance.currentRoomId(),
                    userId = myUid
                )
            ).parseBody<SeatDownRespData>()
            body?.let {
                if (it.code == 1) {
                    //成功
                    val privateMapKey = it.privateMapKey
                    if (!privateMapKey.isNullOrEmpty()) {
                        RoomModeController.instance.setPrivateMapKey(privateMapKey)
                    }
                    // On success the toast step is skipped; an empty privateMapKey leaves the
                    // stored key as it was.
                    return
                }
                errMsg = it.msg
            }
            // Only reached on a null body or a non-1 code; the toast needs the main thread, and an
            // empty or null msg shows nothing.
            withContext(Dispatchers.Main.immediate) {
                errMsg?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtils2.showWithGravityFlagged(it, Gravity.CENTER, true)
                }
            }
        }
    }

    /**
     * 下麦（不校验返回值）
     */
    class DownMicCoroutine(
        private val myUid: String,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The response is not parsed, so a failed down-mic call goes unreported.
            LantaRenApi.getApi().downMic(
                SeatDownReq(
                    roomId = RoomModeController.instance.currentRoomId(),
                    userId = myUid
                )
            )
        }
    }

    /**
     * 查询房间管理员身份（带 retry）
     *
     * 流程：调接口 → 成功映射 role → 失败时指数退避重试，最多 3 次；房间变化后停止。
     */
    class QueryRoomAdminRolesCoroutine : suspend (CoroutineScope, SingleCoroutineTask) -> Unit {
        override suspend fun invoke(
            scope: CoroutineScope,
            singleTask: SingleCoroutineTask,
        ) {
            // Captures the room at start; every roleLevel write below is skipped once roomId no
            // longer matches this snapshot.
            val lastOwnerId = roomId
            var retryTime = 0
            while (true) {
                try {
                    val body = LantaRenApi.getApi().queryRoomAdminRoles(lastOwnerId ?: "").parseBodyWithCallback {
                        ok,_,_ ->
                        if (lastOwnerId == roomId) {
                            roleLevel = 0
                            if (!ok) {
                                // A failed response pushes retryTime past 3, so the loop exits
                                // after this pass instead of retrying.
                                retryTime = 10
                            }
                        } else {
                            retryTime = 10
                        }
                    }
                    body?.let {
                        if (lastOwnerId == roomId) {
                            when {
                                // Order matters: "Owner" wins over both admin kinds, and
                                // "Normal_Admin" is checked before "Senior_Admin", so a list
                                // holding both gives level 1.
                                it.items.contains("Owner") -> roleLevel = 3
                                it.items.contains("Normal_Admin") -> roleLevel = 1
                                it.items.contains("Senior_Admin") -> roleLevel = 2
                                else -> roleLevel = 0
                            }
                        }
                        // A parsed body ends the loop after this pass, whether or not the room
                        // changed.
                        retryTime = 10
                    }
                } catch (e: Exception) {
                    // 请求异常时重置身份
                    if (lastOwnerId == roomId) {
                        roleLevel = 0
                    }
                    // Any exception ends the query with no retry.
                    return
                }
                // A room change stops the loop before any further retry or delay.
                if (lastOwnerId != roomId) {
                    return
                }
                retryTime++
                if (retryTime > 3) {
                    return
                }
                // Backoff sleeps 1 shl retryTime milliseconds, so the retries wait 2, 4 and 8 ms
                // before the fourth attempt ends the loop.
                delay(1L shl retryTime)
                Logger.d("RoomSeatServer", "[queryRoomAdminRoles] retry time=$retryTime")
            }
        }
    }

    /**
     * 离房，占座时先下麦
     */
    class ExitRoomCoroutine(private val isBlock : Boolean) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            sureCallInUI {
                // Leaving the room comes first, but findMySeatIndex still runs before
                // clearAllSeats, so the seat check sees the old seats.
                RoomModeController.instance.leaveRoom()
                // 自己有占座,离开时释放
                if (findMySeatIndex() >= 0) {
                    // Blocking mode waits for the down-mic call off the UI thread before the seats
                    // are cleared; otherwise the call runs in the background and may finish after
                    // the clear.
                    if (isBlock == true) {
                        sureNoCallInUI {
                            LantaRenApi.getApi().downMic(
                                SeatDownReq(
                                    roomId = RoomModeController.instance.currentRoomId(),
                                    userId = UserProfileCache.getInstance().userId2
                                )
                            )
                        }
                    } else {
                        mainScope.launch(Dispatchers.IO) {
                            LantaRenApi.getApi().downMic(
                                SeatDownReq(
                                    roomId = RoomModeController.instance.currentRoomId(),
                                    userId = UserProfileCache.getInstance().userId2
                                )
                            )
                        }
                    }
                }
                clearAllSeats()
                // roomId is reset so that any running role query sees a room change and drops its
                // result.
                roomId = null
                roleLevel = 0
            }
        }
    }
}
