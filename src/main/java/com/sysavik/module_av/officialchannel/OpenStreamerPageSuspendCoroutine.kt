/*
 * Suspending variant of the streamer page launch: the caller's coroutine stays suspended until a
 * SuspendPermissionCallback resumes it with the permission outcome. The continuation, the
 * onFinally hook, the room config and the newTask flag all go to that callback. The callback
 * resumes with true or false and runs onFinally itself, so this class only issues the request.
 */
package com.sysavik.module_av.officialchannel

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.aop.permission.PermissionUtil
import live.official.OfficialRoomConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import log.Logger

/**
 * 申请 `CAMERA` + `RECORD_AUDIO` + `WRITE_EXTERNAL_STORAGE` + `READ_EXTERNAL_STORAGE` 后打开开播页
 * `/live_show/push`，挂起直到权限结果返回。
 *
 * 授权通过返回 **true** 并跳转；被拒返回 **false**。两种情况下 [onFinally] 都会被调用。
 * [newTask] 为 `true` 时以 `FLAG_ACTIVITY_NEW_TASK` 启动开播页。
 */
internal class OpenStreamerPageSuspendCoroutine(
    private val param: OfficialRoomConfig,
    private val activity: FragmentActivity,
    private val onFinally: (() -> Unit)?,
    private val newTask: Boolean,
) : suspend (CoroutineScope) -> Boolean {

    /**
     * The Boolean returned here is whatever the callback's onSuccess or onFailed passes to
     * resumeWith.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = suspendCancellableCoroutine { cont ->
        Logger.d("OfficialChannelService", "[openOfficialChannelStreamerPageSuspend] param=$param")
        PermissionUtil.getInstance(activity)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .execute(
                SuspendPermissionCallback(
                    continuation = cont,
                    onFinally = onFinally,
                    param = param,
                    newTask = newTask
                )
            )
    }
}
