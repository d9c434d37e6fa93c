/*
 * Saves one video-play preference change to the server from viewModelScope. When the parsed
 * response is non-null, it applies the same change to the local PreferenceManager and posts the
 * key, so observers can redraw that single row.
 */
package com.sysavik.user.setting.videoplaysetting

import app.video.ApiClient
import com.sysavik.lib_common.bean.PreferenceModify
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import settings.PreferenceManager

class VMVideoPlaySetting : ObservableViewModel() {
    // 返回保存后更新的key
    val resultLiveData = SafeLiveData<String>()

    /**
     * 保存偏好设置到服务器
     * @param key 修改的偏好设置key
     * @param request 偏好设置修改值
     */
    fun getCertifyDetail(key: String, request: PreferenceModify) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().preferenceModify(request)
            // When parsing gives null, local preferences stay as they were and no key is posted,
            // so the UI keeps its old state.
            response.parseResponse()?.let {
                PreferenceManager.getInstance().applyModify(request)
                resultLiveData.postValue(key)
            }
        }
    }
}
