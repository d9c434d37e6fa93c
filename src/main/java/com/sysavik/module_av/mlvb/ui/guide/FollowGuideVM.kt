/*
 * Runs a timed follow prompt for a live room. start records a countdown (60 s via startDefault),
 * fetches the gift config and the follow-count limit, and after the delay calls showDialog.
 * showDialog sets dialogVisible, then sets guideVisible 5 s later, unless a check stops it first.
 * pause and resume keep startTime and remainingTime so a paused countdown continues with only the
 * time that is left. The bus registration made in init is undone in onCloseComplete, and
 * onRelationChanged updates followed for the host of liveShow.
 */
package com.sysavik.module_av.mlvb.ui.guide

import android.os.SystemClock
import androidx.annotation.UiThread
import app.aspect.LoginChecker
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.http.ext.dataOrNull as rawDataOrNull
import com.sysavik.module_av.mlvb.ui.guide.FollowGuidePrefs.isFollowGuideShownToday
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2 as ThreadMode
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import jaltanix.MessageCenter
import app.profile.RelationType
import logging.LoggerFactory
import app.video.ApiClient
import events.RelationshipEvents as FollowListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class FollowGuideVM: ObservableViewModel(), FollowListener {

    private val logger = LoggerFactory.getLogger("FollowGuideVM")

    /**
     * Set only by updateSubscribed and read only in showDialog, and only when the user is logged
     * in.
     */
    private var subscribed = false

    val followCountLimit = NoDropLiveData<Int>()
    val dialogVisible = NoDropLiveData<Boolean>()
    val guideVisible = NoDropLiveData<Boolean>()
    val guideConfig = NoDropLiveData<FollowGuideConfigBean>()

    private var guideJob: Job? = null
    private var dialogJob: Job? = null

    /**
     * The value -1 means no countdown. start sets both fields, pause shortens remainingTime, and
     * cancelTimer resets both.
     */
    private var startTime = -1L
    private var remainingTime = -1L

    val followed = SafeLiveData(false)
    var liveShow: LiveShowEntity? = null

    init {
        BusRegistry.register(this)
    }

    /**
     * Called on every start. guideConfig is left unchanged when the response has no data.
     */
    private fun getFollowGuideGiftConfig() {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getFollowGuideGiftConfig().dataOrNull()?.let {
                guideConfig.value = it
            }
        }
    }

    private fun isBelowFollowCountLimit(): Boolean {
        val profile = UserProfileCache.getInstance().profileOrNull
        // The cached limit is used when present, otherwise getCount().
        return (profile.subscriptions) < (followCountLimit.value ?: getCount())
    }

    @UiThread
    private fun showDialog() {
        if (isFollowGuideShownToday()) {
            return
        }
        // Logged-out users skip the subscribed and limit checks, so they see the dialog whenever
        // it was not already shown today.
        if(LoginChecker.isLoggedIn()) {
            if (subscribed) {
                return
            }
            if (!isBelowFollowCountLimit()) {
                return
            }
        }
        dialogVisible.postOnMainThread(true)
        // Kept in dialogJob so that pause, resume and cancelTimer can also stop the 5 s follow-up.
        dialogJob = viewModelScope.launch {
            delay(5000L)
            guideVisible.postOnMainThread(true)
        }
    }

    private fun start(time: Long) {
        cancelTimer()
        // Set before the level and shown-today checks, so resume still calls start again even when
        // this call returns early.
        startTime = SystemClock.elapsedRealtime()
        remainingTime = time

        val profile = UserProfileCache.getInstance()
        if (profile.level >= 5) {
            return
        }
        if (isFollowGuideShownToday()) {
            return
        }

        getFollowGuideGiftConfig()
        guideJob = viewModelScope.launch {
            // 初始化
            if (followCountLimit.value == null) {
                logger.debug("followCountLimit为空，请求后端拿数据")
                ApiClient.getCoroutinesService().getFollowGuideLimited().dataOrNull()?.let {
                    followCountLimit.postOnMainThread(it)
                    logger.debug("followCountLimit:$followCountLimit")
                }
            }

            logger.debug("关注引导定时启动，剩余$time")
            // Cancelling guideJob during this delay stops showDialog from running.
            delay(time)
            showDialog()
        }
    }

    override fun onCloseComplete() {
        BusRegistry.unregister(this)
    }

    fun cancelTimer() {
        logger.debug("关注引导定时销毁")
        guideJob?.cancel()
        dialogJob?.cancel()

        // After the reset, resume does nothing until start is called again.
        startTime = -1L
        remainingTime = -1L
    }

    fun pause() {
        logger.debug("关注引导定时暂停，走了${SystemClock.elapsedRealtime() - startTime}")
        if (remainingTime > 0) {
            // Example: start(60000) at elapsed 10000, then pause at 25000, gives a remaining time
            // of 60000 − 15000 = 45000.
            remainingTime -= SystemClock.elapsedRealtime() - startTime
        }
        logger.debug("关注引导定时暂停，剩余$remainingTime")
        guideJob?.cancel()
        dialogJob?.cancel()
    }

    fun updateSubscribed(type: String) {
        subscribed = RelationType.hasSubscript(type)
    }

    fun resume() {
        guideJob?.cancel()
        dialogJob?.cancel()

        // Only 1 to 59999 ms are resumed. A pause right after startDefault leaves 60000, and a
        // cancelled timer leaves -1, so neither case restarts.
        if (remainingTime in 1L..<60000L) {
            logger.debug("关注引导定时恢复")
            start(remainingTime)
        }
    }

    fun sendFollowGift(liveCode: String, targetId: String, onSend: (() -> Unit)?) {
        viewModelScope.launch {
            logger.debug("送礼")
            // When the response data is a map with an "event" entry, that entry is posted as JSON.
            // onSend runs in every case, including when there is no data.
            val data = ApiClient.getCoroutinesService().sendFollowGuideGift(liveCode, targetId).rawDataOrNull()
            if (data is Map<*, *>) {
                val event = data["event"]
                if (event != null) {
                    MessageCenter.getInstance().postMessage(JSON.toJSONString(event))
                }
            }
            onSend?.invoke()
        }
    }

    fun startDefault() {
        start(60000L)
    }

    @Subscribe(subscribeMode = ThreadMode.Origin)
    override fun onRelationChanged(uid: String, followed: Boolean, relation: String) {
        // Events are ignored when there is no liveShow, when they are for another uid, or when
        // findCyvaLia returns a record for the host.
        val targetId = liveShow?.liveUid ?: return
        if (uid != targetId) {
            return
        }
        if (UserProfileCache.getInstance().findCyvaLia(targetId) != null) {
            return
        }
        this.followed.postValue(followed)
    }
}
