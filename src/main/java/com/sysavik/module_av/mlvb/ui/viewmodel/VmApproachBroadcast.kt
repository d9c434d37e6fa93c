/*
 * Wraps the approach-broadcast network endpoints. Each public method launches a coroutine in
 * viewModelScope, builds a JSON body from a map where the endpoint needs one, calls the coroutine
 * service and unwraps the reply with apiCall. Results reach observers only through the five
 * NoDropLiveData fields, which can be read directly or through the matching getters. Add and
 * delete only publish a true flag and do not reload the list, so getApproachBroadcastText has to
 * be called on its own to refresh it.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseApproachBroadcastTextListResult
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseApproachBroadcastTextListResultInfo
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseTimesApproachBroadcastResult
import com.sysavik.lib_common.bean.response.approachbroadcast.ResponseTimesApproachBroadcastResultInfo
import com.sysavik.lib_common.http.ext.apiCall
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VmApproachBroadcast : ObservableViewModel() {

    /**
     * This can hold null as well as a list, because getApproachBroadcastText posts apiCall?.data
     * without checking it.
     */
    @JvmField val approachBroadcastTextList = NoDropLiveData<List<ResponseApproachBroadcastTextListResultInfo>>()
    @JvmField val timesLiveData = NoDropLiveData<ResponseTimesApproachBroadcastResultInfo>()
    /**
     * Same type as timesLiveData but kept separate, so a times result that comes back from sending
     * is not mixed up with one from a plain query.
     */
    @JvmField val sendTimesLiveData = NoDropLiveData<ResponseTimesApproachBroadcastResultInfo>()
    /**
     * Only true is ever posted here; a failed add posts nothing, so observers never receive false.
     */
    @JvmField val addSuccessLiveData = NoDropLiveData<Boolean>()
    @JvmField val deleteSuccessLiveData = NoDropLiveData<Boolean>()

    fun getApproachBroadcastTextList()=approachBroadcastTextList
    fun getTimesLiveData() = timesLiveData
    fun getSendTimesLiveData() = sendTimesLiveData
    fun getAddSuccessLiveData() = addSuccessLiveData
    fun getDeleteSuccessLiveData() = deleteSuccessLiveData

    /**
     * 添加搭话语
     */
    fun addApproachBroadcastText(content:String){
        viewModelScope.launch {
            // The request body is a JSON object with the single key "content".
            val hashMap = mapOf("content" to content)
            val addApproachBroadcast = ApiClient.getCoroutinesService().addApproachBroadcast(hashMap.toJsonRequestBody())
            // When apiCall yields null, the let block is skipped and no success is signalled.
            addApproachBroadcast.apiCall()?.let {
                addSuccessLiveData.postValue(true)
            }
        }
    }
    /**
     * 删除搭话语
     */
    fun deleteApproachBroadcastText(contentId:Int){
        viewModelScope.launch {
            val hashMap = mapOf("contentId" to contentId)
            val addApproachBroadcast = ApiClient.getCoroutinesService().deleteApproachBroadcast(hashMap.toJsonRequestBody())
            addApproachBroadcast.apiCall()?.let {
                deleteSuccessLiveData.postValue(true)
            }
        }
    }
    /**
     * 获取搭话语列表
     */
    fun getApproachBroadcastText(){
        viewModelScope.launch {
            val approachBroadcastLists = ApiClient.getCoroutinesService().getApproachBroadcastLists()
            val apiCall = approachBroadcastLists.apiCall<ResponseApproachBroadcastTextListResult>()
            // Unlike the other methods, this posts even when apiCall returns null, so a failed
            // fetch reaches observers as null.
            approachBroadcastTextList.postValue(apiCall?.data)
        }
    }
    /**
     * 查询可发送搭话语次数
     */
    fun getTimesApproachBroadcast(anchorId:String){
        viewModelScope.launch {
            val timesApproachBroadcast = ApiClient.getCoroutinesService().getTimesApproachBroadcast(anchorId)
            val apiCall = timesApproachBroadcast.apiCall<ResponseTimesApproachBroadcastResult>()
            // A null result leaves timesLiveData holding its previous value.
            apiCall?.let {
                timesLiveData.postValue(it.data)
            }
        }
    }

    /**
     * 发送搭话语
     * @param anchorId 主播id
     * @param contentId 所需发送的搭话语内容id
     */
    fun sendApproachBroadcast(anchorId:String,contentId:Int){
        viewModelScope.launch {
            val hashMap = mapOf("anchorId" to anchorId,"contentId" to contentId)
            val sendApproachBroadcast = ApiClient.getCoroutinesService().sendApproachBroadcast(hashMap.toJsonRequestBody())
            // The send endpoint returns the same result type as the times query, so observers get
            // times data from the send itself without calling getTimesApproachBroadcast.
            val apiCall = sendApproachBroadcast.apiCall<ResponseTimesApproachBroadcastResult>()
            apiCall?.let {
                sendTimesLiveData.postValue(it.data)
            }
        }
    }
}
