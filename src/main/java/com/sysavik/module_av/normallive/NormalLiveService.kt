/*
 * Opens the streamer push page only after the camera, audio and storage permissions are granted,
 * and passes the live parameters along through the router. There are two entry points. The suspend
 * one reports the permission outcome to its caller and runs an optional callback. The other fires
 * and forgets from the activity's lifecycle scope. A router-resolved, lazily cached instance gives
 * callers access to the service.
 */
package com.sysavik.module_av.normallive

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_showme.service.normallive.INormalLiveService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import liveparam.LiveParam
import net.telrira.lib.getLifecycleScope
import router.RouterHolder

@Route(path = "/normallive/service")
class NormalLiveService : INormalLiveService {
    companion object {
        /**
         * Resolved through the router on first access, then reused by every later read.
         */
        val instance by lazy { RouterHolder.getInstance()
            .build("/normallive/service").navigation() as NormalLiveService
        }
    }

    override suspend fun openLiveSuspend(
        activity: FragmentActivity,
        param: LiveParam?,
        onFinally: (() -> Unit)?
    ): Boolean {
        // Permission requests run on the main thread; `immediate` skips re-dispatching when the
        // caller is already there.
        return withContext(Dispatchers.Main.immediate) {
            // Suspends until one of the two permission callbacks resumes it: true on grant, false
            // on denial.
            return@withContext suspendCancellableCoroutine { cont ->
                PermissionUtil.getInstance(activity).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).execute(object : PermissionUtil.Result {
                    override fun onSuccess() {
                        // The caller's result is delivered before onFinally runs and before
                        // navigation starts.
                        cont.resume(true)
                        onFinally?.invoke()
                        // `param` travels under the key "StreamerliveTypeData"; the new-task flag
                        // lets the start succeed from a non-activity context.
                        RouterHolder.getInstance()
                            .build("/live_show/push")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withSerializable("StreamerliveTypeData", param)
                            .navigation()
                    }

                    override fun onFailed() {
                        // onFinally runs on denial as well, so it fires exactly once per outcome.
                        cont.resume(false)
                        onFinally?.invoke()
                    }
                })
            }
        }
    }

    /**
     * Gives no result and does nothing visible when permissions are denied.
     */
    override fun openLivePage(
        activity: FragmentActivity,
        param: LiveParam?
    ) {
        // Launched on the main thread in the scope taken from the activity's lifecycle.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main.immediate) {
            PermissionUtil.getInstance(activity).request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).execute(object : PermissionUtil.Result {
                override fun onSuccess() {
                    RouterHolder.getInstance()
                        .build("/live_show/push")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withSerializable("StreamerliveTypeData", param)
                        .navigation()
                }

                override fun onFailed() {
                }
            })
        }
    }

    override fun init(context: Context?) {
    }
}
