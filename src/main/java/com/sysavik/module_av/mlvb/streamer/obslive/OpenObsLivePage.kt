/*
 * Starts a background query for the push URL, asks for camera, audio and storage permissions, and
 * suspends until the request reports a result. If the permissions are refused it resumes with
 * false. If they are granted it resumes with true, then routes to the push page with the live type
 * set to 1 and the given LiveParam attached.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.aop.permission.PermissionUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import liveparam.LiveParam
import log.Logger
import net.telrira.lib.getMainScope
import router.RouterHolder

suspend fun openObsLivePage(
    activity: FragmentActivity,
    model: ObsLiveService,
    data: LiveParam?, newTask: Boolean
) =
    suspendCancellableCoroutine<Boolean> { cont ->
        Logger.d("ObsLiveService", "[openObsLivePage]")
        // 实时获取OBS推流代码
        getMainScope().launch(Dispatchers.IO, block = QueryLiveUrlTask(model))
        // The query has already been launched at this point, so it runs whether the permissions
        // are granted or refused.
        PermissionUtil.getInstance(activity).request(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).execute(object : PermissionUtil.Result {
            override fun onFailed() {
                cont.resume(false)
            }

            override fun onSuccess() {
                // The coroutine resumes before navigation starts. When newTask is true, the route
                // gets FLAG_ACTIVITY_NEW_TASK.
                cont.resume(true)
                RouterHolder.getInstance().build("/live_show/push")
                    .apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .withInt(
                        "StreamerliveType",
                        1
                    )
                    .withSerializable(
                        "StreamerliveTypeData",
                        data
                    )
                    .navigation()
            }
        })
    }
