/*
 * Starts the streamer page flow as a suspend block that does not wait for a result. Invoking it
 * logs the room config and asks PermissionUtil for camera, microphone and storage permissions. The
 * outcome goes to a LivePushPermissionCallback built from the same config and newTask flag.
 */
package com.sysavik.module_av.officialchannel

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.aop.permission.PermissionUtil
import live.official.OfficialRoomConfig
import kotlinx.coroutines.CoroutineScope
import log.Logger

/**
 * 主播开播页：申请相机、录音及存储权限，结果交给 [LivePushPermissionCallback] 处理。
 * [newTask] 会原样传给回调。
 */
internal class OpenStreamerPageCoroutine(
    private val param: OfficialRoomConfig,
    private val activity: FragmentActivity,
    private val newTask: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns as soon as the request is executed, so the caller gets no grant or denial result
     * from this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.d("OfficialChannelService", "[openOfficialChannelStreamerPage] param=$param")
        PermissionUtil.getInstance(activity)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).execute(
                LivePushPermissionCallback(
                    param,
                    newTask
                )
            )
    }
}
