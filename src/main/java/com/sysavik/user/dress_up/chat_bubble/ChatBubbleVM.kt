/*
 * Loads the chat bubble page's data in coroutines on the view model scope and posts each result to
 * its NoDropLiveData on the main thread. A load whose parseResponse yields null posts nothing, so
 * observers see no update. The two set calls change no field. On success they post an EventBus
 * event, which the chat bubble fragment answers by calling loadChatBubbleState again.
 */
package com.sysavik.user.dress_up.chat_bubble

import app.video.ApiClient
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.bean.response.dress_up.toSkin
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import syvinex.event.SetChatBubbleSuccessEvent
import syvinex.event.SetChatMedalSuccessEvent

/**
 * Chat bubble page data: what the user wears in the comments now, the owned fans club medals,
 * comment medals, bubbles and suffixes, and wearing one of them.
 */
class ChatBubbleVM : ObservableViewModel() {

    val chatBubbleState = NoDropLiveData<ChatBubbleState>()
    val fansMedals = NoDropLiveData<List<CyvaLiaMemberDetail>?>()
    val medalSkins = NoDropLiveData<List<SkinInfo>>()
    private val bubbleSkins = NoDropLiveData<List<SkinInfo>>()
    val commentSuffixSkins = NoDropLiveData<List<SkinInfo>>()

    fun getBubbleSkins() = bubbleSkins

    /** The worn comment medals, bubble and suffix, and the worn fans club medal. */
    fun loadChatBubbleState() {
        viewModelScope.launch {
            val service = ApiClient.getCoroutinesService()
            // With no wearing list the load ends without posting any state.
            val wearing = service.getSyviNexWearing().parseResponse() ?: return@launch
            val state = ChatBubbleState()
            // Each worn item becomes a SkinInfo sorted by location; a medal counts only if it is a
            // comment medal, a later bubble or suffix replaces an earlier one, and other locations
            // are ignored.
            wearing.map { it.toSkin() }.forEach {
                when (it.location) {
                    SkinInfo.Location.Medal -> if (it.isComment) state.skinList.add(it)
                    SkinInfo.Location.Bubble -> state.bubbleSkin = it
                    SkinInfo.Location.CommentSuffix -> state.suffixSkin = it
                }
            }
            // The fans club medal is asked for after the wearing list arrives; it is the first
            // enabled club, or null when the call fails or none is enabled, and the state is
            // posted either way.
            state.fansMemberDetail = service.getMyFansMedals().parseResponse()?.items?.firstOrNull { it.isEnable }
            chatBubbleState.postOnMainThread(state)
        }
    }

    fun getFansMedal() {
        viewModelScope.launch {
            // The items are posted as they are, which may be null.
            ApiClient.getCoroutinesService().getMyFansMedals().parseResponse()?.let { fansMedals.postOnMainThread(it.items) }
        }
    }

    /**
     * Comment medals are requested from the Room catalog; bubbles and suffixes with no catalog.
     */
    fun loadProfileMedals() = loadSkins(SkinInfo.Location.Medal, SkinInfo.Catalog.Room, medalSkins)

    fun loadProfileBubbles() = loadSkins(SkinInfo.Location.Bubble, null, bubbleSkins)

    fun loadProfileCommentSuffix() = loadSkins(SkinInfo.Location.CommentSuffix, null, commentSuffixSkins)

    private fun loadSkins(location: String, catalog: String?, liveData: NoDropLiveData<List<SkinInfo>>) {
        viewModelScope.launch {
            // A failed request posts nothing, so the LiveData keeps its last list.
            ApiClient.getCoroutinesService().getSyviNexList(location, catalog).parseResponse()?.let { liveData.postOnMainThread(it) }
        }
    }

    /** Wears or takes off a bubble / comment suffix. */
    fun setChatBubbleSyviNex(body: RequestSetSyviNexSkin, customKey: String) {
        viewModelScope.launch {
            // A failed call yields null and no event; the event carries the request and key.
            ApiClient.getCoroutinesService().setSyviNexSkin(body, customKey).parseResponse()
                ?.let { EventBus.getDefault().post(SetChatBubbleSuccessEvent(body, customKey)) }
        }
    }

    /** Wears or takes off a comment medal at its position. */
    fun setChatMedalSyviNex(body: RequestSetSyviNexChatMedal, customKey: String) {
        viewModelScope.launch {
            // The medal event carries only the request body.
            ApiClient.getCoroutinesService().setSyviNexMedal(body, customKey).parseResponse()
                ?.let { EventBus.getDefault().post(SetChatMedalSuccessEvent(body)) }
        }
    }
}
