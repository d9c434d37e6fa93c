/*
 * Loads the live cover page's data, which is the saved cover style and the owned entrances and
 * outer frames, and sends wear or take-off requests for them. Each load launches in viewModelScope
 * and posts to its private NoDropLiveData, exposed through a getter, only when parseResponse is
 * non-null. Setting an item posts SetCoverSuccessEvent with the sent body on success; reloading is
 * left to the event's subscribers.
 */
package com.sysavik.user.dress_up.live_cover

import app.video.ApiClient
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import syvinex.event.SetCoverSuccessEvent

/**
 * Live cover page data: the saved cover style, the owned entrances and outer frames, and wearing
 * one of them.
 */
class LiveCoverVM : ObservableViewModel() {

    private val coverStyleLiveData = NoDropLiveData<CoverStyle>()
    private val entranceLiveData = NoDropLiveData<List<SkinInfo>>()
    private val outerFrameLiveData = NoDropLiveData<List<SkinInfo>>()

    fun getCoverStyleLiveData() = coverStyleLiveData

    fun getEntranceLiveData() = entranceLiveData

    fun getOuterFrameLiveData() = outerFrameLiveData

    fun loadCoverStyle() {
        viewModelScope.launch {
            // A failed request posts nothing, so observers keep the last cover style.
            ApiClient.getCoroutinesService().getLiveCoverStyle().parseResponse()?.let { coverStyleLiveData.postOnMainThread(it) }
        }
    }

    fun loadEntranceSkins() = loadSkins(SkinInfo.Location.Entrance, entranceLiveData)

    fun loadOuterFrameSkins() = loadSkins(SkinInfo.Location.OuterFrame, outerFrameLiveData)

    /**
     * Both lists use the same request with no catalog and differ only by location and target
     * LiveData.
     */
    private fun loadSkins(location: String, liveData: NoDropLiveData<List<SkinInfo>>) {
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getSyviNexList(location, null).parseResponse()?.let { liveData.postOnMainThread(it) }
        }
    }

    /** Wears or takes off an entrance / outer frame; the pages reload on SetCoverSuccessEvent. */
    fun setCoverSyviNex(body: RequestSetSyviNexSkin, customKey: String) {
        viewModelScope.launch {
            // A null response posts no event, so no page reloads after a failed wear.
            ApiClient.getCoroutinesService().setSyviNexSkin(body, customKey).parseResponse()
                ?.let { EventBus.getDefault().post(SetCoverSuccessEvent(body)) }
        }
    }
}
