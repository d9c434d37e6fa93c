/*
 * Drives game features inside a room through the coroutine API service, launching each call in the
 * view model's scope and posting the results to LiveData. getBottomGameList builds an ordered JSON
 * body and posts the parsed menu routes to bottomGameList. getOneGameData posts a successful
 * response body to oneGameLiveData or the HTTP message to errorLiveData. closeGame only logs the
 * response code. Callers observe results through the exposed LiveData and getters rather than
 * through return values.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGame
import com.sysavik.lib_common.bean.response.minigame.ResponseOneMiniGame
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.LoggerFactory
import app.video.ApiClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class VMMineGame : ObservableViewModel() {

    companion object {
        // log
        val logger = LoggerFactory.getLogger("VMMineGame")

        private val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val miniGameLiveData: MutableLiveData<ResponseMiniGame> = MutableLiveData()
    @JvmField val oneGameLiveData: MutableLiveData<ResponseOneMiniGame> = MutableLiveData()
    private val errorLiveData: MutableLiveData<String> = MutableLiveData()

    /***
     * 关闭游戏
     ***/
    fun closeGame() {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().closeGame()
            logger.info("closeGame-code: " + response.code())
        }
    }


    val bottomGameList by lazy { SafeLiveData<List<BottomRoute>?>() }
    /***
     * 获取房间内底部游戏数据
     ***/
    fun getBottomGameList(anchorId: String, lat: Double, lng:Double, userType:Int) {
        viewModelScope.launch {
            // 保持字段顺序
            val bodyMap: HashMap<String, Any?> = linkedMapOf()
            bodyMap["anchorId"] = anchorId
            bodyMap["lat"] = lat
            bodyMap["lng"] = lng
            bodyMap["modelType"] = "game"
            bodyMap["userType"] = userType

            val response = ApiClient.getCoroutinesService().getBottomMenu(
                bodyMap.toJsonRequestBody()
            )
            // Only a non-null parsed result is posted, so a failed or empty response leaves the
            // previous list in place.
            response.parseData()?.let {
                bottomGameList.postValue(it)
            }
        }
    }

    /**
     * 获取单个游戏数据
     */
    fun getOneGameLiveData(): MutableLiveData<ResponseOneMiniGame> {
        return oneGameLiveData
    }

    fun getErrorLiveData(): MutableLiveData<String> {
        return errorLiveData
    }

    fun getOneGameData(type: Int) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().getOneMiniGame(type = type)
            logger.info("getOneGameData-code: " + response.code())

            if (response.isSuccessful) {
                // A successful response whose data is null posts nothing to either LiveData.
                response.body()?.data?.let {
                    oneGameLiveData.postValue(response.body())
                }

            } else {
                // HTTP failures reach observers only as the status message text.
                errorLiveData.postValue(response.message())
            }

        }


    }

}
