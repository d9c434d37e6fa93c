/*
 * View model for a live room's bottom menu: it fetches game entries, recommended feature entries
 * and an income report message through ApiClient's coroutine service, then publishes each result
 * to its own lazily created SafeLiveData field for the UI to observe. Both load methods send a
 * JSON body built from the anchor id, location and user type. A value is posted only when
 * dataOrNull yields data, so a failed call leaves the previous value in place. In official channel
 * rooms, entries not flagged by isShowInOfficialChannel are dropped before posting.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import app.video.ApiClient
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class BottomMenuViewModel : ObservableViewModel() {

    val playList: SafeLiveData<List<BottomRoute>> by lazy {
        SafeLiveData()
    }

    val recommendList: SafeLiveData<List<BottomRoute>> by lazy {
        SafeLiveData()
    }

    val gameList: SafeLiveData<List<BottomRoute>> by lazy {
        SafeLiveData()
    }

    val incomeMessage: SafeLiveData<String> by lazy {
        SafeLiveData()
    }

    /**
     * 加载游戏列表
     */
    fun loadGameList(anchorId: String?, lat: Double, lng: Double, userType: Int) {
        viewModelScope.launch {
            // The "game" modelType is what sets this request apart; loadRecommendList calls a
            // different endpoint and sends no modelType.
            val jsonMap = mapOf(
                "anchorId" to anchorId,
                "lat" to lat,
                "lng" to lng,
                "modelType" to "game",
                "userType" to userType
            )
            val inputBean = ApiClient.getCoroutinesService().getBottomMenu(jsonMap.toJsonRequestBody())
            inputBean.dataOrNull()?.let {
                val liveShowEntity = LiveRoomManager.getInstance().liveShowEntity
                // The room mode is read when the response arrives, not when the request was made,
                // so a room change in between affects the filtering.
                if (liveShowEntity != null && liveShowEntity.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type){
                    val list = mutableListOf<BottomRoute>()
                    //官频模式下只显示officialChannelShow的功能
                    it.forEach {i->
                        if(i.isShowInOfficialChannel()){
                            list.add(i)
                        }
                    }
                    // The filtered list is posted even when empty; for example, five entries with
                    // none flagged still post an empty list.
                    gameList.postValue(list)
                }else {
                    gameList.postValue(it)
                }
            }
        }
    }

    fun loadRecommendList(anchorId: String?, lat: Double, lng: Double, userType: Int) {
        viewModelScope.launch {
            val jsonMap = mapOf(
                "anchorId" to anchorId,
                "lat" to lat,
                "lng" to lng,
                "userType" to userType
            )
            val inputBean = ApiClient.getCoroutinesService().getPlayFunction(jsonMap.toJsonRequestBody())
            inputBean.dataOrNull()?.let {
                val liveShowEntity = LiveRoomManager.getInstance().liveShowEntity
                if (liveShowEntity != null && liveShowEntity.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type){
                    val list = mutableListOf<BottomRoute>()
                    //官频模式下只显示officialChannelShow的功能
                    it.forEach {i->
                        if(i.isShowInOfficialChannel()){
                            list.add(i)
                        }
                    }
                    recommendList.postValue(list)
                }else {
                    recommendList.postValue(it)
                }
            }
        }
    }

    /**
     * The income value is passed to the service unchanged, and any string the server returns
     * becomes incomeMessage.
     */
    fun reportGrossIncome(showIncome: Int) {
        viewModelScope.launch {
            val inputBean = ApiClient.getCoroutinesService().reportGrossIncomeStates(showIncome)
            inputBean.dataOrNull()?.let {
                incomeMessage.postValue(it)
            }
        }

    }

}
