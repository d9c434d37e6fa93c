/*
 * Loads the information page's data, which is the user's card and three owned-item lists, and
 * sends wear or take-off requests. Each call launches in viewModelScope and posts to its
 * NoDropLiveData only when parseResponse gives a non-null result, so a failed call leaves the
 * previous value. Setting an item reloads nothing here; on success it posts an EventBus event
 * carrying the sent request body for subscribers to act on.
 */
package com.sysavik.user.dress_up.information

import app.video.ApiClient
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.request.RequestSetSyviNexChatMedal
import com.sysavik.lib_common.bean.request.RequestSetSyviNexSkin
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import syvinex.event.SetProfileMedalSuccessEvent
import syvinex.event.SetProfileSuccessEvent

/**
 * Information page data: the user's card, the owned avatar frames, name cards and profile medals,
 * and wearing one of them.
 */
class InformationViewModel : ObservableViewModel() {

    /**
     * Private and exposed through getProfileStyleLiveData, unlike the three public list fields.
     */
    private val profileStyleLiveData = NoDropLiveData<ProfileStyle>()
    val avatarLiveData = NoDropLiveData<List<SkinInfo>>()
    val nameCardLiveData = NoDropLiveData<List<SkinInfo>>()
    val medalLiveData = NoDropLiveData<List<SkinInfo>>()

    fun getProfileStyleLiveData() = profileStyleLiveData

    fun loadProfileStyle() {
        viewModelScope.launch {
            // The card is fetched for the cached profile's userId2 and wrapped in ProfileStyle
            // before posting.
            ApiClient.getCoroutinesService().getUserCard(UserProfileCache.getInstance().userId2).parseResponse()
                ?.let { profileStyleLiveData.postOnMainThread(ProfileStyle(it)) }
        }
    }

    fun loadAvatarSkins() = loadSkins(SkinInfo.Location.Avatar, null, avatarLiveData)

    fun loadNameCardSkins() = loadSkins(SkinInfo.Location.NameCard, null, nameCardLiveData)

    /**
     * Only medals are narrowed by a catalog (the profile one); the avatar frame and name card
     * loads pass null.
     */
    fun loadMedalSkins() = loadSkins(SkinInfo.Location.Medal, SkinInfo.Catalog.Profile, medalLiveData)

    private fun loadSkins(location: String, catalog: String?, liveData: NoDropLiveData<List<SkinInfo>>) {
        viewModelScope.launch {
            // The result is posted to the main thread for observers.
            ApiClient.getCoroutinesService().getSyviNexList(location, catalog).parseResponse()?.let { liveData.postOnMainThread(it) }
        }
    }

    /** Wears or takes off an avatar frame / name card. */
    fun setProfileSyviNex(body: RequestSetSyviNexSkin, customKey: String) {
        viewModelScope.launch {
            // The event carries the same body that was sent, so subscribers can tell which item
            // and wear flag succeeded.
            ApiClient.getCoroutinesService().setSyviNexSkin(body, customKey).parseResponse()
                ?.let { EventBus.getDefault().post(SetProfileSuccessEvent(body)) }
        }
    }

    /** Wears or takes off a profile medal. */
    fun setProfileMedalSyviNex(body: RequestSetSyviNexChatMedal, customKey: String) {
        viewModelScope.launch {
            // Medals use their own request type and endpoint, and post a separate event from the
            // avatar frame and name card path.
            ApiClient.getCoroutinesService().setSyviNexMedal(body, customKey).parseResponse()
                ?.let { EventBus.getDefault().post(SetProfileMedalSuccessEvent(body)) }
        }
    }
}
