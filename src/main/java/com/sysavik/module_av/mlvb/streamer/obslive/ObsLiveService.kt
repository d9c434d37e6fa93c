/*
 * Acts as the routed OBS live-streaming service: it opens the push page for ordinary and
 * official-channel streams and fetches push addresses from ObsLiveApi. All three query methods
 * publish the returned addr, secret and SRT url through one shared LiveData. Two of them also
 * carry obsTransactionId from one request to the next, and they send 0 instead when told to reset.
 * The non-suspend openers start their query on an IO coroutine without waiting for it, so
 * navigation and the url's arrival are not ordered, and observers of getLiveData receive the url
 * whenever it comes. The suspend official-channel opener instead waits for the query and navigates
 * only when it succeeded.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.aop.permission.PermissionUtil
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.http.ext.dataOrNull as parseBodyOrNull
import com.sysavik.lib_common.util.DataObject3 as DataTriple
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.obslive.IObsLiveService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.obslive.http.ObsLiveApi
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryObsLiveUrlReq
import com.sysavik.module_av.mlvb.streamer.obslive.http.data.QueryOfficialChannelObsLiveUrlReq
import com.sysavik.module_av.mlvb.streamer.obslive.trace.ObsLiveTrace
import liveparam.LiveParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.official.OfficialRoomConfig
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import router.RouterHolder
import com.sysavik.module_av.mlvb.streamer.obslive.openObsLivePage as openObsLivePageTask
import log.Logger

@Route(path = "/obslive/service")
class ObsLiveService : IObsLiveService {

    companion object {
        private val instanceHolder = lazy {
            RouterHolder.getInstance().build("/obslive/service").navigation() as ObsLiveService
        }

        fun getInstance3(): ObsLiveService {
            return instanceHolder.value
        }
    }

    @Volatile
    private var obsTransactionId: Long = 0
    /**
     * Holds the latest (addr, secret, srtUrl) triple posted by any of the three query methods.
     */
    private val liveUrlData = SafeLiveData<DataTriple<String, String, String>>()

    override fun init(context: Context?) {}

    /**
     * 停止Obs直播
     */
    override fun stopObsLive() {
        ObsLiveTrace.stop()
    }

    /**
     * 打开Obs直播页面Suspend
     */
    override suspend fun openObsLivePageSuspend(
            activity: FragmentActivity,
            newTask: Boolean,
            param: LiveParam?
    ): Boolean {
        // Switches to the main dispatcher, without redispatch when the caller is already there,
        // and returns the page task's Boolean.
        return withContext(Dispatchers.Main.immediate) {
            openObsLivePageTask(activity, this@ObsLiveService, param, newTask)
        }
    }

    /**
     * 打开Obs直播页面
     * @param newTask 是否新开任务
     * @param param 直播参数
     * @param reqUrl 是否请求Url
     */
    override fun openObsLivePage(
            activity: FragmentActivity, newTask: Boolean, param: LiveParam?, reqUrl: Boolean
    ) {
        Logger.d("ObsLiveService", "[openObsLivePage]")
        // 权限检查
        getLifecycleScope(activity.lifecycle).launch(Dispatchers.Main.immediate) {
            // All four permissions are requested together, and the push page opens only from
            // onSuccess.
            PermissionUtil.getInstance(activity)
                    .request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .execute(object : PermissionUtil.Result {
                        override fun onSuccess() {
                            val push = RouterHolder.getInstance().build("/live_show/push")
                            // Only here is FLAG_ACTIVITY_NEW_TASK optional; the official-channel
                            // openers always add it.
                            if (newTask) push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Type 1 is used for this path and type 3 for the official-channel
                            // paths; param, possibly null, goes along as the serializable payload.
                            push.withInt("StreamerliveType", 1)
                                    .withSerializable("StreamerliveTypeData", param)
                                    .navigation()
                        }

                        override fun onFailed() {
                        }
                    })
        }
        // 请求直播地址
        if (reqUrl) {
            // Launched separately from the permission coroutine, so the query runs whatever the
            // permission result is, and its url reaches liveUrlData rather than this caller.
            getMainScope().launch(Dispatchers.IO) { queryObsLiveUrl(true) }
        }
    }

    /**
     * 打开官推频道OBS直播页Suspend
     */
    suspend fun openOfficialChannelObsLivePageSuspend(
        param: OfficialRoomConfig
    ): Boolean {
        // Awaited before navigating: if the body is missing, flag is false and no page opens.
        val flag = queryObsOfficialChannelLiveUrl(reset = true, officialId = param.officialId, officialLiveCode = param.officialLiveCode)
        if (flag) {
            RouterHolder.getInstance().build("/live_show/push").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                withInt("StreamerliveType", 3).withSerializable("StreamerliveTypeData", param)
            }.navigation()
        }
        return flag
    }

    /**
     * 打开官推频道OBS直播页
     */
    fun openOfficialChannelObsLivePage(
        param: OfficialRoomConfig?, reqUrl: Boolean
    ) {
        // The query needs both conditions, but the navigation below runs in every case, even with
        // a null param.
        if (reqUrl && param != null) {
            getMainScope().launch(Dispatchers.IO) { queryObsOfficialChannelLiveUrl(reset = true, officialId = param.officialId, officialLiveCode = param.officialLiveCode) }
        }
        RouterHolder.getInstance().build("/live_show/push").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withInt("StreamerliveType", 3).withSerializable("StreamerliveTypeData", param)
        }.navigation()
    }

    fun getLiveData(): LiveData<DataTriple<String, String, String>> {
        return liveUrlData
    }

    /**
     * 查询Obs推流地址
     */
    suspend fun queryObsLiveUrl(reset: Boolean): DataTriple<String, String, String>? {
        // With reset the request carries id 0. Otherwise it carries the previous response's id:
        // after a response with id 42, a non-reset call sends 42.
        if (reset) {
            obsTransactionId = 0
        }
        val resp =ObsLiveApi.api.queryObsLiveUrl(
            QueryObsLiveUrlReq(obsTransactionId, UserProfileCache.getInstance().uid)
        ).parseResponse(ObsLiveQueryCallback)
        // A failed parse or a missing detail returns null and leaves both the id and the LiveData
        // unchanged.
        if (resp != null) {
            resp.detail?.let { data ->
                Logger.d("ObsLiveService", "[queryObsLiveUrl] resp body=$data")
                obsTransactionId = data.obsTransactionId
                // postValue is used because this runs off the main thread; a null srtUrl becomes
                // "".
                liveUrlData.postValue(DataTriple(data.addr, data.secret, data.srtUrl ?: ""))
                return DataTriple(data.addr, data.secret, data.srtUrl ?: "")
            }
        }
        return null
    }


    /**
     * 查询ObsOfficialChannel推流地址
     */
    suspend fun queryObsOfficialChannelLiveUrl(
        reset: Boolean,
        officialId : String?,
        officialLiveCode : String?
    ): Boolean {
        // Uses the same field as queryObsLiveUrl, so a reset in either query also clears the id
        // that the other one sends.
        if (reset) {
            obsTransactionId = 0
        }
        ObsLiveApi.api.queryObsOfficialChannelLiveUrl(
            QueryOfficialChannelObsLiveUrlReq(obsTransactionId, officialId, officialLiveCode, LiveShowEntity.RoomType.OfficialChannelRoom.type)
        ).parseBodyOrNull()?.let { data ->
            Logger.d("ObsLiveService", "[queryObsOfficialChannelLiveUrl] resp body=$data")
            obsTransactionId = data.obsTransactionId
            liveUrlData.postValue(DataTriple(data.addr, data.secret, data.srtUrl ?: ""))
            return true
        }
        return false
    }

    /**
     * 查询语声房Obs推流地址
     */
    suspend fun queryObsUrlLantaRen() {
        // Neither sends nor updates obsTransactionId, but it does replace the shared LiveData
        // value.
        val resp = ObsLiveApi.api.queryObsLantaRenLiveUrl().parseResponse(ObsLantaRenQueryCallback)
        resp?.data?.let { data ->
            Logger.d("ObsLiveService", "[queryObsUrlLantaRen] resp body=$data")
            liveUrlData.postValue(DataTriple(data.addr, data.secret, data.srtUrl ?: ""))
        }
    }

    fun getObsTransactionId(): Long {
        return obsTransactionId
    }
}
